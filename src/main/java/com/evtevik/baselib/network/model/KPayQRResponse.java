/*
 * Holds the JSON reply to the QR create call as Gson fills it. An outer QrResponse reads the
 * "Response" key into an inner QrResp, which holds the result, code, message, QR payload, order
 * id, prepay id and signature fields. Keys missing from the reply leave their fields null, and
 * every value is read as a String with no parsing or checks.
 */
package com.evtevik.baselib.network.model;

import com.google.gson.annotations.SerializedName;

public class KPayQRResponse {

    /**
     * Gson fills this through the no-argument constructor and writes the annotated fields directly
     * by reflection, so the setters and the one-argument constructor are not on that path.
     */
    public static class QrResponse{

        /**
         * If the reply has no "Response" key, response stays null and getResponse returns null, so
         * callers must check it before reading any QrResp field.
         */
        @SerializedName("Response")
        private QrResp response;

        public QrResponse(){}

        public QrResponse(QrResp response) {
            this.response = response;
        }

        public QrResp getResponse() {
            return response;
        }

        public void setResponse(QrResp response) {
            this.response = response;
        }

        public static class QrResp{

            @SerializedName("result")
            private String result;
            @SerializedName("msg")
            private String msg;
            @SerializedName("nonce_str")
            private String nonceStr;
            @SerializedName("code")
            private String code;
            /**
             * qrCode is the one camelCase key among snake_case ones; the annotation must keep that
             * exact casing, or Gson leaves the field null.
             */
            @SerializedName("qrCode")
            private String qrCode;
            @SerializedName("merch_order_id")
            private String merchOrderId;
            /**
             * sign and sign_type are kept exactly as received; nothing here checks the signature
             * against the other fields.
             */
            @SerializedName("sign")
            private String sign;
            @SerializedName("sign_type")
            private String signType;
            @SerializedName("prepay_id")
            private String prepayId;

            public QrResp(){}

            /**
             * The nine String parameters follow the field declaration order, so adjacent values
             * such as sign and signType can be swapped without a compile error.
             */
            public QrResp(String result, String msg, String nonceStr, String code, String qrCode, String merchOrderId, String sign, String signType, String prepayId) {
                this.result = result;
                this.msg = msg;
                this.nonceStr = nonceStr;
                this.code = code;
                this.qrCode = qrCode;
                this.merchOrderId = merchOrderId;
                this.sign = sign;
                this.signType = signType;
                this.prepayId = prepayId;
            }

            public String getResult() {
                return result;
            }

            public String getMsg() {
                return msg;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getCode() {
                return code;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getMerchOrderId() {
                return merchOrderId;
            }

            public String getSign() {
                return sign;
            }

            public String getSignType() {
                return signType;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setMerchOrderId(String merchOrderId) {
                this.merchOrderId = merchOrderId;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }
        }

    }
}
