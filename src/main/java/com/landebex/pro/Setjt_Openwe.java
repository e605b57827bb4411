/*
 * Hosts a full-screen list of sixteen language buttons. A tap records the button's index, shows a
 * progress overlay and loads an AdMob interstitial. Once that ad closes or fails, the overlay
 * hides and a confirm dialog opens; its yes button launches a view intent for the chosen URL. Four
 * Facebook banners, a native ad in the dialog and an AdMob medium rectangle are set up when the
 * activity is created. The shared pref index "fb" picks which JsonAssets entry supplies the
 * interstitial unit id.
 */
package com.landebex.pro;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.landebex.pro.bb.MyConstant;
import com.landebex.pro.json.jsonservice.JsonAssets;

public class Setjt_Openwe extends AppCompatActivity {
    /**
     * One button per language; each listener below maps its button to an index into urlTune, Hindi
     * as 0 through Assamese as 15.
     */
    Button btn_hindi, btn_english, btn_tamil, btn_telugu, btn_punjabi, btn_marathi, btn_gujarati, btn_bengali, btn_kannada, btn_bhojpuri, btn_malayalam,
            btn_urdu, btn_haryanvi, btn_rajasthani, btn_odia, btn_assamese;
    ImageView iv_back_seto;
    TextView tv_head_seto;
    /**
     * Created once in createDialog and reused for every tap; both interstitial callbacks show it.
     */
    public Dialog mdialod;

    /**
     * The progress overlay: these two layouts plus spinner and tv_pb_seto are made visible
     * together in clickButton and hidden together in the interstitial callbacks.
     */
    LinearLayout ll_pd_seto, ll_main_pd_seto;
    private ProgressBar spinner;
    TextView tv_pb_seto;
    //native
    LinearLayout add_nb_seto;
    LinearLayout add_ll_od;
    private NativeBannerAd nativeBannerAd;
    private NativeBannerAd nativeBannerAd2;
    private NativeAd nativeAd_od;
    /**
     * Looked up in onCreate; the AdMob callback in Shownativebanner looks the same id up again
     * itself.
     */
    LinearLayout native_banner_container_seto;

    //admob

    AdView adView;

    //facebook banner
    private com.facebook.ads.AdView adView1, adView2, adView3, adView4;
    LinearLayout banner_ads1_seto, banner_ll1_seto, banner_ads2_seto, banner_ll2_seto, banner_ads3_seto, banner_ll3_seto,
            banner_ads4_seto, banner_ll4_seto;

    Button yes_od, no_od;
    String langTune[] = {"Hindi", "English", "Tamil", "Telugu", "Punjabi", "Marathi", "Gujarati", "Bengali", "Kannada",
            "Bhojpuri", "Malayalam", "Urdu", "Haryanvi", "Rajasthani", "Odia", "Assamese"};
    /**
     * Sixteen entries, indexed by positionC (0 to 15) from the button listeners; all entries hold
     * the same address, so every language opens the same page.
     */
    String urlTune[] = {"https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes", "https://www.jio.com/jio-tunes",
            "https://www.jio.com/jio-tunes"};
    /**
     * Index of the last tapped language; written by a listener just before clickButton reads it.
     */
    int positionC;
    /**
     * Built in clickButton before any interstitial is requested, so the dialog's yes button,
     * reachable only after that ad closes or fails, always finds it set.
     */
    private Intent intent;
    //facebook interstitial
    private InterstitialAd interstitialAd;
//admob
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Index into the list from JsonAssets.getList1(), read from prefs with default 0; used in
     * onCreate's log line and for the interstitial unit id.
     */
    int fb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView below adds any content,
        // so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setjt__openwe);

        // Only "fb" is read here; if nothing stored it yet, the first list entry is used.
        SharedPreferences sharedPreferences = getSharedPreferences("Pref", MODE_PRIVATE);
        fb = sharedPreferences.getInt("fb", 0);
        // Calls getList1().get(fb) already at creation, so the list must hold an entry at index fb
        // before this activity starts.
        Log.d("onCreate", "onCreate:  ---------------chalu-----------------------" + JsonAssets.getList1().get(fb).getFb_inter());

        btn_hindi = (Button) findViewById(R.id.btn_hindi);
        btn_english = (Button) findViewById(R.id.btn_english);
        btn_tamil = (Button) findViewById(R.id.btn_tamil);
        btn_telugu = (Button) findViewById(R.id.btn_telugu);
        btn_punjabi = (Button) findViewById(R.id.btn_punjabi);
        btn_marathi = (Button) findViewById(R.id.btn_marathi);
        btn_gujarati = (Button) findViewById(R.id.btn_gujarati);
        btn_bengali = (Button) findViewById(R.id.btn_bengali);
        btn_kannada = (Button) findViewById(R.id.btn_kannada);
        btn_bhojpuri = (Button) findViewById(R.id.btn_bhojpuri);
        btn_malayalam = (Button) findViewById(R.id.btn_malayalam);
        btn_urdu = (Button) findViewById(R.id.btn_urdu);
        btn_haryanvi = (Button) findViewById(R.id.btn_haryanvi);
        btn_rajasthani = (Button) findViewById(R.id.btn_rajasthani);
        btn_odia = (Button) findViewById(R.id.btn_odia);
        btn_assamese = (Button) findViewById(R.id.btn_assamese);

