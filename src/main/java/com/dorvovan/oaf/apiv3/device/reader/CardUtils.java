/*
 * Static helpers that turn CardReaderImpl's inputs and driver results into values it uses: a slot
 * enum becomes the driver's slot number, and SAK and ATQA bytes become card-type enums. Each
 * method works only from its argument.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.struct.StrPiccAInfo;

public class CardUtils {

    /**
     * PSAM1 to PSAM4 map to 1 to 4, and every other slot, ICC1 to ICC3 included, maps to 0. A null
     * slotType throws NullPointerException from the enum switch.
     */
    public static int getFactSlotNo(CardSlotTypeEnum slotType) {
        int factSlotNo = 0x00;
        switch (slotType) {
            case PSAM1:
                factSlotNo = 1;
                break;
            case PSAM2:
                factSlotNo = 2;
                break;
            case PSAM3:
                factSlotNo = 3;
                break;
            case PSAM4:
                factSlotNo = 4;
                break;
        }
        LogUtils.debug("getFactSlotNo slotType:{}", slotType);
        LogUtils.debug("getFactSlotNo slot:{}", factSlotNo);
        return factSlotNo;
    }

    /**
     * Maps a SAK byte to a card type. Any SAK outside the six listed values becomes MEMORY_OTHER,
     * never null.
     */
    public static RfCardTypeEnum getRfCardType(byte sak) {
        RfCardTypeEnum rfCardType;
        switch (sak) {
            case (byte) 0x08:
                rfCardType = RfCardTypeEnum.S50;
                break;
            case (byte) 0x18:
                rfCardType = RfCardTypeEnum.S70;
                break;
            case (byte) 0x38:
                rfCardType = RfCardTypeEnum.S70_PRO;
                break;
            case (byte) 0x00:
                rfCardType = RfCardTypeEnum.ULTRALIGHT;
                break;
            case (byte) 0x28:
                rfCardType = RfCardTypeEnum.S50_PRO;
                break;
            case (byte) 0x20:
                rfCardType = RfCardTypeEnum.TYPE_A_CPU;
                break;
            default:
                rfCardType = RfCardTypeEnum.MEMORY_OTHER;
                break;
        }
        return rfCardType;
    }

    /**
     * Checks are first-match, so order decides overlaps. SAK 0x08 with ATQA 0x0400 becomes
     * MifareClassic1K before the MifarePlus list is reached. SAK 0x20 with ATQA 0x4403 becomes
     * Desfire rather than PaymentCard. Anything unmatched falls back to TYPE_A_CPU.
     */
    public static RfCardNxpTypeEnum getNxpCardType(StrPiccAInfo strPiccAInfo) {
        RfCardNxpTypeEnum cardNxpTypeEnum;
        byte sak = strPiccAInfo.getSak();
        int atqa = 0;
        if (strPiccAInfo.getAtqa() != null)
            for (byte b : strPiccAInfo.getAtqa()) atqa = atqa << 8 | b & 0xff;
        LogUtils.debug("sak:{} atqa:{}", (int) sak, atqa);

        if (((sak == (byte) 0x24) || (sak == (byte) 0x20)) && ((atqa == 0x4403) || (atqa == 0x0403))) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.Desfire;
        } else if ((sak == (byte) 0x00) && (atqa == 0x4400)) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.MifareUltralight;
        } else if ((sak == (byte) 0x09) && ((atqa & 0xF00) == 0x400)) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.MifareMini;
        } else if ((sak == (byte) 0x08) && ((atqa & 0xF00) == 0x400)) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.MifareClassic1K;
        } else if ((sak == (byte) 0x18) && ((atqa & 0xF00) == 0x200)) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.MifareClassic4K;
        } else if ((sak == (byte) 0x28) || (sak == (byte) 0x38)
                || (((sak == (byte) 0x20) && ((atqa == 0x4400) || (atqa == 0x0400))))
                || (((sak == (byte) 0x20) && (atqa == 0x4800)))
                || (((sak == (byte) 0x28) && (atqa == 0x0400)))
                || (((sak == (byte) 0x20) && (atqa == 0x0800)))
                || (((sak == (byte) 0x60) && (atqa == 0x0400)))
                || (((sak == (byte) 0x20) && (atqa == 0x0803)))
                || (((sak == (byte) 0x60) && (atqa == 0x0803)))
        ) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.PaymentCard;
        } else if ((((sak == (byte) 0x20) || (sak == (byte) 0x10)
                || (sak == (byte) 0x11) || (sak == (byte) 0x08) || (sak == (byte) 0x18))
                && ((atqa == 0x4400) || (atqa == 0x4200) || (atqa == 0x0400) || (atqa == 0x0200)))
        ) {
            cardNxpTypeEnum = RfCardNxpTypeEnum.MifarePlus;
        } else {
            cardNxpTypeEnum = RfCardNxpTypeEnum.TYPE_A_CPU;
        }
        return cardNxpTypeEnum;
    }
}
