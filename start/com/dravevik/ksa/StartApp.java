/*
 * start drives the whole run. It follows the launch intent to the first screen that starts nothing
 * further. Then, for each id in the comma-separated taps property, it clicks that view and follows
 * any activity the click started. After a final Screens.settle, printTexts walks the decor view
 * tree, and the same tree is drawn into a bitmap. The tap loop and follow both leave a screen only
 * when shadowOf reports a next started activity.
 */
package com.dravevik.ksa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, against the affidavit API replacement: the launcher
 * activity, each activity it starts, then a tap on each view named in the "taps" property; prints
 * the texts on the screen it reaches and saves that screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.server();
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // With the default empty property, split gives one empty string, which the isEmpty check
        // skips, so no view is tapped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                // getIdentifier gives 0 when no id resource has that name.
                screen.findViewById(context.getResources().getIdentifier(tap, "id", context.getPackageName())).performClick();
                // getNextStartedActivity takes the intent off the queue, so each started activity
                // is followed once. A null result keeps the current screen.
                Intent next = shadowOf(screen).getNextStartedActivity();
                screen = next == null ? screen : follow(next);
            }
        }
        Screens.settle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws if the decor view's width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /** Starts the activity, and each one that it starts in turn; gives the last. */
    private static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        while (intent != null) {
            // Only an explicit intent works here: getComponent() is null for an implicit one, and
            // asSubclass throws for a class that is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            Screens.settle();
            // A null here ends the loop, so the result is the first activity in the chain that
            // starts no other.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private static void printTexts(View view) {
        // Skipping a hidden view also skips its whole subtree, so text inside a hidden container
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces so each text stays on one output line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
