/*
 * Walks the app's first start screen by screen under Robolectric, which records started activities
 * without launching them. Each step therefore takes the intent that the previous activity started
 * and builds the next activity from it. The path runs from the start page and its consent dialog,
 * through the guide pages, to the main activity with its first-start dialogs and its tabs. The
 * fixed 360x640dp hdpi configuration and native graphics mode give real pixels to the PNG
 * screenshots, and setUp creates the output folder.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvarex.xiyoutu.activity.MainActivity;
import com.zalvarex.xiyoutu.activity.NavigationPageActivity;
import com.zalvarex.xiyoutu.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import testing.Backend;

/**
 * The README's start command: `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the backend replacement, launches the manifest's launcher activity through the app's own
 * Application, follows the app's flow (privacy consent, guide pages) to the main tabs, switches
 * through the tabs, prints the texts each screen shows and saves a screenshot of each under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    /**
     * The path is relative to the working directory, which for a Maven run is the module folder.
     */
    private static final File SCREENS = new File("target/screens");
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        SCREENS.mkdirs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The launcher intent names the package and StartActivity explicitly, as a tap on the
        // home-screen icon would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zalvarex.xiyoutu", StartActivity.class.getName());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        // The consent dialog appears asynchronously, so the looper runs until a dialog exists.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        show("1-start", start.get(), consent);
        // Accepting consent lets the start page move on and finish. peekNextStartedActivity then
        // reads the activity it started without taking it from the queue.
        click(consent, DialogInterface.BUTTON_POSITIVE);
        Backend.idleUntil(() -> start.get().isFinishing());
        Intent next = shadowOf(start.get()).peekNextStartedActivity();
        System.out.println("start page finished: " + start.get().isFinishing() + ", opens " + (next == null ? null : next.getComponent().getShortClassName()));

        ActivityController<NavigationPageActivity> guide = Robolectric.buildActivity(NavigationPageActivity.class, next).setup();
        NavigationPageActivity pages = guide.get();
        // Each guide page is selected without animation and given a second to draw before its
        // screenshot.
        for (int i = 0; i < pages.pages.length; i++) {
            pages.binding.vpImage.setCurrentItem(i, false);
            settle(1);
            show("2-guide-" + (i + 1), pages, null);
        }
        // The next button starts the main activity, and getNextStartedActivity takes that intent
        // off the queue.
        pages.binding.btnNext.performClick();
        Intent main = shadowOf(pages).getNextStartedActivity();
        System.out.println("guide pages finished: " + pages.isFinishing() + ", opens " + main.getComponent().getShortClassName());

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity mainActivity = mainController.get();
        settle(4);
        // The dialogs the main page opens on its first start (app guide, upgrade offer), one by one.
        for (int n = 1; topDialog() != null && n < 5; n++) {
            Dialog dialog = topDialog();
            show("3-main-dialog-" + n, mainActivity, dialog);
            dialog.dismiss();
            settle(1);
        }
        for (int i = 0; i < mainActivity.tabs.size(); i++) {
            // as a user's tap on the tab bar
            mainActivity.binding.tabHome.getTabAt(i).select();
            settle(4);
            show("4-tab-" + (i + 1) + "-" + mainActivity.getCurrentFragment().getClass().getSimpleName(), mainActivity, null);
        }
    }

    /** Runs the main looper for about the given seconds, so network answers and images arrive. */
    private static void settle(int seconds) throws InterruptedException {
        // Uses wall-clock time, not the looper's clock, so the loop really lasts the given
        // seconds. For example, settle(4) keeps idling until 4000 ms of real time have passed.
        long end = System.currentTimeMillis() + seconds * 1000L;
        Backend.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static Dialog topDialog() {
        // Scans the shown dialogs from the most recent back and returns the first one still
        // showing, so a later dialog that was dismissed does not hide an older one that is still
        // open. Returns null when none is showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void click(Dialog dialog, int which) {
        // The app's dialogs (MyDialog) carry their positive and negative buttons as btn1 and btn2.
        dialog.findViewById(which == DialogInterface.BUTTON_POSITIVE ? com.base.library.R.id.btn1 : com.base.library.R.id.btn2).performClick();
        // Idling after the click runs whatever the button posted to the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Prints the texts the screen shows and saves it (and a dialog on top, if any) as PNG. */
    private static void show(String name, Activity activity, Dialog dialog) throws Exception {
        // The activity and its dialog are separate windows, so each decor view is printed and
        // saved on its own.
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println("   " + texts(decor));
        save(name, decor);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            System.out.println("   dialog: " + texts(dialogDecor));
            save(name + "-dialog", dialogDecor);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the views depth-first and skips any view that is not VISIBLE, together with its whole
     * subtree. Texts are trimmed and their line breaks turned into spaces, and blank texts are
     * left out.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void save(String name, View view) throws Exception {
        // A view that has not been laid out reports a width or height of 0, which createBitmap
        // rejects, so 1080x1920 is used in that case.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }
}
