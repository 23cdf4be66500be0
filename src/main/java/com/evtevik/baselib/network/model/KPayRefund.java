/*
 * Defines both sides of the refund call as Gson JSON models. RefundRequest wraps a RequestBody
 * envelope under "Request", whose biz_content object names the order and the refund.
 * RefundResponse reads the reply's "Response" object into RefundResp. The request envelope has the
 * same keys as the QR query envelope but is a separate class, and every wire value, amounts
 * included, is a String passed through unchanged. Nothing here signs, validates or computes
 * anything.
 */
package com.evtevik.baselib.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Only a namespace for the nested request and response classes; it holds no state.
 */
public class KPayRefund {

    /**
     * Serialized, a filled instance looks like
     * {"Request":{"timestamp":...,"biz_content":{"merch_order_id":...,"refund_request_no":...}}}.
     */
    public static class RefundRequest{

        /**
         * The capitalised "Request" key matches the one used by the QR payloads; Gson compares
         * keys case-sensitively.
         */
        @SerializedName("Request")
        private RequestBody request;

        /**
         * Leaves request null, and a Gson instance without serializeNulls would then write the
         * payload as {}.
         */
        public RefundRequest(){}

        public RefundRequest(RequestBody request) {
            this.request = request;
        }

        public RequestBody getRequest() {
            return request;
        }

        public void setRequest(RequestBody request) {
            this.request = request;
        }

        /**
         * Envelope keys are timestamp, nonce_str, method, sign_type, sign, version and
         * biz_content; unlike the create call there is no notify_url.
         */
        public static class RequestBody{

            @SerializedName("timestamp")
            private String timestamp;
            @SerializedName("nonce_str")
            private String nonceStr;
            @SerializedName("method")
            private String method;
            @SerializedName("sign_type")
            private String signType;
            /**
             * sign is written exactly as set; nothing in this class computes or verifies it.
             */
            @SerializedName("sign")
            private String sign;
            @SerializedName("version")
            private String version;
            /**
             * Typed as BizContent, so biz_content is written as a nested JSON object rather than
             * as a string.
             */
            @SerializedName("biz_content")
            private BizContent bizContent;

            public RequestBody(){}

