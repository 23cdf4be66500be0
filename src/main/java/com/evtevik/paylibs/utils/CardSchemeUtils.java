/*
 * Maps an EMV application identifier string to an AccountType code, choosing the code by the
 * identifier's first ten characters.
 */
package com.evtevik.paylibs.utils;

import android.text.TextUtils;

public class CardSchemeUtils {
    private static final String TAG = "CardSchemeUtil";


    /**
     * Returns MAG for null or empty input and for any prefix not listed. A non-empty string
     * shorter than ten characters makes substring throw. For example, "A0000000031010" has the
     * prefix "A000000003" and returns "VC". Under the prefix "A000000333" only exact full
     * identifiers change the code, and any other one keeps MAG.
     */
    public static String getAccountType(String str) {
        String temp = AccountType.MAG.getValue();
        if (TextUtils.isEmpty(str))
            return temp;

        String aid = str.substring(0, 10);
        if ("A000000003".equals(aid)) {
            temp = AccountType.VC.getValue();
        } else if ("A000000004".equals(aid)
                || "A000000005".equals(aid)) {
            temp = AccountType.MC.getValue();
        } else if ("A000000025".equals(aid)) {
            temp = AccountType.AE.getValue();
        } else if ("A000000065".equals(aid)) {
            temp = AccountType.JCB.getValue();
        } else if ("A000000524".equals(aid)) {
            temp = AccountType.RPC.getValue();
        } else if ("A000000333".equals(aid)) {
            if ("A000000333010101".equals(str))
                temp = AccountType.DD.getValue();
            else if ("A000000333010102".equals(str))
                temp = AccountType.CC.getValue();
            else if ("A000000333010103".equals(str))
                temp = AccountType.SCC.getValue();
            else if ("A000000333010101".equals(str))
                temp = AccountType.EC.getValue();
        }
        LogUtil.d(TAG, "Card accountType = " + temp);
        return temp;
    }
}
