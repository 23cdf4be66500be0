/*
 * Holds one application's terminal parameter set as hex strings and turns it into the two forms
 * the rest of the program uses: an AidV2 bean and a concatenated tag-length-value hex string.
 * Instances come from one of three constructors, which differ only in how many trailing fields
 * they fill, or from the setters. After that, loadAid or getConfigString reads the fields, and
 * neither method changes the object. Both outputs skip null fields, so a field left unset simply
 * has no entry. initData supplies a fixed default table of six entries built with the two shorter
 * constructors.
 */
package com.evtevik.baselib.db.model;

import com.sunmi.pay.hardware.aidlv2.bean.AidV2;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

/**
 * Fields are public and also have setters, so any caller can change a value between two calls to
 * loadAid or getConfigString; each call reads the current values.
 */
public class EmvDetail  {

    /**
     * Row identifier only; neither loadAid nor getConfigString writes it.
     */
    public int id;
    /**
     * Every string field except cardBrand should be an even-length hex string. loadAid hex-decodes
     * each one, and getConfigString gets byte lengths by halving the character count. cardBrand is
     * used by neither output.
     */
    public String aid;
    public String cardBrand;
    public String selFlag;
    public String tacDefault;
    public String tacDenial;
    public String tacOnline;
    /**
     * getConfigString writes this with a fixed length byte of 03, so it should be 6 hex
     * characters; the initData value 9F3704 fits.
     */
    public String dDol;
    public String threshold;
    public String maxTargetPercent;
    public String targetPercent;
    public String floorLimit;
    public String applicationVersion;
    public String merchantCateCode;
    public String merchantId;
    public String merchantName;
    public String termId;
    public String riskManageData;
    public String referCurrCode;
    public String referCurrCon;
    public String referCurrExp;
    /**
     * Like dDol, this is written with a fixed length of 03, so it needs exactly 6 hex characters.
     */
    public String tDol;
    public String acquirerId;
    /**
     * These four limits are written with a fixed length of 06, so each should be 12 hex
     * characters, as every initData entry supplies.
     */
    public String termOfflineFloorLmt;
    public String termCtsOfflineFloorLmt;
    public String ctsTransLimit;
    public String ctsCvmLimit;
    public String ctsStatusCheck;
    /**
     * Written last by getConfigString with fixed length 04, so it should be 8 hex characters;
     * 36800000 in initData fits.
     */
    public String ttq;

    /**
     * These three are filled only by the longest constructor or by their setters. loadAid decodes
     * each to a single byte, and getConfigString does not write them at all.
     */
    public String paramType;
    public String kernelType;
    public String zeroCheck;


    /**
     * Leaves ttq, paramType, kernelType and zeroCheck null, so loadAid skips them and
     * getConfigString writes no 9F66 entry.
     */
    public EmvDetail (int id, String aid, String cardBrand, String selFlag, String tacDefault
            , String tacDenial, String tacOnline, String dDol,String threshold, String maxTargetPercent
            , String targetPercent , String floorLimit , String applicationVersion, String merchantCateCode
            , String merchantId, String merchantName, String termId, String riskManageData
            , String referCurrCode, String referCurrCon, String referCurrExp, String tDol
            , String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt
            , String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck) {
        this.id = id;
        this.aid = aid;
        this.cardBrand = cardBrand;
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
    }

    /**
     * Same as the 28-argument form plus ttq; paramType, kernelType and zeroCheck stay null.
     */
    public EmvDetail (int id, String aid, String cardBrand, String selFlag, String tacDefault
            , String tacDenial, String tacOnline, String dDol,String threshold, String maxTargetPercent
            , String targetPercent , String floorLimit , String applicationVersion, String merchantCateCode
            , String merchantId, String merchantName, String termId, String riskManageData
            , String referCurrCode, String referCurrCon, String referCurrExp, String tDol
            , String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt
            , String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck, String ttq) {
        this.id = id;
        this.aid = aid;
        this.cardBrand = cardBrand;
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
    }

