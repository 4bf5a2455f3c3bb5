/*
 * Robolectric tests of the splash screen's routing. After about three seconds, the splash opens
 * onboarding on a first run, sign-in once the introduction has been seen, or home for a signed-in
 * rep, and then finishes itself. The route depends on flags kept through PreferenceUtils, which
 * each test sets before it builds the splash activity.
 */
package com.raldeto.salesteam;

import static com.raldeto.salesteam.AppTestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raldeto.salesteam.ui.activities.HomeActivity;
import com.raldeto.salesteam.ui.activities.OnBoardingActivity;
import com.raldeto.salesteam.ui.activities.SignInActivity;
import com.raldeto.salesteam.ui.activities.SplashActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Checks the delay from both sides: nothing may be started after 2900 ms of main-looper time,
     * and something must be started by 3100 ms. peekNextStartedActivity leaves the intent queued,
     * and getNextStartedActivity then takes it.
     */
    private Intent launch(ActivityController<SplashActivity> splash) {
        splash.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensOnboardingAfterThreeSecondsAndRemembersIt() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        Intent next = launch(splash);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // A first run must record that the introduction was shown, which is the flag the next test
        // sets by hand to skip onboarding.
        assertTrue(PreferenceUtils.getIsIntroduction(context()));
    }

    @Test
    public void introductionSeenOpensSignInOrHomeForASignedInRep() {
        PreferenceUtils.saveIsIntroduction(true, context());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        assertEquals(SignInActivity.class.getName(), launch(splash).getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // A fresh SplashActivity is built for the signed-in case because the first one has already
        // finished.
        PreferenceUtils.saveIsLoggedIn(context(), true);
        assertEquals(HomeActivity.class.getName(),
                launch(Robolectric.buildActivity(SplashActivity.class)).getComponent().getClassName());
    }
}
