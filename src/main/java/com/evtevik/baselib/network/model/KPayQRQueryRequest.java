/*
 * Groups the JSON models for the queryorder call. QRQueryRequest wraps a Request envelope whose
 * biz_content names the order, and QRQueryResponse wraps the Response the server returns. Gson
 * SerializedName keys map the JSON names onto camelCase fields, so a Java field can be renamed
 * without changing the JSON, but editing a key string changes the wire format. Each class has an
 * empty constructor and a full one, and all fields are mutable through setters.
 */
package com.evtevik.baselib.network.model;

import com.google.gson.annotations.SerializedName;

public class KPayQRQueryRequest {
    /**
     * The top-level query body; Gson writes it as {"Request": {...}}, so the server sees a single
     * capitalised wrapper key.
     */
    public static class QRQueryRequest {
        @SerializedName("Request")
        private Request request;

        /**
         * The empty constructor lets the object be built first and filled later through
         * setRequest.
         */
        public QRQueryRequest(){

        }
        public QRQueryRequest(Request request) {
            this.request = request;
        }

        public Request getRequest() {
            return request;
        }

        public void setRequest(Request request) {
            this.request = request;
        }

        /**
         * The envelope fields of the query. No signing happens in this class: sign and sign_type
         * hold whatever the caller sets, so any change to the other fields after signing is not
         * reflected in sign.
         */
        public static class Request {
            @SerializedName("timestamp")
            private String timestamp;
            /**
             * The nonce and timestamp are plain strings whose format is decided entirely by the
             * caller.
             */
            @SerializedName("nonce_str")
            private String nonceStr;
            @SerializedName("method")
            private String method;
            @SerializedName("sign_type")
            private String signType;
            @SerializedName("sign")
            private String sign;
            @SerializedName("version")
            private String version;
            /**
             * Serialised as a nested JSON object under biz_content, not as an encoded string.
             */
            @SerializedName("biz_content")
            private BizContent bizContent;

            public Request(){

            }
            /**
             * Arguments follow field declaration order. With seven parameters of which six are
             * strings, a swapped pair still compiles.
             */
            public Request(String timestamp, String nonceStr, String method, String signType, String sign, String version, BizContent bizContent) {
                this.timestamp = timestamp;
                this.nonceStr = nonceStr;
                this.method = method;
                this.signType = signType;
                this.sign = sign;
                this.version = version;
                this.bizContent = bizContent;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getMethod() {
                return method;
            }

            public String getSignType() {
                return signType;
            }

            public String getSign() {
                return sign;
            }

            public String getVersion() {
                return version;
            }

            public BizContent getBizContent() {
                return bizContent;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setBizContent(BizContent bizContent) {
                this.bizContent = bizContent;
            }

            /**
             * Identifies the order being queried. Response also carries a merch_order_id, so a
             * reply can be matched against the value sent here.
             */
            public static class BizContent {
                @SerializedName("appid")
                private String appId;
                @SerializedName("merch_code")
                private String merchCode;
                @SerializedName("merch_order_id")
                private String merchOrderId;

                /**
                 * Gson uses this empty constructor when reading, leaving absent keys as null.
                 */
                public BizContent(){

                }
                public BizContent(String appId, String merchCode, String merchOrderId) {
                    this.appId = appId;
                    this.merchCode = merchCode;
                    this.merchOrderId = merchOrderId;
                }

                public String getAppId() {
                    return appId;
                }

                public String getMerchCode() {
                    return merchCode;
                }

                public String getMerchOrderId() {
                    return merchOrderId;
                }

                public void setAppId(String appId) {
                    this.appId = appId;
                }

                public void setMerchCode(String merchCode) {
                    this.merchCode = merchCode;
                }

                public void setMerchOrderId(String merchOrderId) {
                    this.merchOrderId = merchOrderId;
                }
            }
        }
    }

    /**
     * The top-level reply wrapper: JSON of the form {"Response": {...}} is read into response,
     * which stays null if that key is missing.
     */
    public static class QRQueryResponse {
        @SerializedName("Response")
        private Response response;

