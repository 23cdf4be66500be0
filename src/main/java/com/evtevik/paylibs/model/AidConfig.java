/*
 * Carries one payment application's terminal parameters as hex strings and turns them into two
 * outputs. loadAid copies each non-null, non-empty field it handles into a new AidV2, decoding the
 * hex with ByteUtil. getConfigString instead joins tag, length and value hex into one string. The
 * fields are public and nothing validates them, so callers fill them through a constructor or
 * directly, then call either method any number of times; both only read state. The two
 * constructors that also take paramType list tacDenial before tacOnline, the reverse of the two
 * shorter ones, so argument order must follow the chosen overload.
 */
package com.evtevik.paylibs.model;

import com.sunmi.pay.hardware.aidlv2.bean.AidV2;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

public class AidConfig {

    /**
     * AID as hex digits. In getConfigString its byte count, written in decimal, becomes the length
     * field.
     */
    public String aid;
    /**
     * loadAid decodes this as a single byte, so two hex digits are expected.
     */
    public String selFlag;
    public String cardScheme;
    /**
     * Each of the three TAC strings becomes a byte array in loadAid, but getConfigString writes
     * them after a fixed length of 05, so ten hex digits are expected there.
     */
    public String tacDefault;
    public String tacOnline;
    public String tacDenial;

    /**
     * getConfigString writes this after a fixed length of 03, so six hex digits, while loadAid
     * accepts any even length.
     */
    public String dDol;
    public String threshold;
    /**
     * Both percentage fields are single bytes in loadAid and are written with a fixed length of 01
     * in getConfigString.
     */
    public String maxTargetPercent;
    public String targetPercent;
    public String floorLimit;
    public String applicationVersion;
    public String merchantCateCode;
    public String merchantId;
    /**
     * Holds hex, not plain text: loadAid decodes it with hexStr2Bytes, and getConfigString takes
     * its length as half the string length.
     */
    public String merchantName;
    public String termId;
    public String riskManageData;
    public String referCurrCode;
    public String referCurrCon;
    public String referCurrExp;

    public String tDol;
    public String acquirerId;
    /**
     * This and the contactless limit fields below are written with a fixed length of 06 in
     * getConfigString, so twelve hex digits are expected.
     */
    public String termOfflineFloorLmt;
    public String termCtsOfflineFloorLmt;
    public String ctsTransLimit;
    /**
     * Gates all of getConfigString: when it is null or empty, that method returns an empty string
     * whatever the other fields hold.
     */
    public String ctsCvmLimit;
    public String ctsStatusCheck;
    public String ttq;
    /**
     * paramType, kernelType and zeroCheck are single bytes, set only by the two longest
     * constructors.
     */
    public String paramType;
    public String kernelType;
    public String zeroCheck;
    /**
     * Set only by the longest constructor.
     */
    public String kernelId;

    /**
     * Leaves every field null, so loadAid returns a bare AidV2 and getConfigString returns an
     * empty string until fields are assigned.
     */
    public AidConfig() {
    }

    /**
     * Sets every field except paramType, kernelType, zeroCheck and kernelId, with tacOnline taken
     * before tacDenial.
     */
    public AidConfig(String aid, String cardScheme, String selFlag, String tacDefault, String tacOnline,
                     String tacDenial, String dDol, String threshold, String maxTargetPercent, String targetPercent,
                     String floorLimit, String applicationVersion, String merchantCateCode, String merchantId,
                     String merchantName, String termId, String riskManageData, String referCurrCode, String referCurrCon,
                     String referCurrExp, String tDol, String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt,
                     String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck, String ttq) {
        this.aid = aid;
        this.cardScheme = cardScheme;
        this.selFlag = selFlag;
        this.tacDefault = tacDefault;
        this.tacOnline = tacOnline;
        this.tacDenial = tacDenial;
        this.dDol = dDol;
        this.threshold = threshold;
        this.maxTargetPercent = maxTargetPercent;
        this.targetPercent = targetPercent;
        this.floorLimit = floorLimit;
        this.applicationVersion = applicationVersion;
        this.merchantCateCode = merchantCateCode;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.termId = termId;
        this.riskManageData = riskManageData;
        this.referCurrCode = referCurrCode;
        this.referCurrCon = referCurrCon;
        this.referCurrExp = referCurrExp;
        this.tDol = tDol;
        this.acquirerId = acquirerId;
        this.termOfflineFloorLmt = termOfflineFloorLmt;
        this.termCtsOfflineFloorLmt = termCtsOfflineFloorLmt;
        this.ctsTransLimit = ctsTransLimit;
        this.ctsCvmLimit = ctsCvmLimit;
        this.ctsStatusCheck = ctsStatusCheck;
        this.ttq = ttq;
    }


