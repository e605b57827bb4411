/*
 * Walks the app as a user's device would and asserts nothing, so it is a runnable trace, not a
 * check. Each opened screen is built from the intent the previous screen started, until the app
 * stops asking for a named screen.
 */
package com.landebex.pro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): plays the host's part under Robolectric. It opens the launcher activity,
 * lets time pass, opens each screen the app asks for until it waits for the user, and prints them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Must run before the launcher opens, so the splash fetches the list from the local server
        // and not from its built-in address.
        Screens.serveList();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // get(0) throws if the manifest declares no launcher activity for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), 0).get(0);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(pkg, launcher.activityInfo.name);
        // An intent with no component names no class to build, so a share, browser or permission
        // intent ends the walk just as no intent does.
        while (intent != null && intent.getComponent() != null) {
            Activity screen = Screens.open(intent);
            System.out.println("screen opened: " + screen.getClass().getName());
            // Three seconds covers the splash's timed move, which fires at exactly 3000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = Screens.next();
        }
        System.out.println("waiting for the user; the more-apps screen lists:");
        // Prints the list the splash stored during the walk, not a fresh fetch.
        for (JsonModel app : JsonAssets.getList1()) {
            System.out.println("  " + app.getApp_name() + "  " + app.getUrl());
        }
    }
}
