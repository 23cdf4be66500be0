/*
 * Runs a terminal sign-on against the BPC host and loads the PIN working key it gets back into the
 * device PIN pad. enqueue returns a StartSignOn. When that StartSignOn is called, it fills the
 * trade's PayDetail with sign-on codes. In demo mode it then writes a fixed key at once; otherwise
 * it packs a network-management message and sends it through ISOSocket. The response callback
 * parses the reply, takes the key from field 62 or field 53, stores the key with its KCV and
 * writes it under the TMK index. The flag and resultCode fields carry the outcome from onReceive
 * to onComplete, which picks the listener method to call.
 */
package com.evtevik.paylibs.sign_on;

import android.text.TextUtils;

import com.dorvovan.oaf.apiv3.device.pinpad.WorkKeyTypeEnum;
import com.evtevik.paylibs.PayLibNex;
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
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;
import com.evtevik.paylibs.utils.secure.TriDes;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Objects;

public class SignOnProcess {

    private static final String TAG = SignOnProcess.class.getSimpleName();
    /**
     * Outcome of the key write, read in onComplete; enqueue sets it to false first, since unboxing
     * a null Boolean there would throw.
     */
    private Boolean flag;
    /**
     * Code passed to onFailureSignOn: a negative PIN pad result, the parsed response code, or -1
     * when no key field came back; it starts at 0.
     */
    private int resultCode  = 0;
    private TradeData tradeData;
    private ISOMsgX isoMsgX;

