/*
 * Robolectric tests that drive the university pages against the stub backend. Each test gets a
 * fresh server, a logged-in user, the privacy agreement and a bound AudioService from setUp. It
 * then routes from MainActivity, taps rows through TravelUi and builds each started activity from
 * its intent with TravelUi.follow. The first test walks from the list to the details page and on
 * to two module pages, checking layout positions, audio playback and the back arrow. The second
 * routes to an unknown id and expects the details page to close with a toast. tearDown destroys
 * the audio service, then stops the server.
 */
package com.zalvarex.travel.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.route.Router;

import com.zalvarex.tarvel.databinding.TravelItemActivityUniversityDetailsCatalogBinding;
import com.zalvarex.travel.activity.CelebrityActivity;
import com.zalvarex.travel.activity.SingleCopywritingActivity;
import com.zalvarex.travel.activity.UniversityDetailsActivity;
import com.zalvarex.travel.activity.UniversityListActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.fragment.UniversityListFragment;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class UniversityTest {
    private BackendServer server;
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        // The server must be running before login, because login is sent through it.
        server = Backend.start();
        Backend.login(server, "13800000712");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        // The story page in the first test plays audio and checks it through AudioControllerUtil,
        // so the service's binder has to be registered before any page binds to it.
        audio = TravelUi.startAudioService();
    }

    @After
    public void tearDown() {
        audio.destroy();
        server.stop();
    }

    /**
     * Returns the first UniversityListFragment the page holds, or null while none is attached yet.
     * Callers poll it inside idleUntil, so the null case just means "not yet".
     */
    static UniversityListFragment list(UniversityListActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof UniversityListFragment) {
                return (UniversityListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theListOpensAUniversityWhoseModulesOpenTheirStoryAndTextPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The route URL is built from the code and started from main. follow then picks up the
        // activity it launched.
        Router.navigate(main, Router.buildRouteUrl("14000"));
        UniversityListActivity page = TravelUi.follow(main, UniversityListActivity.class);
        // Waits until the fragment exists and its list has bound both rows the test expects.
        Backend.idleUntil(() -> list(page) != null && list(page).recyclerView.getChildCount() == 2);
        TravelUi.row(list(page).recyclerView, "浙江大学").performClick();

        // The id checked next comes from the tapped row, so it ties the details page to the list
        // entry.
        UniversityDetailsActivity details = TravelUi.follow(page, UniversityDetailsActivity.class);
        Backend.idleUntil(() -> details.binding.rvMajors.getChildCount() == 2);
        assertEquals("u3001", details.viewModel.universityId);
        // The header picture (the binding's ivBack) spans the page under the clear title bar, and
        // the university's name follows below the bar.
        assertEquals(details.binding.getRoot().getWidth(), details.binding.ivBack.getWidth());
        // tvLocation's top in window coordinates must be at or below the title bar's bottom. For
        // example, with the bar ending at 200 px the name may start at 200 but not at 150.
        int[] name = new int[2];
        details.binding.tvLocation.getLocationInWindow(name);
        assertTrue(name[1] >= details.titleBinding.rlTitle.getBottom());
        // Each module shows its cover picture with its name below it.
        TravelItemActivityUniversityDetailsCatalogBinding module = DataBindingUtil.getBinding(details.binding.rvMajors.getChildAt(0));
        // The cover loads asynchronously, so its drawable is polled for before its size is read.
        Backend.idleUntil(() -> module.icon.getDrawable() != null);
        int[] cover = new int[2];
        int[] label = new int[2];
        module.icon.getLocationInWindow(cover);
        module.title.getLocationInWindow(label);
        // The cover's bottom (top plus height) must not pass the label's top. A cover at y 300
        // with height 120 ends at 420, so the label must start at 420 or lower.
        assertTrue(module.icon.getDrawable() != null && module.icon.getHeight() > 0 && cover[1] + module.icon.getHeight() <= label[1]);
        TravelUi.row(details.binding.rvMajors, "校史沿革").performClick();
        // follow keeps polling the details page's started intents and drops any that are not for
        // this class.
        CelebrityActivity story = TravelUi.follow(details, CelebrityActivity.class);
        // The page plays the entries one after another and shows the one playing with its text.
        Backend.idleUntil(() -> story.viewBinding.rvCelebrity.getChildCount() == 2 && AudioControllerUtil.isPlay()
                && story.viewBinding.tvIntroduction.getText().toString().trim().length() > 0);
        // The playing group must be this page's group, which shows the audio comes from this story
        // list.
        assertEquals(story.listViewModel.getEffectiveGroupId(), AudioControllerUtil.getPlayGroupId());
        String intro = story.viewBinding.tvIntroduction.getText().toString();
        String title = story.viewBinding.tvTitle.getText().toString();
        // Either entry may be playing when the wait ends, so both title and text pairs are
        // accepted. Title and text are joined into the failure message.
        assertTrue(title + intro, "求是书院".equals(title) && intro.contains("林启创办") || "西迁办学".equals(title) && intro.contains("四次西迁"));

        TravelUi.row(details.binding.rvMajors, "校园地标").performClick();
        SingleCopywritingActivity text = TravelUi.follow(details, SingleCopywritingActivity.class);
        Backend.idleUntil(() -> text.binding.tvIntroduction.getText().length() > 0);
        assertTrue(text.binding.tvIntroduction.getText().toString().startsWith("启真湖是紫金港校区的中心景观"));

        // The list stretches its content under the title bar, whose back arrow stays a whole row on top: a finger on it leaves.
        View back = page.titleBinding.ivLift;
        // 48 dp in pixels, within half a pixel. At density 2 the arrow must be 96 px high.
        assertEquals(48 * page.getResources().getDisplayMetrics().density, back.getHeight(), 0.5f);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        // DOWN and UP go to the decor view at the arrow's centre, not to performClick. The touch
        // is hit-tested through the whole window, so a view lying over the arrow would take it
        // instead.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        // The page finishes on the main looper after the UP, so the test polls for it.
        Backend.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUnknownUniversityClosesItsPageWithTheServersMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Routes straight to the details page with an id the stub backend does not know.
        Router.navigate(main, Router.buildRouteUrl("14001") + "&id=u9999");
        UniversityDetailsActivity details = TravelUi.follow(main, UniversityDetailsActivity.class);
        Backend.idleUntil(details::isFinishing);
        assertTrue(details.isFinishing());
        // The latest toast must carry the server's message, matched here by one word.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("高校"));
    }
}
