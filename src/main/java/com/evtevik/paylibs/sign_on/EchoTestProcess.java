/*
 * Runs network-management exchanges with the host: echo test, log on, cut-over and log off. Each
 * enqueue method resets the shared success flag and returns a StartSignOn. Calling its startSignOn
 * stamps the trade's pay detail with one TransactionsType, builds a packet with the same fixed
 * bitmap and NETWORK_MANAGEMENT type, and queues it on the shared ISOSocket. onReceive reads
 * response field F039 into flag and resultCode, onComplete turns them into onSuccessSignOn or
 * onFailureSignOn, and onError maps socket errors to onNetworkFailSignOn. Because flag and
 * resultCode live on the instance, exchanges started from one instance share them.
 */
package com.evtevik.paylibs.sign_on;

import android.text.TextUtils;

import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.network.ISOCallback;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.Map;

public class EchoTestProcess {

    private TradeData tradeData;
    private PayDetail payDetail;
    private ISOMsgX isoMsgX;
    private static final String TAG = EchoTestProcess.class.getSimpleName();
    /**
     * Numeric form of the last non-success response code; 0 on a fresh instance, and unchanged
     * when a code cannot be parsed as an integer.
     */
    private int resultCode = 0;
    private static EchoTestProcess INSTANCE;
    /**
     * Whether the latest response succeeded; it is a boxed Boolean, so every enqueue method
     * assigns it before returning, which keeps onComplete from unboxing null.
     */
    private Boolean flag;
    private byte[] recBuff = new byte[2048];
    private int[] recLength = new int[1];

