/*
 * Boots the app under Robolectric the way a launcher would, then walks it from the launch activity
 * through the guide to Main. Each screen's visible view tree is printed and a PNG of it is saved.
 * The static block starts the replacement server before any activity exists. start() resolves the
 * launch intent and builds each activity through setup and visible so its decor view is laid out.
 * It then hands each screen to show(), which prints the tree through the recursive print() and
 * draws the decor view into a bitmap.
 */
package com.melvavex.lp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the replacement server, points the app at it and starts the manifest's launcher
 * activity with the real Application, as Android would. On a fresh app data folder that is the
 * guide; its last page's button opens Main with the Home tab. Each screen's view tree is printed
 * and a screenshot saved under target/. Run with {@code mvn -q test-compile exec:exec@run-app}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Runs the one test through JUnit so the class also works as a plain program; each failure's
     * trace is printed and the exit status is 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static {
        // Runs once when the class loads, so the app's first requests already find the server.
        AppTestSupport.server();
    }

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the package manager rather than a fixed class, so the
        // manifest decides which activity starts first.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // setup() drives create, start and resume; visible() attaches the window so the decor view
        // gets a size that show() can draw.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().visible().get();
        Activity guide = AppTestSupport.follow(splash);
        show(guide, "guide");

        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        // Jumps straight to the last page (count minus one) without scrolling; idle() lets the
        // pager settle before the button on that page is clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppTestSupport.idle();
        guide.findViewById(R.id.guide_four_img).performClick();
        Activity main = AppTestSupport.follow(guide);
        ListView home = (ListView) main.findViewById(R.id.home_lst_xrv);
        // Main's list fills asynchronously; waiting for more than two rows keeps the screenshot
        // from catching an unloaded list.
        AppTestSupport.waitFor(() -> home.getAdapter() != null && home.getAdapter().getCount() > 2);
        show(main, "main");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so this relies on the activity having
        // been made visible first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + name + ".png");
        // Creates target/ when it is missing so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree, so the printout
        // lists only what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        // Empty texts are left off so that only views showing text get a quoted value.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level down adds two spaces, so the indent mirrors the nesting depth.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
