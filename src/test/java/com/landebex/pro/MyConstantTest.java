/*
 * Calls the static ad helpers directly with the application context, outside any screen. The
 * interstitial classes post each load's answer to the main looper as a no-fill error, so the test
 * steps the looper by hand to see the fallback order.
 */
package com.landebex.pro;

import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.landebex.pro.bb.MyConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the ad helpers. */
@RunWith(RobolectricTestRunner.class)
public class MyConstantTest {
    private Context context;

    @Before
    public void loadList() throws Exception {
        // Loads the list through the splash first, so the helpers run with the state a real start
        // leaves behind.
        Screens.loadList();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void facebookErrorFallsBackToAdmobInterstitial() {
        MyConstant.loadfacebookAd(context);
        // runOneTask runs only the first posted answer, the interstitial's error, whose message
        // the helper shows as a toast.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Error: No fill", ShadowToast.getTextOfLatestToast());
        // the AdMob fallback's own load is still to be answered
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void bannerIsAddedToTheLayout() {
        LinearLayout root = new LinearLayout(context);
        MyConstant.showBannerAd(root, context);
        // The helper adds exactly one child, so calling it twice on one layout would stack two
        // banners.
        assertEquals(1, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof AdView);
    }
}
