/*
 * Drives one card slot, fixed at construction, through power, APDU exchange, activation and
 * removal. Contact slots map to a native slot number through CardUtils and use the ICC/PSAM native
 * calls. The RF slot uses the native contactless calls or, once initCardReader selects OUTER, an
 * ExternalReader. Successful power and removal changes are recorded per slot in the shared
 * PowerOnStatusKeeper. Every hardware method catches Exception, NoSuchMethodError and
 * UnsatisfiedLinkError, so a missing native library gives a failure result, or for powerOff only a
 * printed trace.
 */
package com.dorvovan.oaf.apiv3.card.cpu;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.CardUtils;
import com.dorvovan.oaf.apiv3.device.reader.ExternalReader;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrRfIdcApdu;

import java.util.Arrays;

/**
 * Card api processing class.
 *
 */
class CPUCardHandlerImpl implements CPUCardHandler{

    private Context mContext;
    /**
     * Fixed for the handler's life: RF selects the contactless path, and any other value selects
     * the slot-numbered contact path.
     */
    private CardSlotTypeEnum slotType;
    /**
     * Defaults to the inner reader until initCardReader changes it. powerOff and the APDU
     * exchanges check it only for the RF slot, while active and remove check it for any slot.
     */
    private ReaderTypeEnum mReaderType = ReaderTypeEnum.INNER;
    private ExternalReader externalReader = new ExternalReader();

    CPUCardHandlerImpl(Context context, CardSlotTypeEnum slot) {
        mContext = context;
        slotType = slot;
    }

    @Override
    public void initCardReader(ReaderTypeEnum type) {
        mReaderType = type;
    }

