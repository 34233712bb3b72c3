package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.http.model.PageReq;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.utils.RoutePlanningSSEUtil;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.util.List;

import net.ellazo.NetworkClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;

/** What the itinerary tests share: the app's start, the itinerary tab's fragment, following started pages. */
public final class Itineraries {
    private Itineraries() {
    }

    /** The app after privacy consent, as the start page leaves it (AMap needs the consent), with no plan stream left open. */
    public static void consent() {
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        RoutePlanningSSEUtil.getInstance().disconnect();
        RoutePlanningSSEUtil.getInstance().listeners.clear();
    }

    /** The itinerary module's route-planning fragment, built through its ARouter route and shown in the main page. */
    public static com.zalvarex.itinerary.fragment.RoutePlanningFragment hub() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment f = (Fragment) ARouter.getInstance().build("/itinerary/RoutePlanningFragment").navigation();
        main.getSupportFragmentManager().beginTransaction().add(com.zalvarex.xiyoutu.R.id.viewFragmentLayout, f).commitNow();
        Backend.idleUntil(f::isResumed);
        return (com.zalvarex.itinerary.fragment.RoutePlanningFragment) f;
    }

    /** Builds the activity the given one started, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** An itinerary of the logged-in user, made by the AI planning call. */
    public static long plan(String end, int days) {
        RoutePlantReq req = new RoutePlantReq();
        req.start = "上海市";
        req.end = end;
        req.days = days;
        return NetworkClient.getService(ApiItinerary.class).requestStroke(req).blockingFirst().getData().getId();
    }

    /** The logged-in user's itineraries as the backend keeps them, newest first. */
    public static List<PlanningDetailsBean> mine() {
        return NetworkClient.getService(ApiItinerary.class).requestRoutePlantList(new PageReq(1)).blockingFirst().getData().list;
    }

    /** The row of the list that shows the given text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The showing dialog of the given class, or null. */
    public static <T extends Dialog> T shown(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        return null;
    }

    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The view showing exactly the given text. */
    public static View text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown fragment (dialogs included, at any depth) of the given class, or null. */
    public static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T> T find(androidx.fragment.app.FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
