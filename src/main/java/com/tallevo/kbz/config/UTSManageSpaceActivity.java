/*
 * Screen that only inflates R.layout.activity_uts_manage_space in onCreate after the base setup;
 * it keeps no state and handles no input.
 */
package com.tallevo.kbz.config;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tallevo.kbz.R;

public class UTSManageSpaceActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uts_manage_space);

    }

}