    /**
     * Same as the previous constructor but without ttq, which stays null and is skipped by both
     * output methods.
     */
    public AidConfig(String aid, String cardScheme, String selFlag, String tacDefault, String tacOnline,
                     String tacDenial, String dDol, String threshold, String maxTargetPercent, String targetPercent,
                     String floorLimit, String applicationVersion, String merchantCateCode, String merchantId,
                     String merchantName, String termId, String riskManageData, String referCurrCode, String referCurrCon,
                     String referCurrExp, String tDol, String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt,
                     String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck) {
        this.aid = aid;
        this.cardScheme = cardScheme;
        this.selFlag = selFlag;
        this.tacDefault = tacDefault;
        this.tacOnline = tacOnline;
        this.tacDenial = tacDenial;
        this.dDol = dDol;
        this.threshold = threshold;
        this.maxTargetPercent = maxTargetPercent;
        this.targetPercent = targetPercent;
        this.floorLimit = floorLimit;
        this.applicationVersion = applicationVersion;
        this.merchantCateCode = merchantCateCode;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.termId = termId;
        this.riskManageData = riskManageData;
        this.referCurrCode = referCurrCode;
        this.referCurrCon = referCurrCon;
        this.referCurrExp = referCurrExp;
        this.tDol = tDol;
        this.acquirerId = acquirerId;
        this.termOfflineFloorLmt = termOfflineFloorLmt;
        this.termCtsOfflineFloorLmt = termCtsOfflineFloorLmt;
        this.ctsTransLimit = ctsTransLimit;
        this.ctsCvmLimit = ctsCvmLimit;
        this.ctsStatusCheck = ctsStatusCheck;
    }

    /**
     * Takes tacDenial as the fifth argument and tacOnline as the sixth, unlike the shorter
     * constructors. Passing values in their order swaps the two TACs without any error.
     */
    public AidConfig(String aid, String cardScheme, String selFlag, String tacDefault, String tacDenial,
                     String tacOnline, String dDol, String threshold, String maxTargetPercent, String targetPercent,
                     String floorLimit, String applicationVersion, String merchantCateCode, String merchantId,
                     String merchantName, String termId, String riskManageData, String referCurrCode, String referCurrCon,
                     String referCurrExp, String tDol, String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt,
                     String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck, String ttq,String paramType,String kernelType, String zeroCheck) {
        this.aid = aid;
        this.cardScheme = cardScheme;
        this.selFlag = selFlag;
        this.tacDefault = tacDefault;
        this.tacDenial = tacDenial;
        this.tacOnline = tacOnline;
        this.dDol = dDol;
        this.threshold = threshold;
        this.maxTargetPercent = maxTargetPercent;
        this.targetPercent = targetPercent;
        this.floorLimit = floorLimit;
        this.applicationVersion = applicationVersion;
        this.merchantCateCode = merchantCateCode;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.termId = termId;
        this.riskManageData = riskManageData;
        this.referCurrCode = referCurrCode;
        this.referCurrCon = referCurrCon;
        this.referCurrExp = referCurrExp;
        this.tDol = tDol;
        this.acquirerId = acquirerId;
        this.termOfflineFloorLmt = termOfflineFloorLmt;
        this.termCtsOfflineFloorLmt = termCtsOfflineFloorLmt;
        this.ctsTransLimit = ctsTransLimit;
        this.ctsCvmLimit = ctsCvmLimit;
        this.ctsStatusCheck = ctsStatusCheck;
        this.ttq = ttq;
        this.paramType = paramType;
        this.kernelType = kernelType;
        this.zeroCheck = zeroCheck;
    }

    /**
     * Like the previous constructor, with kernelId inserted between kernelType and zeroCheck.
     */
    public AidConfig(String aid, String cardScheme, String selFlag, String tacDefault, String tacDenial,
                     String tacOnline, String dDol, String threshold, String maxTargetPercent, String targetPercent,
                     String floorLimit, String applicationVersion, String merchantCateCode, String merchantId,
                     String merchantName, String termId, String riskManageData, String referCurrCode, String referCurrCon,
                     String referCurrExp, String tDol, String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt,
                     String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck, String ttq,String paramType,String kernelType, String kernelId, String zeroCheck) {
        this.aid = aid;
        this.cardScheme = cardScheme;
        this.selFlag = selFlag;
        this.tacDefault = tacDefault;
        this.tacDenial = tacDenial;
        this.tacOnline = tacOnline;
        this.dDol = dDol;
        this.threshold = threshold;
        this.maxTargetPercent = maxTargetPercent;
        this.targetPercent = targetPercent;
        this.floorLimit = floorLimit;
        this.applicationVersion = applicationVersion;
        this.merchantCateCode = merchantCateCode;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.termId = termId;
        this.riskManageData = riskManageData;
        this.referCurrCode = referCurrCode;
        this.referCurrCon = referCurrCon;
        this.referCurrExp = referCurrExp;
        this.tDol = tDol;
        this.acquirerId = acquirerId;
        this.termOfflineFloorLmt = termOfflineFloorLmt;
        this.termCtsOfflineFloorLmt = termCtsOfflineFloorLmt;
        this.ctsTransLimit = ctsTransLimit;
        this.ctsCvmLimit = ctsCvmLimit;
        this.ctsStatusCheck = ctsStatusCheck;
        this.ttq = ttq;
        this.paramType = paramType;
        this.kernelType = kernelType;
        this.kernelId = kernelId;
        this.zeroCheck = zeroCheck;
    }

