package com.evtevik.paylibs.utils.core_utils;

import com.evtevik.paylibs.utils.TLV;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * TLV helpers for the host's field 55 reply.
 */
public class TLVUtils {

    /**
     * Maps each tag of a field 55 hex string to its whole element (tag, length and value), so
     * issuer scripts 71 and 72 can be handed on as they came; "910A..." maps "91" to "910A...".
     */
    public static Map<String, String> builderAuthorizationProcessMap(String hexStr) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, TLV> entry : TLVUtil.buildTLVMap(hexStr).entrySet()) {
            TLV tlv = entry.getValue();
            map.put(entry.getKey(), entry.getKey() + TLVUtil.TLVValueLengthToHexString(tlv.getLength()) + tlv.getValue());
        }
        return map;
    }

    public static Map<String, TLV> builderTLVMap(String hexStr) {
        return TLVUtil.buildTLVMap(hexStr);
    }
}
