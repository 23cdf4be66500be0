package com.tallevo.kbz.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every alarm broadcast starts AutoSettleService once; nothing here filters by intent action.
 */
public class AutoAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, AutoSettleService.class);
        // startService may be refused on newer Android while the app is in the background.
        context.startService(serviceIntent);
    }
}
