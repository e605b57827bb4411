package com.landebex.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landebex.pro.bb.MyConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start need of the host: the app list served on this machine by
 * python3's http.server from stubs/applist, and opening the screens the app asks for.
 */
class Screens {
    private static String listUrl;

    /** Starts the server once and points MyConstant.Json_link at it. */
    static void serveList() throws Exception {
        if (listUrl == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            final Process server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port),
                    "--bind", "127.0.0.1", "--directory", new File("stubs/applist").getAbsolutePath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (int tries = 0; ; tries++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    if (tries == 100) throw e;
                    Thread.sleep(100);
                }
            }
            listUrl = "http://127.0.0.1:" + port + "/apps.json";
        }
        MyConstant.Json_link = listUrl;
    }

    /** Loads the served list the way the app does, through the splash, and lets its 3 s pass. */
    static void loadList() throws Exception {
        serveList();
        Robolectric.buildActivity(Setjt_Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next();
    }

    /** The next activity the app asked for, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that intent names, as Android would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
