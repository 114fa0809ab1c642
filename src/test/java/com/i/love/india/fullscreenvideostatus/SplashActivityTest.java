/*
 * Robolectric tests of the splash screen, which open it the way a device launcher would and check
 * it against the local HTTP backend. backend() runs once before the class, so the api.base.url
 * property is set before any activity starts. launch() resolves the manifest's launcher activity,
 * drives it through its whole start-up lifecycle and casts it to SplashActivity. The first test
 * checks the full-screen flag, the visible start button, the one view in the native ad slot and
 * that CatState.categoryId becomes "0". The second clicks start, advances the main looper, and
 * expects MainActivity to be started and the splash to finish.
 */
package com.i.love.india.fullscreenvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.i.love.india.fullscreenvideostatus.activity.MainActivity;
import com.i.love.india.fullscreenvideostatus.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.state.CatState;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Opens the launcher activity the manifest names, as the device's launcher does. */
    static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match; the cast below throws if that activity is not
        // SplashActivity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Opened " + splash.getComponentName().flattenToShortString() + " from the launcher intent");
        return splash;
    }

    @Test
    public void startOpensTheSplashFullScreenAndStartsOnTheHomeFeed() throws Exception {
        // CatState.categoryId is static, so its value carries from test to test; starting it at
        // "5" makes the wait below prove that this launch writes "0".
        CatState.categoryId = "5";
        SplashActivity splash = launch();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(splash.findViewById(R.id.lout_start).isShown());
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.google_native_lay)).getChildCount());
        TestBackend.await(() -> CatState.categoryId.equals("0"));
    }

    @Test
    public void startButtonOpensMainAfterTheAdTimer() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.lout_start).performClick();
        assertTrue(splash.progressDialog.isShowing());
        // Robolectric's paused main looper runs posted work only when told to; idleFor moves its
        // clock on 1.6 s, so delayed tasks due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
