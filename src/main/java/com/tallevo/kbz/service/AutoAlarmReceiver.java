package com.tallevo.kbz.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Every alarm broadcast starts AutoSettleService once; nothing here filters by intent action.
 */
public class AutoAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, AutoSettleService.class);
        // Started as a foreground service, which Android 8 and later allow while the app is in the
        // background; the service puts itself in the foreground with its notification.
        ContextCompat.startForegroundService(context, serviceIntent);
    }
}
