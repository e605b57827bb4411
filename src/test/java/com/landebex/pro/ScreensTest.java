/*
 * Drives the start, policy and language screens through their buttons and reads back what each
 * click started. Timing matters because several clicks post work to the main looper instead of
 * acting at once, so the tests check the state before idle(), then again after it.
 */
package com.landebex.pro;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 to 7: the start, policy and language screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each test begins after the splash has loaded the list and its own next intent has been
     * drained.
     */
    @Before
    public void loadList() throws Exception {
        Screens.loadList();
    }

    /**
     * idle runs only the tasks already due on the main looper and does not move the clock, so
     * whatever appears after it was posted with no delay.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startScreenFillsAdSlotsAsksPermissionsAndStartOpensPolicy() {
        // setup takes the activity through create, start and resume, as Android would on launch.
        Setjt_Chalu chalu = Robolectric.buildActivity(Setjt_Chalu.class).setup().get();
        LinearLayout banner = chalu.findViewById(R.id.banner_ads_setc);
        assertEquals(1, banner.getChildCount());
        // The banner slot holds one banner view built with the placement id shown.
        assertEquals("fb_banner_own", ((AdView) banner.getChildAt(0)).getPlacementId());
        assertTrue(Arrays.asList(shadowOf(chalu).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The permission request is recorded as a started intent with this action; taking it here
        // keeps the later null check about the start button only.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Screens.next().getAction());

        View overlay = chalu.findViewById(R.id.ll_main_pd_setc);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // The click shows the loading overlay at once but opens nothing until the looper runs.
        chalu.findViewById(R.id.tv_start).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNull(Screens.next());
        // Running the posted task hides the overlay again and only then starts the policy screen.
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(Setjt_Polisi.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        Setjt_Chalu chalu = Robolectric.buildActivity(Setjt_Chalu.class).setup().get();
        chalu.findViewById(R.id.tv_share).performClick();
        Intent chooser = Screens.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT, not as the started
        // intent itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.landebex.pro",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void policyScreenLinksBackHomeAndOpen() {
        Setjt_Polisi polisi = Robolectric.buildActivity(Setjt_Polisi.class).setup().get();
        polisi.findViewById(R.id.tv_policy).performClick();
        Intent web = Screens.next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The browsable category lets the link open only in an app that accepts links.
        assertTrue(web.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://developer.example/Privacy-Policy/setjiyotune", web.getDataString());

        polisi.findViewById(R.id.iv_home_setp).performClick();
        Intent home = Screens.next();
        assertEquals(Setjt_Chalu.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP brings back an existing start screen and closes the screens above it, instead
        // of stacking a new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        View overlay = polisi.findViewById(R.id.ll_main_pd_setp);
        // Open follows the same overlay-then-post order as the start button.
        polisi.findViewById(R.id.tv_open).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(Setjt_Openwe.class.getName(), Screens.next().getComponent().getClassName());

        polisi.findViewById(R.id.iv_back_setp).performClick();
        // The back arrow finishes the policy screen rather than starting one.
        assertTrue(polisi.isFinishing());
    }

    @Test
    public void languageButtonConfirmsThenOpensItsAddress() {
        Setjt_Openwe openwe = Robolectric.buildActivity(Setjt_Openwe.class).setup().get();
        openwe.findViewById(R.id.btn_odia).performClick();
        // The dialog is not built during the click; it only appears once the posted task runs.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_od).performClick();
        Intent language = Screens.next();
        assertEquals(Intent.ACTION_VIEW, language.getAction());
        // The odia button maps to entry 14 of the screen's urlTune array.
        assertEquals(openwe.urlTune[14], language.getDataString());
        assertFalse(dialog.isShowing());

        // The same dialog object shows again, so the screen reuses one dialog for every language
        // button.
        openwe.findViewById(R.id.btn_hindi).performClick();
        idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no_od).performClick();
        assertFalse(dialog.isShowing());
        // No only dismisses; nothing is started.
        assertNull(Screens.next());
    }

    @Test
    public void languageScreenBackOpensStartAndLoadsInterstitial() {
        Setjt_Openwe openwe = Robolectric.buildActivity(Setjt_Openwe.class).setup().get();
        // Back opens the start screen and also begins an interstitial load.
        openwe.findViewById(R.id.iv_back_seto).performClick();
        assertEquals(Setjt_Chalu.class.getName(), Screens.next().getComponent().getClassName());
        idle();
        // The load's no-fill answer, run by idle(), shows its error message as a toast.
        assertEquals("Error: No fill", ShadowToast.getTextOfLatestToast());
    }
}
