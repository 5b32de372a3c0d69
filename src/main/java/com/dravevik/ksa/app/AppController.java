/*
 * Prepares process-wide libraries before any activity runs: MultiDex when the base context is
 * attached, then Firebase, Fresco and an asynchronous security-provider update in onCreate. The
 * application context is kept in a static field for code that has no Context of its own.
 */
package com.dravevik.ksa.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

/**
 * Application singleton class.
 */
public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController instance;
    private static Context appContext;

    static {
        // Runs once when the class loads, before any activity inflates, so vector drawables can be
        // used from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return AppController.appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super so classes in secondary dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        FirebaseApp.initializeApp(this);
        instance = this;
        // Must run before any SimpleDraweeView is inflated, which is why it happens at application
        // start.
        Fresco.initialize(this);
        installSecurityProvider();
    }

    private void installSecurityProvider() {
        try {
            // Runs in the background and reports through the listener; both outcomes are only
            // logged and startup does not wait for them.
            ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {
                    Log.e(TAG, "New security provider installed.");
                }

                @Override
                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                    Log.e(TAG, "New security provider install failed.");
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "Unknown issue trying to install a new security provider", ex);
        }
    }

}
