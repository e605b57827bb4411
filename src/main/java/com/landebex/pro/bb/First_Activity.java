package com.landebex.pro.bb;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.landebex.pro.Setjt_Chalu;

/**
 * Opened by the splash: with a network connection the start screen follows, without one
 * Is_network, whose button reopens the splash.
 */
public class First_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        startActivity(new Intent(First_Activity.this, connected ? Setjt_Chalu.class : Is_network.class));
        finish();
    }
}