    /**
     * Sets only aid and selFlag. loadAid then fills just those two, while getConfigString returns
     * an empty string because ctsCvmLimit is null.
     */
    public AidConfig(String aid, String selFlag) {
        this.aid = aid;
        this.selFlag = selFlag;
    }

    /**
     * Builds a fresh AidV2 on every call. A null or empty field is skipped and keeps whatever
     * default AidV2 has. Fields decoded with hexStr2Byte become one byte; the rest become arrays
     * sized by the hex string, so a ctsCvmLimit of "000000010000" gives six bytes.
     */
    public AidV2 loadAid() {
        AidV2 aid = new AidV2();
        if (ctsCvmLimit != null && !ctsCvmLimit.isEmpty())
            aid.cvmLmt = ByteUtil.hexStr2Bytes(ctsCvmLimit);
        if (ctsTransLimit != null && !ctsTransLimit.isEmpty())
            aid.termClssLmt = ByteUtil.hexStr2Bytes(ctsTransLimit);
        if (termCtsOfflineFloorLmt != null && !termCtsOfflineFloorLmt.isEmpty())
            aid.termClssOfflineFloorLmt = ByteUtil.hexStr2Bytes(termCtsOfflineFloorLmt);
        if (termOfflineFloorLmt != null && !termOfflineFloorLmt.isEmpty())
            aid.termOfflineFloorLmt = ByteUtil.hexStr2Bytes(termOfflineFloorLmt);
        // The field is reached through this because the local AidV2 variable named aid shadows it.
        if (this.aid != null && !this.aid.isEmpty())
            aid.aid = ByteUtil.hexStr2Bytes(this.aid);
        if (selFlag != null && !selFlag.isEmpty())
            aid.selFlag = ByteUtil.hexStr2Byte(selFlag);
        if (targetPercent != null && !targetPercent.isEmpty())
            aid.targetPer = ByteUtil.hexStr2Byte(targetPercent);
        if (maxTargetPercent != null && !maxTargetPercent.isEmpty())
            aid.maxTargetPer = ByteUtil.hexStr2Byte(maxTargetPercent);
        if (floorLimit != null && !floorLimit.isEmpty())
            aid.floorLimit = ByteUtil.hexStr2Bytes(floorLimit);
        if (threshold != null && !threshold.isEmpty())
            aid.threshold = ByteUtil.hexStr2Bytes(threshold);
        if (tacDenial != null && !tacDenial.isEmpty())
            aid.TACDenial = ByteUtil.hexStr2Bytes(tacDenial);
        if (tacOnline != null && !tacOnline.isEmpty())
            aid.TACOnline = ByteUtil.hexStr2Bytes(tacOnline);
        if (tacDefault != null && !tacDefault.isEmpty())
            aid.TACDefault = ByteUtil.hexStr2Bytes(tacDefault);
        if (acquirerId != null && !acquirerId.isEmpty())
            aid.AcquierId = ByteUtil.hexStr2Bytes(acquirerId);
        if (dDol != null && !dDol.isEmpty())
            aid.dDOL = ByteUtil.hexStr2Bytes(dDol);
        if (applicationVersion != null && !applicationVersion.isEmpty())
            aid.version = ByteUtil.hexStr2Bytes(applicationVersion);
        if (merchantName != null && !merchantName.isEmpty())
            aid.merchName = ByteUtil.hexStr2Bytes(merchantName);
        if (merchantCateCode != null && !merchantCateCode.isEmpty())
            aid.merchCateCode = ByteUtil.hexStr2Bytes(merchantCateCode);
        if (merchantId != null && !merchantId.isEmpty())
            aid.merchId = ByteUtil.hexStr2Bytes(merchantId);
        if (referCurrCode != null && !referCurrCode.isEmpty())
            aid.referCurrCode = ByteUtil.hexStr2Bytes(referCurrCode);
        if (referCurrExp != null && !referCurrExp.isEmpty())
            aid.referCurrExp = ByteUtil.hexStr2Byte(referCurrExp);
        if (ctsStatusCheck != null && !ctsStatusCheck.isEmpty())
            aid.clsStatusCheck = ByteUtil.hexStr2Byte(ctsStatusCheck);
        if (zeroCheck!= null && !zeroCheck.isEmpty())
            aid.zeroCheck = ByteUtil.hexStr2Byte(zeroCheck);
        if (kernelType!= null && !kernelType.isEmpty())
            aid.kernelType = ByteUtil.hexStr2Byte(kernelType);
        if (paramType != null && !paramType.isEmpty())
            aid.paramType = ByteUtil.hexStr2Byte(paramType);
        if (ttq != null && !ttq.isEmpty())
            aid.ttq = ByteUtil.hexStr2Bytes(ttq);
        if (termId != null && !termId.isEmpty())
            aid.termId = ByteUtil.hexStr2Bytes(termId);
        if (riskManageData != null && !riskManageData.isEmpty())
            aid.riskManData = ByteUtil.hexStr2Bytes(riskManageData);
        if (referCurrCon != null && !referCurrCon.isEmpty())
            aid.referCurrCon = ByteUtil.hexStr2Bytes(referCurrCon);
        if (tDol != null && !tDol.isEmpty())
            aid.tDOL = ByteUtil.hexStr2Bytes(tDol);
        return aid;
    }


