/*
 * Adapts the memory-card operations of MemoryCardHandler (reset, read, write, erase, PIN verify,
 * error-counter read and update, power off) to the native Ddi driver calls for each supported chip
 * family. Each method checks its request entity, switches on the card type to fill the driver
 * struct for that family with the type code it needs, makes one Ddi call, and turns the driver's
 * raw status into this interface's codes. Across the methods, -2 means a null request or a card
 * type that has no such operation, and -1 means an unknown type, a non-zero driver status or a
 * thrown error. No state is shared between calls beyond the two fields set at construction, so the
 * methods can be called in any order the card itself allows.
 */
package com.dorvovan.oaf.apiv3.card.memory;

import android.content.Context;

import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.CardUtils;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrAT24CXX;
import com.xinguodu.ddiinterface.struct.StrAT88CXX;
import com.xinguodu.ddiinterface.struct.StrAT88CXXReadEc;
import com.xinguodu.ddiinterface.struct.StrAT88CXXVerify;
import com.xinguodu.ddiinterface.struct.StrIs23sc1604;
import com.xinguodu.ddiinterface.struct.StrIs23sc1604ReadRc;
import com.xinguodu.ddiinterface.struct.StrIs23sc1604Verify;
import com.xinguodu.ddiinterface.struct.StrSle4428;
import com.xinguodu.ddiinterface.struct.StrSle4442;

import java.util.Arrays;

/**
 * Holds no per-operation state: every request is built from the entity passed in, so one instance
 * can serve any supported card type in turn.
 */
class MemoryCardHandlerImpl implements MemoryCardHandler {
    /**
     * Context given at construction; none of the methods shown read it.
     */
    private Context mContext;
    /**
     * Physical slot number resolved once from the slot enum through CardUtils.getFactSlotNo; the
     * Ddi calls below take no slot argument.
     */
    private int slot;

    /**
     * Stores the context and maps the logical slot enum to the driver's slot number straight away,
     * so any failure in that lookup surfaces here rather than in a later operation.
     */
    MemoryCardHandlerImpl(Context context, CardSlotTypeEnum cardSlotTypeEnum) {
        this.mContext = context;
        slot = CardUtils.getFactSlotNo(cardSlotTypeEnum);
    }

    /**
     * Resets the card for the given chip type and returns 0 on success, -1 on driver failure or a
     * thrown error, and -2 for a null type or for the AT24C family, which has no reset path here.
     */
    @Override
    public int reset(CardTypeEnum cardTypeEnum) {
        // Only this method checks the type itself for null; the other methods check the entity,
        // and a null card type inside it fails in their switch.
        if (null == cardTypeEnum) {
            return -2;
        }

        // Starts as failure so that any route that leaves ret unset reports -1.
        int ret = -1;
        try {
            switch (cardTypeEnum) {
                // AT88SC101, AT88SC102 and IS23SC1604 fall through to the same IS23SC1604 reset
                // call, which takes no selector, so all three are reset the same way.
                case AT88SC101:
                case AT88SC102:
                case IS23SC1604:
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_reset();
                    break;
                // The AT88SCXX reset takes a byte selector: 0 for AT88SC153 and 1 for AT88SC1608.
                // These differ from the type codes 1 and 2 that read, write, verify and the EC
                // methods use for the same two chips, so the two numberings must not be swapped.
                case AT88SC153:
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_reset((byte) 0);
                    break;
                case AT88SC1608:
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_reset((byte) 1);
                    break;
                case SLE4442:
                    ret = Ddi.ddi_iccpsam_ioctl_sle4442_reset();
                    break;
                case SLE4428:
                    ret = Ddi.ddi_iccpsam_ioctl_sle4428_reset();
                    break;
                // Every AT24C size returns -2 straight from inside the try, skipping the status
                // mapping below.
                case AT24C01:
                case AT24C02:
                case AT24C04:
                case AT24C08:
                case AT24C16:
                case AT24C32:
                case AT24C64:
                    return -2;
                // Any enum constant not listed here returns -1, telling an unknown type apart from
                // a known type without a reset.
                default:
                    return -1;
            }
            // Folds every non-zero driver status into -1, so callers never see the driver's own
            // error code.
            ret = (ret == 0 ? 0 : -1);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            // The catch also covers NoSuchMethodError and UnsatisfiedLinkError, so a device whose
            // native library lacks this entry point yields -1 instead of crashing.
            e.printStackTrace();
            return -1;
        }

        return ret;
    }

