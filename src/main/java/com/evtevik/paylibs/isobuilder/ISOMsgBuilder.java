package com.evtevik.paylibs.isobuilder;

import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.enums.HostName;

/**
 * Older entry point to the packer: one shared instance that turns a trade into request bytes for
 * the named host. It packs through ISOMsgX (ISO 1993, header and TPDU), so its frames are the
 * ones the hosts and parseISOPackets expect.
 */
public class ISOMsgBuilder {

    private static ISOMsgBuilder INSTANCE;

    private ISOMsgBuilder() {
    }

    public static ISOMsgBuilder getInstance() {
        if (INSTANCE == null) {
            // Created lazily without a lock. The instance has no fields, so any two instances
            // behave the same.
            INSTANCE = new ISOMsgBuilder();
        }
        return INSTANCE;
    }

    public byte[] convertSendBytes(TradeData tradeData, String bitmap, MessageType messageType, HostName hostName) {
        // A new packer is made for every call, so the host's field table is chosen per request,
        // and debug logging stays at its default of on.
        ISOMsgX isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, hostName).build();
        return isoMsgX.buildISOPackets(tradeData, bitmap, messageType);
    }
}