    /**
     * Appends fields in a fixed tag order, each only when it is non-null. Example: with
     * ctsCvmLimit "000000010000" and only aid "112233445566" also set, the result is
     * "9F0606112233445566" followed by "DF2106000000010000".
     */
    public String getConfigString() {
        // Local accumulator, also named aid. It is returned empty when ctsCvmLimit is null.
        String aid = "";
        if (ctsCvmLimit == null)
            return aid;
        // Each block tests its own field for null but checks only ctsCvmLimit for emptiness. An
        // empty, non-null field therefore still emits its tag and length, for example "9F0600" for
        // an empty aid.
        if (this.aid != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F06" + String.format("%02d", this.aid.length() / 2) + this.aid;
        if (selFlag != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF01" + String.format("%02d", selFlag.length() / 2) + selFlag;
        // Fixed-length tags write their length as written, with no check against the value, so a
        // value of another size leaves the length out of step with the data.
        if (tacDefault != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1105" + tacDefault;
        if (tacOnline != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1205" + tacOnline;
        if (tacDenial != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1305" + tacDenial;
        if (dDol != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1403" + dDol;
        if (threshold != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1504" + threshold;
        if (maxTargetPercent != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1601" + maxTargetPercent;
        if (targetPercent != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1701" + targetPercent;
        if (floorLimit != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F1B04" + floorLimit;
        if (applicationVersion != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F0902" + applicationVersion;
        if (merchantCateCode != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F1502" + merchantCateCode;
        // These three lengths use hexadecimal, so a 20-byte merchantId gives "14".
        if (merchantId != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F16" + String.format("%02X", merchantId.length() / 2) + merchantId;
        if (merchantName != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F4E" + String.format("%02X", merchantName.length() / 2) + merchantName;
        if (termId != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F1C" + String.format("%02X", termId.length() / 2) + termId;
        if (riskManageData != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F1D01" + riskManageData;
        if (referCurrCode != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F3C02" + referCurrCode;
        // Two-byte tags carry their length as the last two digits: "DF8101" then "02" here, and
        // "DF8102" then "03" for tDol.
        if (referCurrCon != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF810102" + referCurrCon;
        if (referCurrExp != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F3D01" + referCurrExp;
        if (tDol != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF810203" + tDol;

        if (acquirerId != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F0105" + acquirerId;
        if (termOfflineFloorLmt != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F7B06" + termOfflineFloorLmt;

        if (termCtsOfflineFloorLmt != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF1906" + termCtsOfflineFloorLmt;
        if (ctsTransLimit != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF2006" + ctsTransLimit;
        if (ctsCvmLimit != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DF2106" + ctsCvmLimit;
        // Tag "DFC108" followed by length "01", so one byte of hex is expected.
        if (ctsStatusCheck != null && !ctsCvmLimit.isEmpty())
            aid = aid + "DFC10801" + ctsStatusCheck;
        if (ttq != null && !ctsCvmLimit.isEmpty())
            aid = aid + "9F6604" + ttq;
        return aid;
    }
}
