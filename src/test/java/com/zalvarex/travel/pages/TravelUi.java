package com.zalvarex.travel.pages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.session.MediaLibraryService;
import androidx.test.core.app.ApplicationProvider;

import com.zalvarex.travel.activity.SelectCityActivity;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;

/** What a user does on the travel pages in these tests: find, tap, pick a city, follow a page. */
public final class TravelUi {
    private TravelUi() {
    }

    /** The view showing exactly the given text. */
    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a text shown in the view contains the words. */
    public static boolean shows(View v, String words) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(words)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), words)) {
                return true;
            }
        }
        return false;
    }

    /** The last list row showing the given text. */
    public static View row(ViewGroup list, String text) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Closes the top dialog (ads, tips); false, so it can run inside a wait. */
    public static boolean closeTopDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
                break;
            }
        }
        return false;
    }

    /** Lets the given time pass on the main looper (animations, delayed posts). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A second tap on the same button counts only half a second after the first. */
    public static void later() throws InterruptedException {
        Thread.sleep(600);
    }

    /** Builds the page of the given class that the activity started, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        assertTrue(cls.getSimpleName() + " not started", next[0] != null);
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The app's AudioService, which Robolectric binds no service to by itself. */
    public static ServiceController<AudioService> startAudioService() {
        ServiceController<AudioService> audio = Robolectric.buildService(AudioService.class).create();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.get().onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE)));
        return audio;
    }

    /** Opens the tour-guide tab and picks the city in its city picker. */
    public static TourGuideFragment openCity(String province, String city) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TourGuideFragment tour = (TourGuideFragment) main.getCurrentFragment();
        tour.binding.includedTitleBar.viewCity.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        View[] hot = new View[1];
        Backend.idleUntil(() -> (hot[0] = row(picker.binding.rvHotTab, province)) != null);
        hot[0].performClick();
        Backend.idleUntil(() -> (hot[0] = row(picker.binding.rvHot, city)) != null);
        hot[0].performClick();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The pick clears the card (even for the city already shown) and loads it again.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> tour.tourGuideVM.cityDetailsLD.getValue() != null
                && (city + "讲解").equals(tour.tourGuideVM.cityDetailsLD.getValue().name));
        return tour;
    }
}
