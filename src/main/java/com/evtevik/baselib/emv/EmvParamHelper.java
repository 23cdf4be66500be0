/*
 * Loads EMV application (AID) and public-key (CAPK) parameters from database entities into two
 * payment-kernel back ends, held by one lazily created shared instance. The plain methods turn
 * each entity into a byte-array bean (AidV2 or CapkV2) by hex-decoding its string fields, then
 * push it through EMVOptV2 one at a time. The "Nex" methods turn whole lists into string- and
 * number-based AidEntity and CapkEntity objects and hand each list to EmvHandler2 in one call.
 * Both handles are read from BaseApplication when the instance is built, so the application must
 * hold them before the first getInstance call. Each back end has its own delete methods for
 * clearing its stored AIDs and keys.
 */
package com.evtevik.baselib.emv;

import android.os.RemoteException;
import android.util.Log;

import com.dorvovan.oaf.apiv3.emv.AidEntity;
import com.dorvovan.oaf.apiv3.emv.AidEntryModeEnum;
import com.dorvovan.oaf.apiv3.emv.CapkEntity;
import com.dorvovan.oaf.apiv3.emv.EmvHandler2;
import com.sunmi.pay.hardware.aidlv2.bean.AidV2;
import com.sunmi.pay.hardware.aidlv2.bean.CapkV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.db.model.ChipAidEntity;
import com.evtevik.baselib.db.model.ContactAid;
import com.evtevik.baselib.db.model.ContactlessAid;
import com.evtevik.baselib.db.model.RidEntity;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : Utility class (singleton)
 */

public class EmvParamHelper {
    private static final String TAG = EmvParamHelper.class.getSimpleName();

    /**
     * Handle for the per-entity path, used by addAid, addCapk and the non-Nex delete methods.
     */
    private EMVOptV2 emvOptV2;
    /**
     * Handle for the list-based path, requested under the name "app2" and used only by the Nex
     * methods.
     */
    private EmvHandler2 emvHandler2;

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static EmvParamHelper instance;

