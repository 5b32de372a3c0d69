/*
 * Test helpers shared by the screen tests. server starts the stub once per JVM and sets the system
 * properties the app reads. waitFor, settle and tap turn the Robolectric main looper so that
 * posted work and network replies get handled. follow and fromHomeTile move between activities the
 * way taps do, checking the target class of each started Intent.
 */
package com.dravevik.ksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dravevik.ksa.features.home.ECI_Home.CANDIDATE.HomeActivity;

import affidavitstub.AffidavitServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user would, against the affidavit API replacement in stubs/.
 */
public class Screens {

    /**
     * Static, so every test in the JVM talks to the same server and sees the same base URL.
     */
    private static AffidavitServer server;

    /**
     * Starts the replacement once and points the app's ApiClient at it.
     */
    public static AffidavitServer server() {
        if (server == null) {
            try {
                server = AffidavitServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("affidavit.base.url", server.baseUrl());
            // As on a device, so that Retrofit hands its callbacks to the main thread.
            System.setProperty("java.vm.name", "Dalvik");
        }
        return server;
    }

    /**
     * Runs the main looper, its clock going on with the time waited, until the condition holds, as
     * replies arrive from the server.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Fifteen seconds of real time, not looper time, since replies come from the server's own
        // threads.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Moves the paused main looper's clock on by 20 ms and runs what is then due, such as
            // delivered replies and delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the screen");
            }
            try {
                // A real sleep, so the server and HTTP client threads can make progress between
                // turns of the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper for half a second, so that the requests a reply leads to are answered.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        // The condition depends on real time alone, so this turns the looper roughly 25 times and
        // then returns.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Taps a view, then lets the main looper run what the tap posts, as ButterKnife's re-enabling
     * of clicks.
     */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity that the given one started last, after checking its class.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity also removes the Intent, so each started activity can be followed
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Opens the home screen and taps its tile.
     */
    public static <T extends Activity> T fromHomeTile(Class<T> expected) {
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // performClick runs the listener at once, so the started Intent is already recorded when
        // follow reads it.
        home.findViewById(R.id.linearLayout).performClick();
        return follow(home, expected);
    }
}
