package com.tallevo.kbz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.service.AutoSettleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 12, auto-settlement: the daily alarm at the TMS clear_batch_time (23:59), armed when the
 * TMS screen has downloaded the parameters, reaches AutoAlarmReceiver, which starts
 * AutoSettleService; it settles with the host, replaces the batch by the settlement record and
 * brings MainActivity back with AUTO_SETTLEMENT, whose onNewIntent shows and prints the result.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSettlementJobTest {

    @Test
    public void alarmSettlesAndBringsBackTheResult() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.controller.pause().stop().destroy();
        // started again with its parameters not flagged as downloaded (the disabled screen's Retry
        // flags none; settings left by earlier tests in this JVM may have), the TMS screen
        // downloads them and arms the daily auto-settlement alarm
        SystemParamsOperation.getInstance().setDownloadedParams(false);
        s = s.restart();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        int closed = Terminal.hosts.bank.settledBatches(JobSteps.tid());
        Application app = RuntimeEnvironment.getApplication();

        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        // the daily alarm the parameter download armed goes off
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals("23:59", String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        alarm.operation.send();
        JobSteps.run(100);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AutoSettleService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(AutoSettleService.class, start).create().startCommand(0, 1);

        Intent[] back = new Intent[1];
        s.waitFor(() -> (back[0] = shadowOf(app).getNextStartedActivity()) != null, 15000);
        assertTrue(back[0].getBooleanExtra("AUTO_SETTLEMENT", false));

        s.controller.newIntent(back[0]);
        s.waitFor(() -> JobSteps.printed().contains("SETTLEMENT"), 15000);
        assertTrue(JobSteps.printed(), JobSteps.printed().contains("5,000"));
        // one settlement only: the service's own writes to the batch start no second one
        assertEquals(closed + 1, Terminal.hosts.bank.settledBatches(JobSteps.tid()));
        assertEquals(Collections.singletonList("3 920000 000 500000"), JobSteps.payRows());
    }

    /** The app was closed when the settlement ends: the service starts it, and it shows and prints the result. */
    @Test
    public void settlementResultShowsWhenTheAppWasClosed() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        s.controller.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildService(AutoSettleService.class, new Intent(app, AutoSettleService.class)).create().startCommand(0, 1);

        Intent[] back = new Intent[1];
        assertTrue(JobSteps.until(() -> (back[0] = shadowOf(app).getNextStartedActivity()) != null));
        Robolectric.buildActivity(MainActivity.class, back[0]).setup();
        assertTrue(JobSteps.printed(), JobSteps.until(() -> JobSteps.printed().contains("SETTLEMENT")));
        assertTrue(JobSteps.printed(), JobSteps.printed().contains("5,000"));
    }

    /** The host takes the alarm's settlement: the next batch has the next number. */
    @Test
    public void settledBatchMovesTheBatchNumberOn() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        int batch = Integer.parseInt(SystemParamsOperation.getInstance().getCurrentBatchNum());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildService(AutoSettleService.class, new Intent(app, AutoSettleService.class)).create().startCommand(0, 1);
        assertTrue(JobSteps.until(() -> shadowOf(app).getNextStartedActivity() != null));
        assertEquals(Collections.singletonList("3 920000 000 500000"), JobSteps.payRows());
        assertEquals(batch + 1, Integer.parseInt(SystemParamsOperation.getInstance().getCurrentBatchNum()));
    }

    /** No host answers the settlement: one try on each address, then the batch stays for the next alarm. */
    @Test
    public void triesEachHostOnceWhenNoneAnswers() throws Exception {
        JobSteps s = JobSteps.startSignedOn();
        s.mpuSale("5000", JobSteps.MPU_PAN);
        String bank = SystemParamsOperation.getInstance().getIpAddress();
        AtomicInteger tries = new AtomicInteger();
        try (ServerSocket dead = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) {
                        dead.accept().close();
                        tries.incrementAndGet();
                    }
                } catch (IOException closed) {
                }
            }).start();
            SystemParamsOperation.getInstance().setIpAddress("127.0.0.1:" + dead.getLocalPort());
            SystemParamsOperation.getInstance().setSecIpAddress("127.0.0.1:" + dead.getLocalPort());
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.buildService(AutoSettleService.class, new Intent(app, AutoSettleService.class)).create().startCommand(0, 1);
            JobSteps.run(3000);
            assertEquals(2, tries.get());
            assertEquals(Collections.singletonList("1 000000 000 500000"), JobSteps.payRows());
        } finally {
            SystemParamsOperation.getInstance().setIpAddress(bank);
            SystemParamsOperation.getInstance().setSecIpAddress(bank);
        }
    }
}
