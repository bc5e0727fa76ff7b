/*
 * Checks which screen a cold start ends on. The launcher activity from the manifest is built, must
 * finish at once, and the screen it hands over to is followed. A first start lands on the guide;
 * once the stored flag "864463844" is false, it lands on Main.
 */
package com.melvavex.lp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.melvavex.core.utils.SharedPrefUtils;
import com.melvavex.lp.ui.GuidePageActivity;
import com.melvavex.lp.ui.Main;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start through the real Application and SplashActivity, and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @After
    public void idle() {
        AppTestSupport.idle();
    }

    /**
     * Asks the package manager for the launcher activity instead of naming a class, so the test
     * follows whatever the manifest declares. It fails at once if the application object is not a
     * YuPaiApplication.
     */
    private static Activity launch() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YuPaiApplication);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The splash screen must finish during setup. follow then starts the screen it asked for
        // and returns that screen.
        assertTrue(splash.isFinishing());
        return AppTestSupport.follow(splash);
    }

    @Test
    public void firstStartOpensTheGuideAndALaterStartOpensMain() throws Exception {
        assertEquals(GuidePageActivity.class, launch().getClass());

        SharedPrefUtils.setPrefBoolean(RuntimeEnvironment.getApplication(), "864463844", false);
        assertEquals(Main.class, launch().getClass());
    }

    @Test
    public void guideLastPageButtonStoresTheFlagAndOpensMain() throws Exception {
        Activity guide = launch();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) guide.findViewById(R.id.dot_container)).getChildCount());

        // Jumps to the last of the four pages without animation. Idling lets the pager lay out
        // that page so its image can be clicked.
        pager.setCurrentItem(3, false);
        AppTestSupport.idle();
        guide.findViewById(R.id.guide_four_img).performClick();

        // The read uses a default of true, so a missing key would fail here; the click must have
        // written false.
        assertFalse(SharedPrefUtils.getPrefBoolean(guide, "864463844", true));
        assertTrue(guide.isFinishing());
        assertEquals(Main.class, AppTestSupport.follow(guide).getClass());
    }
}
