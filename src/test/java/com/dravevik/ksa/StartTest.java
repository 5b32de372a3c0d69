/*
 * Checks the launch path: Splash starts HomeActivity at once, and HomeActivity's linearLayout tile
 * starts the candidate list. Each step is seen through the Intent that Robolectric records, not a
 * real start.
 */
package com.dravevik.ksa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravevik.ksa.features.home.ECI_Home.CANDIDATE.CandidateAffidavitActivityOne;
import com.dravevik.ksa.features.home.ECI_Home.CANDIDATE.HomeActivity;
import com.dravevik.ksa.features.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAndTheTileOpensTheCandidateList() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // HomeActivity is built from the recorded Intent, so it receives exactly what Splash sent.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeActivity.findViewById(R.id.linearLayout).performClick();
        Intent list = shadowOf(homeActivity).getNextStartedActivity();
        // Only the target class is checked; the list itself is never built, so no server is
        // needed.
        assertEquals(CandidateAffidavitActivityOne.class.getName(), list.getComponent().getClassName());
    }
}