            /**
             * Six Strings come before the BizContent, in the order timestamp, nonceStr, method,
             * signType, sign, version; swapping two of them still compiles.
             */
            public RequestBody(String timestamp, String nonceStr, String method, String signType, String sign, String version, BizContent bizContent) {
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
             * Refund fields. Its simple name matches the BizContent classes in KPayQRRequest, so
             * code using both must qualify it as KPayRefund.RefundRequest.RequestBody.BizContent.
             */
            public static class BizContent{

                @SerializedName("appid")
                private String appId;
                @SerializedName("merch_code")
                private String merchCode;
                @SerializedName("merch_order_id")
                private String merchOrderId;
                /**
                 * refund_amount is a String sent as given, so "250" becomes "refund_amount":"250".
                 * It stays null when the five-argument constructor is used.
                 */
                @SerializedName("refund_amount")
                private String refundAmount;
                /**
                 * refund_request_no is stored as the caller passes it; nothing here generates it
                 * or checks it for duplicates.
                 */
                @SerializedName("refund_request_no")
                private String refundRequestNo;
                @SerializedName("refund_reason")
                private String refundReason;

                public BizContent(){}

                /**
                 * Parameter order is appId, merchCode, merchOrderId, refundAmount,
                 * refundRequestNo, refundReason.
                 */
                public BizContent(String appId, String merchCode, String merchOrderId, String refundAmount, String refundRequestNo, String refundReason) {
                    this.appId = appId;
                    this.merchCode = merchCode;
                    this.merchOrderId = merchOrderId;
                    this.refundAmount = refundAmount;
                    this.refundRequestNo = refundRequestNo;
                    this.refundReason = refundReason;
                }

                /**
                 * Omits refundAmount. Because every parameter is a String, calling it as if it
                 * were the six-argument form shifts the values: ("a","m","o","250","r1") stores
                 * refundRequestNo="250" and refundReason="r1". A Gson instance without
                 * serializeNulls then leaves refund_amount out of the JSON.
                 */
                public BizContent(String appId, String merchCode, String merchOrderId, String refundRequestNo, String refundReason) {
                    this.appId = appId;
                    this.merchCode = merchCode;
                    this.merchOrderId = merchOrderId;
                    this.refundRequestNo = refundRequestNo;
                    this.refundReason = refundReason;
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

                public String getRefundAmount() {
                    return refundAmount;
                }

                public String getRefundRequestNo() {
                    return refundRequestNo;
                }

                public String getRefundReason() {
                    return refundReason;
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

                public void setRefundAmount(String refundAmount) {
                    this.refundAmount = refundAmount;
                }

                public void setRefundRequestNo(String refundRequestNo) {
                    this.refundRequestNo = refundRequestNo;
                }

                public void setRefundReason(String refundReason) {
                    this.refundReason = refundReason;
                }
            }
        }

    }

    /**
     * Reply wrapper read from the "Response" key; response stays null when that key is absent.
     */
    public static class RefundResponse{

        @SerializedName("Response")
        private RefundResp response;

        public RefundResponse(){}

        public RefundResponse(RefundResp response) {
            this.response = response;
        }

        public RefundResp getResponse() {
            return response;
        }

        public void setResponse(RefundResp response) {
            this.response = response;
        }

        /**
         * Every reply value is a String; any key missing from the reply leaves its field null.
         */
        public static class RefundResp{

            @SerializedName("msg")
            private String msg;
            @SerializedName("nonce_str")
            private String nonceStr;
            @SerializedName("code")
            private String code;
            /**
             * refund_status is kept as raw text with no enum or check here, so any comparison
             * against it happens in the caller and, with String.equals, is case-sensitive.
             */
            @SerializedName("refund_status")
            private String refundStatus;
            @SerializedName("result")
            private String result;
            @SerializedName("refund_order_id")
            private String refundOrderId;
            @SerializedName("merch_order_id")
            private String merchOrderId;
            /**
             * refund_time is not parsed here, so its format is whatever the reply contains.
             */
            @SerializedName("refund_time")
            private String refundTime;
            @SerializedName("sign")
            private String sign;
            @SerializedName("merch_code")
            private String merchCode;
            @SerializedName("sign_type")
            private String signType;
            /**
             * remain_refund_amount and refund_amount are Strings, so any arithmetic on them first
             * needs parsing, which this class does not do.
             */
            @SerializedName("remain_refund_amount")
            private String remainRefundAmount;
            @SerializedName("refund_amount")
            private String refundAmount;
            @SerializedName("refund_currency")
            private String refundCurrency;

            public RefundResp(){}

            /**
             * The fourteen String parameters follow the field declaration order;
             * remainRefundAmount comes just before refundAmount, and the two can be swapped
             * without a compile error.
             */
            public RefundResp(String msg, String nonceStr, String code, String refundStatus, String result, String refundOrderId, String merchOrderId, String refundTime, String sign, String merchCode, String signType, String remainRefundAmount, String refundAmount, String refundCurrency) {
                this.msg = msg;
                this.nonceStr = nonceStr;
                this.code = code;
                this.refundStatus = refundStatus;
                this.result = result;
                this.refundOrderId = refundOrderId;
                this.merchOrderId = merchOrderId;
                this.refundTime = refundTime;
                this.sign = sign;
                this.merchCode = merchCode;
                this.signType = signType;
                this.remainRefundAmount = remainRefundAmount;
                this.refundAmount = refundAmount;
                this.refundCurrency = refundCurrency;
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

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getResult() {
                return result;
            }

            public String getRefundOrderId() {
                return refundOrderId;
            }

            public String getMerchOrderId() {
                return merchOrderId;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public String getSign() {
                return sign;
            }

            public String getMerchCode() {
                return merchCode;
            }

            public String getSignType() {
                return signType;
            }

            public String getRemainRefundAmount() {
                return remainRefundAmount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public String getRefundCurrency() {
                return refundCurrency;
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

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setRefundOrderId(String refundOrderId) {
                this.refundOrderId = refundOrderId;
            }

            public void setMerchOrderId(String merchOrderId) {
                this.merchOrderId = merchOrderId;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setMerchCode(String merchCode) {
                this.merchCode = merchCode;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public void setRemainRefundAmount(String remainRefundAmount) {
                this.remainRefundAmount = remainRefundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundCurrency(String refundCurrency) {
                this.refundCurrency = refundCurrency;
            }
        }

    }
}
