package com.landebex.pro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;
import com.landebex.pro.bb.First_Activity;
import com.landebex.pro.bb.Is_network;
import com.landebex.pro.bb.MyConstant;
import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;
import com.landebex.pro.json.jsonservice.service.JsonService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads the shared list, records which entry matches this package, then moves on after a fixed
 * delay.
 */
public class Setjt_Splash extends AppCompatActivity {

    /**
     * Delay in milliseconds (3000 ms = 3 s) before the next screen opens.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    private List<JsonModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__splash);

        try {
            // get() waits at most SPLASH_DISPLAY_LENGTH for the task's result. On interruption,
            // failure or timeout the catches only log, so the list stays unset and the stored "fb"
            // keeps its earlier value or its default of 0.
            list = new JsonService(MyConstant.Json_link).execute().get(SPLASH_DISPLAY_LENGTH, TimeUnit.MILLISECONDS);
            //keep the list for the other screens
            JsonAssets.setList1(list);

            Log.d("ID", "onCreate: ---------" + list.toString());

            // There is no break, so if several entries share this package name, the last matching
            // index is kept.
            for (int i = 0; i < JsonAssets.getList1().size(); i++) {
                if (getPackageName().equals(JsonAssets.getList1().get(i).getPackage_name())) {
                    Log.d("ID", "onCreate: ---------" + JsonAssets.getList1().get(i).getFb_inter());
                    SharedPreferences sp = getSharedPreferences("Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("fb", i);
                    editor.apply();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        // Without an entry at "fb" the next screens can't run, so offer the retry screen instead.
        if (JsonAssets.getList1().size() <= getSharedPreferences("Pref", MODE_PRIVATE).getInt("fb", 0)) {
            startActivity(new Intent(this, Is_network.class));
            finish();
            return;
        }


        //Test Devices
        AdSettings.addTestDevice("07d8eb9b-c0cc-4a2f-9ea2-b984ad6f3c7f");
        AdSettings.addTestDevice("dc62f2e9-8ab7-401c-98b0-17431f164d01");

        // Posted on this thread's looper. The next screen opens after the delay once the list has
        // an entry at "fb".
        new Handler().postDelayed(new StartMainRunnable(), SPLASH_DISPLAY_LENGTH);

    }

    class StartMainRunnable implements Runnable {

        @Override
        public void run() {
            Intent intent = new Intent(Setjt_Splash.this, First_Activity.class);
            startActivity(intent);
            // Finishing the splash keeps Back from returning to it.
            finish();
        }
    }
}
