/*
 * Drives the terminal's contact, PSAM, contactless and magstripe hardware through the static Ddi
 * native calls, with an optional ExternalReader for contactless when the reader type is OUTER. The
 * setters only store settings in fields. searchCard copies those settings into the SearchCard
 * singleton on each call, and open reads the Felica and card-type settings directly, so settings
 * take effect only on a later search or open. Most methods catch exceptions and native linkage
 * errors, log them, and report failure as -1, false or null. The two driver-version getters are
 * the exception: they have no try block.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.card.cpu.PowerOnStatusKeeper;
import com.dorvovan.oaf.apiv3.device.pinpad.P2PEUtils;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrPiccAInfo;
import com.xinguodu.ddiinterface.struct.StrPiccBInfo;

import java.util.Arrays;
import java.util.HashSet;

class CardReaderImpl implements CardReader {

    /**
     * Contactless status codes from ddi_rf_get_status that getRfCardType maps to the extended Type
     * B card types.
     */
    private static final int PICC_STATUS_MEMB_SRT = 0x601;
    private static final int PICC_STATUS_MEMB_CTICKET = 0x602;

    private Context mContext;
    private byte[] mFelicaSystemCode;
    private byte[] mFelicaRequestCode;
    private boolean mSupportFelica;
    /**
     * When set to TYPE_A_CPU, TYPE_B_CPU or FELICA, rfPowerOnCardType powers on for that one type
     * alone. The value is also forwarded to SearchCard on each search.
     */
    private RfCardTypeEnum readOnlyOneCardTye;
    private boolean mMagReaderRawData;

    /**
     * INNER means the built-in Ddi contactless reader. Only OUTER routes contactless open and
     * close through mExternalReader.
     */
    private ReaderTypeEnum mReaderType = ReaderTypeEnum.INNER;
    /**
     * Only created by setSearchReader(OUTER). The RF branches of open and close call it whenever
     * the type is OUTER.
     */
    private ExternalReader mExternalReader;
    /**
     * Adds the SRT512 and CTS512 bits to the power-on mask in rfPowerOnCardType. It is null until
     * setSupportExtendedTypeBCard is called.
     */
    private CardTypeBExtendedEntity cardTypeBExtendedEntity;


    public CardReaderImpl(Context mContext) {
        this.mContext = mContext;
        LogUtils.debug("init P2PEConfiguration");
        // Loads the P2PE configuration once per instance; setP2PEConfiguration can replace it
        // later.
        P2PEUtils.initP2peConfiguration();
    }

    @Override
    public int searchCard(HashSet<CardSlotTypeEnum> slotTypes, int timeout, OnCardInfoListener listener) {
        // Returns -2 for a null or empty slot set, a negative timeout or a missing listener,
        // before touching any hardware.
        if (slotTypes == null || slotTypes.size() == 0 || timeout < 0 || listener == null) {
            return -2;
        }
        if (slotTypes.contains(CardSlotTypeEnum.PSAM1)
                || slotTypes.contains(CardSlotTypeEnum.PSAM2)
                || slotTypes.contains(CardSlotTypeEnum.PSAM3)
                || slotTypes.contains(CardSlotTypeEnum.PSAM4)) {
            // PSAM slots cannot be searched
            return -2;
        }
        try {
            // Resets the shared power-on status before each search so a previous session's state
            // does not carry over.
            PowerOnStatusKeeper.getInstance().initPowerOnStatus();
            SearchCard.getInstance().setSupportFelica(mSupportFelica);
            SearchCard.getInstance().setFelicaSystemCode(mFelicaSystemCode);
            SearchCard.getInstance().setFelicaRequestCode(mFelicaRequestCode);
            SearchCard.getInstance().setReadOnlyOneCardType(readOnlyOneCardTye);
            SearchCard.getInstance().setMagReaderRawData(mMagReaderRawData);
            // The external reader is passed only in OUTER mode; passing null makes SearchCard use
            // the built-in reader even if an ExternalReader was created earlier.
            SearchCard.getInstance().setExternalReader(mReaderType == ReaderTypeEnum.OUTER ? mExternalReader : null);
            // Returns 0 once the search has been started; results arrive later through the
            // listener. Any thrown error gives -1 instead.
            SearchCard.getInstance().start(slotTypes, timeout, listener);
            return 0;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void stopSearch() {
        try {
            SearchCard.getInstance().stop();
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void open(CardSlotTypeEnum slotType) {
        if (slotType == null) {
            return;
        }
        try {
            // ICC1 to ICC3 all reach the driver as slot 0, because CardUtils.getFactSlotNo maps
            // only PSAM1 to PSAM4 to non-zero numbers.
            switch (slotType) {
                case ICC1:
                case ICC2:
                case ICC3:
                case PSAM1:
                case PSAM2:
                case PSAM3:
                case PSAM4:
                    Ddi.ddi_iccpsam_open(CardUtils.getFactSlotNo(slotType));
                    break;
                case RF:
                    LogUtils.debug("非接卡槽打开");
                    if (mReaderType==ReaderTypeEnum.OUTER){
                        byte[] pAtrBuffer = new byte[16];
                        // The external reader gets a 60000 timeout and a 16-byte ATR buffer. Its
                        // result is only logged, so open reports nothing to the caller.
                        int ret= mExternalReader.powerOn(60000, pAtrBuffer);
                        LogUtils.debug("mExternalReader.powerOn ret:{}",ret);
                    }else {
                        Ddi.ddi_rf_open();
                        // The Felica system and request codes are set after ddi_rf_open but before
                        // power-on. Only the first request-code byte is used, which is all
                        // setFelicaRequestCode stores.
                        if (mSupportFelica) {
                            if (mFelicaSystemCode != null) {
                                Ddi.ddi_rf_iotrl_felica_set_syscode(mFelicaSystemCode);
                            }
                            if (mFelicaRequestCode != null) {
                                Ddi.ddi_rf_iotrl_felica_set_reqcode(mFelicaRequestCode[0]);
                            }
                        }
                        int ret = Ddi.ddi_rf_poweron(rfPowerOnCardType());
                        LogUtils.debug("ddi_rf_poweron ret:{}", ret);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the card-type argument for ddi_rf_poweron. A single-type restriction returns 1, 2 or
     * 4 with no extension bits. Any other value, including null, falls through to the mask.
     * Example: Felica off with both extended Type B flags gives 0x03 | 0x100 | 0x200 = 0x303.
     * Felica on with only SRT512 gives 0x04 | 0x100 = 0x104.
     */
    private int rfPowerOnCardType() {
        if (null != readOnlyOneCardTye) {
            switch (readOnlyOneCardTye) {
                case TYPE_A_CPU:
                    return 1;
                case TYPE_B_CPU:
                    return 2;
                case FELICA:
                    return 4;
            }
        }

        int type = 0;
        if (mSupportFelica) {
            // With Felica support the base mask is 0x04 alone, so the 0x03 bits are not set in
            // that case.
            type |= 0x04;
        } else {
            type |= 0x03;
        }

        if (cardTypeBExtendedEntity != null) {
            if (cardTypeBExtendedEntity.isSupportTypeBCardSRT512()) {
                type |= 0x100;
            }
            if (cardTypeBExtendedEntity.isSupportTypeBCardCTS512()) {
                type |= 0x200;
            }
        }

        LogUtils.debug("rfPowerOnCardType type:{}", type);
        return type;
    }

    @Override
    public void close(CardSlotTypeEnum slotType) {
        if (slotType == null) {
            return;
        }
        try {
            switch (slotType) {
                case ICC1:
                case ICC2:
                case ICC3:
                case PSAM1:
                case PSAM2:
                case PSAM3:
                case PSAM4:
                    int factSlot = CardUtils.getFactSlotNo(slotType);
                    // Power-off comes before close on the same translated slot number.
                    Ddi.ddi_iccpsam_poweroff(factSlot);
                    Ddi.ddi_iccpsam_close(factSlot);
                    break;
                case RF:
                    if (mReaderType==ReaderTypeEnum.OUTER){
                        mExternalReader.powerOff();
                    }else {
                        // The built-in RF path runs remove, power-off and close in that order.
                        Ddi.ddi_rf_remove();
                        Ddi.ddi_rf_poweroff();
                        LogUtils.debug("非接卡槽关闭");
                        Ddi.ddi_rf_close();
                    }
                    break;
                // Only close handles SWIPE; open has no magstripe case, and the mag device is
                // otherwise opened and closed inside setMagReaderRawData.
                case SWIPE:
                    Ddi.ddi_mag_close();
                    break;
                default:
                    break;
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the slot itself and reads its status up to five times; a status above 1 counts as a
     * card present.
     */
    @Override
    public boolean isCardExist(CardSlotTypeEnum slotType) {
        if (slotType == null) {
            return false;
        }
        try {
            switch (slotType) {
                case ICC1:
                case ICC2:
                case ICC3:
                case PSAM1:
                case PSAM2:
                case PSAM3:
                case PSAM4:
                    open(slotType);
                    for (int i = 0; i < 5; i++) {
                        int status = Ddi.ddi_iccpsam_get_status(CardUtils.getFactSlotNo(slotType));
                        LogUtils.debug("ddi_iccpsam_get_status {}", status);
                        if (status > 1) {
                            // Returns with the slot still open, so the caller owns the close.
                            // Close runs here only when no card was seen.
                            return true;
                        }
                    }
                    close(slotType);
                    break;
                case RF:
                    open(slotType);
                    for (int i = 0; i < 5; i++) {
                        int status = Ddi.ddi_rf_get_status();
                        LogUtils.debug("ddi_rf_get_status {}", status);
                        if (status > 1) {
                            return true;
                        }
                    }
                    close(slotType);
                    break;
                default:
                    break;

            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isCardExist(CardSlotTypeEnum slotType, int checkFrequency) {
        if (slotType == null) {
            return false;
        }
        if (checkFrequency < 1) {
            checkFrequency = 1;
        }
        try {
            switch (slotType) {
                case ICC1:
                case ICC2:
                case ICC3:
                case PSAM1:
                case PSAM2:
                case PSAM3:
                case PSAM4:
                    for (int i = 0; i < checkFrequency; i++) {
                        int status = Ddi.ddi_iccpsam_get_status(CardUtils.getFactSlotNo(slotType));
                        LogUtils.debug("ddi_iccpsam_get_status {}", status);
                        if (status > 1) {
                            return true;
                        }
                    }
                    break;
                case RF:
                    for (int i = 0; i < checkFrequency; i++) {
                        int status = Ddi.ddi_rf_get_status();
                        LogUtils.debug("ddi_rf_get_status {}", status);
                        if (status > 1) {
                            return true;
                        }
                    }
                    break;
                default:
                    break;

            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public RfCardTypeEnum getRfCardType(CardSlotTypeEnum slotType) {
        try {
            if (slotType != CardSlotTypeEnum.RF) {
                return null;
            }
            for (int i = 0; i < 5; i++) {
                int status = Ddi.ddi_rf_get_status();
                LogUtils.debug("ddi_rf_get_status {}", status);
                if (status > 1) {
                    switch (status) {
                        case 2:
                            return null;
                        case 3:
                            return RfCardTypeEnum.TYPE_A_CPU;
                        case 4:
                            return RfCardTypeEnum.TYPE_B_CPU;
                        case 7:
                            return RfCardTypeEnum.FELICA;
                        case PICC_STATUS_MEMB_SRT:
                            return RfCardTypeEnum.CARD_TYPE_B_SRT512;
                        case PICC_STATUS_MEMB_CTICKET:
                            return RfCardTypeEnum.CARD_TYPE_B_CTS512;
                        default:
                            byte[] sak = new byte[1];
                            int ret = Ddi.ddi_rf_ioctl_Sak(sak);
                            LogUtils.debug("sak:{}", ByteUtils.byteArray2HexString(sak));
                            if (ret == 0) {
                                return CardUtils.getRfCardType(sak[0]);
                            }
                            return null;
                    }
                }
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public RfCardNxpTypeEnum getRfCardNxpType() {
        LogUtils.debug("NXP Standard getRfCardType");
        try {
            StrPiccAInfo strPiccAInfo = new StrPiccAInfo();
            int status = Ddi.ddi_rf_ioctl_picc_info(strPiccAInfo);
            LogUtils.debug("ddi_rf_ioctl_picc_info status:{}", status);
            if (status == 0) {
                return CardUtils.getNxpCardType(strPiccAInfo);
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getRfCardInfo(TypeAInfoEntity info) {
        try {
            StrPiccAInfo strPiccAInfo = new StrPiccAInfo();
            int status = Ddi.ddi_rf_ioctl_picc_info(strPiccAInfo);
            if (status == 0) {
                if (strPiccAInfo.getUid_len() > 0) {
                    info.uid = Arrays.copyOfRange(strPiccAInfo.getUid(), 0, strPiccAInfo.getUid_len());
                }
                info.sak = strPiccAInfo.getSak();
                info.atqa = strPiccAInfo.getAtqa();
                if (strPiccAInfo.getAts_len() > 0) {
                    info.ats = Arrays.copyOfRange(strPiccAInfo.getAts(), 0, strPiccAInfo.getAts_len());
                }
                return 0;
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int getRfCardInfo(TypeBInfoEntity info) {

        try {
            StrPiccBInfo strPiccBInfo = new StrPiccBInfo();
            int status = Ddi.ddi_rf_ioctl_picc_info(strPiccBInfo);
            if (status == 0) {
                if (strPiccBInfo.getAtqb_len() > 0) {
                    info.atqb = Arrays.copyOfRange(strPiccBInfo.getAtqb(), 0, strPiccBInfo.getAtqb_len());
                }
                if (strPiccBInfo.getAttr_rsp_len() > 0) {
                    info.attrResp = Arrays.copyOfRange(strPiccBInfo.getAttr_rsp(), 0, strPiccBInfo.getAttr_rsp_len());
                }
                return 0;
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setETU(CardSlotTypeEnum slotType, int etu) {
        if (slotType == null || etu < 0) {
            return;
        }
        try {
            // Opens the slot first so the ETU control reaches an opened device. Both slot and etu
            // are narrowed to a byte, so an etu of 372 arrives as 116.
            open(slotType);
            Ddi.ddi_iccpsam_ioctl_etud((byte) CardUtils.getFactSlotNo(slotType), (byte) etu);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSupportFelica(boolean isSupportFelica) {
        mSupportFelica = isSupportFelica;
    }

    @Override
    public void setFelicaSystemCode(byte[] systemCode) {
        mFelicaSystemCode = systemCode;
    }

    @Override
    public void setFelicaRequestCode(byte requestCode) {
        // Wrapped in a one-byte array so a null field can mean "not set" for open.
        mFelicaRequestCode = new byte[]{requestCode};
    }

    @Override
    public void setReadOnlyOneCardType(RfCardTypeEnum type) {
        readOnlyOneCardTye = type;
    }

    /**
     * Opens the mag device just for this control call and closes it in finally, even on failure.
     * The flag is also stored for SearchCard on the next search.
     */
    @Override
    public void setMagReaderRawData(boolean enable) {
        try {
            Ddi.ddi_mag_open();
            if (enable) {
                mMagReaderRawData = true;
                LogUtils.debug("开启数据原始数据");
                Ddi.ddi_mag_ioctl_for_java(0x15, 1, new byte[]{0x01}, new int[1], new byte[0x14]);
            } else {
                mMagReaderRawData = false;
                LogUtils.debug("关闭读原始数据");
                Ddi.ddi_mag_ioctl_for_java(0x15, 1, new byte[]{0x00}, new int[1], new byte[0x14]);
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        } finally {
            Ddi.ddi_mag_close();
        }
    }

    @Override
    public int setSearchReader(ReaderTypeEnum type) {
        mReaderType = type;
        // Each OUTER call replaces the ExternalReader with a new instance. Switching to INNER
        // keeps the old one, but searchCard and open then ignore it.
        if (type==ReaderTypeEnum.OUTER){
            mExternalReader = new ExternalReader();
        }
        return 0;
    }

    @Override
    public int setSupportExtendedTypeBCard(CardTypeBExtendedEntity typeBExtendedEntity) {
        // A null entity returns -1 and keeps any previously set value.
        if (typeBExtendedEntity == null) {
            return -1;
        }
        cardTypeBExtendedEntity = typeBExtendedEntity;
        return 0;
    }

    private final int DDI_RF_CTL_VER = 0;

    /**
     * 获取非接驱动版本
     */
    @Override
    public String getRfDriverVersion() {
        // Uses control code 0 with a 64-byte output buffer. A non-zero driver result gives null.
        // Otherwise the bytes become a string in the platform default charset with padding
        // trimmed. Native errors are not caught here.
        byte[] apduIn = new byte[64];
        int[] apduInLen = new int[1];
        byte[] apduOut = new byte[64];
        int ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_VER, 0, apduIn, apduInLen, apduOut);
        if (ret != 0x00) {
            return null;
        }
        LogUtils.debug("getRfDriverVersion  :{}", ByteUtils.byteArray2HexString(apduOut));
        LogUtils.debug("getRfDriverVersion  :{}", new String(apduOut).trim());
        return new String(apduOut).trim();

    }


    private final int DDI_ICCPSAM_CTL_VER= 0;

    /**
     *  获取接触IC驱动版本
     */
    @Override
    public String getIccDriverVersion() {
        // Same scheme as getRfDriverVersion, using the contact IC driver's control call.
        byte[] apduIn = new byte[64];
        int[] apduInLen = new int[1];
        byte[] apduOut = new byte[64];
        int ret= Ddi.ddi_iccpsam_ioctl_for_java(DDI_ICCPSAM_CTL_VER, 0, apduIn, apduInLen, apduOut);
        if (ret != 0x00) {
            return null;
        }
        LogUtils.debug("getIccDriverVersion  :{}", ByteUtils.byteArray2HexString(apduOut));
        LogUtils.debug("getIccDriverVersion  :{}", new String(apduOut).trim());
        return new String(apduOut).trim();
    }

    @Override
    public int setP2PEConfiguration(P2PEConfiguration p2PEConfiguration) {
        if (p2PEConfiguration == null) {
            return -1;
        }
        P2PEUtils.setP2peConfiguration(p2PEConfiguration);
        LogUtils.debug("===================Set P2PEConfiguration==================");
        return 0;
    }

    @Override
    public int setRfIdleModeConfiguration(int rfPowerOnTime, int rfPowerOffTime) {
        LogUtils.debug("setRfIdleModeConfiguration rfPowerOnTime:{}ms rfPowerOffTime:{}ms", rfPowerOnTime, rfPowerOffTime);
        // Rejects a power-on time under 30 ms or a power-off time under 200 ms with -1. Accepted
        // values are written straight into the SearchCard singleton, so they affect every later
        // search.
        if (rfPowerOnTime < 30 || rfPowerOffTime < 200) {
            return -1;
        }
        SearchCard.getInstance().rfPowerOnTime = rfPowerOnTime;
        SearchCard.getInstance().rfPowerOffTime = rfPowerOffTime;
        return 0;
    }
}