    /**
     * Powers off the memory card through one driver call. Unlike the other methods it has no
     * catch, so any exception or link error from the native call reaches the caller.
     */
    @Override
    public void powerOff() {
        Ddi.ddi_iccpsam_ioctl_memory_poweroff();
    }

    /**
     * Reads bytes from the card and returns them, trimmed to the length the driver reports; it
     * returns null for a null entity, an unknown type, a non-zero status or any thrown error, so a
     * null result never says which of these happened.
     */
    @Override
    public byte[] read(ReadEntity readEntity) {
        if (null == readEntity) {
            return null;
        }
        // Stays null unless the driver returns 0, which makes null the single failure result.
        byte[] readData = null;
        byte[] buf;
        int ret = -1;
        try {
            // One-element array that the driver fills with the number of bytes it actually read,
            // the usual way to get an out-parameter through a Java native call.
            int[] outlen = new int[1];
            switch (readEntity.getCardType()) {
                // Each AT24C size gets its own type code in StrAT24CXX: 0 for AT24C01 up to 6 for
                // AT24C64, in order of the enum cases. The buffer is sized to the requested length
                // before the call, so a negative length throws NegativeArraySizeException and the
                // method returns null.
                case AT24C01: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(0);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                case AT24C02: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(1);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                case AT24C04: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(2);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                case AT24C08: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(3);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                case AT24C16: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(4);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                case AT24C32: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(5);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                case AT24C64: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT24CXX data = new StrAT24CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setType(6);
                    data.setLe(readEntity.getReadLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_read(data, buf, outlen);
                    break;
                }
                // The IS23SC1604 family shares one struct and driver call and is told apart by
                // type: 0 for AT88SC101, 1 for AT88SC102, 2 for IS23SC1604. The zone from the
                // entity goes into the struct's zoneId.
                case AT88SC101: {
                    buf = new byte[readEntity.getReadLen()];
                    StrIs23sc1604 data = new StrIs23sc1604();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setZoneId(readEntity.getZone());
                    data.setType(0);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_read(data, buf, outlen);
                    break;
                }
                case AT88SC102: {
                    buf = new byte[readEntity.getReadLen()];
                    StrIs23sc1604 data = new StrIs23sc1604();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setZoneId(readEntity.getZone());
                    data.setType(1);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_read(data, buf, outlen);
                    break;
                }
                case IS23SC1604: {
                    buf = new byte[readEntity.getReadLen()];
                    StrIs23sc1604 data = new StrIs23sc1604();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setZoneId(readEntity.getZone());
                    data.setType(2);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_read(data, buf, outlen);
                    break;
                }
                // The AT88SCXX read uses type 1 for AT88SC153 and 2 for AT88SC1608, the same codes
                // write, verify and the EC methods use, while reset numbers these chips 0 and 1.
                case AT88SC153: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT88CXX data = new StrAT88CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setType(1);
                    data.setZone(readEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_read(data, buf, outlen);
                    break;
                }
                case AT88SC1608: {
                    buf = new byte[readEntity.getReadLen()];
                    StrAT88CXX data = new StrAT88CXX();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setType(2);
                    data.setZone(readEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_read(data, buf, outlen);
                    break;
                }
                // The entity's zone becomes the SLE4442 area; any area other than 1 uses the
                // caller's address and length unchanged.
                case SLE4442: {
                    buf = new byte[readEntity.getReadLen()];
                    StrSle4442 data = new StrSle4442();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setArea(readEntity.getZone());
                    // When area 1 is chosen, the requested address and length are replaced by
                    // address 0 and length 8, so this area is always read whole. The buffer is
                    // then sized to 8 bytes to match, whatever read length the caller asked for.
                    if (data.getArea() == 1) {
                        data.setAddr(0);
                        data.setLe(8);
                        buf = new byte[8];
                    }
                    ret = Ddi.ddi_iccpsam_ioctl_sle4442_read(data, buf, outlen);
                    break;
                }
                // For SLE4428 the zone value is passed as the protect field of the struct, not as
                // an area or zone id.
                case SLE4428: {
                    buf = new byte[readEntity.getReadLen()];
                    StrSle4428 data = new StrSle4428();
                    data.setAddr(readEntity.getAddress());
                    data.setLe(readEntity.getReadLen());
                    data.setProtect(readEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_sle4428_read(data, buf, outlen);
                    break;
                }
                // An unknown card type returns null before the driver is called.
                default:
                    return null;
            }
            // Logs the raw driver status before it is reduced to success or null, so the true code
            // stays visible in the debug log.
            LogUtils.debug("read{}", ret);
            // Copies only the first outlen[0] bytes. For example, a 16-byte request that the
            // driver answers with outlen 10 gives a 10-byte array. Arrays.copyOfRange pads with
            // zeros if outlen exceeds the buffer, and throws on a negative count, which the catch
            // turns into null.
            readData = (ret == 0 ? Arrays.copyOfRange(buf, 0, outlen[0]) : null);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
        return readData;
    }

    /**
     * Writes the entity's data to the card and returns 0 on success, -1 on an unknown type, driver
     * failure or a thrown error, and -2 for a null entity. Every listed type has a write path, so
     * -2 never comes from the type here.
     */
    @Override
    public int write(WriteEntity writeEntity) {
        if (null == writeEntity) {
            return -2;
        }

        int ret = -1;
        try {
            // A null card type in the entity makes this switch throw NullPointerException, which
            // the catch below turns into -1.
            switch (writeEntity.getCardType()) {
                // AT24C write uses the same type codes 0 to 6 as read. The write length is given
                // twice, as the struct's Le and as the length argument beside the data array, so
                // both must agree with the data passed.
                case AT24C01: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(0);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT24C02: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(1);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT24C04: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(2);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT24C08: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(3);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT24C16: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(4);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT24C32: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(5);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT24C64: {
                    StrAT24CXX writeData = new StrAT24CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setType(6);
                    writeData.setLe(writeEntity.getWriteLen());
                    ret = Ddi.ddi_iccpsam_ioctl_AT24CXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                // Same type codes 0, 1, 2 and zoneId as in read, so a read and a write on the same
                // card and zone build matching structs.
                case AT88SC101: {
                    StrIs23sc1604 writeData = new StrIs23sc1604();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setZoneId(writeEntity.getZone());
                    writeData.setType(0);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT88SC102: {
                    StrIs23sc1604 writeData = new StrIs23sc1604();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setZoneId(writeEntity.getZone());
                    writeData.setType(1);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case IS23SC1604: {
                    StrIs23sc1604 writeData = new StrIs23sc1604();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setZoneId(writeEntity.getZone());
                    writeData.setType(2);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                // AT88SCXX write sets zone before type, unlike read; the field values are the
                // same, only the order of the setters differs.
                case AT88SC153: {
                    StrAT88CXX writeData = new StrAT88CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setZone(writeEntity.getZone());
                    writeData.setType(1);
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                case AT88SC1608: {
                    StrAT88CXX writeData = new StrAT88CXX();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setZone(writeEntity.getZone());
                    writeData.setType(2);
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                // Unlike read, the SLE4442 write does not force area 1 to address 0 and length 8;
                // the caller's address and length go to the driver as given.
                case SLE4442: {
                    StrSle4442 writeData = new StrSle4442();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setArea(writeEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_sle4442_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                // As in read, the zone value is sent as the SLE4428 protect field.
                case SLE4428: {
                    StrSle4428 writeData = new StrSle4428();
                    writeData.setAddr(writeEntity.getAddress());
                    writeData.setLe(writeEntity.getWriteLen());
                    writeData.setProtect(writeEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_sle4428_write(writeData, writeEntity.getWriteData(), writeEntity.getWriteLen());
                    break;
                }
                // Unknown types return -1 without touching the card.
                default:
                    return -1;
            }
            // Logs the raw status before it is folded to 0 or -1.
            LogUtils.debug("write{}", ret);
            ret = (ret == 0 ? 0 : -1);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }

        return ret;
    }

    /**
     * Erases a region of the card; only AT88SC101, AT88SC102 and IS23SC1604 can be erased. Returns
     * 0 on success, -1 on driver failure or a thrown error, and -2 for a null entity or any other
     * card type.
     */
    @Override
    public int earse(EraseEntity eraseEntity) {
        if (null == eraseEntity) {
            return -2;
        }

        int ret = -1;
        try {
            // The erase struct carries address, length and zoneId with the same type codes 0, 1, 2
            // that read and write use for these chips.
            switch (eraseEntity.getCardType()) {
                case AT88SC101: {
                    StrIs23sc1604 data = new StrIs23sc1604();
                    data.setAddr(eraseEntity.getAddress());
                    data.setLe(eraseEntity.getEraseLen());
                    data.setZoneId(eraseEntity.getZone());
                    data.setType(0);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_erase(data);
                    break;
                }
                case AT88SC102: {
                    StrIs23sc1604 data = new StrIs23sc1604();
                    data.setAddr(eraseEntity.getAddress());
                    data.setLe(eraseEntity.getEraseLen());
                    data.setZoneId(eraseEntity.getZone());
                    data.setType(1);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_erase(data);
                    break;
                }
                case IS23SC1604: {
                    StrIs23sc1604 data = new StrIs23sc1604();
                    data.setAddr(eraseEntity.getAddress());
                    data.setLe(eraseEntity.getEraseLen());
                    data.setZoneId(eraseEntity.getZone());
                    data.setType(2);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_erase(data);
                    break;
                }
                // All other known types and the default share one branch, so here an unknown type
                // returns -2 rather than the -1 the other methods give.
                case AT24C01:
                case AT24C02:
                case AT24C04:
                case AT24C08:
                case AT24C16:
                case AT24C32:
                case AT24C64:
                case AT88SC153:
                case AT88SC1608:
                case SLE4442:
                case SLE4428:
                default:
                    return -2;
            }
            // Reduces any non-zero erase status to -1.
            ret = (ret == 0 ? 0 : -1);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }

        return ret;
    }

    /**
     * Presents a password to the card. On success it returns the count the driver writes into
     * outlen instead of 0, so a successful call can return 0 or any other value the driver
     * reports, and callers must rely on -1 and -2 alone to detect failure.
     */
    @Override
    public int verify(VerifyEntity verifyEntity) {
        if (null == verifyEntity) {
            return -2;
        }

        int ret = -1;
        try {
            // Out-parameter that the driver fills during verification; its value becomes the
            // method's result when the status is 0.
            int[] outlen = new int[1];
            switch (verifyEntity.getCardType()) {
                // The IS23SC1604 family verify struct takes key, mode and zone, with type 0, 1 or
                // 2 chosen as in read and write.
                case AT88SC101: {
                    StrIs23sc1604Verify data = new StrIs23sc1604Verify();
                    data.setKey(verifyEntity.getPwd());
                    data.setMode(verifyEntity.getMode());
                    data.setZone(verifyEntity.getZone());
                    data.setType(0);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_verify(data, outlen);
                    break;
                }
                case AT88SC102: {
                    StrIs23sc1604Verify data = new StrIs23sc1604Verify();
                    data.setKey(verifyEntity.getPwd());
                    data.setMode(verifyEntity.getMode());
                    data.setZone(verifyEntity.getZone());
                    data.setType(1);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_verify(data, outlen);
                    break;
                }
                case IS23SC1604: {
                    StrIs23sc1604Verify data = new StrIs23sc1604Verify();
                    data.setKey(verifyEntity.getPwd());
                    data.setMode(verifyEntity.getMode());
                    data.setZone(verifyEntity.getZone());
                    data.setType(2);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_verify(data, outlen);
                    break;
                }
                // For AT88SCXX the zone is narrowed to a byte index, so only its low eight bits
                // reach the driver: zone 300 is sent as 44.
                case AT88SC153: {
                    StrAT88CXXVerify data = new StrAT88CXXVerify();
                    data.setType(1);
                    data.setIndex((byte) verifyEntity.getZone());
                    data.setMode(verifyEntity.getMode());
                    data.setKey(verifyEntity.getPwd());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_verify(data, outlen);
                    break;
                }
                case AT88SC1608: {
                    StrAT88CXXVerify data = new StrAT88CXXVerify();
                    data.setType(2);
                    data.setIndex((byte) verifyEntity.getZone());
                    data.setMode(verifyEntity.getMode());
                    data.setKey(verifyEntity.getPwd());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_verify(data, outlen);
                    break;
                }
                // SLE4442 and SLE4428 verify take only the password; the zone and mode in the
                // entity are ignored for these chips.
                case SLE4442:
                    ret = Ddi.ddi_iccpsam_ioctl_sle4442_verify(verifyEntity.getPwd(), outlen);
                    break;
                case SLE4428:
                    ret = Ddi.ddi_iccpsam_ioctl_sle4428_verify(verifyEntity.getPwd(), outlen);
                    break;
                // AT24C chips have no verify path and return -2, while an unknown type returns -1.
                case AT24C01:
                case AT24C02:
                case AT24C04:
                case AT24C08:
                case AT24C16:
                case AT24C32:
                case AT24C64:
                    return -2;
                default:
                    return -1;
            }
            // Reports outlen[0] only when the status is 0; any other status becomes -1 whatever
            // the driver left in outlen.
            ret = (ret == 0 ? outlen[0] : -1);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }

        return ret;
    }

    /**
     * Reads the card's error counter and returns the driver's outlen value on success, -1 on an
     * unknown type, driver failure or a thrown error, and -2 for a null entity or an AT24C chip.
     */
    @Override
    public int readEC(ReadECEntity readECEntity) {
        if (null == readECEntity) {
            return -2;
        }

        int ret = -1;
        try {
            // Filled by the driver and returned when the status is 0, as in verify.
            int[] outlen = new int[1];
            // The IS23SC1604 family uses StrIs23sc1604ReadRc with type 0, 1 or 2 plus mode and
            // zone; AT88SCXX uses StrAT88CXXReadEc with type 1 or 2 and the zone narrowed to a
            // byte index, as in verify.
            switch (readECEntity.getCardType()) {
                case AT88SC101: {
                    StrIs23sc1604ReadRc data = new StrIs23sc1604ReadRc();
                    data.setType(0);
                    data.setMode(readECEntity.getMode());
                    data.setZone(readECEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_readec(data, outlen);
                    break;
                }
                case AT88SC102: {
                    StrIs23sc1604ReadRc data = new StrIs23sc1604ReadRc();
                    data.setType(1);
                    data.setMode(readECEntity.getMode());
                    data.setZone(readECEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_readec(data, outlen);
                    break;
                }
                case IS23SC1604: {
                    StrIs23sc1604ReadRc data = new StrIs23sc1604ReadRc();
                    data.setType(2);
                    data.setMode(readECEntity.getMode());
                    data.setZone(readECEntity.getZone());
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_readec(data, outlen);
                    break;
                }
                case AT88SC153: {
                    StrAT88CXXReadEc data = new StrAT88CXXReadEc();
                    data.setType(1);
                    data.setIndex((byte) readECEntity.getZone());
                    data.setMode(readECEntity.getMode());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_readec(data, outlen);
                    break;
                }
                case AT88SC1608: {
                    StrAT88CXXReadEc data = new StrAT88CXXReadEc();
                    data.setType(2);
                    data.setIndex((byte) readECEntity.getZone());
                    data.setMode(readECEntity.getMode());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_readec(data, outlen);
                    break;
                }
                // SLE4442 and SLE4428 counter reads take no request fields, so zone and mode in
                // the entity have no effect for them.
                case SLE4442: {
                    ret = Ddi.ddi_iccpsam_ioctl_sle4442_readec(outlen);
                    break;
                }
                case SLE4428: {
                    ret = Ddi.ddi_iccpsam_ioctl_sle4428_readec(outlen);
                    break;
                }
                case AT24C01:
                case AT24C02:
                case AT24C04:
                case AT24C08:
                case AT24C16:
                case AT24C32:
                case AT24C64:
                    return -2;
                default:
                    return -1;
            }

            // Same mapping as verify: the counter value on status 0, otherwise -1.
            ret = (ret == 0 ? outlen[0] : -1);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }

        return ret;
    }

    /**
     * Updates the card's security code and returns 0 on success, -1 on an unknown type, driver
     * failure or a thrown error, and -2 for a null entity or an AT24C chip. It builds the same
     * verify structs that verify uses.
     */
    @Override
    public int updateEC(UpdateECEntity updateECEntity) {
        if (null == updateECEntity) {
            return -2;
        }

        int ret = -1;
        try {
            switch (updateECEntity.getCardType()) {
                // The IS23SC1604 family update reuses StrIs23sc1604Verify with key, mode, zone and
                // type 0, 1 or 2, so an update is described exactly like a verify of the same
                // zone.
                case AT88SC101: {
                    StrIs23sc1604Verify data = new StrIs23sc1604Verify();
                    data.setKey(updateECEntity.getPwd());
                    data.setMode(updateECEntity.getMode());
                    data.setZone(updateECEntity.getZone());
                    data.setType(0);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_updatesc(data);
                    break;
                }
                case AT88SC102: {
                    StrIs23sc1604Verify data = new StrIs23sc1604Verify();
                    data.setKey(updateECEntity.getPwd());
                    data.setMode(updateECEntity.getMode());
                    data.setZone(updateECEntity.getZone());
                    data.setType(1);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_updatesc(data);
                    break;
                }
                case IS23SC1604: {
                    StrIs23sc1604Verify data = new StrIs23sc1604Verify();
                    data.setKey(updateECEntity.getPwd());
                    data.setMode(updateECEntity.getMode());
                    data.setZone(updateECEntity.getZone());
                    data.setType(2);
                    ret = Ddi.ddi_iccpsam_ioctl_IS23SC1604_updatesc(data);
                    break;
                }
                // AT88SCXX update reuses StrAT88CXXVerify with type 1 or 2 and the zone narrowed
                // to a byte index, matching verify field for field.
                case AT88SC153: {
                    StrAT88CXXVerify data = new StrAT88CXXVerify();
                    data.setType(1);
                    data.setIndex((byte) updateECEntity.getZone());
                    data.setMode(updateECEntity.getMode());
                    data.setKey(updateECEntity.getPwd());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_updatesc(data);
                    break;
                }
                case AT88SC1608: {
                    StrAT88CXXVerify data = new StrAT88CXXVerify();
                    data.setType(2);
                    data.setIndex((byte) updateECEntity.getZone());
                    data.setMode(updateECEntity.getMode());
                    data.setKey(updateECEntity.getPwd());
                    ret = Ddi.ddi_iccpsam_ioctl_AT88SCXX_updatesc(data);
                    break;
                }
                // SLE4442 and SLE4428 updates pass only the new password; no out-parameter is
                // involved, so nothing but the status comes back.
                case SLE4442: {
                    ret = Ddi.ddi_iccpsam_ioctl_sle4442_updatesc(updateECEntity.getPwd());
                    break;
                }
                case SLE4428: {
                    ret = Ddi.ddi_iccpsam_ioctl_sle4428_updatesc(updateECEntity.getPwd());
                    break;
                }
                case AT24C01:
                case AT24C02:
                case AT24C04:
                case AT24C08:
                case AT24C16:
                case AT24C32:
                case AT24C64:
                    return -2;
                default:
                    return -1;
            }

            // Unlike verify and readEC, an update returns a plain 0 on success, because the driver
            // call fills no count.
            ret = (ret == 0 ? 0 : -1);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }

        return ret;
    }
}
