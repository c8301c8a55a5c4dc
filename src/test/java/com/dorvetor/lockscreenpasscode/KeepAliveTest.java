/*
 * Tests for the path that restarts MainService: a one-time work request tagged RESET_SERVICE run
 * by WorkManagerUtils.MyWorker, and AlarmReceiver reacting to its restart action and to boot.
 * Before each test the WorkManager singleton is replaced by a new instance with synchronous
 * executors, so work enqueued with no delay runs during enqueue and a main-looper idle. enableLock
 * sets the service_enabled flag and reports overlay permission as granted. Each test then checks
 * which service start was recorded and whether reset work remains scheduled.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dorvetor.lockscreenpasscode.receiver.AlarmReceiver;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Keep-alive: the RESET_SERVICE work, its worker and the alarm/boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshWorkManager() {
        // a fresh in-memory WorkManager per test, run on the calling thread, as
        // androidx.work:work-testing's WorkManagerTestInitHelper makes (that artifact is not served)
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor())
                .setTaskExecutor(new SynchronousExecutor()).build();
        // setDelegate changes what WorkManager.getInstance returns, so both the test's enqueue and
        // WorkManagerUtils.isWorkScheduled reach this instance and not one left by an earlier
        // test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /**
     * service_enabled in the lock-screen preference file is the switch the worker and the boot
     * path read.
     */
    private void enableLock(boolean enabled) {
        app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0)
                .edit().putBoolean("service_enabled", enabled).commit();
        // Overlay permission is granted in both cases, so only the service_enabled flag differs
        // between the two worker tests.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void enqueueResetWork(long delayMinutes) {
        // the home screen's request: MyWorker, tag RESET_SERVICE (there with 30 minutes' delay)
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(WorkManagerUtils.MyWorker.class)
                .addTag("RESET_SERVICE").setInitialDelay(delayMinutes, TimeUnit.MINUTES).build());
        // Drains main-looper tasks the worker may post, so the service start is recorded before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workerRestartsTheService() {
        enableLock(true);
        enqueueResetWork(0);

        // With the lock enabled the worker starts MainService, and once the one-time work has run
        // nothing tagged RESET_SERVICE is left scheduled.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(WorkManagerUtils.isWorkScheduled(app));
    }

    @Test
    public void workerLeavesTheServiceWhenLockDisabled() {
        enableLock(false);
        enqueueResetWork(0);

        // With the lock disabled no service is started, yet the work still completes and is no
        // longer scheduled.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(WorkManagerUtils.isWorkScheduled(app));
    }

    @Test
    public void alarmRestartsTheServiceAndBootOnlyWhenEnabled() {
        enableLock(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Boot with the lock disabled starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        // The alarm intent names AlarmReceiver explicitly and carries the auto-restart action; it
        // starts MainService even though service_enabled is still false.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).setAction("ALARM_RECEIVER_ACTION_AUTO_RESTART_SERVICE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        enableLock(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the flag is true, the same boot broadcast starts MainService.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
