/*
 * Shows nothing of its own: once created, it hands straight over to HomeActivity through
 * BaseActivity's navigateAndClearStack, passing null as the second argument.
 */
package com.dravevik.ksa.features.splash;

import android.os.Bundle;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.features.home.ECI_Home.CANDIDATE.HomeActivity;

/**
 * The launcher activity: it opens HomeActivity.
 */
public class Splash extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateAndClearStack(HomeActivity.class, null);
    }
}