    /**
     * Returns the shared helper and builds it on first use; building reads both back-end handles,
     * so BaseApplication must already hold them.
     */
    public static EmvParamHelper getInstance() {
        if (instance == null) {
            instance = new EmvParamHelper();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the helper; both handles are captured
     * once here and never refreshed, so a handle later replaced in BaseApplication is not seen by
     * this instance.
     */
    private EmvParamHelper() {
        emvOptV2 = BaseApplication.getInstance().mEMVOptV2;
        emvHandler2 = BaseApplication.getInstance().deviceEngine.getEmvHandler2("app2");
    }

    private void initEmvCandidate() {
        EMVCandidateV2 emvCandidateV2 = new EMVCandidateV2();
    }

    /**
     * Calls deleteAid with null; the success line is logged only when the call returns 0, and any
     * other return code passes silently.
     */
    public void deleteAllAids() {
        try {
            LogUtil.d(TAG, "Deleting all the AIDs...");
            if (emvOptV2.deleteAid(null) == 0) {
                LogUtil.d(TAG, "Deleted all AIDs");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * List-path counterpart of deleteAllAids; no result is checked, so the second log line is
     * written whether or not the handler cleared anything.
     */
    public void deleteAllAidsNex() {
        LogUtil.d(TAG, "Deleting all the AIDs...");
        emvHandler2.delAllAid();
        LogUtil.d(TAG, "Deleted all AIDs");
    }

    /**
     * Same pattern for the public keys held by EmvHandler2; the completion line is written
     * unconditionally.
     */
    public void deleteAllRidsNex() {
        LogUtil.d(TAG, "Deleting all the RIDs...");
        emvHandler2.delAllCapk();
        LogUtil.d(TAG, "Deleted all RIDs");
    }

    /**
     * Calls deleteCapk with null for both arguments; as in deleteAllAids, only a 0 return is
     * logged.
     */
    public void deleteAllRids() {
        try {
            LogUtil.d(TAG, "Deleting all the RIDs...");
            if (emvOptV2.deleteCapk(null, null) == 0) {
                LogUtil.d(TAG, "Deleted all RIDs");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts one contactless entity and adds it through EMVOptV2; this path has no list form, so
     * it is called once per AID.
     */
    public void initializeContactlessAid(ContactlessAid contactlessAid) {
        AidV2 aidV2 = convertContactlessAID(contactlessAid);
        try {
            emvOptV2.addAid(aidV2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Contact counterpart of initializeContactlessAid; only the converter differs.
     */
    public void initializeContactAid(ContactAid contactAid) {
        AidV2 aidV2 = convertContactAID(contactAid);
        try {
            emvOptV2.addAid(aidV2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts one public-key entity and adds it through EMVOptV2; a RemoteException is printed
     * and not rethrown.
     */
    public void initializeRids(RidEntity ridEntity) {
        CapkV2 capkV2 = convertRid(ridEntity);
        try {
            emvOptV2.addCapk(capkV2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every contactless entry to EmvHandler2 in one setAidParaList call, with no enable
     * check; an empty input list yields an empty parameter list. A NumberFormatException from the
     * converter is not caught, so one malformed entry stops the whole load before setAidParaList
     * runs.
     */
    public void initializeContactlessAidNex(List<? extends ContactlessAid> contactlessAidList) {
        List<AidEntity> aidEntityList = new ArrayList<>();
        for (ContactlessAid contactlessAid : contactlessAidList) {
            // The AID is logged before conversion, so if a parse error aborts the loop, the last
            // logged AID names the entry that failed.
            LogUtil.d(TAG, "Added AID : " + contactlessAid.getAid());
            aidEntityList.add(convertContactlessAIDNex(contactlessAid));
        }
        // initializeContactAidNex also calls setAidParaList, so the handler receives contact and
        // contactless lists in two separate calls.
        emvHandler2.setAidParaList(aidEntityList);
    }

    /**
     * Loads contact AIDs through the list path and skips entries whose getAidEnable is false. Each
     * ChipAidEntity is passed to convertContactAIDNex, which takes a ContactAid, so ChipAidEntity
     * has to be a ContactAid subtype.
     */
    public void initializeContactAidNex(List<ChipAidEntity> contactAidList) {
        List<AidEntity> aidEntityList = new ArrayList<>();
        for (ChipAidEntity contactAid : contactAidList) {
            // If every entry is disabled, an empty list is still sent to the handler.
            if (contactAid.getAidEnable()) {
                LogUtil.d(TAG, "Added AID : " + contactAid.getAid());
                aidEntityList.add(convertContactAIDNex(contactAid));
            }
        }
        emvHandler2.setAidParaList(aidEntityList);
    }

    /**
     * Converts every RidEntity to a CapkEntity and sends the whole list in one setCAPKList call;
     * like the AID loaders, it has no enable filter and does not catch parse errors.
     */
    public void initializeRidsNex(List<RidEntity> ridEntityList) {
        List<CapkEntity> capkEntityList = new ArrayList<>();

        for (RidEntity ridEntity : ridEntityList) {
            // Logged before conversion, so the last logged RID identifies an entry whose index or
            // indicators failed to parse.
            LogUtil.d(TAG, "Added RID : " + ridEntity.getRid());
            capkEntityList.add(convertRidNex(ridEntity));
        }
        emvHandler2.setCAPKList(capkEntityList);
    }


    /**
     * Maps a contactless entity onto an AidV2 whose fields are raw bytes. Each string field is
     * hex-decoded and copied only when it is non-null and non-empty, so absent values keep AidV2's
     * defaults.
     */
    private AidV2 convertContactlessAID(ContactlessAid contactlessAid) {
        AidV2 aidV2 = new AidV2();

        // A negative CVM limit counts as not set; zero and above are formatted by
        // ParamHelper.convertPaddedString into a hex string before decoding.
        if (contactlessAid.getCvmLimit() >= 0) {
            aidV2.cvmLmt = ByteUtil.hexStr2Bytes(ParamHelper.getInstance().convertPaddedString(contactlessAid.getCvmLimit()));
        }

        // The transaction limit string is hex-decoded as given, with no padding, so its length
        // sets the byte count.
        if (contactlessAid.getTransLimit() != null && !contactlessAid.getTransLimit().isEmpty()) {
            aidV2.termClssLmt = ByteUtil.hexStr2Bytes(contactlessAid.getTransLimit());
        }

        // One floor-limit string feeds three fields: the contactless and terminal offline floor
        // limits get its full decoded bytes, and floorLimit gets a slice of it.
        if (contactlessAid.getFloorLimit() != null && !contactlessAid.getFloorLimit().isEmpty()) {
            aidV2.termClssOfflineFloorLmt = ByteUtil.hexStr2Bytes(contactlessAid.getFloorLimit());
        }

        if (contactlessAid.getFloorLimit() != null && !contactlessAid.getFloorLimit().isEmpty()) {
            aidV2.termOfflineFloorLmt = ByteUtil.hexStr2Bytes(contactlessAid.getFloorLimit());
        }

        if (contactlessAid.getFloorLimit() != null && !contactlessAid.getFloorLimit().isEmpty()) {
            // substring(4, 12) keeps characters 4 to 11, which is eight hex digits or four bytes,
            // so the stored string must have at least 12 characters or a
            // StringIndexOutOfBoundsException escapes; for "000000010000" the slice is "00010000",
            // decoded to 00 01 00 00.
            aidV2.floorLimit = ByteUtil.hexStr2Bytes(contactlessAid.getFloorLimit().substring(4, 12));
        }

        if(contactlessAid.getAid() != null && !contactlessAid.getAid().isEmpty()) {
            aidV2.aid = ByteUtil.hexStr2Bytes(contactlessAid.getAid());
        }
        // Fixed single-byte settings written for every contactless AID; paramType is 02 here and
        // 01 in convertContactAID.
        aidV2.selFlag = ByteUtil.hexStr2Byte("01");
        aidV2.clsStatusCheck = ByteUtil.hexStr2Byte("01");
        aidV2.paramType = ByteUtil.hexStr2Byte("02");

        // Target and maximum target percentages go through hexStr2Byte, which yields a single byte
        // each.
        if (contactlessAid.getTargetPercent() != null && !contactlessAid.getTargetPercent().isEmpty()) {
            aidV2.targetPer = ByteUtil.hexStr2Byte(contactlessAid.getTargetPercent());
        }

        if (contactlessAid.getMaxTargetPercent() != null && !contactlessAid.getMaxTargetPercent().isEmpty()) {
            aidV2.maxTargetPer = ByteUtil.hexStr2Byte(contactlessAid.getMaxTargetPercent());
        }

        if (contactlessAid.getThreshold() != null && !contactlessAid.getThreshold().isEmpty()) {
            aidV2.threshold = ByteUtil.hexStr2Bytes(contactlessAid.getThreshold());
        }

        if (contactlessAid.getTacDenial() != null && !contactlessAid.getTacDenial().isEmpty()) {
            aidV2.TACDenial = ByteUtil.hexStr2Bytes(contactlessAid.getTacDenial());
        }

        if (contactlessAid.getTacOnline() != null && !contactlessAid.getTacOnline().isEmpty()) {
            aidV2.TACOnline = ByteUtil.hexStr2Bytes(contactlessAid.getTacOnline());
        }

        if (contactlessAid.getTacDefault() != null && !contactlessAid.getTacDefault().isEmpty()) {
            aidV2.TACDefault = ByteUtil.hexStr2Bytes(contactlessAid.getTacDefault());
        }

        if (contactlessAid.getEmvDDOL() != null && !contactlessAid.getEmvDDOL().isEmpty()) {
            aidV2.dDOL = ByteUtil.hexStr2Bytes(contactlessAid.getEmvDDOL());
        }

        if (contactlessAid.getApplicationVersion() != null && !contactlessAid.getApplicationVersion().isEmpty()) {
            aidV2.version = ByteUtil.hexStr2Bytes(contactlessAid.getApplicationVersion());
        }

        // Kernel type is likewise reduced to one byte; the contact converter never sets it.
        if (contactlessAid.getKernelType() != null && !contactlessAid.getKernelType().isEmpty()) {
            aidV2.kernelType = ByteUtil.hexStr2Byte(contactlessAid.getKernelType());
        }

        if (contactlessAid.getTtq() != null && !contactlessAid.getTtq().isEmpty()) {
            aidV2.ttq = ByteUtil.hexStr2Bytes(contactlessAid.getTtq());
        }

        // rMDLen is set to 8 whatever the decoded length of the risk data; convertContactAID sets
        // no length at all.
        if (contactlessAid.getRiskManageData() != null && !contactlessAid.getRiskManageData().isEmpty()) {
            aidV2.riskManData = ByteUtil.hexStr2Bytes(contactlessAid.getRiskManageData());
            aidV2.rMDLen = 8;
            LogUtil.d(TAG, "Risk Management data is added! for " + contactlessAid.getAid());
        }

        if (contactlessAid.getEmvTDOL() != null && !contactlessAid.getEmvTDOL().isEmpty()) {
            aidV2.tDOL = ByteUtil.hexStr2Bytes(contactlessAid.getEmvTDOL());
        }

        if (contactlessAid.getCateCode() != null && !contactlessAid.getCateCode().isEmpty()) {
            aidV2.merchCateCode = ByteUtil.hexStr2Bytes(contactlessAid.getCateCode());
        }

        // One currency code fills both the reference currency code and the conversion field, with
        // the exponent fixed at 02.
        if (contactlessAid.getCurrencyCode() != null && !contactlessAid.getCurrencyCode().isEmpty()) {
            aidV2.referCurrCode = ByteUtil.hexStr2Bytes(contactlessAid.getCurrencyCode());
            aidV2.referCurrCon = ByteUtil.hexStr2Bytes(contactlessAid.getCurrencyCode());
            aidV2.referCurrExp = ByteUtil.hexStr2Byte("02");
        }

        // These four values are fixed constants written into every contactless AID, independent of
        // the entity; the contact converter leaves these fields unset.
        aidV2.AcquierId = ByteUtil.hexStr2Bytes("1234567891");
        aidV2.merchName = ByteUtil.hexStr2Bytes("5465726D696E616C");
        aidV2.merchId = (ByteUtil.hexStr2Bytes("303030303030303030303030303030"));
        aidV2.termId = (ByteUtil.hexStr2Bytes("4261636B39363132"));
        return aidV2;
    }

    /**
     * Contact counterpart of convertContactlessAID, with the same null-or-empty guards. It omits
     * the contactless floor limit, status check, kernel type, TTQ and the fixed acquirer, merchant
     * and terminal constants, and it sets paramType to 01.
     */
    private AidV2 convertContactAID(ContactAid contactAid) {
        AidV2 aidV2 = new AidV2();
        if (contactAid.getCvmLimit() >= 0) {
            aidV2.cvmLmt = ByteUtil.hexStr2Bytes(ParamHelper.getInstance().convertPaddedString(contactAid.getCvmLimit()));
        }

        if (contactAid.getTransLimit() != null && !contactAid.getTransLimit().isEmpty()) {
            aidV2.termClssLmt = ByteUtil.hexStr2Bytes(contactAid.getTransLimit());
        }

        if (contactAid.getFloorLimit() != null && !contactAid.getFloorLimit().isEmpty()) {
            aidV2.termOfflineFloorLmt = ByteUtil.hexStr2Bytes(contactAid.getFloorLimit());
        }

        if (contactAid.getFloorLimit() != null && !contactAid.getFloorLimit().isEmpty()) {
            // Same slice as in the contactless converter: the floor-limit string needs at least 12
            // characters, and characters 4 to 11 become the four-byte floorLimit.
            aidV2.floorLimit = ByteUtil.hexStr2Bytes(contactAid.getFloorLimit().substring(4, 12));
        }
        if(contactAid.getAid() != null && ! contactAid.getAid().isEmpty()) {
            aidV2.aid = ByteUtil.hexStr2Bytes(contactAid.getAid());
        }
        aidV2.selFlag = ByteUtil.hexStr2Byte("01");
        aidV2.paramType = ByteUtil.hexStr2Byte("01");
        if (contactAid.getTargetPercent() != null && !contactAid.getTargetPercent().isEmpty()) {
            aidV2.targetPer = ByteUtil.hexStr2Byte(contactAid.getTargetPercent());
        }

        if (contactAid.getMaxTargetPercent() != null && !contactAid.getMaxTargetPercent().isEmpty()) {
            aidV2.maxTargetPer = ByteUtil.hexStr2Byte(contactAid.getMaxTargetPercent());
        }

        if (contactAid.getThreshold() != null && !contactAid.getThreshold().isEmpty()) {
            aidV2.threshold = ByteUtil.hexStr2Bytes(contactAid.getThreshold());
        }

        if (contactAid.getTacDenial() != null && !contactAid.getTacDenial().isEmpty()) {
            aidV2.TACDenial = ByteUtil.hexStr2Bytes(contactAid.getTacDenial());
        }

        if (contactAid.getTacOnline() != null && !contactAid.getTacOnline().isEmpty()) {
            aidV2.TACOnline = ByteUtil.hexStr2Bytes(contactAid.getTacOnline());
        }

        if (contactAid.getTacDefault() != null && !contactAid.getTacDefault().isEmpty()) {
            aidV2.TACDefault = ByteUtil.hexStr2Bytes(contactAid.getTacDefault());
        }

        if (contactAid.getEmvDDOL() != null && !contactAid.getEmvDDOL().isEmpty()) {
            aidV2.dDOL = ByteUtil.hexStr2Bytes(contactAid.getEmvDDOL());
        }

        if (contactAid.getApplicationVersion() != null && !contactAid.getApplicationVersion().isEmpty()) {
            aidV2.version = ByteUtil.hexStr2Bytes(contactAid.getApplicationVersion());
        }

        // Risk data is decoded here without setting rMDLen, unlike in the contactless converter.
        if (contactAid.getRiskManageData() != null && !contactAid.getRiskManageData().isEmpty()) {
            aidV2.riskManData = ByteUtil.hexStr2Bytes(contactAid.getRiskManageData());
        }

        if (contactAid.getEmvTDOL() != null && !contactAid.getEmvTDOL().isEmpty()) {
            aidV2.tDOL = ByteUtil.hexStr2Bytes(contactAid.getEmvTDOL());
        }

        if (contactAid.getCateCode() != null && !contactAid.getCateCode().isEmpty()) {
            aidV2.merchCateCode = ByteUtil.hexStr2Bytes(contactAid.getCateCode());
        }

        if (contactAid.getCurrencyCode() != null && !contactAid.getCurrencyCode().isEmpty()) {
            aidV2.referCurrCode = ByteUtil.hexStr2Bytes(contactAid.getCurrencyCode());
            aidV2.referCurrCon = ByteUtil.hexStr2Bytes(contactAid.getCurrencyCode());
            aidV2.referCurrExp = ByteUtil.hexStr2Byte("02");
        }
        return aidV2;
    }

    /**
     * Builds a CapkV2 by hex-decoding each non-empty RidEntity field. Index, hash indicator and
     * arithmetic indicator become single bytes, the rest become byte arrays, and empty fields keep
     * their defaults.
     */
    private CapkV2 convertRid(RidEntity ridEntity) {
        CapkV2 capkV2 = new CapkV2();
        if (ridEntity.getRid() != null && !ridEntity.getRid().isEmpty()) {
            capkV2.rid = ByteUtil.hexStr2Bytes(ridEntity.getRid());
        }

        if (ridEntity.getIndx() != null && !ridEntity.getIndx().isEmpty()) {
            capkV2.index = ByteUtil.hexStr2Byte(ridEntity.getIndx());
        }

        if (ridEntity.getHashInd() != null && !ridEntity.getHashInd().isEmpty()) {
            capkV2.hashInd = ByteUtil.hexStr2Byte(ridEntity.getHashInd());
        }

        if (ridEntity.getArithInd() != null && !ridEntity.getArithInd().isEmpty()) {
            capkV2.arithInd = ByteUtil.hexStr2Byte(ridEntity.getArithInd());
        }

        if (ridEntity.getModul() != null && !ridEntity.getModul().isEmpty()) {
            capkV2.modul = ByteUtil.hexStr2Bytes(ridEntity.getModul());
        }

        if (ridEntity.getExponent() != null && !ridEntity.getExponent().isEmpty()) {
            capkV2.exponent = ByteUtil.hexStr2Bytes(ridEntity.getExponent());
        }

        if (ridEntity.getExpDate() != null && !ridEntity.getExpDate().isEmpty()) {
            capkV2.expDate = ByteUtil.hexStr2Bytes(ridEntity.getExpDate());
        }

        if (ridEntity.getCheckSum() != null && !ridEntity.getCheckSum().isEmpty()) {
            capkV2.checkSum = ByteUtil.hexStr2Bytes(ridEntity.getCheckSum());
        }
        return capkV2;
    }


    /**
     * Builds the list-path AidEntity, which takes hex strings unchanged and numeric fields as Java
     * numbers instead of decoded bytes; transaction type "FF", online PIN capability 1 and ASI 1
     * are fixed for every entry.
     */
    private AidEntity convertContactlessAIDNex(ContactlessAid contactlessAid) {
        AidEntity aidEntity = new AidEntity();
        aidEntity.setTransType("FF");
        aidEntity.setOnlinePinCap(1);
        aidEntity.setAsi(1);
        // Unlike the byte path, the CVM limit is passed through as a number, without ParamHelper
        // padding.
        if (contactlessAid.getCvmLimit() >= 0) {
            aidEntity.setContactlessCvmLimit(contactlessAid.getCvmLimit());
        }

        if (contactlessAid.getTransLimit() != null && !contactlessAid.getTransLimit().isEmpty()) {
            // Long.parseLong reads the string as decimal, so "000000010000" becomes 10000, whereas
            // the byte path hex-decodes the same string; a value containing hex letters throws a
            // NumberFormatException that nothing here catches.
            aidEntity.setContactlessTransLimit(Long.parseLong(contactlessAid.getTransLimit()));
        }

        if (contactlessAid.getFloorLimit() != null && !contactlessAid.getFloorLimit().isEmpty()) {
            aidEntity.setContactlessFloorLimit(Long.parseLong(contactlessAid.getFloorLimit()));
        }

        // The floor-limit string sets both the contactless and the general floor limit, parsed in
        // full rather than sliced as on the byte path.
        if (contactlessAid.getFloorLimit() != null && !contactlessAid.getFloorLimit().isEmpty()) {
            aidEntity.setFloorLimit(Long.parseLong(contactlessAid.getFloorLimit()));
        }

        if (contactlessAid.getAid() != null && !contactlessAid.getAid().isEmpty()) {
            aidEntity.setAid(contactlessAid.getAid());
        }

        // This converter always uses the contact-plus-contactless entry mode; convertContactAIDNex
        // uses contact only.
        aidEntity.setAidEntryModeEnum(AidEntryModeEnum.AID_ENTRY_CONTACT_CONTACTLESS);
        if (contactlessAid.getTargetPercent() != null && !contactlessAid.getTargetPercent().isEmpty()) {
            // Percentages are parsed as decimal integers, while the byte path decodes the same
            // strings as hex.
            aidEntity.setTargetPercent(Integer.parseInt(contactlessAid.getTargetPercent()));
        }

        if (contactlessAid.getMaxTargetPercent() != null && !contactlessAid.getMaxTargetPercent().isEmpty()) {
            aidEntity.setMaxTargetPercent(Integer.parseInt(contactlessAid.getMaxTargetPercent()));
        }

        if (contactlessAid.getTacDenial() != null && !contactlessAid.getTacDenial().isEmpty()) {
            aidEntity.setTacDenial(contactlessAid.getTacDenial());
        }

        if (contactlessAid.getTacOnline() != null && !contactlessAid.getTacOnline().isEmpty()) {
            aidEntity.setTacOnline(contactlessAid.getTacOnline());
        }

        if (contactlessAid.getTacDefault() != null && !contactlessAid.getTacDefault().isEmpty()) {
            aidEntity.setTacDefault(contactlessAid.getTacDefault());
        }

        if (contactlessAid.getEmvDDOL() != null && !contactlessAid.getEmvDDOL().isEmpty()) {
            aidEntity.setDdol(contactlessAid.getEmvDDOL());
        }

        if (contactlessAid.getApplicationVersion() != null && !contactlessAid.getApplicationVersion().isEmpty()) {
            aidEntity.setAppVerNum(contactlessAid.getApplicationVersion());
        }
        // Threshold, kernel type, TTQ, TDOL, risk data, category code and currency code are not
        // copied on this path.
        return aidEntity;
    }

    /**
     * Mirrors convertContactlessAIDNex field for field, including the contactless CVM, transaction
     * and floor-limit setters.
     */
    private AidEntity convertContactAIDNex(ContactAid contactAid) {
        AidEntity aidEntity = new AidEntity();
        aidEntity.setTransType("FF");
        aidEntity.setOnlinePinCap(1);
        aidEntity.setAsi(1);
        if (contactAid.getCvmLimit() >= 0) {
            aidEntity.setContactlessCvmLimit(contactAid.getCvmLimit());
        }

        if (contactAid.getTransLimit() != null && !contactAid.getTransLimit().isEmpty()) {
            aidEntity.setContactlessTransLimit(Long.parseLong(contactAid.getTransLimit()));
        }

        if (contactAid.getFloorLimit() != null && !contactAid.getFloorLimit().isEmpty()) {
            aidEntity.setContactlessFloorLimit(Long.parseLong(contactAid.getFloorLimit()));
        }

        if (contactAid.getFloorLimit() != null && !contactAid.getFloorLimit().isEmpty()) {
            aidEntity.setFloorLimit(Long.parseLong(contactAid.getFloorLimit()));
        }

        if (contactAid.getAid() != null && !contactAid.getAid().isEmpty()) {
            aidEntity.setAid(contactAid.getAid());
        }

        // Contact-only entry mode; this is the sole difference from the contactless list
        // converter.
        aidEntity.setAidEntryModeEnum(AidEntryModeEnum.AID_ENTRY_CONTACT);
        if (contactAid.getTargetPercent() != null && !contactAid.getTargetPercent().isEmpty()) {
            aidEntity.setTargetPercent(Integer.parseInt(contactAid.getTargetPercent()));
        }

        if (contactAid.getMaxTargetPercent() != null && !contactAid.getMaxTargetPercent().isEmpty()) {
            aidEntity.setMaxTargetPercent(Integer.parseInt(contactAid.getMaxTargetPercent()));
        }

        if (contactAid.getTacDenial() != null && !contactAid.getTacDenial().isEmpty()) {
            aidEntity.setTacDenial(contactAid.getTacDenial());
        }

        if (contactAid.getTacOnline() != null && !contactAid.getTacOnline().isEmpty()) {
            aidEntity.setTacOnline(contactAid.getTacOnline());
        }

        if (contactAid.getTacDefault() != null && !contactAid.getTacDefault().isEmpty()) {
            aidEntity.setTacDefault(contactAid.getTacDefault());
        }

        if (contactAid.getEmvDDOL() != null && !contactAid.getEmvDDOL().isEmpty()) {
            aidEntity.setDdol(contactAid.getEmvDDOL());
        }

        if (contactAid.getApplicationVersion() != null && !contactAid.getApplicationVersion().isEmpty()) {
            aidEntity.setAppVerNum(contactAid.getApplicationVersion());
        }
        return aidEntity;
    }


    /**
     * Builds the list-path CapkEntity. RID, modulus, exponent, expiry date and checksum are passed
     * as strings unchanged, while the index, hash and arithmetic indicators are parsed as decimal
     * integers.
     */
    private CapkEntity convertRidNex(RidEntity ridEntity) {
        CapkEntity capkEntity = new CapkEntity();
        if (ridEntity.getRid() != null && !ridEntity.getRid().isEmpty()) {
            capkEntity.setRid(ridEntity.getRid());
        }

        if (ridEntity.getIndx() != null && !ridEntity.getIndx().isEmpty()) {
            // Integer.parseInt reads base 10, so an index string "92" gives 92, while one holding
            // A to F throws an uncaught NumberFormatException that aborts initializeRidsNex; the
            // byte path hex-decodes the same field.
            capkEntity.setCapkIdx(Integer.parseInt(ridEntity.getIndx()));
        }

        if (ridEntity.getHashInd() != null && !ridEntity.getHashInd().isEmpty()) {
            capkEntity.setHashInd(Integer.parseInt(ridEntity.getHashInd()));
        }

        if (ridEntity.getArithInd() != null && !ridEntity.getArithInd().isEmpty()) {
            capkEntity.setArithInd(Integer.parseInt(ridEntity.getArithInd()));
        }

        if (ridEntity.getModul() != null && !ridEntity.getModul().isEmpty()) {
            capkEntity.setModulus(ridEntity.getModul());
        }

        if (ridEntity.getExponent() != null && !ridEntity.getExponent().isEmpty()) {
            capkEntity.setExponent(ridEntity.getExponent());
        }

        if (ridEntity.getExpDate() != null && !ridEntity.getExpDate().isEmpty()) {
            capkEntity.setExpireDate(ridEntity.getExpDate());
        }

        if (ridEntity.getCheckSum() != null && !ridEntity.getCheckSum().isEmpty()) {
            capkEntity.setCheckSum(ridEntity.getCheckSum());
        }
        return capkEntity;
    }

    /**
     * Only writes each AID and its CVM limit to the Android log through Log rather than LogUtil;
     * it changes no state and returns nothing.
     */
    public void convertData(List<ContactAid> aidValue) {
        for (ContactAid aid : aidValue) {
            Log.d(TAG, "aid : " + aid.getAid());
            Log.d(TAG, "cvm limit : " + aid.getCvmLimit());
        }
    }
}