        public QRQueryResponse() {
        }

        public QRQueryResponse(Response response) {
            this.response = response;
        }

        public Response getResponse() {
            return response;
        }

        public void setResponse(Response response) {
            this.response = response;
        }
        /**
         * Returns true only when trade_status is exactly PAY_SUCCESS. A missing Response object
         * and a missing trade_status both raise NullPointerException, which is caught and reported
         * as false. So {"Response":{"trade_status":"PAY_SUCCESS"}} gives true, while {} or
         * {"Response":{}} gives false, and this method cannot tell an incomplete reply from an
         * unpaid order.
         */
        public boolean checkResponse(){
            try{
                return response.getTradeStatus().equals("PAY_SUCCESS");
            }catch (NullPointerException e){
                return false;
            }

        }

        /**
         * Every reply field is a string, amounts and times included, so Gson does no number or
         * date parsing. A total_amount in any format still deserialises.
         */
        public static class Response {
            /**
             * The msg, code and result fields are stored for callers; checkResponse ignores them
             * and reads only trade_status.
             */
            @SerializedName("msg")
            private String message;
            @SerializedName("nonce_str")
            private String nonceStr;
            @SerializedName("code")
            private String code;
            @SerializedName("sign")
            private String sign;
            @SerializedName("result")
            private String result;
            @SerializedName("trans_currency")
            private String transCurrency;
            /**
             * The amount and currency stay as sent, so arithmetic or comparison needs explicit
             * parsing by the caller.
             */
            @SerializedName("total_amount")
            private String totalAmount;
            @SerializedName("merch_order_id")
            private String merchOrderId;
            @SerializedName("trade_status")
            private String tradeStatus;
            @SerializedName("sign_type")
            private String signType;
            /**
             * mm_order_id and merch_order_id are separate fields, and only merch_order_id also
             * appears in the query's biz_content.
             */
            @SerializedName("mm_order_id")
            private String mmOrderId;
            @SerializedName("pay_success_time")
            private String paySuccessTime;

            /**
             * Gson uses this empty constructor when reading a reply, so any key absent from the
             * JSON leaves its field null.
             */
            public Response() {
            }

            /**
             * Twelve string parameters in field declaration order means a swapped argument
             * compiles silently; check the order against the fields when calling it.
             */
            public Response(String message, String nonceStr, String code, String sign, String result, String transCurrency, String totalAmount, String merchOrderId, String tradeStatus, String signType, String mmOrderId, String paySuccessTime) {
                this.message = message;
                this.nonceStr = nonceStr;
                this.code = code;
                this.sign = sign;
                this.result = result;
                this.transCurrency = transCurrency;
                this.totalAmount = totalAmount;
                this.merchOrderId = merchOrderId;
                this.tradeStatus = tradeStatus;
                this.signType = signType;
                this.mmOrderId = mmOrderId;
                this.paySuccessTime = paySuccessTime;
            }

            public String getMessage() {
                return message;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getCode() {
                return code;
            }

            public String getSign() {
                return sign;
            }

            public String getResult() {
                return result;
            }

            public String getTransCurrency() {
                return transCurrency;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getMerchOrderId() {
                return merchOrderId;
            }

            public String getTradeStatus() {
                return tradeStatus;
            }

            public String getSignType() {
                return signType;
            }

            public String getMmOrderId() {
                return mmOrderId;
            }

            public String getPaySuccessTime() {
                return paySuccessTime;
            }

            public void setPaySuccessTime(String paySuccessTime) {
                this.paySuccessTime = paySuccessTime;
            }

            public void setMmOrderId(String mmOrderId) {
                this.mmOrderId = mmOrderId;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setTransCurrency(String transCurrency) {
                this.transCurrency = transCurrency;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setMerchOrderId(String merchOrderId) {
                this.merchOrderId = merchOrderId;
            }

            public void setTradeStatus(String tradeStatus) {
                this.tradeStatus = tradeStatus;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }
        }
    }
}
