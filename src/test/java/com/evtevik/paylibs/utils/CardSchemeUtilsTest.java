/*
 * Checks that CardSchemeUtils returns the expected account type for three chip AIDs and for an
 * empty one, and that the HostUtils singleton picks the ISO bitmap from both the host and the
 * transaction type. Both run under Robolectric with a plain Application.
 */
package com.evtevik.paylibs.utils;

import static org.junit.Assert.assertEquals;

import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.host_utils.HostUtils;
import com.evtevik.paylibs.utils.iso_utils.BitmapConfig;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card scheme a sale is booked under, and the bitmap each host gets for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardSchemeUtilsTest {

    @Test
    public void accountTypeFollowsTheAidPrefix() {
        // The three AIDs differ in their first ten hex digits, the registered application provider
        // part.
        assertEquals(AccountType.VC.getValue(), CardSchemeUtils.getAccountType("A0000000031010"));
        assertEquals(AccountType.MC.getValue(), CardSchemeUtils.getAccountType("A0000000041010"));
        assertEquals(AccountType.CC.getValue(), CardSchemeUtils.getAccountType("A000000333010102"));
        // An empty AID is expected to give MAG, not an error.
        assertEquals(AccountType.MAG.getValue(), CardSchemeUtils.getAccountType(""));
    }

    @Test
    public void bitmapDependsOnTheHost() {
        HostUtils hostUtils = HostUtils.getInstance();
        assertEquals(BitmapConfig.BPC_SALE, hostUtils.getBitmapByHostName(HostName.BPC, TransactionsType.SALE));
        // A FINEXUS void is expected to get MPU_NEW_VOID, so the bitmap names do not follow the
        // host names.
        assertEquals(BitmapConfig.MPU_NEW_VOID, hostUtils.getBitmapByHostName(HostName.FINEXUS, TransactionsType.VOID));
    }
}
