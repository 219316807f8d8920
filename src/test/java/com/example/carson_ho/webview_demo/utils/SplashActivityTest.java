/*
 * Launches the app through its package launch intent and checks the consent flow. The first start
 * opens Yssm and registers Yssm.authCallback. Confirming in Yssm stores consent, finishes both
 * screens and restarts SplashActivity. A start with consent already stored launches nothing. Each
 * launch also checks that the splash layout shows the app name.
 */
package com.example.carson_ho.webview_demo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.Yssm;
import com.ybkf.igicvg.nearme.gamecenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the app as a phone's launcher does: the package's launch intent from the PackageManager. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * authCallback is static, so a value left by an earlier test would make the assertNotNull
     * below pass without this launch setting it.
     */
    @Before
    public void clearCallback() {
        Yssm.authCallback = null;
    }

    private SplashActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity declared in the manifest, so a launcher entry that points
        // elsewhere fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends SplashActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The first child of android.R.id.content is the root of activity_splash, which is
        // expected to be a TextView showing app_name.
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), shown.getText().toString());
        return splash;
    }

    @Test
    public void firstStartOpensTheConsentScreen() throws Exception {
        SplashActivity splash = launch();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(Yssm.class.getName(), next.getComponent().getClassName());
        assertNotNull(Yssm.authCallback);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void confirmStoresConsentAndRestartsTheSplash() throws Exception {
        SplashActivity splash = launch();
        Intent consent = Shadows.shadowOf(splash).getNextStartedActivity();
        // Built from the exact intent the splash started, as the system would deliver it.
        Yssm yssm = Robolectric.buildActivity(Yssm.class, consent).setup().get();
        // The click must store consent, call the callback that finishes the splash, start a new
        // SplashActivity and finish Yssm.
        yssm.findViewById(R.id.confirm).performClick();
        assertTrue(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false));
        assertTrue(splash.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                Shadows.shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yssm.isFinishing());
    }

    @Test
    public void laterStartStartsNothing() throws Exception {
        // commit writes synchronously, so the flag is already stored when onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE)
                .edit().putBoolean("yssm", true).commit();
        SplashActivity splash = launch();
        // Nothing was started, so stored consent skipped the Yssm screen.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