    /**
     * Fills every field, and the argument order matches the field declarations. All arguments
     * except id are Strings, so swapping two of them still compiles and silently stores values
     * under the wrong names.
     */
    public EmvDetail (int id, String aid, String cardBrand, String selFlag, String tacDefault
            , String tacDenial, String tacOnline, String dDol,String threshold, String maxTargetPercent
            , String targetPercent , String floorLimit , String applicationVersion, String merchantCateCode
            , String merchantId, String merchantName, String termId, String riskManageData
            , String referCurrCode, String referCurrCon, String referCurrExp, String tDol
            , String acquirerId, String termOfflineFloorLmt, String termCtsOfflineFloorLmt
            , String ctsTransLimit, String ctsCvmLimit, String ctsStatusCheck, String ttq
            ,String paramType, String kernelType, String zeroCheck) {
        this.id = id;
        this.aid = aid;
        this.cardBrand = cardBrand;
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
     * No validation here. loadAid later decodes each of these three with hexStr2Byte into a single
     * byte, so the value must be hex.
     */
    public void setParamType(String paramType) {
        this.paramType = paramType;
    }
    public void setKernelType (String kernelType) {
        this.kernelType = kernelType;
    }

    public void setZeroCheck (String zeroCheck) {
        this.zeroCheck = zeroCheck;
    }


    public String getParamType() {
        return paramType;
    }

    public String getKernelType() {
        return kernelType;
    }

    public String getZeroCheck() {
        return zeroCheck;
    }

    /**
     * Plain field writers with no checks. The names setcardBrand, setdDol and settDol are spelled
     * as they stand, so callers must use these exact spellings.
     */
    public void setId(int id) {this.id = id;}
    public void setAid(String aid) {this.aid = aid;}
    public void setcardBrand(String cardBrand) {this.cardBrand = cardBrand;}
    public void setSelFlag(String selFlag) {this.selFlag = selFlag;}
    public void setTacDefault(String tacDefault) {this.tacDefault = tacDefault;}
    public void setTacDenial(String tacDenial) {this.tacDenial = tacDenial;}
    public void setTacOnline(String tacOnline) {this.tacOnline = tacOnline;}
    public void setdDol(String dDol) {this.dDol = dDol;}
    public void setThreshold(String threshold) {this.threshold = threshold;}
    public void setMaxTargetPercent(String maxTargetPercent) {this.maxTargetPercent = maxTargetPercent;}
    public void setTargetPercent(String targetPercent) {this.targetPercent = targetPercent;}
    public void setFloorLimit(String floorLimit) {this.floorLimit = floorLimit;}
    public void setApplicationVersion(String applicationVersion) {this.applicationVersion = applicationVersion;}
    public void setMerchantCateCode(String merchantCateCode) {this.merchantCateCode = merchantCateCode;}
    public void setMerchantId(String merchantId) {this.merchantId = merchantId;}
    public void setMerchantName(String merchantName) {this.merchantName = merchantName;}
    public void setTermId(String termId) {this.termId = termId;}
    public void setRiskManageData(String riskManageData) {this.riskManageData = riskManageData;}
    public void setReferCurrCode(String referCurrCode) {this.referCurrCode = referCurrCode;}
    public void setReferCurrCon(String referCurrCon) {this.referCurrCon = referCurrCon;}
    public void setReferCurrExp(String referCurrExp) {this.referCurrExp = referCurrExp;}
    public void settDol(String tDol) {this.tDol = tDol;}
    public void setAcquirerId(String acquirerId) {this.acquirerId = acquirerId;}
    public void setTermOfflineFloorLmt(String termOfflineFloorLmt) {this.termOfflineFloorLmt = termOfflineFloorLmt;}
    public void setTermCtsOfflineFloorLmt(String termCtsOfflineFloorLmt) {this.termCtsOfflineFloorLmt = termCtsOfflineFloorLmt;}
    public void setCtsTransLimit(String ctsTransLimit) {this.ctsTransLimit = ctsTransLimit;}
    public void setCtsCvmLimit(String ctsCvmLimit) {this.ctsCvmLimit = ctsCvmLimit;}
    public void setCtsStatusCheck(String ctsStatusCheck) {this.ctsStatusCheck = ctsStatusCheck;}
    public void setTtq(String ttq) {this.ttq = ttq;}

    /**
     * Return the stored values directly; getcardBrand, getdDol and gettDol keep the same spelling
     * as their setters.
     */
    public int getId() {return id;}
    public String getAid() {return aid;}
    public String getcardBrand() {return cardBrand;}
    public String getSelFlag() {return selFlag;}
    public String getTacDefault() {return tacDefault;}
    public String getTacDenial() {return tacDenial;}
    public String getTacOnline() {return tacOnline;}
    public String getdDol() {return dDol;}
    public String getThreshold() {return threshold;}
    public String getMaxTargetPercent() {return maxTargetPercent;}
    public String getTargetPercent() {return targetPercent;}
    public String getFloorLimit() {return floorLimit;}
    public String getApplicationVersion() {return applicationVersion;}
    public String getMerchantCateCode() {return merchantCateCode;}
    public String getMerchantId() {return merchantId;}
    public String getMerchantName() {return merchantName;}
    public String getTermId() {return termId;}
    public String getRiskManageData() {return riskManageData;}
    public String getReferCurrCode() {return referCurrCode;}
    public String getReferCurrCon() {return referCurrCon;}
    public String getReferCurrExp() {return referCurrExp;}
    public String gettDol() {return tDol;}
    public String getAcquirerId() {return acquirerId;}
    public String getTermOfflineFloorLmt() {return termOfflineFloorLmt;}
    public String getTermCtsOfflineFloorLmt() {return termCtsOfflineFloorLmt;}
    public String getCtsTransLimit() {return ctsTransLimit;}
    public String getCtsCvmLimit() {return ctsCvmLimit;}
    public String getCtsStatusCheck() {return ctsStatusCheck;}
    public String getTtq() {return ttq;}

    /**
     * Builds a fresh AidV2 on each call by hex-decoding every non-null field into its counterpart.
     * A null field leaves that member as new AidV2() set it. Eight fields (selFlag, targetPercent,
     * maxTargetPercent, referCurrExp, ctsStatusCheck, zeroCheck, kernelType and paramType) go
     * through hexStr2Byte into one byte; the rest go through hexStr2Bytes into arrays. id and
     * cardBrand are not mapped.
     */
    public AidV2 loadAid() {
        AidV2 aidV2 = new AidV2();
        // Each line reads one field and writes one AidV2 member, so the order of these assignments
        // carries no dependency.
        if (ctsCvmLimit!=null) aidV2.cvmLmt = ByteUtil.hexStr2Bytes(this.ctsCvmLimit);
        if (ctsTransLimit!=null)aidV2.termClssLmt = ByteUtil.hexStr2Bytes(this.ctsTransLimit);
        if (termCtsOfflineFloorLmt!=null)aidV2.termClssOfflineFloorLmt = ByteUtil.hexStr2Bytes(this.termCtsOfflineFloorLmt);
        if (termOfflineFloorLmt!=null)aidV2.termOfflineFloorLmt = ByteUtil.hexStr2Bytes(this.termOfflineFloorLmt);
        if (aid!=null)aidV2.aid = ByteUtil.hexStr2Bytes(this.aid);
        if (selFlag != null) aidV2.selFlag = ByteUtil.hexStr2Byte(this.selFlag);
        if (targetPercent != null) aidV2.targetPer = ByteUtil.hexStr2Byte(this.targetPercent);
        if (maxTargetPercent != null) aidV2.maxTargetPer = ByteUtil.hexStr2Byte(this.maxTargetPercent);
        if (floorLimit != null) aidV2.floorLimit = ByteUtil.hexStr2Bytes(this.floorLimit);
        if (threshold != null) aidV2.threshold = ByteUtil.hexStr2Bytes(this.threshold);
        if (tacDenial != null) aidV2.TACDenial = ByteUtil.hexStr2Bytes(this.tacDenial);
        if (tacOnline != null) aidV2.TACOnline = ByteUtil.hexStr2Bytes(this.tacOnline);
        if (tacDefault != null) aidV2.TACDefault = ByteUtil.hexStr2Bytes(this.tacDefault);
        if (acquirerId != null) aidV2.AcquierId = ByteUtil.hexStr2Bytes(this.acquirerId);
        if (dDol != null) aidV2.dDOL = ByteUtil.hexStr2Bytes(this.dDol);
        if (applicationVersion != null) aidV2.version = ByteUtil.hexStr2Bytes(this.applicationVersion);
        // merchantName is decoded as hex like the others, so it must be stored hex-encoded rather
        // than as readable text; the same holds for merchantId and termId.
        if (merchantName != null) aidV2.merchName = ByteUtil.hexStr2Bytes(this.merchantName);
        if (merchantCateCode != null) aidV2.merchCateCode =
                ByteUtil.hexStr2Bytes(this.merchantCateCode);
        if (merchantId != null) aidV2.merchId = ByteUtil.hexStr2Bytes(this.merchantId);
        if (referCurrCode != null) aidV2.referCurrCode = ByteUtil.hexStr2Bytes(referCurrCode);
        if (referCurrExp != null) aidV2.referCurrExp = ByteUtil.hexStr2Byte(referCurrExp);
        if (ctsStatusCheck != null) aidV2.clsStatusCheck = ByteUtil.hexStr2Byte(ctsStatusCheck);
        if (zeroCheck != null) aidV2.zeroCheck = ByteUtil.hexStr2Byte(zeroCheck);
        if (kernelType != null) aidV2.kernelType = ByteUtil.hexStr2Byte(kernelType);
        if (paramType != null) aidV2.paramType = ByteUtil.hexStr2Byte(paramType);
        if (ttq != null) aidV2.ttq = ByteUtil.hexStr2Bytes(ttq);
        if (termId != null) aidV2.termId = ByteUtil.hexStr2Bytes(termId);
        if (riskManageData != null) aidV2.riskManData = ByteUtil.hexStr2Bytes(riskManageData);
        if (referCurrCon != null) aidV2.referCurrCon = ByteUtil.hexStr2Bytes(referCurrCon);
        if (tDol != null) aidV2.tDOL = ByteUtil.hexStr2Bytes(tDol);
        return aidV2;
    }

    /**
     * Appends, in a fixed order, a tag, a length and a value for each non-null field, and the
     * order of the statements below is the output order. id, cardBrand, paramType, kernelType and
     * zeroCheck are never written. For initData entry 2, whose ttq is null, the string ends with
     * the DFC108 entry.
     */
    public String getConfigString() {
        // Starts empty, so an object with every field null yields an empty string.
        String config = "";

        // This is a plain assignment, not an append, so it must stay the first step. The length is
        // characters divided by 2, printed as two decimal digits. The 16-character aid
        // A000000333010101 gives 8, producing 9F0608A000000333010101. If aid is null, the string
        // starts with the next non-null entry.
        if (aid != null) config = "9F06"+String.format("%02d", aid.length()/2)+aid;
        // Uses the same decimal length rule: selFlag 01 is one byte, giving DF010101.
        if (selFlag != null) config = config + "DF01"+String.format("%02d", selFlag.length()/2)+selFlag;

        // Each set field is appended as tag + length + hex value; null fields are skipped

        if(tacDefault != null) config = config + "DF1105" + tacDefault;
        // From here most entries put a fixed length byte inside the literal, such as DF12 followed
        // by 05. The caller must supply a value of exactly that many bytes, because nothing here
        // checks it. tacOnline DC4004F800 is 10 characters, which is 5 bytes and matches.
        if(tacOnline != null) config = config + "DF1205" + tacOnline;
        if(tacDenial != null) config = config + "DF1305" + tacDenial;

        // In the initData default table, threshold 00000040 and floorLimit 00002710 are 8
        // characters each, matching their fixed length 04.
        if(dDol != null) config = config + "DF1403" + dDol;
        if(threshold != null) config = config + "DF1504" + threshold;
        if(maxTargetPercent != null) config = config + "DF1601" + maxTargetPercent;
        if(targetPercent != null) config = config + "DF1701" + targetPercent;
        if(floorLimit != null) config = config + "9F1B04" + floorLimit;

        if(applicationVersion != null) config = config + "9F0902" + applicationVersion;

        if(merchantCateCode != null) config = config + "9F1502" + merchantCateCode;
        // Variable-length entries use %02X, so the length is printed in hex. The 30-character
        // merchantId in initData is 15 bytes, written 0F, which gives 9F160F followed by the
        // value.
        if(merchantId != null) config = config + "9F16"+String.format("%02X", merchantId.length()/2) + merchantId;
        // The initData merchantName has 16 characters, so 8 bytes, giving 9F4E08 before the value;
        // termId below has the same length and gets 9F1C08.
        if(merchantName != null) config = config + "9F4E"+String.format("%02X", merchantName.length()/2) + merchantName;
        if(termId != null) config = config + "9F1C"+String.format("%02X", termId.length()/2) +  termId;
        // Fixed at one byte; initData supplies 01.
        if(riskManageData != null) config = config + "9F1D01" + riskManageData;

        if(referCurrCode != null) config = config + "9F3C02"+ referCurrCode;
        // Here the tag has six characters, DF8101, followed by the length 02; the DF8102 and
        // DFC108 entries below split the same way.
        if(referCurrCon != null) config = config + "DF810102"+ referCurrCon;
        if(referCurrExp != null) config = config + "9F3D01" +referCurrExp;

        if(tDol != null) config = config + "DF810203" + tDol;
        // Fixed length 05 means 10 hex characters; initData supplies exactly 10.
        if(acquirerId != null) config = config + "9F0105" + acquirerId;

        if(termOfflineFloorLmt != null) config = config + "9F7B06" + termOfflineFloorLmt;
        if(termCtsOfflineFloorLmt != null) config = config + "DF1906" + termCtsOfflineFloorLmt;
        if(ctsTransLimit != null) config = config + "DF2006" + ctsTransLimit;
        if(ctsCvmLimit != null) config = config + "DF2106" + ctsCvmLimit;
        // DFC108 is the tag and 01 the length, so ctsStatusCheck should be two hex characters.
        if(ctsStatusCheck != null) config = config + "DFC10801" + ctsStatusCheck;

        // Appended last, so objects built without ttq end at the DFC108 entry, or earlier if that
        // field is also null.
        if (ttq != null)config = config + "9F6604"+ttq;

        // Returns the accumulated string; no trailing separator or overall length prefix is added.
        return config;
    }

    /**
     * Builds a new array of new objects on each call, so callers can modify entries without
     * affecting later calls. Entry 2 uses the 28-argument constructor and so has no ttq. The other
     * five use the 29-argument constructor, and no entry sets paramType, kernelType or zeroCheck.
     */
    public static EmvDetail[] initData(){
        // Arguments follow constructor order, so each column lines up with a field from id through
        // ttq. Every entry except the second ends with the ttq value.
        return new EmvDetail[]{
                new EmvDetail(1,"A000000333010101","UPI","01","D84000A800","0000000000","DC4004F800",
                        "9F3704","00000040","50","20","00002710",
                        "0020","2701","303030303030303030303030303030",
                        "5465726D696E616C","4261636B39363132",
                        "01","0840","0840","02","9F3704"
                        ,"1234567891","000000000000","000000000000",
                        "999999999999","000000070001","01","36800000"),
                new EmvDetail(2,"A000000333010102","UPI","01","D84000A800","0000000000","DC4004F800",
                        "9F3704","00000040","50","20","00002710",
                        "0020","2701","303030303030303030303030303030",
                        "5465726D696E616C","4261636B39363132",
                        "01","0840","0840","02","9F3704"
                        ,"1234567891","000000000000","000000000000",
                        "999999999999","000000070001","01"),
                new EmvDetail(3,"A000000333010103","UPI","01","D84000A800","0000000000","DC4004F800",
                        "9F3704","00000040","50","20","00002710",
                        "0020","2701","303030303030303030303030303030",
                        "5465726D696E616C","4261636B39363132",
                        "01","0840","0840","02","9F3704"
                        ,"1234567891","000000000000","000000000000",
                        "999999999999","000000070001","01","36800000"),
                new EmvDetail(4,"A000000333010106","UPI","01","D84000A800","0000000000","DC4004F800",
                        "9F3704","00000040","50","20","00002710",
                        "0020","2701","303030303030303030303030303030",
                        "5465726D696E616C","4261636B39363132",
                        "01","0840","0840","02","9F3704"
                        ,"1234567891","000000000000","000000000000",
                        "999999999999","000000070001","01","36800000"),
                new EmvDetail(5,"A000000333010106","UPI","01","D84000A800","0000000000","DC4004F800",
                        "9F3704","00000040","50","20","00002710",
                        "0020","2701","303030303030303030303030303030",
                        "5465726D696E616C","4261636B39363132",
                        "01","0840","0840","02","9F3704"
                        ,"1234567891","000000000000","000000000000",
                        "999999999999","000000070001","01","36800000"),
                new EmvDetail(6,"A000000333010108","UPI","01","D84000A800","0000000000","DC4004F800",
                        "9F3704","00000040","50","20","00002710",
                        "0020","2701","303030303030303030303030303030",
                        "5465726D696E616C","4261636B39363132",
                        "01","0840","0840","02","9F3704"
                        ,"1234567891","000000000000","000000000000",
                        "999999999999","000000070001","01","36800000"),
        };
    }

}
