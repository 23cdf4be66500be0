package com.evtevik.paylibs.utils.core_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * What SystemParamsOperation writes is read back under the names the transactions use,
 * also by a new instance after a restart of the app (the same preferences file).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemParamsOperationTest {

    @Test
    public void splitWriteReadPairsMeetAndSurviveRestart() throws Exception {
        SystemParamsOperation before = SystemParamsOperation.getInstance();
        before.saveSystemParamsSettings(new SystemParamsSettings());
        before.saveBatchNumber("000041");
        // The counter goes up by one and keeps six digits with leading zeros, so 000041 gives
        // 000042. The restarted instance reads 000042 back as the current batch, so the increment
        // is also stored.
        assertEquals("000042", before.getIncrementBatchNo());
        before.saveSerialNumber("000100");
        before.saveInvoiceNumber("000200");
        before.setReversalFlag(true);
        before.setSslSwitchStatus(true);
        before.setSecondHostEnable(true);
        before.setSpeedUpContactless(true);

        SystemParamsOperation after = restart();

        assertEquals("000042", after.getCurrentBatchNum());
        assertEquals("000100", after.getCurrentSerialNum());
        assertEquals("000200", after.getCurrentInvoiceNum());
        assertTrue(after.isReversalOn());
        assertTrue(after.isSslOn());
        assertTrue(after.isSecondHostEnabled());
        assertTrue(after.isSpeedUpContactless());
        // the counters go on from what was kept
        assertEquals("000101", after.getIncrementSerialNum());
        assertEquals("000201", after.getIncrementInvoiceNum());
    }

    /** A new process: no instance and no cached settings, only the preferences file. */
    private static SystemParamsOperation restart() throws Exception {
        Field instance = SystemParamsOperation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field, with null as the target, makes getInstance build a new
        // instance that can only read what the preferences file holds.
        instance.set(null, null);
        return SystemParamsOperation.getInstance();
    }
}
