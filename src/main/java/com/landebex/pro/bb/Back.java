/*
 * Serves as the exit screen: it shows a native ad over a three-column grid of every entry in
 * JsonAssets.getList1() and turns the back key into a confirmation dialog. The ad placement comes
 * from the list entry at the "fb" index stored in the "Pref" preferences. Each back press builds a
 * new dialog that loads its own native ad. Yes finishes every activity in the task below this one;
 * No closes the dialog, calls MyConstant.loadfacebookAd and opens Setjt_Chalu.
 */
package com.landebex.pro.bb;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.landebex.pro.R;
import com.landebex.pro.Setjt_Chalu;
import com.landebex.pro.json.MyAdpt;
import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;

public class Back extends AppCompatActivity {
    AdView mAdView;
    @RequiresApi(api = 16)
    AdView mAdView1;
    /**
     * nativeAd fills the screen's container and dialogNativeAd fills the dialog's, so each
     * listener renders its own loaded ad.
     */
    NativeAd nativeAd, dialogNativeAd;
    private RecyclerView mRecyclerView;
    int fb;
    private NativeBannerAd mNativeBannerAd,mNativeBannerAd2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.back);

        SharedPreferences prefs = getSharedPreferences("Pref", MODE_PRIVATE);
        fb = prefs.getInt("fb", 0); //0 is the default value.

        // get(fb) throws if the list holds no entry at the stored index.
        nativeAd = new NativeAd(Back.this, JsonAssets.getList1().get(fb).getFb_native());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Create native UI using the ad metadata.

                View adView = NativeAdView.render(Back.this, nativeAd);
                RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
                // The ad fills the parent's width at a fixed height of 500 pixels.
                nativeAdContainer.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 500));
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeAd.loadAd();
        mRecyclerView=(RecyclerView)findViewById(R.id.grid_More_Apps);

        // Three columns per row; the rows follow from the list size, e.g. 7 entries give 3 rows.
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(layoutManager);

        // The grid gets the same list the ad placement is read from, one cell per entry.
        MyAdpt adpt=new MyAdpt(getApplicationContext(), JsonAssets.getList1());
        mRecyclerView.setAdapter(adpt);

    }
    /**
     * Builds a new dialog and a new ad request on every back press: full width, wrap-content
     * height, centred, on a transparent window so the layout's own background shows.
     */
    private void showBackDailog() {

        final Dialog dialog = new Dialog(Back.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_back);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable
                (Color.TRANSPARENT));
        // The dialog is shown before its ad loads; the ad is added later into the dialog's
        // container.
        dialog.show();

        dialogNativeAd = new NativeAd(Back.this, JsonAssets.getList1().get(fb).getFb_native());
        dialogNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Create native UI using the ad metadata.

                View adView = NativeAdView.render(Back.this, dialogNativeAd);
                // Looked up through the dialog, since the container lives in the dialog's layout
                // and not in the activity's.
                LinearLayout nativeAdContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        dialogNativeAd.loadAd();
        TextView tvYes = (TextView) dialog.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });


        TextView tvNo = (TextView) dialog.findViewById(R.id.tvNo);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MyConstant.loadfacebookAd(getApplicationContext());

                Intent intent= new Intent(Back.this,Setjt_Chalu.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; leaving goes through the
        // dialog.
        showBackDailog();
    }


    public class BB_banner extends AdListener {
        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
        }
    }
}
