package com.dorvovan.oaf.apiv3;

import com.dorvovan.common.ByteUtils;
import com.xinguodu.ddiinterface.GeneralDdi;

import java.util.Arrays;

/**
 * The terminal's key serial number: the KSN of the TDES DUKPT key in the first slot, as hex, or
 * "" when no DUKPT key is loaded.
 */
class KsnUtils {

    private KsnUtils() {
    }

    static String getKSN() {
        try {
            // The buffer holds up to 16 bytes and only ksnLen bytes are kept; for example, 10
            // bytes give 20 hex characters.
            byte[] ksn = new byte[16];
            int[] ksnLen = new int[1];
            GeneralDdi.ddi_dukpt_open(0);
            int ret = GeneralDdi.ddi_dukpt_get_ksn(0, 0, (byte) 0, (byte) 0, ksnLen, ksn);
            // Closed before ret is checked, so the handle is released even when no KSN was read.
            GeneralDdi.ddi_dukpt_close(0);
            if (ret == 0 && ksnLen[0] > 0) {
                return ByteUtils.byteArray2HexString(Arrays.copyOf(ksn, ksnLen[0]));
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return "";
    }
}