        iv_back_seto = (ImageView) findViewById(R.id.iv_back_seto);
        tv_head_seto = (TextView) findViewById(R.id.tv_head_seto);
//native
        add_nb_seto = (LinearLayout) findViewById(R.id.add_nb_seto);
        native_banner_container_seto = (LinearLayout) findViewById(R.id.native_banner_container_seto);
        //facebook banner
        banner_ads1_seto = (LinearLayout) findViewById(R.id.banner_ads1_seto);
        banner_ll1_seto = (LinearLayout) findViewById(R.id.banner_ll1_seto);
        banner_ads2_seto = (LinearLayout) findViewById(R.id.banner_ads2_seto);
        banner_ll2_seto = (LinearLayout) findViewById(R.id.banner_ll2_seto);
        banner_ads3_seto = (LinearLayout) findViewById(R.id.banner_ads3_seto);
        banner_ll3_seto = (LinearLayout) findViewById(R.id.banner_ll3_seto);
        banner_ads4_seto = (LinearLayout) findViewById(R.id.banner_ads4_seto);
        banner_ll4_seto = (LinearLayout) findViewById(R.id.banner_ll4_seto);

        // The overlay starts hidden and appears only while an interstitial is pending.
        spinner = (ProgressBar) findViewById(R.id.progressBar_seto);
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_seto = (TextView) findViewById(R.id.tv_pb_seto);
        tv_pb_seto.setVisibility(View.INVISIBLE);
        ll_pd_seto = (LinearLayout) findViewById(R.id.ll_pd_seto);
        ll_pd_seto.setVisibility(View.INVISIBLE);
        ll_main_pd_seto = (LinearLayout) findViewById(R.id.ll_main_pd_seto);
        ll_main_pd_seto.setVisibility(View.INVISIBLE);
        // Ad views are requested once per activity creation, after every container they use has
        // been looked up above.
        Shownativebanner();
        showBanner1();
        showBanner2();
        showBanner3();
        showBanner4();

        //Dialog
        createDialog();

        // The dialog is built before any listener is attached, so mdialod exists by the time a tap
        // leads to an interstitial callback.
        iv_back_seto.setOnClickListener(new BackClickListener());
        btn_hindi.setOnClickListener(new HindiClickListener());
        btn_english.setOnClickListener(new EnglishClickListener());
        btn_tamil.setOnClickListener(new TamilClickListener());
        btn_telugu.setOnClickListener(new TeluguClickListener());
        btn_punjabi.setOnClickListener(new PunjabiClickListener());
        btn_marathi.setOnClickListener(new MarathiClickListener());
        btn_gujarati.setOnClickListener(new GujaratiClickListener());
        btn_bengali.setOnClickListener(new BengaliClickListener());

