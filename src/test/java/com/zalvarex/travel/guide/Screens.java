package com.zalvarex.travel.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.session.MediaLibraryService;
import androidx.test.core.app.ApplicationProvider;

import com.base.library.util.MmkvStore;
import com.zalvarex.travel.audio.AudioBgMusicController;
import com.zalvarex.travel.audio.tools.DataSourceUtil;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** What the guide tests share: finding rows and dialogs on screen, the audio service, letting time pass. */
public final class Screens {
    private Screens() {
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts a screen with the intent the app gave; closeAll() closes it after the test. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = (intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent)).setup();
        OPEN.add(controller);
        // The system's task list names the screen on top, as the app's getTopActivity asks it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(controller.get(), cls);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return controller.get();
    }

    /** Closes the screens a test opened, newest first, as going back does. */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the app
            }
        }
        OPEN.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen of the given class the activity started (skipping others, such as the permission prompt), or null. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The list row showing the given text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown fragment (dialog) of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The start page's consent, then the app's AudioService, which Robolectric binds no service to by itself. */
    /**
     * What a new process starts without: the key-value store and the audio cache opened on this test's
     * app files (not the last test's) and no background music list (it holds the last backend's addresses).
     */
    public static void newProcess() throws Exception {
        MmkvStore.instance = null;
        DataSourceUtil.mapDataSourceFactory = null;
        Field bgMusic = AudioBgMusicController.class.getDeclaredField("mInstance");
        bgMusic.setAccessible(true);
        bgMusic.set(null, null);
    }

    public static ServiceController<AudioService> startAudioService() throws Exception {
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        ServiceController<AudioService> audio = Robolectric.buildService(AudioService.class).create();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.get().onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE)));
        return audio;
    }

    public static void stopAudioService(ServiceController<AudioService> audio) {
        AudioControllerUtil.stopService();
        audio.destroy();
    }

    /** Lets time pass, the player's clock as fast as the service's progress timer, until the condition holds (at most about fifteen seconds). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
