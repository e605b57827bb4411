/*
 * Loads and shows ads whose unit ids come from one entry of the shared JsonAssets list, picked by
 * the "fb" integer in the "Pref" preferences (0 when unset). The Facebook interstitial is kept in
 * a static field and shown as soon as it loads. On error it shows a toast and falls back to the
 * AdMob interstitial, which is built fresh on each call and shown once loaded. The banner method
 * adds an AdMob banner to a given root view. Each method indexes JsonAssets' list, so that list
 * must already hold at least fb+1 entries or get throws IndexOutOfBoundsException.
 */
package com.landebex.pro.bb;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;

public class MyConstant {
    public static String Json_link = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    /**
     * Holds the ad created by the latest loadfacebookAd call so Show_fb_inter_ad can show it
     * later; each load call replaces it.
     */
    private static InterstitialAd interstitialAd;
    private static RewardedVideoAd mRewardedVideoAd;

    public static void showIntertitialAds(final Context activity) {
        SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        // fb selects which list entry supplies the ad unit ids; with no stored value, entry 0 is
        // used.
        int fb=prefs.getInt("fb",0);
        // A new ad is made on every call and kept only by its listener, so each call shows at most
        // one ad, once it has loaded.
        final com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        admobInterstitialAd.setAdUnitId(JsonAssets.getList1().get(fb).getAdmob_inter());
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                admobInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }
        });
        admobInterstitialAd.loadAd(adRequest);

    }

    public static void showBannerAd(View myRoot, Context activity) {
        SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        int fb=prefs.getInt("fb",0);

            AdView mr_adView = new AdView(activity);
            mr_adView.setAdSize(AdSize.BANNER);
            // myRoot must be a LinearLayout, or the cast below throws ClassCastException before
            // the banner is added.
            mr_adView.setAdUnitId(JsonAssets.getList1().get(fb).getAdmob_banner());
            ((LinearLayout) myRoot).addView(mr_adView);
            mr_adView.loadAd(new AdRequest.Builder().build());



    }

    public static void loadfacebookAd(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        int fb = prefs.getInt("fb", 0);
        // Overwrites the static field, so an earlier ad that has not loaded yet can no longer be
        // shown through Show_fb_inter_ad.
        interstitialAd = new InterstitialAd(context, JsonAssets.getList1().get(fb).getFb_inter());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to the AdMob interstitial
                Toast.makeText(context, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
              showIntertitialAds(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad loaded callback
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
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


        interstitialAd.loadAd();
    }
    /**
     * Shows only an ad that has already loaded; before the first loadfacebookAd call, or while
     * loading, it does nothing.
     */
    public static void Show_fb_inter_ad(Context context){
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
