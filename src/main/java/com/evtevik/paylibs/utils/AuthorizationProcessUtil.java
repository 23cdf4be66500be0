/*
 * Applies a host authorization response to the EMV kernel and to the transaction record. The
 * static authorizationProcess wraps the response map and the PayDetail in a new instance for one
 * call. Fields F038, F039 and F055 fill an EmvOnlineResultEntity, and tags 71, 72 and 91 parsed
 * from F055 are copied into PayDetail. The check on field 39 then picks the result code that is
 * passed, with the entity, to the "app2" EMV handler. PayDetail is the only state the call
 * changes. fillICParams copies card and cryptogram tags from PayDetail's confirmBag into its
 * fields.
 */
package com.evtevik.paylibs.utils;

import android.text.TextUtils;

import com.dorvovan.oaf.apiv3.emv.EmvOnlineResultEntity;
import com.evtevik.paylibs.PayLibNex;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.TLVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorizationProcessUtil {
    private static final String TAG  = AuthorizationProcessUtil.class.getSimpleName();

    /**
     * Receives the script contents, issuer verify data, script upload status and script result
     * taken from the response.
     */
    private PayDetail payDetail;
    /**
     * Host response fields, keyed by names such as "F038". It may be null, and then nothing is
     * sent to the kernel.
     */
    private HashMap<String, MsgField> response;

    public AuthorizationProcessUtil(HashMap<String, MsgField> strings, PayDetail payDetail) {
        this.payDetail = payDetail;
        response = strings;
    }

    /**
     * Builds a one-use instance, so no state is shared between calls.
     */
    public static void authorizationProcess(HashMap<String, MsgField> strings, PayDetail payDetail) {
        AuthorizationProcessUtil authorizationRequestProcess = new AuthorizationProcessUtil(strings,payDetail);
        authorizationRequestProcess.authorizationProcess();
    }

    /**
     * Reads the response fields, fills PayDetail and reports the outcome to the kernel. It reports
     * only when at least one of fields 38, 39 and 55 is non-empty.
     */
    private void authorizationProcess() {
        MsgField byField38String = null;
        MsgField byField39String = null;
        MsgField byField55String = null;
        // Created even when the response is null. It is only handed to the kernel inside the
        // isCommunicated branch below.
        EmvOnlineResultEntity emvOnlineResult = new EmvOnlineResultEntity();
        if (response != null) {
            byField38String = response.get("F038");
            byField39String = response.get("F039");
            byField55String = response.get("F055");
            // A present but empty data string is still set here, although it counts as absent in
            // the is38Exist check below.
            if (byField38String != null && byField38String.getDataStr() != null) {
                LogUtil.d(TAG, "Field 38:" + byField38String.getDataStr());
                emvOnlineResult.setAuthCode(byField38String.getDataStr());
            }
            if (byField39String != null && byField39String.getDataStr() != null) {
                LogUtil.d(TAG, "Field 39:" + byField39String.getDataStr());
                emvOnlineResult.setRejCode(byField39String.getDataStr());
            }

            if (byField55String != null && byField55String.getDataStr() != null) {
                LogUtil.d(TAG, "Field 55:" + byField55String.getDataStr());
                // The field 55 data string is treated as hex and handed to the kernel as raw
                // bytes.
                emvOnlineResult.setRecvField55(ByteUtil.hexStr2Bytes(byField55String.getDataStr()));
            }
        }


        String de39 = "";
        String de55 = "";
        String de38 = "";

        boolean is38Exist = (byField38String != null) && (byField38String.getDataStr() != null) && (byField38String.getDataStr().length() > 0);
        boolean is39Exist = (byField39String != null) && (byField39String.getDataStr() != null) && (byField39String.getDataStr().length() > 0);
        boolean is55Exist = (byField55String != null) && (byField55String.getDataStr() != null) && (byField55String.getDataStr().length() > 0);
        // True only when all three fields are missing or empty. In that case the block below is
        // skipped, no online result reaches the kernel and PayDetail is left unchanged.
        boolean isCommunicated = !is39Exist && !is55Exist && !is38Exist;
        LogUtil.d(TAG, "isCommunicated: " + isCommunicated);
        if (!isCommunicated) {
            if (is39Exist) {
                // Hex of the raw field bytes, not the data string, so a two-character code becomes
                // four hex characters. This is the form the issuerAccept check compares.
                de39 = ByteUtil.bytes2HexStr(byField39String.getDataBytes());
            }
            if (is38Exist) {
                de38 = ByteUtil.bytes2HexStr(byField38String.getDataBytes());
            }
            String script1 = null;
            String script2 = null;
            String verifyData = null;
            if (is55Exist) {
                de55 = byField55String.getDataStr();
                // The values are taken from the parsed map under tag keys. Each non-empty value
                // has its first four characters cut off before it is stored, so it must be at
                // least four characters long or substring throws.
                Map<String, String> f55Dict = TLVUtils.builderAuthorizationProcessMap(de55);
                script1 = f55Dict.get("71");
                if (script1!=null && script1.length()>0){
                    script1 = script1.substring(4);
                    // Either script being present sets the upload status to 1. Nothing here ever
                    // resets it to 0.
                    payDetail.setScriptUploadStatus(1);
                    payDetail.setScript1Content(script1);
                }
                script2 = f55Dict.get("72");
                if (script2!=null && script2.length()>0){
                    script2 = script2.substring(4);
                    payDetail.setScriptUploadStatus(1);
                    payDetail.setScript2Content(script2);
                }
                verifyData = f55Dict.get("91");
                if (verifyData!=null && verifyData.length()>0){
                    verifyData = verifyData.substring(4);
                    payDetail.setIssuerVerifyData(verifyData);
                }
            }
            // response code "00" / "000" as ASCII hex means the issuer accepted
            boolean issuerAccept = TextUtils.equals("3030", de39) ||TextUtils.equals("303030", de39);


            List<String> tags = new ArrayList<>();
            List<String> value = new ArrayList<>();

            // Only non-empty values are collected, in the order 8A, 89, 71, 72, 91. A response
            // holding just fields 39 and 38 yields the tags [8A, 89]. de39 starts as "" and so is
            // never null here.
            if (de39 != null && de39.length() > 0) {
                tags.add("8A");
                value.add(de39);
            }

            if (de38 != null && de38.length() > 0) {
                tags.add("89");
                value.add(de38);
            }

            if (script1 != null && script1.length() > 0) {
                tags.add("71");
                value.add(script1);
            }

            if (script2 != null && script2.length() > 0) {
                tags.add("72");
                value.add(script2);
            }

            if (verifyData != null && verifyData.length() > 0) {
                tags.add("91");
                value.add(verifyData);
            }

            int size = tags.size();
            // Always 24 zero bytes: the kernel reports the script results only when it finishes,
            // so scriptResult (48 "0" characters) is stored only when payDetail holds none yet.
            byte[] status = new byte[24];
            // The two arrays stay index-aligned with the lists, so scriptTags[i] is the tag for
            // scriptValues[i].
            String[] scriptTags = new String[size];
            String[] scriptValues = new String[size];
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                String val = value.get(i);
                scriptTags[i] = tag;
                scriptValues[i] = val;
            }

            // Reads the kernel's current TLV data for the fixed tag list, or "" if none can be
            // read.
            final String f55DataStr = getF055Data();
            LogUtil.d(TAG, "is equal:" + issuerAccept);
            LogUtil.d(TAG, "Emv Online Result:" + emvOnlineResult);

            // Acceptance sends 0 and every other code sends -1. The two codes in the middle branch
            // get their own branch but pass the same -1 as the final else.
            if (issuerAccept) {
                importOnlineProcessStatus(0,emvOnlineResult);
            } else if (TextUtils.equals("3035",de39) || TextUtils.equals("3531",de39)){
                importOnlineProcessStatus(-1,emvOnlineResult);

            }else {
                importOnlineProcessStatus(-1,emvOnlineResult);
            }

            LogUtil.e("PayLib", "status: ");
            final String scriptResult = ByteUtil.bytes2HexStr(status);
            LogUtil.e("PayLib", "scriptResult: " + scriptResult);

            // A script result already present, such as one copied from DF31 by fillICParams, is
            // kept. Only an empty one is replaced by the zero string.
            if (TextUtils.isEmpty(payDetail.getScriptResult()))
                payDetail.setScriptResult(scriptResult);
            LogUtil.e("PayLib", "f055Data: " + f55DataStr);
        }

    }

    /**
     * Hands the result code and the filled entity to the "app2" EMV handler of the PayLibNex
     * singleton. It must run after the entity has all its fields set.
     */
    private void importOnlineProcessStatus(int sdkResult, EmvOnlineResultEntity emvOnlineResult) {
        LogUtil.d(TAG, "importOnlineProcessStatus sdkResult:" + sdkResult);
        LogUtil.d(TAG, "importOnlineProcessStatus emvOnlineResult:" + emvOnlineResult.toString());
        PayLibNex.getInstance().deviceEngine.getEmvHandler2("app2").onSetOnlineProcResponse(sdkResult, emvOnlineResult);
    }

    /**
     * Asks the kernel for the TLVs of the listed tags and returns them as one string. An empty
     * result returns "". A null result makes isEmpty throw, and the catch also ends in "".
     */
    private String getF055Data() {
        String[] tags = {"DF02","5F34", "9F06", "FF30", "FF31", "95", "9B", "8A", "9F36", "9F26", "9F27", "DF31", "5A", "57", "5F24", "9F1A", "9F03", "9F33", "9F10", "9F37", "9C", "9A", "9F02", "5F2A", "82", "9F34", "9F35", "9F1E", "84", "4F", "9F09", "9F41", "9F63","50", "9F08", "9F0E","9F0F","9F0D","9F18","9F5B","86","72","91"};
        try {
            String f055Data = PayLibNex.getInstance().deviceEngine.getEmvHandler2("app2").getTlvByTags(tags);
            if (!f055Data.isEmpty()) {
                LogUtil.d(TAG, "After script process DE55: " + f055Data);
                return f055Data;
            }
            LogUtil.e(TAG, "Get the data length of the 55 field as a negative number = ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Parses confirmBag into a tag-to-TLV map and copies each tag that is present into its
     * PayDetail setter. Absent tags leave their fields untouched, and a null or empty bag changes
     * nothing.
     */
    private void fillICParams() {

        if (payDetail.confirmBag==null || payDetail.confirmBag.length()==0)
            return;

        Map<String, TLV> f055Dict = TLVUtils.builderTLVMap(payDetail.confirmBag);


        TLV tlv = f055Dict.get("DF02");
        if (tlv != null) {
            String pinCipher = tlv.getValue();
            payDetail.setPINCipher(pinCipher);
        }
        // The sequence number is parsed as a decimal number and zero-padded to three digits, so
        // "01" becomes 1 and then "001". A value that cannot be parsed, such as "0A", keeps the
        // default "000".
        String cardSeqNum = "000";
        TLV tlv5F34 = f055Dict.get("5F34");
        if (tlv5F34 != null) {
            try {
                int i = Integer.parseInt(tlv5F34.getValue());
                cardSeqNum = String.format("%03d", i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        payDetail.setCardSerialNo(cardSeqNum);

        tlv = f055Dict.get("9F06");
        if (tlv != null) {
            String AID = tlv.getValue();
            payDetail.setAID(AID);
        }

        tlv = f055Dict.get("FF30");
        if (tlv != null) {
            String appLabel = tlv.getValue();
            payDetail.setAppLabel(appLabel);
        }

        tlv = f055Dict.get("FF31");
        if (tlv != null) {
            String appName = tlv.getValue();
            payDetail.setAppName(appName);
        }

        tlv = f055Dict.get("95");
        if (tlv != null) {
            String TVR = tlv.getValue();
            payDetail.setTVR(TVR);
        }

        tlv = f055Dict.get("9B");
        if (tlv != null) {
            String TSI = tlv.getValue();
            payDetail.setTSI(TSI);
        }

        tlv = f055Dict.get("9F36");
        if (tlv != null) {
            String ATC = tlv.getValue();
            payDetail.setATC(ATC);
        }

        tlv = f055Dict.get("9F26");
        if (tlv != null) {
            String TC = tlv.getValue();
            payDetail.setTC(TC);
        }

        tlv = f055Dict.get("DF31");
        if (tlv != null) {
            // Set unconditionally, so DF31 replaces any script result already in PayDetail.
            String scriptResult = tlv.getValue();
            payDetail.setScriptResult(scriptResult);
        }

        tlv = f055Dict.get("9F27");
        if (tlv != null) {
            String CID = tlv.getValue();
            payDetail.setCID(CID);
        }
    }
}