        // Buttons 8 to 15 use anonymous listeners that do the same as the named classes below: set
        // the index, then call clickButton.
        btn_kannada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 8;
                clickButton();
            }
        });

        btn_bhojpuri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 9;
                clickButton();
            }
        });

        btn_malayalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 10;
                clickButton();
            }
        });

        btn_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 11;
                clickButton();
            }
        });

        btn_haryanvi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 12;
                clickButton();
            }
        });

        btn_rajasthani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 13;
                clickButton();
            }
        });

        btn_odia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 14;
                clickButton();
            }
        });

        btn_assamese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionC = 15;
                clickButton();
            }
        });
    }

    /**
     * Shows the overlay, builds the view intent for urlTune[positionC] and starts a new
     * interstitial request. It does not open the page itself; that waits for the dialog's yes
     * button.
     */
    public void clickButton() {
        ll_main_pd_seto.setVisibility(View.VISIBLE);
        ll_pd_seto.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_seto.setVisibility(View.VISIBLE);

        // The intent is rebuilt on each tap, so a later tap replaces the URL the dialog will open.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlTune[positionC]));

        showInterstitial();

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: opens Setjt_Chalu and asks MyConstant to load a
        // Facebook ad, both with the application context. This activity is not finished here.
        Intent adIntent = new Intent(getApplicationContext(), Setjt_Chalu.class);
        startActivity(adIntent);
        MyConstant.loadfacebookAd(getApplicationContext());
    }

    //Method for dialog
    protected void createDialog() {
        // Built once and kept; show and dismiss reuse the same instance and its loaded native ad.
        mdialod = new Dialog(Setjt_Openwe.this);
        mdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialod.setContentView(R.layout.openweb_dialog);
        // A touch outside the dialog is ignored, but the back key still cancels it, as the no
        // button does.
        mdialod.setCanceledOnTouchOutside(false);
        mdialod.setCancelable(true);
        //Widgets of dialog

        yes_od = (Button) mdialod.findViewById(R.id.yes_od);
        no_od = (Button) mdialod.findViewById(R.id.no_od);
        add_ll_od = (LinearLayout) mdialod.findViewById(R.id.add_ll_od);

        // Starts the intent last built by clickButton, then closes the dialog.
        yes_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
                mdialod.dismiss();
            }
        });

        no_od.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialod.dismiss();
            }
        });

        //nativeAd_od
        nativeAd_od = new NativeAd(Setjt_Openwe.this, getResources().getString(R.string.native_add));
        // Only onAdLoaded acts; load errors leave the dialog without an ad and without the border.
        nativeAd_od.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders the loaded ad at the 300 height preset into the dialog's container and
                // frames its holder with the ad border.
                LinearLayout natived_main_od = (LinearLayout) mdialod.findViewById(R.id.native_main_container_od);
                natived_main_od.addView(NativeAdView.render(Setjt_Openwe.this, nativeAd_od, NativeAdView.Type.HEIGHT_300));
                add_ll_od.setBackgroundResource(R.drawable.ads_border);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // Requested once when the dialog is built, not on each show.
        nativeAd_od.loadAd();

    }

    /**
     * The header back icon takes the same path as the system back key.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * The named listeners cover indexes 0 to 7; each sets positionC and calls clickButton.
     */
    class HindiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 0;
            clickButton();
        }
    }

    class EnglishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 1;
            clickButton();
        }
    }

    class TamilClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 2;
            clickButton();
        }
    }

    class TeluguClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 3;
            clickButton();
        }
    }

    class PunjabiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 4;
            clickButton();
        }
    }

    class MarathiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 5;
            clickButton();
        }
    }

    class GujaratiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 6;
            clickButton();
        }
    }

    class BengaliClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            positionC = 7;
            clickButton();
        }
    }

    /**
     * Creates a fresh AdMob interstitial per tap and requests it. Its listener shows the ad as
     * soon as it loads; on close or on load failure it hides the overlay and shows the confirm
     * dialog, so the dialog appears whether or not an ad was seen.
     */
    private void showInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id comes from the JsonAssets entry at index fb, the same entry logged in
        // onCreate.
        mInterstitialAd.setAdUnitId(JsonAssets.getList1().get(fb).getAdmob_inter());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Runs after the user dismisses a shown ad: removes the overlay, then asks to
                // confirm opening the page.
                ll_main_pd_seto.setVisibility(View.INVISIBLE);
                ll_pd_seto.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_seto.setVisibility(View.INVISIBLE);
                mdialod.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Shows the numeric AdMob error code in a long toast, then continues as if the ad
                // had closed, so a failed load does not leave the overlay stuck.
                Toast.makeText(Setjt_Openwe.this, "Error: " + i, Toast.LENGTH_LONG).show();
                ll_main_pd_seto.setVisibility(View.INVISIBLE);
                ll_pd_seto.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_seto.setVisibility(View.INVISIBLE);
                mdialod.show();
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
                // Showing only from this callback means the ad appears once its content is ready.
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
     * Creates an AdMob medium-rectangle AdView with a fixed unit id and attaches a listener. Only
     * its onAdLoaded callback acts: it replaces adView with the layout view
     * native_banner_container_seto, cast to AdView, and sends a new ad request to that view.
     */
    private void Shownativebanner() {

        adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @SuppressLint("WrongViewCast")
            @Override
            public void onAdLoaded() {

                // Prepare the advertisement request
                adView = (AdView) findViewById(R.id.native_banner_container_seto);
                // A default request with no extra targeting settings.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Send request to load advertisement
                adView.loadAd(adRequest);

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
     * Creates a Facebook 50-pixel banner with the shared banner_add unit id, adds it to its
     * container, requests it and borders the surrounding layout. Banners 2 to 4 repeat this, each
     * with its own container pair.
     */
    public void showBanner1() {
        adView1 = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_add), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        banner_ads1_seto.addView(adView1);
        // Request an ad
        adView1.loadAd();
        // adView1 was just assigned with new, so the border is set at once, before the banner has
        // loaded.
        if (adView1 != null) {
            banner_ll1_seto.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Same steps as showBanner1 for the second container pair.
     */
    public void showBanner2() {
        adView2 = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_add), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        banner_ads2_seto.addView(adView2);
        // Request an ad
        adView2.loadAd();
        if (adView2 != null) {
            banner_ll2_seto.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Same steps as showBanner1 for the third container pair.
     */
    public void showBanner3() {
        adView3 = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_add), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        banner_ads3_seto.addView(adView3);
        // Request an ad
        adView3.loadAd();
        if (adView3 != null) {
            banner_ll3_seto.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Same steps as showBanner1 for the fourth container pair.
     */
    public void showBanner4() {
        adView4 = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_add), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        banner_ads4_seto.addView(adView4);
        // Request an ad
        adView4.loadAd();
        if (adView4 != null) {
            banner_ll4_seto.setBackgroundResource(R.drawable.ads_border);
        }
    }
}
