/*
 * Start screen that shows ads and leads on to the Setjt_Polisi screen. On creation it reads an
 * index from the "Pref" shared preferences and uses it to pick one row of ad unit IDs from
 * JsonAssets.getList1(). That row supplies the Audience Network native ad, the banner and the
 * AdMob interstitial. Tapping start shows a loading overlay, stores the next-screen intent in a
 * field and requests an interstitial. Whichever ad callback ends the wait (closed, dismissed or
 * failed) hides the overlay and launches that stored intent. An exit dialog with its own native ad
 * is also built during creation.
 */
package com.landebex.pro;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.landebex.pro.bb.Back;
import com.landebex.pro.bb.MyConstant;
import com.landebex.pro.json.jsonservice.JsonAssets;

public class Setjt_Chalu extends AppCompatActivity {
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    TextView tv_start, tv_share, tv_pb_setc;
    LinearLayout add_ll_setc, banner_ll_setc, ll_pd_setc, ll_main_pd_setc, banner_ads_setc;
    private ProgressBar spinner;
    private AdView adView;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Target screen for the start flow. StartClickListener sets it before an interstitial is
     * requested, and the ad callbacks read it later, so it must be assigned before any of them
     * fire.
     */
    private Intent intent;
    /**
     * These are requested together in onCreate when any of them is missing; permission_All is the
     * request code passed with them.
     */
    String[] Permissions = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE};
    int permission_All = 1;
    Button yes_ed, rate_ed;
    public Dialog mdialod;
    private NativeAd nativeAd_ed;
    LinearLayout add_ll_ed;
    /**
     * Row index into JsonAssets.getList1(), read from the "Pref" preferences with a default of 0.
     * Every JSON ad unit lookup in this class uses it, so it must be a valid index into that list.
     */
    int fb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__chalu);
        SharedPreferences preferences = getSharedPreferences("Pref", MODE_PRIVATE);
        // This is read before any ad setup because Shownativeads, showBanner1 and the log line
        // below all index the list with fb.
        fb = preferences.getInt("fb", 0);

        Log.d("onCreate", "onCreate:  ---------------chalu-----------------------" + JsonAssets.getList1().get(fb).getFb_inter());
        spinner = (ProgressBar) findViewById(R.id.progressBar_setc);
        // The spinner, label and both overlay layouts start hidden and become visible only while
        // an interstitial is pending.
        spinner.setVisibility(View.INVISIBLE);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_share = (TextView) findViewById(R.id.tv_share);
        add_ll_setc = (LinearLayout) findViewById(R.id.add_ll_setc);
        tv_pb_setc = (TextView) findViewById(R.id.tv_pb_setc);
        tv_pb_setc.setVisibility(View.INVISIBLE);
        banner_ads_setc = (LinearLayout) findViewById(R.id.banner_ads_setc);
        banner_ll_setc = (LinearLayout) findViewById(R.id.banner_ll_setc);
        ll_pd_setc = (LinearLayout) findViewById(R.id.ll_pd_setc);
        ll_pd_setc.setVisibility(View.INVISIBLE);
        ll_main_pd_setc = (LinearLayout) findViewById(R.id.ll_main_pd_setc);
        ll_main_pd_setc.setVisibility(View.INVISIBLE);

        // These run after the view lookups because they add ad views to banner_ads_setc and style
        // add_ll_setc.
        Shownativeads();
        showBanner1();
        createDialog();
        if (!hasPermissions(this, Permissions)) {
            ActivityCompat.requestPermissions(this, Permissions, permission_All);
        }

        tv_start.setOnClickListener(new StartClickListener());
        tv_share.setOnClickListener(new ShareClickListener());
    }

    /**
     * Returns false as soon as one permission is not granted. Below API 23, or when context or
     * permissions is null, the loop is skipped and the result is true; an empty array also gives
     * true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the four overlay views so the user sees progress while the interstitial loads. It
     * records the next screen before calling showInterstitial, because that method's callbacks
     * start it.
     */
    class StartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ll_main_pd_setc.setVisibility(View.VISIBLE);
            ll_pd_setc.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
            tv_pb_setc.setVisibility(View.VISIBLE);
            intent = new Intent(Setjt_Chalu.this, Setjt_Polisi.class);
            showInterstitial();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Shares a plain-text store details link built from this app's package name through
            // the system chooser.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share"));
        }
    }

    /**
     * Loads a native ad with the unit ID from the selected row. Nothing appears until
     * NativeAdActivityListener.onAdLoaded renders it.
     */
    private void Shownativeads() {
        nativeAd = new NativeAd(this, JsonAssets.getList1().get(fb).getFb_native());
        nativeAd.setAdListener(new NativeAdActivityListener());
        nativeAd.loadAd();
    }

    class NativeAdActivityListener implements com.facebook.ads.NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Renders with the fixed 300-height template into native_main_container_setc, and only
            // then gives add_ll_setc its border, so the border appears only when an ad actually
            // loaded; an error leaves the container empty.
            View adView = NativeAdView.render(Setjt_Chalu.this, nativeAd, NativeAdView.Type.HEIGHT_300);
            LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_main_container_setc);
            nativeAdContainer.addView(adView);
            add_ll_setc.setBackgroundResource(R.drawable.ads_border);

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }


    /**
     * Does not call super, so a back press does not finish this activity. Instead it opens Back
     * and asks MyConstant to load a Facebook ad using the application context.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Back.class);
        startActivity(intent);
        MyConstant.loadfacebookAd(getApplicationContext());
    }

    /**
     * Creates a new AdMob interstitial on each call, using the unit from the selected row. The ad
     * is shown as soon as onAdLoaded fires, and the stored intent is launched after the ad closes
     * or if loading fails, so the user moves on in either case.
     */
    private void showInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(JsonAssets.getList1().get(fb).getAdmob_inter());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                ll_main_pd_setc.setVisibility(View.INVISIBLE);
                ll_pd_setc.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_setc.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The toast shows the numeric AdMob error code passed to this callback.
                Toast.makeText(Setjt_Chalu.this, "Error: " + i, Toast.LENGTH_LONG).show();
                ll_main_pd_setc.setVisibility(View.INVISIBLE);
                ll_pd_setc.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_setc.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    /**
     * Uses the row's banner unit at 50dp height and adds the view to banner_ads_setc before
     * loading. The border is applied right away, not when the banner loads.
     */
    public void showBanner1() {
        adView = new AdView(this, JsonAssets.getList1().get(fb).getFb_banner(), AdSize.BANNER_HEIGHT_50);
        banner_ads_setc.addView(adView);
        adView.loadAd();
        if (adView != null) {
            banner_ll_setc.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Handles the exit dialog's native ad. It looks up the container inside mdialod, so the
     * dialog's content view must already be set when the ad loads; createDialog ensures this by
     * calling loadAd last.
     */
    class NativeAdDialogListener implements com.facebook.ads.NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            LinearLayout nativeAdContainer_ed = (LinearLayout) mdialod.findViewById(R.id.native_main_container_ed);
            // Render the Native Ad View
            View adView = NativeAdView.render(Setjt_Chalu.this, nativeAd_ed, NativeAdView.Type.HEIGHT_300);
            nativeAdContainer_ed.addView(adView);
            add_ll_ed.setBackgroundResource(R.drawable.ads_border);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    /**
     * Builds the exit dialog once. The back key can cancel it but touches outside cannot. Its
     * native ad uses the unit from the native_add string resource rather than the JSON row.
     */
    protected void createDialog() {
        mdialod = new Dialog(Setjt_Chalu.this);
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.exitapp_dialog);
        mdialod.setCanceledOnTouchOutside(false);
        mdialod.setCancelable(true);
        yes_ed = (Button) mdialod.findViewById(R.id.yes_ed);
        rate_ed = (Button) mdialod.findViewById(R.id.rate_ed);
        add_ll_ed = (LinearLayout) mdialod.findViewById(R.id.add_ll_ed);
        yes_ed.setOnClickListener(new ExitYesListener());
        rate_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app through the market scheme first, and falls back to the web
                // details page for the same package if no activity handles it. NO_HISTORY keeps
                // the store screen out of history, and MULTIPLE_TASK with NEW_DOCUMENT opens it as
                // a separate document task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        nativeAd_ed = new NativeAd(this, getResources().getString(R.string.native_add));
        nativeAd_ed.setAdListener(new NativeAdDialogListener());
        nativeAd_ed.loadAd();
    }

    class ExitYesListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Sends the user to the home screen, finishes this activity and then ends the process
            // with System.exit(0).
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();
            System.exit(0);
        }
    }

    /**
     * Gives an Audience Network interstitial held in interstitialAd the same overlay-then-navigate
     * handling as the AdMob listener in showInterstitial. Dismissal or an error hides the overlay
     * and starts the stored intent, and a successful load shows the ad immediately.
     */
    class InterstitialDialogListener implements com.facebook.ads.InterstitialAdListener {

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            ll_main_pd_setc.setVisibility(View.INVISIBLE);
            ll_pd_setc.setVisibility(View.INVISIBLE);
            spinner.setVisibility(View.INVISIBLE);
            tv_pb_setc.setVisibility(View.INVISIBLE);
            startActivity(intent);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The toast shows the ad error's message text rather than a numeric code.
            Toast.makeText(Setjt_Chalu.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            ll_main_pd_setc.setVisibility(View.INVISIBLE);
            ll_pd_setc.setVisibility(View.INVISIBLE);
            spinner.setVisibility(View.INVISIBLE);
            tv_pb_setc.setVisibility(View.INVISIBLE);
            startActivity(intent);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
