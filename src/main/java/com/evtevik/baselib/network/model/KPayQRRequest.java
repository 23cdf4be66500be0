/*
 * Defines the JSON request shapes for two calls: creating a QR order and querying an existing
 * order. Each top-level payload wraps an envelope object under the key "Request". The envelope
 * carries timestamp, nonce_str, method, sign_type, sign and version, plus a nested biz_content
 * object holding the order fields. Gson's @SerializedName maps each Java field to its wire key, so
 * Java names can be renamed freely while the annotation strings cannot. Callers build the inner
 * BizContent, hand it to an envelope, then wrap the envelope; nothing here validates, signs or
 * enforces that order, and every value goes out exactly as set.
 */
package com.evtevik.baselib.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Has no fields or methods of its own and only groups nested static classes, so they are referred
 * to as KPayQRRequest.QrRequest and KPayQRRequest.QRQueryRequest.
 */
public class KPayQRRequest {

    /**
     * Top-level payload of the create call; a filled instance serializes as
     * {"Request":{"timestamp":...,"biz_content":{"appid":...}}}, with the envelope one level down
     * and the order fields two levels down.
     */
    public static class QrRequest{

        /**
         * The key is capitalised "Request" while every key inside the envelope is lower snake
         * case; Gson matches keys case-sensitively, so the exact spelling in the annotation
         * matters.
         */
        @SerializedName("Request")
        private RequestBody request;

        /**
         * The no-argument constructor leaves request null; a Gson instance without serializeNulls
         * would then write the payload as {}. Gson can also instantiate the class through this
         * constructor when reading.
         */
        public QrRequest(){}

        public QrRequest(RequestBody request) {
            this.request = request;
        }

        public RequestBody getRequest() {
            return request;
        }

        public void setRequest(RequestBody request) {
            this.request = request;
        }

        /**
         * Envelope of the create call; it differs from QRQueryRequest.Request only by notify_url.
         * The two are separate classes, so a field added to one is not added to the other.
         */
        public static class RequestBody{

            /**
             * Like every field in these envelopes, timestamp is a String, so its format is
             * whatever the caller supplies; nothing here formats or checks it.
             */
            @SerializedName("timestamp")
            private String timestamp;
            @SerializedName("notify_url")
            private String notifyUrl;
            @SerializedName("nonce_str")
            private String nonceStr;
            @SerializedName("method")
            private String method;
            @SerializedName("sign_type")
            private String signType;
            /**
             * sign is serialized exactly as set; nothing in this class computes or verifies it.
             */
            @SerializedName("sign")
            private String sign;
            @SerializedName("version")
            private String version;
            /**
             * Because the field's type is BizContent rather than String, biz_content is written as
             * a nested JSON object, not as an encoded string.
             */
            @SerializedName("biz_content")
            private BizContent bizContent;

            public RequestBody(){}

            /**
             * Seven String parameters precede the BizContent, so swapped arguments compile without
             * error; the order is timestamp, notifyUrl, nonceStr, method, signType, sign, version,
             * bizContent.
             */
            public RequestBody(String timestamp, String notifyUrl, String nonceStr, String method, String signType, String sign, String version, BizContent bizContent) {
                this.timestamp = timestamp;
                this.notifyUrl = notifyUrl;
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

            public String getNotifyUrl() {
                return notifyUrl;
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

            public void setNotifyUrl(String notifyUrl) {
                this.notifyUrl = notifyUrl;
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
             * Order fields of the create call. Its simple name matches
             * QRQueryRequest.Request.BizContent and KPayRefund's BizContent, so code using more
             * than one must qualify it with the enclosing class.
             */
            public static class BizContent{

                /**
                 * operatorId is the one field the full constructor does not set; it stays null
                 * until setOperatorId is called.
                 */
                @SerializedName("operator_id")
                private String operatorId;
                @SerializedName("appid")
                private String appId;
                @SerializedName("merch_code")
                private String merchCode;
                @SerializedName("merch_order_id")
                private String merchOrderId;
                @SerializedName("trade_type")
                private String tradeType;
                @SerializedName("title")
                private String title;
                /**
                 * total_amount is a String, so the caller's text is sent unchanged: passing "1500"
                 * yields "total_amount":"1500" as a JSON string, not a number, and no rounding or
                 * decimal formatting happens here.
                 */
                @SerializedName("total_amount")
                private String totalAmount;
                @SerializedName("trans_currency")
                private String transCurrency;
                @SerializedName("timeout_express")
                private String timeoutExpress;
                @SerializedName("callback_info")
                private String callbackInfo;

                public BizContent(){}

                /**
                 * Nine Strings in a row, starting with appId, not operatorId. operator_id is only
                 * filled through setOperatorId; otherwise it stays null, and a Gson instance
                 * without serializeNulls leaves it out of the JSON.
                 */
                public BizContent(String appId, String merchCode, String merchOrderId, String tradeType, String title, String totalAmount, String transCurrency, String timeoutExpress, String callbackInfo) {
                    this.appId = appId;
                    this.merchCode = merchCode;
                    this.merchOrderId = merchOrderId;
                    this.tradeType = tradeType;
                    this.title = title;
                    this.totalAmount = totalAmount;
                    this.transCurrency = transCurrency;
                    this.timeoutExpress = timeoutExpress;
                    this.callbackInfo = callbackInfo;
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

                public String getTradeType() {
                    return tradeType;
                }

                public String getTitle() {
                    return title;
                }

                public String getTotalAmount() {
                    return totalAmount;
                }

                public String getTransCurrency() {
                    return transCurrency;
                }

                public String getTimeoutExpress() {
                    return timeoutExpress;
                }

                public String getCallbackInfo() {
                    return callbackInfo;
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

                public void setTradeType(String tradeType) {
                    this.tradeType = tradeType;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTotalAmount(String totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public void setTransCurrency(String transCurrency) {
                    this.transCurrency = transCurrency;
                }

                public void setTimeoutExpress(String timeoutExpress) {
                    this.timeoutExpress = timeoutExpress;
                }

                public void setCallbackInfo(String callbackInfo) {
                    this.callbackInfo = callbackInfo;
                }

                /**
                 * This accessor pair sits after the others but maps to operator_id, the first
                 * declared key.
                 */
                public void setOperatorId(String operatorId) {
                    this.operatorId = operatorId;
                }

                public String getOperatorId() {
                    return operatorId;
                }
            }
        }

    }
    /**
     * Top-level payload of the query call. It uses the same "Request" wrapping as QrRequest, but
     * its envelope class is named Request rather than RequestBody.
     */
    public static class QRQueryRequest{

        @SerializedName("Request")
        private Request request;

        public QRQueryRequest(){}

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
         * Query envelope: the create envelope's keys minus notify_url, with its own BizContent
         * type.
         */
        public static class Request{

            @SerializedName("timestamp")
            private String timestamp;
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
            @SerializedName("biz_content")
            private BizContent bizContent;

            public Request(){}

            /**
             * Seven parameters instead of the create envelope's eight, because there is no
             * notifyUrl: timestamp, nonceStr, method, signType, sign, version, bizContent.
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
             * Carries only appid, merch_code and merch_order_id, with the same keys and Java names
             * as in the create body, so these values can be copied field for field from a
             * QrRequest BizContent.
             */
            public static class BizContent{

                @SerializedName("appid")
                private String appId;
                @SerializedName("merch_code")
                private String merchCode;
                @SerializedName("merch_order_id")
                private String merchOrderId;

                public BizContent(){}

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
}
