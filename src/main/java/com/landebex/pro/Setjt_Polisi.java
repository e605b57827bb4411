/*
 * Shows a policy screen with ads around it and an open button that leads on to Setjt_Openwe.
 * onCreate reads the "fb" index from the "Pref" preferences, binds the views, hides the progress
 * overlay and starts the native banner and banner ad loads. Every ad placement ID comes from the
 * entry at that index in JsonAssets.getList1(). Tapping the open text shows the overlay, stores
 * the next intent and loads an interstitial. InterstitialListener shows that ad once it loads, and
 * when the ad is dismissed or fails it hides the overlay and starts the stored intent.
 */
package com.landebex.pro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;

public class Setjt_Polisi extends AppCompatActivity {
    ImageView iv_back_setp, iv_home_setp;
    TextView tv_policy, tv_open;
    private ProgressBar spinner;
    TextView tv_pb_setp;
    LinearLayout ll_pd_setp, ll_main_pd_setp;
    /**
     * Set by OpenClickListener before the interstitial is requested, and started by
     * InterstitialListener on dismiss or error, so it must be assigned before showInterstitial
     * runs.
     */
    private Intent intent;
    LinearLayout add_nb_setp, native_banner_container_setp;
    /**
     * A new instance is made on each open tap; onAdLoaded calls show() on whichever instance the
     * field holds at that moment.
     */
    private InterstitialAd interstitialAd;
    private NativeBannerAd nativeBannerAd;
    private AdView adView;
    LinearLayout banner_ads_setp, banner_ll_setp;
    /**
     * Index into JsonAssets.getList1(), read from preferences with 0 as the default; the list must
     * hold an entry at this index or each get(fb) here throws.
     */
    int fb;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because the framework rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_setjt__polisi);

        SharedPreferences sp = getSharedPreferences("Pref", MODE_PRIVATE);
        fb = sp.getInt("fb", 0);
        // This is the first get(fb) on the screen, so a list shorter than fb + 1 fails here before
        // any view is bound.
        Log.d("onCreate", "onCreate:  ---------------chalu-----------------------" + JsonAssets.getList1().get(fb).getFb_inter());
        tv_open = (TextView) findViewById(R.id.tv_open);
        tv_policy = (TextView) findViewById(R.id.tv_policy);
        iv_back_setp = (ImageView) findViewById(R.id.iv_back_setp);
        iv_home_setp = (ImageView) findViewById(R.id.iv_home_setp);
        spinner = (ProgressBar) findViewById(R.id.progressBar_setp);
        // The spinner, its label and both overlay layouts start hidden; OpenClickListener shows
        // all four and InterstitialListener hides them again.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_setp = (TextView) findViewById(R.id.tv_pb_setp);
        tv_pb_setp.setVisibility(View.INVISIBLE);
        ll_pd_setp = (LinearLayout) findViewById(R.id.ll_pd_setp);
        ll_pd_setp.setVisibility(View.INVISIBLE);
        ll_main_pd_setp = (LinearLayout) findViewById(R.id.ll_main_pd_setp);
        ll_main_pd_setp.setVisibility(View.INVISIBLE);
        add_nb_setp = (LinearLayout) findViewById(R.id.add_nb_setp);
        native_banner_container_setp = (LinearLayout) findViewById(R.id.native_banner_container_setp);
        banner_ads_setp = (LinearLayout) findViewById(R.id.banner_ads_setp);
        banner_ll_setp = (LinearLayout) findViewById(R.id.banner_ll_setp);
        // The ad loads start only after every container above is bound, because the listeners and
        // showBanner add views into those containers.
        Shownativebanner();
        animatedImage();
        showBanner();
        iv_back_setp.setOnClickListener(new BackClickListener());
        iv_home_setp.setOnClickListener(new HomeClickListener());
        tv_policy.setOnClickListener(new PolicyClickListener());
        tv_open.setOnClickListener(new OpenClickListener());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only requests the interstitial with the placement of entry fb; nothing is shown here, since
     * InterstitialListener.onAdLoaded calls show(), and each tap sends a new request.
     */
    private void showInterstitial() {
        /****************Interstitial *********************/
        interstitialAd = new InterstitialAd(this, JsonAssets.getList1().get(fb).getFb_inter());

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialListener();

        // set the listeners to display callbacks for interstitial ad.
        interstitialAd.setAdListener(interstitialAdListener);

        // Initiate a request to load an ad.
        interstitialAd.loadAd();
    }

    /**
     * Loads asynchronously; NativeBannerListener renders the ad into native_banner_container_setp
     * once it arrives and leaves the container empty on error.
     */
    private void Shownativebanner() {
        /****************NATIVE Banner*********************/
        nativeBannerAd = new NativeBannerAd(this, JsonAssets.getList1().get(fb).getFb_native_banner());
        // Set a listener to get notified on changes or when the native ad is of no longer of avaialable.
        NativeAdListener nativeAdListener = new NativeBannerListener();
        // Initiate a request to load the ad.
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * The banner view is added to banner_ads_setp before it loads, so it takes its 50-high slot at
     * once, and the border is set at once too, without waiting for the load result.
     */
    public void showBanner() {
        /***************** BANNER *********************/
        adView = new AdView(Setjt_Polisi.this, JsonAssets.getList1().get(fb).getFb_banner(), AdSize.BANNER_HEIGHT_50);
        banner_ads_setp.addView(adView);
        adView.loadAd();
        if (adView != null) {
            banner_ll_setp.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Wraps the back and home icons in black ripples from API 23 up, where getColor(int) exists;
     * below that the icons keep the images set in the layout.
     */
    public void animatedImage() {
        Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.back);
        Drawable homeDrawable = ContextCompat.getDrawable(this, R.drawable.home);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // With a null mask the ripple is clipped to the icon drawable it wraps.
            RippleDrawable rippleBack = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)), backDrawable, null);
            RippleDrawable rippleHome = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)), homeDrawable, null);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iv_back_setp.setImageDrawable(rippleBack);
                iv_home_setp.setImageDrawable(rippleHome);

            }
        }
    }

    /**
     * Routes the on-screen back icon through onBackPressed, so it behaves the same as the system
     * back key.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class HomeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing Setjt_Chalu in the task is brought forward
            // and the activities above it are finished; otherwise a new one starts.
            Intent intent = new Intent(getApplicationContext(),Setjt_Chalu.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    class PolicyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // ACTION_VIEW with the BROWSABLE category hands the policy page to a browser;
            // startActivity throws ActivityNotFoundException if no app can open it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("https://developer.example/Privacy-Policy/setjiyotune"));
            startActivity(intent);
        }
    }

    class OpenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The overlay stays up for the whole interstitial load, so the user sees progress
            // until the ad shows or fails.
            ll_main_pd_setp.setVisibility(View.VISIBLE);
            ll_pd_setp.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
            tv_pb_setp.setVisibility(View.VISIBLE);
            // Assigned before showInterstitial, because both the dismiss and the error callbacks
            // start this intent.
            intent = new Intent(Setjt_Polisi.this, Setjt_Openwe.class);
            showInterstitial();
        }
    }

    /***************** INTERSTITIAL CLASS *********************/
    class InterstitialListener implements InterstitialAdListener {

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
        }

        /**
         * Called after a shown ad is closed: it clears the overlay and moves on to Setjt_Openwe.
         */
        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            ll_main_pd_setp.setVisibility(View.INVISIBLE);
            ll_pd_setp.setVisibility(View.INVISIBLE);
            spinner.setVisibility(View.INVISIBLE);
            tv_pb_setp.setVisibility(View.INVISIBLE);
            startActivity(intent);
        }

        /**
         * A failed load toasts the SDK message and then takes the same path as a dismiss, so the
         * user still reaches Setjt_Openwe without seeing an ad.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
            Toast.makeText(
                    Setjt_Polisi.this,
                    "Error: " + adError.getErrorMessage(),
                    Toast.LENGTH_LONG).show();

            ll_main_pd_setp.setVisibility(View.INVISIBLE);
            ll_pd_setp.setVisibility(View.INVISIBLE);
            spinner.setVisibility(View.INVISIBLE);
            tv_pb_setp.setVisibility(View.INVISIBLE);
            startActivity(intent);
        }

        /**
         * Shows the ad as soon as it loads, so the overlay disappears behind it.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            // Show the ad when it's done loading.
            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    }
    /***************** NATIVE BANNER ADs  *********************/

    class NativeBannerListener implements com.facebook.ads.NativeAdListener {


        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        /**
         * On error nothing is added, so the container stays empty and gets no border.
         */
        @Override
        public void onError(Ad ad, AdError adError) {

            // Ad error callback
        }

        /**
         * Renders the loaded ad with the 100-high template and gives the outer layout its border
         * only after a successful load.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            // Inflate Native Banner Ad into Container
            View adView = NativeBannerAdView.render(Setjt_Polisi.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
            native_banner_container_setp.addView(adView);
            add_nb_setp.setBackgroundResource(R.drawable.ads_border);
        }

        @Override
        public void onAdClicked(Ad ad) {

            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {

            // Ad impression logged callback
        }
    }


}
