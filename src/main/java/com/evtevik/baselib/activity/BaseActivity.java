/*
 * Base screen class whose subclasses can open another activity by building an explicit intent from
 * a context and a target class.
 */
package com.evtevik.baselib.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    protected void switchActivity(Context context, Class switchTo){
        Intent intent = new Intent(context,switchTo);
        startActivity(intent);
    }
}
