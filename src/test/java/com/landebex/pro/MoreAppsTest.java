/*
 * Reaches the more-apps screen the way a user does: start screen, then back. Each test shares that
 * opened screen and an emptied queue of started intents, so every later next() sees only what the
 * test's own taps started.
 */
package com.landebex.pro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.landebex.pro.bb.Back;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: the more-apps grid behind back on the start screen, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private Back back;

    @Before
    public void openMoreApps() throws Exception {
        // Loading runs the splash, which fills the list the grid shows and drains the splash's own
        // next intent.
        Screens.loadList();
        // setup takes the start screen through create, start and resume before back is pressed;
        // the back handler starts the more-apps screen.
        Robolectric.buildActivity(Setjt_Chalu.class).setup().get().onBackPressed();
        back = (Back) Screens.open(Screens.next());
        // Drained because the start screen's permission request was queued before the grid
        // existed; left in place, the click checks below would read it first.
        Screens.next(); // the start screen's permission request
        // Runs the posted work that binds the grid's rows, without which getChildCount would still
        // be 0.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsEveryEntryAndTapOpensItsUrl() {
        RecyclerView grid = back.findViewById(R.id.grid_More_Apps);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = {"Star Clock", "River Maps", "Landebex Pro", "Garden Notes"};
        // Four children means every list entry is bound, in list order, since the grid is short
        // enough to lay out all of them.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }

        // Tapping the second tile starts a view intent for that entry's url.
        grid.getChildAt(1).performClick();
        Intent open = Screens.next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.river", open.getDataString());

        // With checking on, an intent that no installed activity resolves is not recorded, so the
        // third tile's tap leaves next() null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(2).performClick();
        assertNull(Screens.next());
    }

    @Test
    public void backAsksToLeaveYesClosesAppNoOpensStart() {
        back.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No dismisses the question and opens the start screen.
        dialog.findViewById(R.id.tvNo).performClick();
        assertEquals(Setjt_Chalu.class.getName(), Screens.next().getComponent().getClassName());

        // The same dialog object still answers Yes after No, and Yes finishes the more-apps
        // screen.
        dialog.findViewById(R.id.tvYes).performClick();
        assertTrue(back.isFinishing());
    }
}
