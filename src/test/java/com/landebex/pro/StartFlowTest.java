/*
 * Covers the first hops of a start: the splash fetching the list, the screen that picks between
 * start and retry, and the retry button. The list and the "fb" preference are static or stored
 * state shared between tests, so a test that needs an empty list clears it first, and each test
 * sets the list address before building the splash.
 */
package com.landebex.pro;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.landebex.pro.bb.First_Activity;
import com.landebex.pro.bb.Is_network;
import com.landebex.pro.bb.MyConstant;
import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 3: the splash loads the list, the first screen picks the way on, retry. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Pins the splash's timed move to the window from 2900 ms exclusive to 3000 ms inclusive:
     * nothing is started at 2900 ms, and 100 ms later the first screen is started and the splash
     * finishing.
     */
    private static void assertSplashMovesOnAfterThreeSeconds(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(Screens.next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(First_Activity.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashKeepsServedListReversedAndStoresOwnIndex() throws Exception {
        Screens.serveList();
        // The list is already in place when setup returns, so the fetch completes during the
        // splash's creation.
        Activity splash = Robolectric.buildActivity(Setjt_Splash.class).setup().get();

        List<String> names = new ArrayList<>();
        for (JsonModel app : JsonAssets.getList1()) {
            names.add(app.getApp_name());
        }
        // The served entries arrive in reverse of the file's order.
        assertEquals(Arrays.asList("Star Clock", "River Maps", "Landebex Pro", "Garden Notes"), names);
        // 2 is the position of the app's own entry in that reversed list, the third of four.
        assertEquals(2, splash.getSharedPreferences("Pref", Context.MODE_PRIVATE).getInt("fb", -1));
        assertSplashMovesOnAfterThreeSeconds(splash);
    }

    @Test
    public void unreadableAddressGivesBundledEntryAndSplashStillMovesOn() throws Exception {
        Screens.serveList();
        // The server answers the missing file with an error, so the splash falls back to its one
        // bundled entry.
        MyConstant.Json_link = MyConstant.Json_link.replace("apps.json", "missing.json");
        Activity splash = Robolectric.buildActivity(Setjt_Splash.class).setup().get();

        assertEquals(1, JsonAssets.getList1().size());
        assertNull(JsonAssets.getList1().get(0).getPackage_name());
        // -1 is only the default passed here: with no entry for this package, "fb" is never
        // written.
        assertEquals(-1, splash.getSharedPreferences("Pref", Context.MODE_PRIVATE).getInt("fb", -1));
        assertSplashMovesOnAfterThreeSeconds(splash);
    }

    @Test
    public void stalledOrUnusableListOpensRetryScreenAtOnce() throws Exception {
        // Cleared so a list left by an earlier test cannot stand in for the failed fetch.
        JsonAssets.list1 = new ArrayList<>();
        // Backlog of one on loopback: the connection is accepted, but the reply comes 4 s later.
        try (final ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answerLate = new Thread(() -> {
                try (Socket client = stalled.accept()) {
                    Thread.sleep(4000);
                    client.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n[]".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            answerLate.start();
            MyConstant.Json_link = "http://127.0.0.1:" + stalled.getLocalPort() + "/apps.json";
            Activity splash = Robolectric.buildActivity(Setjt_Splash.class).setup().get();
            // Retry is already started when setup returns, well before the late reply, with no
            // timed wait.
            assertEquals(Is_network.class.getName(), Screens.next().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // Joined so the answering thread finishes before the server socket closes.
            answerLate.join();
        }

        // An "fb" stored by an earlier start points past the single bundled entry.
        Screens.serveList();
        MyConstant.Json_link = MyConstant.Json_link.replace("apps.json", "missing.json");
        // commit writes synchronously, so the splash built next reads 2.
        RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putInt("fb", 2).commit();
        Robolectric.buildActivity(Setjt_Splash.class).setup();
        // Index 2 is past the single bundled entry, position 0, so the splash opens retry at once.
        assertEquals(Is_network.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void firstScreenOpensStartWithNetworkAndIsNetworkWithout() {
        Activity first = Robolectric.buildActivity(First_Activity.class).setup().get();
        assertEquals(Setjt_Chalu.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(first.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as not connected, sending the first screen to retry.
        shadowOf(manager).setActiveNetworkInfo(null);
        first = Robolectric.buildActivity(First_Activity.class).setup().get();
        assertEquals(Is_network.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void retryWithoutNetworkOpensSplashAgain() {
        Activity noNetwork = Robolectric.buildActivity(Is_network.class).setup().get();
        // The bb button starts the splash again rather than rechecking the network itself.
        noNetwork.findViewById(R.id.bb).performClick();
        assertEquals(Setjt_Splash.class.getName(), Screens.next().getComponent().getClassName());
    }
}