    /**
     * Each instance gets a fresh trade and an ISO 1993 builder with both header and TPDU for the
     * BPC host; the same builder packs the request and parses the reply.
     */
    private SignOnProcess()
    {
        tradeData = Params.newTrade(true);
        isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC).build();
    }

    /**
     * Returns a new object on each call, so sign-ons share no state.
     */
    public static SignOnProcess getInstance() { return new SignOnProcess(); }

    public StartSignOn enqueue() {
        // Reset once per enqueue call, not each time the returned StartSignOn runs.
        flag = false;

        return listener -> {
            HostName hostName = HostName.BPC;

            PayDetail payDetail = tradeData.getPayDetail();
            payDetail.setProcessCode(TransactionsType.SIGN_ON.processCode);
            payDetail.setTransType(TransactionsType.SIGN_ON.name);
            payDetail.setTransactionType(TransactionsType.SIGN_ON.value);

            // Demo mode skips the host: it writes a fixed key into slot 9 and calls
            // onSuccessSignOn whatever writeWKey returned, though flag and resultCode are still
            // recorded.
            if (SystemParamsOperation.getInstance().getDemoStatus()) {
                byte[] pin = ByteUtil.hexStr2Bytes("6950E9DE0594AC50465DF7F4CC842C11");
                int result = PayLibNex.getInstance().deviceEngine.getPinPad().writeWKey(9, WorkKeyTypeEnum.PINKEY, pin, pin.length);
                resultCode = result;
                if(result < 0) {
                    flag = false;
                    LogUtil.d(TAG, "Fail PIK result code:" + result);
                }else{
                    flag = true;
                    LogUtil.d(TAG, "Success PIK result code:" + result);
                }
                listener.onSuccessSignOn();
                return;
            }

            byte[] dataToSend;
            dataToSend = isoMsgX.buildISOPackets(tradeData, "2220010000C00000", MessageType.NETWORK_MANAGEMENT);

            // The three callbacks below share flag and resultCode through the enclosing instance.
            ISOSocket.getInstance().enqueue(dataToSend, dataToSend.length, false, new ISOCallback() {
                @Override
                public void onReceive(byte[] recBuff, int recLength) {
                    Map<String, MsgField> resultTable = isoMsgX.parseISOPackets(recBuff, recLength);
                    String retCode = "";

                    // A missing F039 makes requireNonNull throw NullPointerException, which is
                    // caught, so retCode stays empty and the reply counts as a decline.
                    try {
                        MsgField msgField = resultTable.get("F039");
                        retCode = Objects.requireNonNull(msgField).getDataStr();
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Both the two- and three-character success codes are accepted.
                    if (TextUtils.equals(retCode, "00") || TextUtils.equals(retCode, "000")) {
                        LogUtil.d(TAG, "SIGN ON SUCCESS!");

                        // Field 62 is checked before field 53, and only one of them is used per
                        // reply; F062 must hold at least 8 bytes, and only its first 8 are taken.
                        if (resultTable.get("F062") != null) {
                            byte[] PIK = Objects.requireNonNull(resultTable.get("F062")).getDataBytes();
                            byte[] PIKEncrypted = new byte[16];
                            // the 8-byte key from F062 is doubled into a 16-byte key
                            System.arraycopy(PIK, 0, PIKEncrypted, 0, 8);
                            System.arraycopy(PIK, 0, PIKEncrypted, 8, 8);

                            try {
                                byte[] kcv = ByteUtil.hexStr2Bytes(TriDes.getKcv(PIKEncrypted));
                                LogUtil.d(TAG, "Encrypted PIK:" + ByteUtil.bytes2HexStr(PIKEncrypted));
                                LogUtil.d(TAG, "KCV:" + ByteUtil.bytes2HexStr(kcv));

                                // An empty stored TMK index falls back to slot 0; otherwise the
                                // stored text is parsed, so "3" gives slot 3.
                                int TMKIdx = 0;
                                if (!TextUtils.equals(SystemParamsOperation.getInstance().getTMKIndex(), "")) {
                                    TMKIdx = Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex());
                                }

                                LogUtil.d(TAG, "TMK Index:" + TMKIdx);
                                // The key and its check value are saved before the PIN pad write,
                                // so they stay saved even when writeWKey fails.
                                SystemParamsOperation.getInstance().saveKeyPIK(PIKEncrypted, kcv);
                                // A negative return means failure; zero or above counts as
                                // success.
                                int result = PayLibNex.getInstance().deviceEngine.getPinPad().writeWKey(TMKIdx, WorkKeyTypeEnum.PINKEY, PIKEncrypted, 16);
                                if (result < 0) {
                                    flag = false;
                                    LogUtil.d(TAG, "Fail PIK result code:" + result);
                                } else {
                                    flag = true;
                                    LogUtil.d(TAG, "Success PIK result code:" + result);
                                }
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }


                        } else if (resultTable.get("F053") != null) {
                            byte[] PIK = Objects.requireNonNull(resultTable.get("F053")).getDataBytes();
                            byte[] PIKEncrypted = new byte[16];

                            try {
                                LogUtil.d(TAG, "TMK Key length: " + PIK.length);
                                // Copies exactly 16 bytes; if F053 carries fewer, arraycopy
                                // throws, the exception is caught and logged, and the code below
                                // still runs with the 16-byte buffer.
                                System.arraycopy(PIK, 0, PIKEncrypted, 0, 16);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                byte[] kcv = ByteUtil.hexStr2Bytes(TriDes.getKcv(PIKEncrypted));
                                LogUtil.d(TAG, "Encrypted PIK:" + ByteUtil.bytes2HexStr(PIKEncrypted));
                                LogUtil.d(TAG, "KCV:" + ByteUtil.bytes2HexStr(kcv));

                                int TMKIdx = 0;
                                if (!TextUtils.equals(SystemParamsOperation.getInstance().getTMKIndex(), ""))
                                    TMKIdx = Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex());

                                LogUtil.d(TAG, "TMK Index:" + TMKIdx);
                                SystemParamsOperation.getInstance().saveKeyPIK(PIKEncrypted, kcv);
                                int result = PayLibNex.getInstance().deviceEngine.getPinPad().writeWKey(TMKIdx, WorkKeyTypeEnum.PINKEY, PIKEncrypted, 16);
                                resultCode = result;
                                if (result < 0) {
                                    flag = false;
                                    LogUtil.d(TAG, "Fail PIK result code:" + result);
                                } else {
                                    flag = true;
                                    LogUtil.d(TAG, "Success PIK result code:" + result);
                                }
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A success code with neither key field present is reported as a
                            // failure with code -1.
                            flag = false;
                            resultCode = -1;
                        }
                    } else {
                        try {
                            // A non-success code becomes the failure code, so "55" gives 55; an
                            // empty retCode fails to parse and leaves resultCode unchanged.
                            resultCode = Integer.parseInt(retCode);
                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }
                        flag = false;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    LogUtil.e(TAG, "TX SignOn Error:" + errorMsg);
                    // A REVERSAL error reaches the listener as "No Response!"; other messages pass
                    // through unchanged.
                    if (errorMsg.equals("REVERSAL"))
                        listener.onNetworkFailSignOn("No Response!");
                    else
                        listener.onNetworkFailSignOn(errorMsg);
                }

                @Override
                public void onComplete() {
                    LogUtil.d(TAG, "TX SignOn OnComplete:");
                    // Reads the outcome left by onReceive; if onReceive never changed it, flag is
                    // still false from enqueue and failure is reported with the current
                    // resultCode.
                    if (flag) {
                        listener.onSuccessSignOn();
                    } else {
                        listener.onFailureSignOn(resultCode);
                    }
                }
            });
        };
    }
}