    @Override
    public String readUid() {
        try {
            byte[] out = new byte[64];
            // Always uses the native contactless UID call, whatever the slot or reader type.
            int ret = Ddi.ddi_rf_ioctl_Uid(out);
            if (ret == 0) {
                // The buffer is length-prefixed: out = {04, A1, B2, C3, D4, ...} gives
                // copyOfRange(out, 1, 5), which is the hex of A1 B2 C3 D4.
                byte[] uid = Arrays.copyOfRange(out, 1, out[0] + 1);
                return ByteUtils.byteArray2HexString(uid);
            }
            return null;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean powerOn(byte[] out) {
        if (out == null) {
            return false;
        }
        try {
            // The RF slot needs no separate power-on, so this reports success without touching
            // out; contactless activation is done in active.
            if (slotType == CardSlotTypeEnum.RF) {
                return true;
            }
            byte[] atr = new byte[64];
            int ret = Ddi.ddi_iccpsam_poweron(CardUtils.getFactSlotNo(slotType), atr);
            LogUtils.debug("ddi_iccpsam_poweron return:{}", ret);
            if (ret == 0) {
                PowerOnStatusKeeper.getInstance().setStatus(slotType, true);
                LogUtils.debug("atr:{}", ByteUtils.byteArray2HexStringWithSpace(atr));
                // The ATR is length-prefixed, and atr[0] + 1 bytes are copied including the length
                // byte. For example, atr[0] = 0x0B copies 12 bytes, so a shorter out makes
                // arraycopy throw and false is returned.
                System.arraycopy(atr, 0, out, 0, (int)atr[0] + 1);
                return true;
            } else {
                LogUtils.debug("poweron fail");
                return false;
            }
        } catch (Exception|NoSuchMethodError|UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void powerOff() {
        try {
            if (slotType == CardSlotTypeEnum.RF) {
                LogUtils.debug("非接卡槽关闭");
                // An external reader powers off through its own object. The inner reader is
                // powered off and then closed, the same order used for contact slots below.
                if (mReaderType == ReaderTypeEnum.OUTER) {
                    externalReader.powerOff();
                } else {
                    Ddi.ddi_rf_poweroff();
                    Ddi.ddi_rf_close();
                }
            } else {
                Ddi.ddi_iccpsam_poweroff(CardUtils.getFactSlotNo(slotType));
                Ddi.ddi_iccpsam_close(CardUtils.getFactSlotNo(slotType));
            }
            // Reached only if no call above threw, so a throwing native call leaves the recorded
            // power state unchanged.
            PowerOnStatusKeeper.getInstance().setStatus(slotType, false);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public int exchangeAPDUCmd(APDUEntity apduEntity) {
        if (apduEntity == null) {
            // -2 is reserved for a null entity; every other failure returns -1, and success
            // returns 0.
            return -2;
        }

        try {
            LogUtils.debug("APDU数据" +
                    "\ngetCla:" + ByteUtils.byteArray2HexStringWithSpace(new byte[] {apduEntity.getCla()}) +
                    "\ngetIns:" + ByteUtils.byteArray2HexStringWithSpace(new byte[] {apduEntity.getIns()}) +
                    "\ngetLc:" + apduEntity.getLc() + "\ngetLe:" + apduEntity.getLe() +
                    "\ngetP1:" + ByteUtils.byteArray2HexStringWithSpace(new byte[] {apduEntity.getP1()}) +
                    "\ngetP2:" + ByteUtils.byteArray2HexStringWithSpace(new byte[] {apduEntity.getP2()}) +
                    "\ngetDataIn:" + ByteUtils.byteArray2HexStringWithSpace(apduEntity.getDataIn()));

            // Sized for 4 header bytes, one Lc byte, Lc data bytes and one Le byte. Example: Lc =
            // 2, data D0 D1, Le = 0 builds CLA INS P1 P2 02 D0 D1 00, with apduSendLen 8 in an
            // 8-byte buffer.
            byte[] bcApdu = new byte[apduEntity.getLc() + 6];
            byte[] bAPDUOut = new byte[2048];
            int[] punALen = new int[1];
            // Counts the bytes actually filled. The native calls take this count, so unused tail
            // bytes of bcApdu are not sent.
            int apduSendLen = 4;

            bcApdu[0] = apduEntity.getCla();
            bcApdu[1] = apduEntity.getIns();
            bcApdu[2] = apduEntity.getP1();
            bcApdu[3] = apduEntity.getP2();

            // Lc and data are added only when the low byte of Lc is non-zero; with Lc = 0 and Le =
            // -1 only the 4 header bytes are sent.
            if ((apduEntity.getLc() & 0xff) > 0) {
                bcApdu[apduSendLen++] = (byte) (apduEntity.getLc() & 0xff);
                System.arraycopy(apduEntity.getDataIn(), 0, bcApdu, apduSendLen, apduEntity.getLc());
                apduSendLen += apduEntity.getLc();
            }

            // Le is appended as its low byte whenever it is not -1, so Le = 0 still adds a 00
            // byte.
            if (apduEntity.getLe() != -1 && (apduEntity.getLe() & 0xff) >= 0) {
                bcApdu[apduSendLen++] = (byte) (apduEntity.getLe() & 0xff);
            }

            LogUtils.debug("cApdu:{},length:{}", ByteUtils.byteArray2HexStringWithSpace(bcApdu), apduSendLen);
            int ret;
            if (slotType == CardSlotTypeEnum.RF) {
                if (mReaderType == ReaderTypeEnum.OUTER) {
                    // The external reader gets an exact-length copy and a timeout of 10000. The
                    // native calls take the full buffer with apduSendLen and a response limit of
                    // 2047, one below the 2048-byte output buffer.
                    ret = externalReader.exchangeApdu(Arrays.copyOf(bcApdu, apduSendLen), bAPDUOut, punALen, 10000);
                    LogUtils.debug("externalReader.exchangeApdu return:{}", ret);
                } else {
                    ret = Ddi.ddi_rf_exchange_apdu(bcApdu, apduSendLen, bAPDUOut, punALen, 2047);
                    LogUtils.debug("ddi_rf_exchange_apdu return:{}", ret);
                }
            } else {
                ret = Ddi.ddi_iccpsam_exchange_apdu(CardUtils.getFactSlotNo(slotType), bcApdu, apduSendLen, bAPDUOut, punALen, 2047);
                LogUtils.debug("ddi_iccpsam_exchange_apdu return:{}", ret);
            }
            if (ret == 0) {
                LogUtils.debug("rApdu:{}", ByteUtils.byteArray2HexStringWithSpace(Arrays.copyOfRange(bAPDUOut, 0, punALen[0])));
                // A response has to end in two status bytes, so fewer than 2 bytes counts as
                // failure.
                if (punALen[0] < 2) {
                    return -1;
                }
                // Example: the response A1 B2 C3 D4 90 00 gives swa 0x90, swb 0x00, and dataOut A1
                // B2 C3 D4 with dataOutLen 4.
                byte swa = bAPDUOut[punALen[0] - 2];
                byte swb = bAPDUOut[punALen[0] - 1];

                apduEntity.setSwa(swa);
                apduEntity.setSwb(swb);
                apduEntity.setDataOut(Arrays.copyOfRange(bAPDUOut, 0, punALen[0] - 2));
                apduEntity.setDataOutLen(punALen[0] - 2);
                return 0;
            } else {
                LogUtils.debug("exchangeAPDUCmd fail");
                return -1;
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public byte[] exchangeAPDUCmd(byte[] sApdu) {
        // Stays null for null or empty input, a non-zero return or a caught error.
        byte[] out = null;
        try {
            if (sApdu != null && sApdu.length > 0) {
                byte[] bAPDUOut = new byte[2048];
                int[] punALen = new int[1];
                int ret;
                // Unlike the entity form, this sends the command exactly as given and keeps the
                // trailing status bytes in the returned response.
                if (slotType == CardSlotTypeEnum.RF) {
                    if (mReaderType == ReaderTypeEnum.OUTER) {
                        ret = externalReader.exchangeApdu(sApdu,bAPDUOut,punALen,10000);
                        LogUtils.debug("externalReader.exchangeApdu return:{}", ret);
                    } else {
                        ret = Ddi.ddi_rf_exchange_apdu(sApdu, sApdu.length, bAPDUOut, punALen, 2047);
                        LogUtils.debug("ddi_rf_exchange_apdu return:{}", ret);
                    }
                } else {
                    ret = Ddi.ddi_iccpsam_exchange_apdu(CardUtils.getFactSlotNo(slotType), sApdu, sApdu.length, bAPDUOut, punALen, 2047);
                    LogUtils.debug("ddi_iccpsam_exchange_apdu return:{}", ret);
                }
                if (ret == 0) {
                    LogUtils.debug("rApdu:{}", ByteUtils.byteArray2HexStringWithSpace(Arrays.copyOfRange(bAPDUOut, 0, punALen[0])));
                    out = Arrays.copyOfRange(bAPDUOut, 0, punALen[0]);
                }
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e){
            e.printStackTrace();
        }
        return out;
    }

    @Override
    public byte[] exchangeAPDUCmdForIdentityCard(byte[] cmd) {
        if (cmd == null) {
            return null;
        }
        byte[] rsp = null;
        try {
            LogUtils.debug("in apdu:{}", ByteUtils.byteArray2HexString(cmd));
            StrRfIdcApdu inApdu = new StrRfIdcApdu();
            StrRfIdcApdu outApdu = new StrRfIdcApdu();

            // The command is wrapped with its length and sent through a single native
            // identity-card call; neither the slot nor the reader type is checked.
            inApdu.setLen(cmd.length);
            inApdu.setApdu(cmd);
            int ret = Ddi.ddi_innerkey_ioctl_identity_card(inApdu, outApdu);
            LogUtils.debug("result:{}", ret);
            if (ret == 0) {
                LogUtils.debug("out len:{}", outApdu.getLen());
                LogUtils.debug("out apdu:{}", ByteUtils.byteArray2HexString(outApdu.getApdu()));
                // The output array is returned as the struct holds it; its length is only logged,
                // not used to trim the array.
                rsp = outApdu.getApdu();
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return rsp;
    }

    @Override
    public boolean active() {
        try {
            // already powered on before: keep the powered state without activating again
            if (PowerOnStatusKeeper.getInstance().isPrePowerOn(slotType)) {
                PowerOnStatusKeeper.getInstance().setStatus(slotType, true, false);
                return true;
            }
            int ret;
            // Only the reader type picks the path here, and the inner path always uses the
            // contactless activation call, whatever the slot.
            if (mReaderType == ReaderTypeEnum.OUTER) {
                ret = externalReader.active();
            } else {
                ret = Ddi.ddi_rf_activate();
                LogUtils.debug("activate return:{}", ret);
            }
            // Only a zero return marks the slot powered; a non-zero return gives false and leaves
            // the recorded state alone.
            if (ret == 0) {
                PowerOnStatusKeeper.getInstance().setStatus(slotType, true);
                return true;
            } else {
                return false;
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            LogUtils.debug("active fail");
            return false;
        }
    }

    @Override
    public boolean remove() {
        try {
            int ret;
            if (mReaderType == ReaderTypeEnum.OUTER) {
                // The external reader has no removal step here, so it counts as removed at once.
                ret = 0;
            } else {
                ret = Ddi.ddi_rf_remove();
            }
            LogUtils.debug("remove return:{}", ret);
            if (ret == 0) {
                // Success clears the recorded power state for this slot, as powerOff does.
                PowerOnStatusKeeper.getInstance().setStatus(slotType, false);
                return true;
            } else {
                return false;
            }
        } catch (Exception| NoSuchMethodError |UnsatisfiedLinkError e) {
            e.printStackTrace();
            LogUtils.debug("remove fail");
            return false;
        }
    }
}
