/*
 * Walks the app's first screens by hand in Robolectric. Each step idles the rule's looper and
 * services, takes the activity the last one started and sets it up from that intent, then prints
 * and draws it. The helpers share the rule and a screen counter. next must follow an action that
 * starts a screen, or it fails as if the app stayed put.
 */
package anda.travel.driver;

import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.module.launch.LaunchActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not part of the test suite (the pom leaves it out): README's command runs the app from its
 * launcher against the stand-in server, as a first-run user who signs in as the seed driver, and
 * prints each screen reached, with a picture in target/walkthrough where native graphics work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWalkthrough {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Numbers the screens shown, giving pictures a sortable name prefix.
     */
    private int screens;

    /**
     * Launch leads to the guide, the guide's last page leads to login, and login leads to the
     * screen after sign-in; any step that starts nothing ends the run with an AssertionError.
     */
    @Test
    public void firstRunToMainScreen() throws Exception {
        // Granted up front, as a user who has allowed them, so the run is not held at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup runs the launcher through create, start and resume before it is shown.
        Activity screen = show(Robolectric.buildActivity(LaunchActivity.class).setup().get());

        screen = next(screen);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Jumps straight to the last page without a scroll animation; the tap below requires
        // tv_start to be shown.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        rule.idle();
        show(screen);
        // Tapping start should make the guide start the login screen, which next picks up.
        click(screen, R.id.tv_start);

        // The seed driver's phone and password from the rule, with the agreement box ticked, fill
        // the login form before the tap.
        screen = next(screen);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(StandInServerRule.PHONE);
        ((EditText) screen.findViewById(R.id.et_login_pwd)).setText(StandInServerRule.PASSWORD);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        show(screen);
        // With the rule's immediate schedulers, the sign-in request is answered before the tap
        // returns.
        click(screen, R.id.btn_login);

        // Shows the screen reached after login; its return value is not needed.
        next(screen);
    }

    /**
     * Taps the first visible touchable view with the given id, then idles so its effects run. A
     * hidden match is skipped, and no visible match fails with the id's resource name.
     */
    private void click(Activity screen, int id) throws Exception {
        for (View view : screen.getWindow().getDecorView().getTouchables()) {
            if (view.getId() == id && view.isShown()) {
                System.out.println("   tap " + screen.getResources().getResourceEntryName(id));
                view.performClick();
                rule.idle();
                return;
            }
        }
        // Reached when the loop found no shown touchable view with this id.
        throw new AssertionError("no visible view " + screen.getResources().getResourceEntryName(id));
    }

    /**
     * Follows the most recent activity start from screen. It idles first so posted work that
     * starts the next screen has run, then builds that activity from the same intent, as the
     * system would.
     */
    private Activity next(Activity screen) throws Exception {
        rule.idle();
        // Returns null when nothing was started, which becomes the failure below.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the app stayed on " + screen.getClass().getSimpleName());
        }
        // The class is loaded by the name in the intent, so whatever screen the app chose is
        // built, not one the walkthrough assumes.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume; idling after lets its
        // first requests and posts settle.
        Activity started = Robolectric.buildActivity(type, intent).setup().get();
        rule.idle();
        return show(started);
    }

    /**
     * Lets pending image loads land, prints every visible text, and saves a picture of the window
     * when drawing works. It returns the same screen so calls can be chained.
     */
    private Activity show(Activity screen) throws InterruptedException {
        // Images load on Glide's own threads and are set through the main looper.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // The third screen shown, if it were a LoginActivity, is named "03-LoginActivity".
        String name = String.format("%02d-%s", ++screens, screen.getClass().getSimpleName());
        System.out.println("== screen " + name + ":" + texts);
        // Any failure while drawing or saving only prints a line, so a missing picture never stops
        // the walk.
        try {
            // A window not yet laid out has zero width or height, and createBitmap throws, which
            // lands in the catch below.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/walkthrough/" + name + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture " + file.getPath());
        } catch (Throwable e) {
            System.out.println("   no picture: " + e);
        }
        return screen;
    }

    /**
     * Depth-first, in child order, appends each shown text as " [text]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText contributes its hint instead, so an empty form still reads as
            // labelled fields.
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append(" [").append(text).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
