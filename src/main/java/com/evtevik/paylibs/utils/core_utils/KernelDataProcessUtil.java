/*
 * Turns EMV kernel TLV output into card and transaction records for a payment. getCardInfo builds
 * the SDK CardInfo from tracks, PAN, expiry and card sequence number. fillTradeDataInfo copies
 * such a CardInfo into a TradeData's PayDetail and MAGCardInfo and encrypts the tracks.
 * readNonContactFreeData stores tags 4F and 9F6C. readKernelData fills ICCardInfo and PayDetail
 * from the full kernel data and builds the field 55 string, choosing the contact or contactless
 * variant by the card type already held in PayDetail, so that type must be set before it is
 * called.
 */
package com.evtevik.paylibs.utils.core_utils;

import android.text.TextUtils;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidl.bean.CardInfo;
import com.evtevik.checkxread.util.Track2Util;
import com.evtevik.paylibs.model.ICCardInfo;
import com.evtevik.paylibs.model.MAGCardInfo;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.CardSchemeUtils;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.TLV;
import com.evtevik.paylibs.utils.enums.CardScheme;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class KernelDataProcessUtil {

    private static CardScheme cardScheme;
    private static final String TAG = KernelDataProcessUtil.class.getSimpleName();

    /**
     * Builds the SDK CardInfo from kernel TLV data. Track 2 (tag 57) supplies the base object
     * through Track2Util. For IC cards only, tags 5A and 5F24 then override PAN and expiry. Tag
     * 9F6B is a fallback used only when no PAN was found.
     */
    public static CardInfo getCardInfo(int cardType, byte[] data){
        Map<String, TLV> mTlvMap = TLVUtil.buildTLVMap(data);
        CardInfo mCardInfo = new CardInfo();

        TLV tlvTrack2 = mTlvMap.get("57");
        if (tlvTrack2 != null && tlvTrack2.getValue() != null && tlvTrack2.getValue().length() > 0) {
            // Every F is removed from the stored track 2, not just the trailing pad nibble, so a
            // value ending in "...1F" is kept as "...1".
            String trackData = tlvTrack2.getValue().toUpperCase();
            mCardInfo = Track2Util.parseTrack2(trackData);
            mCardInfo.track2 = trackData.replaceAll("F", "");
        }

        if (AidlConstants.CardType.IC.getValue() == cardType) {
            TLV tlvCardNo = mTlvMap.get("5A");
            if (tlvCardNo != null && tlvCardNo.getValue() != null && tlvCardNo.getValue().length() > 0) {
                mCardInfo.cardNo = tlvCardNo.getValue().toUpperCase().replaceAll("F", "");
                // Only the tail of the PAN is logged; maskValue keeps at most four characters, so
                // a 16-digit PAN logs as "****" plus its last four digits.
                LogUtil.d("PayLib", "Card number is\uff1a" + maskValue(mCardInfo.cardNo));
            }
            TLV tlvExpiredDate = mTlvMap.get("5F24");
            if (tlvExpiredDate != null && tlvExpiredDate.getValue() != null && tlvExpiredDate.getValue().length() > 0) {
                String temp = tlvExpiredDate.getValue().toUpperCase();
                // Expiry is cut to its first four characters, so a six-character YYMMDD value such
                // as "271231" becomes "2712".
                if(temp.length() > 4){
                    mCardInfo.expireDate = temp.substring(0, 4);
                } else {
                    mCardInfo.expireDate = temp;
                }
            }
        }

        TLV tlvCardSN = mTlvMap.get("5F34");
        if(tlvCardSN != null  && tlvCardSN.getValue() != null && tlvCardSN.getValue().length() > 0) {
            String temp = tlvCardSN.getValue().toUpperCase();
            // A tag whose value is only blanks counts as having no serial number, the same as a
            // missing tag.
            if (temp.trim().length() == 0) {
                mCardInfo.isCardSerialNo = false;
            } else {
                mCardInfo.isCardSerialNo = true;
                mCardInfo.cardSerialNo = temp;
                LogUtil.d("PayLib", "The card serial number is\uff1a" + temp);
            }
        } else {
            mCardInfo.isCardSerialNo = false;
        }


        TLV tlvTrack2_9F6B = mTlvMap.get("9F6B");
        // This fallback replaces mCardInfo with the result of parseTrack2 on 9F6B, so the
        // serial-number fields set just above on the earlier object are not carried over.
        if ((mCardInfo.cardNo == null || mCardInfo.cardNo.length() == 0) && tlvTrack2_9F6B != null && tlvTrack2_9F6B.getValue() != null && tlvTrack2_9F6B.getValue().length() > 0) {
            String track2 = tlvTrack2_9F6B.getValue().toUpperCase();
            mCardInfo = Track2Util.parseTrack2(track2);
            // Unlike tag 57, padding F characters here become 0 instead of being removed, so the
            // length of the track is kept.
            mCardInfo.track2 = track2.replaceAll("F", "0");
        }

        // Card type is assigned last because the object may have been replaced by parseTrack2 at
        // either track step.
        mCardInfo.cardType = cardType;
        return mCardInfo;
    }

    /**
     * fill transaction data into TradeData by CardInfo
     * @param cardInfo contact card information
     * @param tradeData transaction data
     * @return TradeData after filled
     */
    public static TradeData fillTradeDataInfo(CardInfo cardInfo, TradeData tradeData){
        // Mutates and returns the same TradeData instance. It also trims cardInfo.expireDate in
        // place, so the caller's CardInfo changes too.
        PayDetail payDetail = tradeData.getPayDetail();

        String expireDate = cardInfo.expireDate;
        if(expireDate != null && expireDate.length() > 4){
            expireDate = expireDate.substring(0, 4);
            cardInfo.expireDate = expireDate;
        }

        payDetail.setCardNo(cardInfo.cardNo);
        payDetail.setCardType(cardInfo.cardType);
        payDetail.setEXPDate(expireDate);
        if(cardInfo.cardSerialNo != null){
            try {
                // The serial number is reformatted as three decimal digits, so "1" or "01" becomes
                // "001". A non-numeric value throws, is caught and printed, and the serial number
                // is left unset.
                payDetail.setCardSerialNo(String.format("%03d", Integer.parseInt(cardInfo.cardSerialNo)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MAGCardInfo magCardInfo = tradeData.getCardInfo().getMAGCardInfo();
        magCardInfo.setTrack1(cardInfo.track1);

        String track2 = cardInfo.track2;
        if(track2 != null && track2.length() > 0) {
            magCardInfo.setTrack2(track2);
            // The cipher is taken from the plain track 2, and any "=" in the encrypted output is
            // replaced with "D". Track 3 at the step below gets no such replacement.
            magCardInfo.setTrack2Cipher(TrackEncrypt.trackEncrypt(track2).replace("=", "D"));
        }
        String track3 = cardInfo.track3;
        if(track3 != null && track3.length() > 0) {
            magCardInfo.setTrack3(track3);
            magCardInfo.setTrack3Cipher(TrackEncrypt.trackEncrypt(track3));
        }

        // The ICC flag is only ever set to true here; a non-IC card leaves any earlier value
        // untouched.
        if (AidlConstants.CardType.IC.getValue() == cardInfo.cardType) {
            magCardInfo.setIccCard(true);
        }
        magCardInfo.setExpireDate(cardInfo.expireDate);
        magCardInfo.setCountryCode(cardInfo.countryCode);

        return tradeData;
    }


    /**
     * The bytes are decoded to an upper-case hex string before parsing. Each tag is stored only
     * when present, so a missing tag keeps whatever TradeData held before.
     */
    public static TradeData readNonContactFreeData(byte[] dataTag4F_9F6C, TradeData tradeData) {
        Map<String, TLV> mTlvMap = TLVUtil.buildTLVMap(Utils.Bcd2String(dataTag4F_9F6C).toUpperCase());

        TLV tlv4F = mTlvMap.get("4F");
        if(tlv4F != null)
            tradeData.setDataTag4F(tlv4F.getValue());
        TLV tlv9F6C = mTlvMap.get("9F6C");
        if(tlv9F6C != null)
            tradeData.setDataTag9F6C(tlv9F6C.getValue());
        return tradeData;
    }

    /**
     * Decodes the kernel bytes into a hex TLV map and copies the known tags into ICCardInfo and
     * PayDetail. It then appends selected tags in a fixed order to two field 55 strings: icc55 for
     * IC cards and wave55 for every other card type. icc55 receives default values for several
     * missing tags, while wave55 receives defaults only for 9A, 9C and 9F03.
     */
    public static TradeData readKernelData(byte[] data, TradeData tradeData) {
        cardScheme = CardScheme.PURE;
        PayDetail payDetail = tradeData.getPayDetail();
        payDetail.setEmvData(data);
        int cardType = payDetail.getCardType();
        com.evtevik.paylibs.model.CardInfo cardInfo = tradeData.getCardInfo();
        ICCardInfo icCardInfo = cardInfo.getICCardInfo();
        MAGCardInfo magCardInfo = cardInfo.getMAGCardInfo();
        String icData = Utils.Bcd2String(data).toUpperCase();
        Map<String, TLV> map = TLVUtil.buildTLVMap(icData);

        String icc55 = "";
        String wave55 = "";

        LogUtil.d("PayLib", "icData length:" + icData.length());
        TLV tlvDF02 = map.get("DF02");
        // Defaults to "000" when tag 5F34 is missing, empty or not a number, so PayDetail always
        // gets a serial number from this method.
        String cardSerialNo = "000";
        /**Extract card serial number */
        TLV tlvCardSerialNo = map.get("5F34");
        if (tlvCardSerialNo != null && tlvCardSerialNo.getValue() != null && tlvCardSerialNo.getValue().length() > 0){
            try {
                cardSerialNo = String.format("%03d", Integer.parseInt(tlvCardSerialNo.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        payDetail.setCardSerialNo(cardSerialNo);

        /**Collect AID*/
        TLV tlvAID = map.get("9F06");
        if(tlvAID != null && tlvAID.getValue() != null && tlvAID.getValue().length() > 0) {
            String temp = tlvAID.getValue();
            icCardInfo.setAID(temp);
            payDetail.setAID(temp);
            // The account type is derived from the AID through CardSchemeUtils and is only set
            // when tag 9F06 is present.
            String accountType = CardSchemeUtils.getAccountType(temp);
            payDetail.setAccountType(accountType);
        }

        /**Collect App Label */
        TLV tlvAppLabel = map.get("9F12");
        if(tlvAppLabel != null && tlvAppLabel.getValue() != null && tlvAppLabel.getValue().length() > 0) {
            String temp = tlvAppLabel.getValue();
            icCardInfo.setAppLabel(ByteUtil.hexStr2AsciiStr(temp));

            payDetail.setAppLabel(ByteUtil.hexStr2AsciiStr(temp));
        }

        /**Collect App label from tag 50 */
        TLV tlvAppName = map.get("50");
        // Tag 50 is read after 9F12, so when both are present the tag 50 label overwrites the 9F12
        // one in both records.
        if(tlvAppName != null && tlvAppName.getValue() != null && tlvAppName.getValue().length() > 0) {
            String temp = tlvAppName.getValue();
            LogUtil.d(TAG, "App Label 50 : " + Utils.hexStr2AsciiStr(temp));

            icCardInfo.setAppLabel(Utils.hexStr2AsciiStr(temp));
            payDetail.setAppLabel(Utils.hexStr2AsciiStr(temp));
        }

        tlvAppName = map.get("FF31");
        if(tlvAppName != null && tlvAppName.getValue() != null && tlvAppName.getValue().length() > 0) {
            String temp = tlvAppName.getValue();
            // FF31 is stored as the raw hex value, without the ASCII conversion used for the
            // labels.
            icCardInfo.setAppName(temp);
            payDetail.setAppName(temp);
            LogUtil.d(TAG, "App Name : " + temp);
        }

        /**Collect the TVR */

        TLV tlvTVR = map.get("95");
        if(tlvTVR != null && tlvTVR.getValue() != null && tlvTVR.getValue().length() > 0) {
            // For NFC cards only ICCardInfo keeps the zeroed TVR; PayDetail's TVR is set again
            // from tag 95 when field 55 is built below.
            if(AidlConstants.CardType.NFC.getValue() == cardType)
            {
                // contactless cards get a zeroed TVR
                String temp = "0000000000";
                icCardInfo.setTVR(temp);
                payDetail.setTVR(temp);
            }else {
                String temp = tlvTVR.getValue();
                icCardInfo.setTVR(temp);
                payDetail.setTVR(temp);
            }
        }

        /**Collect the TSI */
        TLV tlvTSI = map.get("9B");
        if(tlvTSI != null && tlvTSI.getValue() != null && tlvTSI.getValue().length() > 0) {
            String temp = tlvTSI.getValue();
            icCardInfo.setTSI(temp);
            payDetail.setTSI(temp);
        }

        /**Collect the ATC */
        TLV tlvATC = map.get("9F36");
        if(tlvATC != null && tlvATC.getValue() != null && tlvATC.getValue().length() > 0) {
            String temp = tlvATC.getValue();
            icCardInfo.setATC(temp);
            payDetail.setATC(temp);
        }

        /**Collect the ARQC */
        TLV tlvARQC = map.get("9F26");
        if(tlvARQC != null && tlvARQC.getValue() != null && tlvARQC.getValue().length() > 0) {
            String temp = tlvARQC.getValue();
            icCardInfo.setARqC(temp);
            payDetail.setArqC(temp);
        }

        //Collect Script result
        TLV tlvScriptResult = map.get("DF31");
        if (tlvScriptResult != null && tlvScriptResult.getValue() != null && tlvScriptResult.getValue().length() > 0) {
            String temp = tlvScriptResult.getValue();
            icCardInfo.setScriptResult(temp);
            payDetail.setScriptResult(temp);
}

        /**Collect CID */
        TLV tlvCID = map.get("9F27");
        if(tlvCID != null && tlvCID.getValue() != null && tlvCID.getValue().length() > 0) {
            String temp = tlvCID.getValue();
            icCardInfo.setCID(temp);
            payDetail.setCID(temp);
        }

        boolean isTrack2Empty = true;
        TLV tlvTrack2 = map.get("57");
        // Track 2 from tag 57 takes priority; isTrack2Empty lets 9F6B be used only when 57 is
        // missing or empty.
        if(tlvTrack2 != null && tlvTrack2.getValue() != null && tlvTrack2.getValue().length() > 0) {
            String temp = tlvTrack2.getValue();
            isTrack2Empty = false;
            int index = temp.indexOf("F");
            // The track is cut at its first F, which drops the pad nibble and anything after it.
            // An F at index 0 leaves the value uncut.
            if (index > 0) {
                temp = temp.substring(0, index);
                magCardInfo.setTrack2(temp);
            } else {
                magCardInfo.setTrack2(temp);
            }
            magCardInfo.setTrack2Cipher(TrackEncrypt.trackEncrypt(magCardInfo.getTrack2()));
        }
        TLV tlvTrack2_EM = map.get("9F6B");
        if(isTrack2Empty && tlvTrack2_EM != null && tlvTrack2_EM.getValue() != null && tlvTrack2_EM.getValue().length() > 0) {
            String temp = tlvTrack2_EM.getValue();
            int index = temp.indexOf("F");
            if (index > 0) {
                temp = temp.substring(0, index);
                magCardInfo.setTrack2(temp);
            } else {
                magCardInfo.setTrack2(temp);
            }
            magCardInfo.setTrack2Cipher(TrackEncrypt.trackEncrypt(magCardInfo.getTrack2()));
        }

        TLV tlvPan = map.get("5A");
        if (tlvPan != null && tlvPan.getValue() != null && tlvPan.getValue().length() > 0) {
            String numberBcd = tlvPan.getValue();
            String pan = numberBcd.toUpperCase().replaceAll("F", "");
            payDetail.setCardNo(pan);
        } else {
            // Without tag 5A, the PAN is the part of track 2 before the "D" separator, e.g.
            // "4761739001010119D2212201..." gives "4761739001010119".
            if(magCardInfo.getTrack2() != null) {
                int index = magCardInfo.getTrack2().indexOf("D");
                if (index != -1) {
                    String pan = magCardInfo.getTrack2().substring(0, index);
                    payDetail.setCardNo(pan);
                }
            }
        }

        TLV tlvExpiredDate = map.get("5F24");
        String expiredDateStr = "";
        if (tlvExpiredDate != null && tlvExpiredDate.getValue() != null && tlvExpiredDate.getValue().length() > 0) {
            expiredDateStr = tlvExpiredDate.getValue();
            if(expiredDateStr.length() > 4)
                expiredDateStr = expiredDateStr.substring(0, 4);
        } else {
            if(magCardInfo.getTrack2() != null) {
                int index = magCardInfo.getTrack2().indexOf("D");
                if (index != -1) {
                    // expiry date follows the track 2 separator
                    String pan = magCardInfo.getTrack2().substring(index + 1, index + 5);
                    expiredDateStr = pan;
                }
            }
        }

        // Only a value of four or more characters sets EXPDate; an empty expiry leaves the field
        // unchanged.
        if(expiredDateStr.length() >= 4) {
            payDetail.EXPDate = expiredDateStr.substring(0, 4);
        }

        /**Collect the ICC55 for online */

        if (map.get("5F2A") != null){
            // Each element is appended as tag, one length byte in hex, then value. Most lengths
            // are fixed constants, so each value must already have that many bytes for the string
            // to parse.
            icc55 = icc55 + "5F2A" + "02" + (map.get("5F2A")).getValue();
            wave55 = wave55 + "5F2A" + "02" + (map.get("5F2A")).getValue();
        } else{
            icc55 = icc55 + "5F2A" + "02" + "0156";
        }

        if (map.get("5F34") != null){
            TLV item = map.get("5F34");
            String value = item.getValue();
            // getHexLen pads a single hex digit, so a length of 1 becomes "01"; lengths from 10 to
            // 15 come out in lower case, e.g. "0a".
            String length = getHexLen(item.getLength());
            icc55 = icc55 + "5F34" + length + value;
            wave55 = wave55 + "5F34" + length + value;
        }

        if (map.get("82") != null){
            icc55 = icc55 + "82" + "02" + (map.get("82")).getValue();
            wave55 = wave55 + "82" + "02" + (map.get("82")).getValue();
        }

        // The element is always written as tag 84, taken from 84, then 9F06, then 4F in that
        // order. The length is the hex character count halved, so a 14-character AID gives 7
        // bytes. Only tag 84 also updates the AID in PayDetail.
        if (map.get("84") != null){
            String value = map.get("84").getValue();
            String length = TLVUtil.TLVValueLengthToHexString(value.length() / 2);
            icc55 = icc55 + "84" + length + value;
            wave55 = wave55 + "84" + length + value;
            payDetail.setAID(value);
        } else if(map.get("9F06") != null){
            String value = map.get("9F06").getValue();
            String length = TLVUtil.TLVValueLengthToHexString(value.length() / 2);
            icc55 = icc55 + "84" + length + value;
            wave55 = wave55 + "84" + length + value;
        }else if(map.get("4F") != null){
            String value = map.get("4F").getValue();
            String length = TLVUtil.TLVValueLengthToHexString(value.length()/2);
            icc55 = icc55 + "84" + length + value;
            wave55 = wave55 + "84" + length + value;
        }

        if (map.get("95") != null){
            icc55 = icc55 + "95" + "05" + (map.get("95")).getValue();
            wave55 = wave55 + "95" + "05" + (map.get("95")).getValue();
            payDetail.setTVR(map.get("95").getValue());
        }

        //Transaction Date
            if(map.get("9A") != null){
                icc55 = icc55 + "9A" + "03" + (map.get("9A")).getValue();
                wave55 = wave55 + "9A" + "03" + (map.get("9A")).getValue();
            }else{
                // A missing transaction date is filled with the device's current date as six
                // digits in yyMMdd order, for both strings.
                String str = new SimpleDateFormat("yyMMdd").format(new Date());
                icc55 = icc55 + "9A" + "03" + str;
                wave55 = wave55 + "9A" + "03" + str;
            }

        //Transaction Type
        if (map.get("9C") != null){
            icc55 = icc55 + "9C" + "01" + (map.get("9C")).getValue();
            wave55 = wave55 + "9C" + "01" + (map.get("9C")).getValue();
        }else {
            // A missing transaction type defaults to "31" in both strings.
            icc55 = icc55 + "9C" + "01" + "31";
            wave55 = wave55 + "9C" + "01" + "31";
        }

        if (map.get("9F02") != null){
            icc55 = icc55 + "9F02" + "06" + (map.get("9F02")).getValue();
            wave55 = wave55 + "9F02" + "06" + (map.get("9F02")).getValue();
        }

        if (map.get("9F03") != null){
            icc55 = icc55 + "9F03" + "06" + (map.get("9F03")).getValue();
            wave55 = wave55 + "9F03" + "06" + (map.get("9F03")).getValue();
        }else {
            icc55 = icc55 + "9F03" + "06" + "000000000000";
            wave55 = wave55 + "9F03" + "06" + "000000000000";
        }

        if (map.get("9F09") != null){
            TLV item = map.get("9F09");
            String value = item.getValue();
            String length = getHexLen(item.getLength());
            icc55 = icc55 + "9F09" + length + value;
            wave55 = wave55 + "9F09" + length + value;
        }

        if (map.get("9F10") != null){
            int length = (map.get("9F10")).getLength();
            // The 9F10 length is written with %02X, so it is upper-case hex, unlike the getHexLen
            // output used for 5F34 and 9F09.
            icc55 = icc55 + "9F10" + String.format("%02X", length) + (map.get("9F10")).getValue();
            wave55 = wave55 + "9F10" + String.format("%02X", length) + (map.get("9F10")).getValue();
        }
        if(map.get("9F1A") != null){
            String value = map.get("9F1A").getValue();
            // A country code of "0000" is replaced by the same default used when the tag is
            // missing.
            if(TextUtils.equals("0000",value)){
                value = "0156";
            }
            icc55 = icc55 + "9F1A" + "02" + value;
            wave55 = wave55 + "9F1A" + "02" + value;
        }else{
            icc55 = icc55 + "9F1A" + "02" + "0156";
        }

        if (map.get("9F1E") != null){
            icc55 = icc55 + "9F1E" + "08" + (map.get("9F1E")).getValue();
            wave55 = wave55 + "9F1E" + "08" + (map.get("9F1E")).getValue();
        }else {
            icc55 = icc55 + "9F1E" + "08" + "3730303030303034";
        }

        if (map.get("9F26") != null){
            icc55 = icc55 + "9F26" + "08" + (map.get("9F26")).getValue();
            wave55 = wave55 + "9F26" + "08" + (map.get("9F26")).getValue();
        }

        if (map.get("9F27") != null){
            icc55 = icc55 + "9F27" + "01" + (map.get("9F27")).getValue();
            wave55 = wave55 + "9F27" + "01" + (map.get("9F27")).getValue();
        }

        if (map.get("9F33") != null){
            icc55 = icc55 + "9F33" + "03" + (map.get("9F33")).getValue();
            wave55 = wave55 + "9F33" + "03" + (map.get("9F33")).getValue();
        }else {
            icc55 = icc55 + "9F33" + "03" + "60F800";
        }

        if (map.get("9F34") != null){
            icc55 = icc55 + "9F34" + "03" + (map.get("9F34")).getValue();
            // 9F34 always goes into icc55 but enters wave55 only when its value is not empty.
            if(map.get("9F34").getValue() != null && !map.get("9F34").getValue().isEmpty())
                wave55 = wave55 + "9F34" + "03" + (map.get("9F34")).getValue();
        }

        if (map.get("9B") != null && !map.get("9B").getValue().isEmpty()){
            icc55 = icc55 + "9B" + "02" + (map.get("9B")).getValue();
            wave55 = wave55 + "9B" + "02" + (map.get("9B")).getValue();
        }

        if (map.get("9F35") != null){
            icc55 = icc55 + "9F35" + "01" + map.get("9F35").getValue();
            wave55 = wave55 + "9F35" + "01" + map.get("9F35").getValue();
        }

        if (map.get("9F36") != null){
            icc55 = icc55 + "9F36" + "02" + (map.get("9F36")).getValue();
            wave55 = wave55 + "9F36" + "02" + (map.get("9F36")).getValue();
        }

        if (map.get("9F37") != null){
            icc55 = icc55 + "9F37" + "04" + (map.get("9F37")).getValue();
            wave55 = wave55 + "9F37" + "04" + (map.get("9F37")).getValue();
        }

        if (map.get("9F41") != null){
            int length = (map.get("9F41")).getLength() - 1;
            // The first byte of the value is dropped and the next three bytes are kept, with the
            // length written in decimal. A four-byte value "00001234" gives length 3 and is
            // written as "9F4103001234". The value must have at least eight hex characters.
            icc55 = icc55 + "9F41" + String.format("%02d", length) + (map.get("9F41")).getValue().substring(2, 8);
            wave55 = wave55 + "9F41" + String.format("%02d", length) + (map.get("9F41")).getValue().substring(2, 8);
        }else {
            // fall back to the configured batch number
            String BatchNum = SystemParamsOperation.getInstance().getSystemParamsSettings().getBatchNumStart();
            try {
                // The configured starting batch number is zero-padded to six digits, so "12"
                // becomes "000012". If it does not parse, 9F41 is left out of icc55; wave55 never
                // gets this fallback.
                icc55 = icc55 + "9F41" + "03" + String.format("%06d", Integer.parseInt(BatchNum));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (map.get("9F53") != null){
            icc55 = icc55 + "9F53" + "01" + (map.get("9F53")).getValue();
        }else {
            icc55 = icc55 + "9F53" + "01" + "50";
        }
        // Only the IC card type uses icc55; NFC and every other type get wave55, with tag 9F6E
        // appended when present.
        if(AidlConstants.CardType.IC.getValue() == cardType) {
            icCardInfo.setICC55(icc55);
            payDetail.setICC55(icc55);
            LogUtil.d(TAG, "DE55 IC: " + icc55);
        }else {
            String data9F6E[] = new String[1];
            data9F6E[0] ="9F6E";
            if (map.get("9F6E") != null){
                wave55 = wave55 + "9F6E" + getHexLen(map.get("9F6E").getLength()) + (map.get("9F6E")).getValue();
            }
            LogUtil.d(TAG, "9F6E data :");
            icCardInfo.setICC55(wave55);
            payDetail.setICC55(wave55);
            LogUtil.d(TAG, "DE55 wave: " + wave55);
        }

        tradeData.setPayDetail(payDetail);
        return tradeData;

    }

    /**
     * Keeps at most four trailing characters and never more than half the value, so "123" becomes
     * "****3" and an empty string becomes "****".
     */
    private static String maskValue(String value) {
        if (value == null) {
            return null;
        }
        int keep = Math.min(4, value.length() / 2);
        return "****" + value.substring(value.length() - keep);
    }

    /**
     * Formats a byte length as lower-case hex padded to two characters. Lengths of 256 or more
     * produce three or more characters, which would break a single length byte.
     */
    private static String getHexLen(int len) {
        String length;
        length = Integer.toHexString(len);
        if (length.length() == 1) {
            length = "0" + length;
        }
        return length;
    }
}