    /**
     * Each instance starts from a new trade from Params.newTrade(true) and its own ISO builder for
     * 1993 messages with header and TPDU and HostName.BPC.
     */
    private EchoTestProcess() {
        tradeData = Params.newTrade(true);
        payDetail = tradeData.getPayDetail();
        isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC).build();
    }

    /**
     * Every call replaces INSTANCE with a new object, so each caller gets fresh trade data, a
     * fresh flag and resultCode 0.
     */
    public static EchoTestProcess getInstance() {
        INSTANCE = new EchoTestProcess();
        return INSTANCE;
    }

    /**
     * isChangeIP says whether this attempt already follows an IP switch; when it is false, a
     * refused connection calls switchIp and reports "TRY_SECONDARY" instead of the raw error.
     */
    public StartSignOn enqueue(boolean isChangeIP) {
        // Reset when the StartSignOn is created, not when startSignOn runs; a later enqueue call
        // on this instance resets it again for any exchange still pending.
        flag = false;
        return new StartSignOn() {

            @Override
            public void startSignOn(SignOnListener signOnListener) {
                HostName hostName = HostName.BPC;
                LogUtil.d(TAG, "Starting TX ECHO TEST");
                PayDetail payDetail = tradeData.getPayDetail();
                // Stamps the trade's pay detail with the echo-test process code, name and value
                // before the packet is built from tradeData.
                payDetail.setProcessCode(TransactionsType.ECHO_TEST.processCode);
                payDetail.setTransType(TransactionsType.ECHO_TEST.name);
                payDetail.setTransactionType(TransactionsType.ECHO_TEST.value);


                byte[] bytesToSendForSale;
                // All four exchanges use this same bitmap string and message type; only the
                // TransactionsType values written just above differ.
                bytesToSendForSale = isoMsgX.buildISOPackets(tradeData, "2220010000C00000", MessageType.NETWORK_MANAGEMENT);
                ISOSocket.getInstance().enqueue(bytesToSendForSale, bytesToSendForSale.length, false, new ISOCallback() {
                    @Override
                    public void onReceive(byte[] receivedBytes, int len) {
                        Map<String, MsgField> recvMsgs = isoMsgX.parseISOPackets(receivedBytes, len);
                        String responseCode;
                        try {
                            // Any failure to read F039, such as a missing field or a null map,
                            // leaves an empty code, which then fails the success check.
                            responseCode = recvMsgs.get("F039").getDataStr();
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCode = "";
                        }
                        LogUtil.d(TAG, "TX ECHO TEST Response:" + responseCode);
                        // Both "00" and "000" count as success; success leaves resultCode
                        // untouched.
                        if(TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000")){
                            flag = true;
                        }else {
                            try {
                                // Keeps the code for onFailureSignOn; for example "05" parses to
                                // 5. An empty or non-numeric code throws NumberFormatException,
                                // which is caught, and resultCode keeps its prior value.
                                resultCode = Integer.parseInt(responseCode);
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }

                            flag = false;
                        }

                    }

                    @Override
                    public void onError(String err) {
                        LogUtil.e(TAG, "TX ECHO TEST Error:" + err);
                        // Error text "REVERSAL" is reported to the listener as "No Response!".
                        if (err.equals("REVERSAL")) {
                            signOnListener.onNetworkFailSignOn("No Response!");
                        } else {
                            // "Connection refused" switches IP only when isChangeIP is false; on a
                            // retry after a switch, the same error goes through as raw text.
                            if (!isChangeIP && TextUtils.equals(err, "Connection refused")) {
                                ISOSocket.getInstance().switchIp();
                                signOnListener.onNetworkFailSignOn("TRY_SECONDARY");
                            } else {
                                signOnListener.onNetworkFailSignOn(err);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "TX ECHO TEST OnComplete:");
                        // Reports success only if onReceive set the flag; if no response was
                        // parsed, the flag keeps the false set by enqueue and the current
                        // resultCode is reported.
                        if (flag) {
                            signOnListener.onSuccessSignOn();
                        } else {
                            signOnListener.onFailureSignOn(resultCode);
                        }

                    }
                });


            }
        };
    }

    /**
     * Same flow as the echo test with LOG_ON codes; here there is no isChangeIP guard, so every
     * "Connection refused" calls switchIp and reports "TRY_SECONDARY".
     */
    public StartSignOn enqueueLogOn() {
        flag = false;
        return new StartSignOn() {

            @Override
            public void startSignOn(SignOnListener signOnListener) {
                HostName hostName = HostName.BPC;
                LogUtil.d(TAG, "Starting TX LOG ON TEST");
                PayDetail payDetail = tradeData.getPayDetail();
                // Writes the log-on codes into the same pay detail the echo test uses, overwriting
                // whatever a previous exchange on this instance left there.
                payDetail.setProcessCode(TransactionsType.LOG_ON.processCode);
                payDetail.setTransType(TransactionsType.LOG_ON.name);
                payDetail.setTransactionType(TransactionsType.LOG_ON.value);


                byte[] bytesToSendForSale;
                bytesToSendForSale = isoMsgX.buildISOPackets(tradeData, "2220010000C00000", MessageType.NETWORK_MANAGEMENT);
                ISOSocket.getInstance().enqueue(bytesToSendForSale, bytesToSendForSale.length, false, new ISOCallback() {
                    @Override
                    public void onReceive(byte[] receivedBytes, int len) {
                        Map<String, MsgField> recvMsgs = isoMsgX.parseISOPackets(receivedBytes, len);
                        String responseCode;
                        try {
                            // An empty code on any read failure makes the check below fail and
                            // leaves resultCode as it was.
                            responseCode = recvMsgs.get("F039").getDataStr();
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCode = "";
                        }
                        LogUtil.d(TAG, "TX LOG ON Response:" + responseCode);
                        if(TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000")){
                            flag = true;
                        }else {
                            try {
                                // Same parsing as the echo test: a numeric code such as "05"
                                // becomes 5, and anything else leaves the earlier value.
                                resultCode = Integer.parseInt(responseCode);
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            flag = false;
                        }


                    }

                    @Override
                    public void onError(String err) {
                        LogUtil.e(TAG, "TX LOG ON Error:" + err);
                        if (err.equals("REVERSAL")) {
                            signOnListener.onNetworkFailSignOn("No Response!");
                        } else {
                            // Unlike the echo test, this switches IP on every refused connection,
                            // even when the request was already sent to the switched address.
                            if (TextUtils.equals(err, "Connection refused")) {
                                ISOSocket.getInstance().switchIp();
                                signOnListener.onNetworkFailSignOn("TRY_SECONDARY");
                            } else {
                                signOnListener.onNetworkFailSignOn(err);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "TX LOG ON OnComplete:");
                        // Success depends only on the flag, which stays false unless a "00" or
                        // "000" response was parsed.
                        if (flag) {
                            signOnListener.onSuccessSignOn();
                        } else {
                            signOnListener.onFailureSignOn(resultCode);
                        }

                    }
                });


            }
        };
    }


    /**
     * Same flow with NETWORK_CUT_OVER codes; on error it never switches IP, and every text other
     * than "REVERSAL" goes straight to the listener.
     */
    public StartSignOn enqueueCutOver() {
        flag = false;
        return new StartSignOn() {

            @Override
            public void startSignOn(SignOnListener signOnListener) {
                HostName hostName = HostName.BPC;
                LogUtil.d(TAG, "Starting TX LOG OFF");
                PayDetail payDetail = tradeData.getPayDetail();
                payDetail.setProcessCode(TransactionsType.NETWORK_CUT_OVER.processCode);
                payDetail.setTransType(TransactionsType.NETWORK_CUT_OVER.name);
                payDetail.setTransactionType(TransactionsType.NETWORK_CUT_OVER.value);

                byte[] bytesToSendForSale;
                // The bitmap and message type match the other exchanges, so the host tells them
                // apart only through the TransactionsType values written above.
                bytesToSendForSale = isoMsgX.buildISOPackets(tradeData, "2220010000C00000", MessageType.NETWORK_MANAGEMENT);
                ISOSocket.getInstance().enqueue(bytesToSendForSale, bytesToSendForSale.length, false, new ISOCallback() {
                    @Override
                    public void onReceive(byte[] receivedBytes, int len) {
                        Map<String, MsgField> recvMsgs = isoMsgX.parseISOPackets(receivedBytes, len);
                        String responseCode;
                        try {
                            responseCode = recvMsgs.get("F039").getDataStr();
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCode = "";
                        }
                        LogUtil.d(TAG, "TX  LOG OFF Response:" + responseCode);
                        if(TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000")){
                            flag = true;
                        }else {
                            try {
                                // A numeric non-success code replaces resultCode; a code that will
                                // not parse leaves the value from any earlier exchange on this
                                // instance.
                                resultCode = Integer.parseInt(responseCode);
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            flag = false;
                        }

                    }

                    @Override
                    public void onError(String err) {
                        LogUtil.e(TAG, "TX  LOG OFF Error:" + err);
                        // Maps "REVERSAL" to "No Response!"; there is no "Connection refused"
                        // branch here.
                        if (err.equals("REVERSAL")) {
                            signOnListener.onNetworkFailSignOn("No Response!");
                        } else {
                            signOnListener.onNetworkFailSignOn(err);
                        }

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "TX  LOG OFF OnComplete:");
                        // The flag was reset by enqueueCutOver and is set true only by a "00" or
                        // "000" response.
                        if (flag) {
                            signOnListener.onSuccessSignOn();
                        } else {
                            signOnListener.onFailureSignOn(resultCode);
                        }

                    }
                });


            }
        };
    }

    /**
     * Same flow with LOG_OFF codes; like cut-over, it does not switch IP on error.
     */
    public StartSignOn enqueueLogOff() {
        flag = false;
        return new StartSignOn() {

            @Override
            public void startSignOn(SignOnListener signOnListener) {
                HostName hostName = HostName.BPC;
                LogUtil.d(TAG, "Starting TX LOG OFF");
                PayDetail payDetail = tradeData.getPayDetail();
                payDetail.setProcessCode(TransactionsType.LOG_OFF.processCode);
                payDetail.setTransType(TransactionsType.LOG_OFF.name);
                payDetail.setTransactionType(TransactionsType.LOG_OFF.value);

                byte[] bytesToSendForSale;
                // Built from the same tradeData object as the other exchanges, so the LOG_OFF
                // values written just above decide what is sent.
                bytesToSendForSale = isoMsgX.buildISOPackets(tradeData, "2220010000C00000", MessageType.NETWORK_MANAGEMENT);
                ISOSocket.getInstance().enqueue(bytesToSendForSale, bytesToSendForSale.length, false, new ISOCallback() {
                    @Override
                    public void onReceive(byte[] receivedBytes, int len) {
                        Map<String, MsgField> recvMsgs = isoMsgX.parseISOPackets(receivedBytes, len);
                        String responseCode;
                        try {
                            responseCode = recvMsgs.get("F039").getDataStr();
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCode = "";
                        }
                        LogUtil.d(TAG, "TX  LOG OFF Response:" + responseCode);
                        if(TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000")){
                            flag = true;
                        }else {
                            try {
                                // Same parsing rule: numeric codes update resultCode, empty or
                                // non-numeric ones keep the previous value.
                                resultCode = Integer.parseInt(responseCode);
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            flag = false;
                        }


                    }

                    @Override
                    public void onError(String err) {
                        LogUtil.e(TAG, "TX  LOG OFF Error:" + err);
                        // Every error text other than "REVERSAL" is passed to the listener
                        // unchanged.
                        if (err.equals("REVERSAL")) {
                            signOnListener.onNetworkFailSignOn("No Response!");
                        } else {
                            signOnListener.onNetworkFailSignOn(err);
                        }

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "TX  LOG OFF OnComplete:");
                        // Reports resultCode on failure, which is 0 if no numeric non-success code
                        // has been parsed on this instance.
                        if (flag) {
                            signOnListener.onSuccessSignOn();
                        } else {
                            signOnListener.onFailureSignOn(resultCode);
                        }

                    }
                });


            }
        };
    }
}
