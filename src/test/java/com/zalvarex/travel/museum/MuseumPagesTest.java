/*
 * Drives the museum pages end to end under Robolectric, against a stub backend that is started and
 * logged in before each test and stopped after it. The tests walk from the museum list to a
 * museum, its hall list and that list's search. They check the hall list's view model before any
 * halls have loaded. They walk from a museum to its hall map and on through the floor's hall
 * dialog. Placement is checked by comparing window coordinates of views. The static helpers
 * clockUntil, follow, find and row are shared with other tests in the package: each step waits on
 * the state it needs before reading views.
 */
package com.zalvarex.travel.museum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHeaderBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumNearbyBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumShowpieceBinding;

import com.zalvarex.travel.activity.MuseumActivity;
import com.zalvarex.travel.activity.MuseumCameraActivity;
import com.zalvarex.travel.activity.MuseumHallListActivity;
import com.zalvarex.travel.activity.MuseumHallListSearchActivity;
import com.zalvarex.travel.activity.MuseumHallMapActivity;
import com.zalvarex.travel.activity.MuseumListActivity;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.dialog.MuseumFloorHallListDialog;
import com.zalvarex.travel.viewModel.MuseumHallListVM;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MuseumPagesTest {
    /**
     * Owned by a single test: created in setUp and stopped in tearDown, so no test sees another's
     * data.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Login takes the running server, so it must come after start and before any activity is
        // built.
        Backend.login(server, "13800000702");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (delayed posts run too). */
    static void clockUntil(BooleanSupplier done) throws InterruptedException {
        Backend.idleUntil(() -> {
            // Each poll moves the main looper's clock on by 100 ms before checking, so delayed
            // posts run as well: a post delayed by 250 ms runs on the third poll, once the clock
            // has moved by 300 ms.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /** Builds the activity the given one started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        // A one-element array lets the lambda hand the intent out of the wait.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes an intent off the queue, so an intent with no
        // component is dropped and the wait moves on to the next one.
        Backend.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, as a normal
        // launch would.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The first view under v showing the given text. */
    static View find(View v, String text) {
        // Only a TextView that is shown, with it and every ancestor visible, can match, so text in
        // hidden views is skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        // Depth-first in child order, so the first match in layout order wins; a plain non-group
        // view ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Returns the list's direct child that holds the text, that is the whole item root rather than
     * the TextView, so callers can click the row or get its binding. Only laid-out children are
     * searched, so a row that is not yet bound is not found.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aMuseumFromTheListOpensWithItsHallsAndItsHallListFindsAShowpiece() throws Exception {
        MuseumListActivity list = Robolectric.buildActivity(MuseumListActivity.class).setup().get();
        View[] r = new View[1];
        // Polls until the museum's row has been bound, keeping it in r[0] for the click below.
        clockUntil(() -> (r[0] = row(list.recyclerView, "浙江省博物馆")) != null);
        // At the list's start (scrollOffset is how far it has moved up), the header's city lies
        // below the clear title bar that the list is stretched under.
        int[] city = new int[2];
        int[] bar = new int[2];
        ((TravelItemActivityMuseumNearbyBinding) DataBindingUtil.getBinding(list.recyclerView.getChildAt(0))).tintTextView.getLocationInWindow(city);
        list.titleBinding.rlTitle.getLocationInWindow(bar);
        // Adding scrollOffset undoes any scroll the list made while loading: a city at y=40 after
        // the list moved up by 60 counts as y=100, which must still be at or below the bar's
        // bottom edge.
        assertTrue(city[1] + list.scrollOffset >= bar[1] + list.titleBinding.rlTitle.getHeight());
        r[0].performClick();

        MuseumActivity museum = follow(list, MuseumActivity.class);
        // More than one item means at least one row beyond the first, so position 1 exists to
        // scroll to.
        clockUntil(() -> museum.museumVM.details != null && museum.binding.rvData.getAdapter().getItemCount() > 1);
        // The hall row must be laid out before row() can find it among the list's children.
        museum.binding.rvData.scrollToPosition(1);
        clockUntil(() -> (r[0] = row(museum.binding.rvData, "越地长歌")) != null);
        assertEquals("浙江省博物馆孤山馆区", museum.binding.tvTitle.getText().toString());
        // The hall card holds its name and its 展厅导览 and 全部展品 entries beside its picture.
        TravelItemActivityMuseumHallBinding hall = DataBindingUtil.getBinding(r[0]);
        int[] picture = new int[2];
        int[] name = new int[2];
        int[] entry = new int[2];
        hall.flContainer.getLocationInWindow(picture);
        hall.tvSubtitle.getLocationInWindow(name);
        hall.tvNav.getLocationInWindow(entry);
        // Name starts right of the picture's right edge, the entry is not left of the name, the
        // name's top is not above the picture's top, and the entry's top lies above the picture's
        // bottom.
        assertTrue(name[0] >= picture[0] + hall.flContainer.getWidth() && entry[0] >= name[0]
                && name[1] >= picture[1] && entry[1] < picture[1] + hall.flContainer.getHeight() && hall.tvTitle.isShown());
        // Each showpiece's name lies below its picture, not under it.
        TravelItemActivityMuseumShowpieceBinding showpiece = DataBindingUtil.getBinding(hall.rvExhibits.getChildAt(0));
        showpiece.ivPhoto.getLocationInWindow(picture);
        showpiece.tvName.getLocationInWindow(name);
        assertTrue(name[1] >= picture[1] + showpiece.ivPhoto.getHeight());
        for (int i = 0; i < museum.binding.rvData.getChildCount(); i++) {
            // Header and other rows have other binding types, so the instanceof check skips them
            // and the first hall card's tvNav is clicked.
            if (DataBindingUtil.getBinding(museum.binding.rvData.getChildAt(i)) instanceof TravelItemActivityMuseumHallBinding) {
                ((TravelItemActivityMuseumHallBinding) DataBindingUtil.getBinding(museum.binding.rvData.getChildAt(i))).tvNav.performClick();
                break;
            }
        }

        MuseumHallListActivity halls = follow(museum, MuseumHallListActivity.class);
        clockUntil(() -> row(halls.binding.rvShowpiece, "玉琮王") != null);
        // The hall list opens on the museum's first hall.
        assertEquals("h2001-1", halls.viewModel.currentExhibitionId);

        halls.binding.titleLayout.layoutSearch.performClick();
        MuseumHallListSearchActivity search = follow(halls, MuseumHallListSearchActivity.class);
        ((TextView) search.findViewById(com.zalvarex.tarvel.R.id.etSearch)).setText("玉琮");
        clockUntil(() -> row(search.recyclerView, "玉琮王") != null);
        // The query matches exactly one showpiece.
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void playAllBeforeTheHallsHaveLoadedSaysTheDataIsStillBeingCollected() {
        // A bare view model with only the museum id set and no halls loaded.
        MuseumHallListVM hallList = new MuseumHallListVM();
        hallList.museumId = "m2001";
        hallList.playAll(RuntimeEnvironment.getApplication());
        // Runs whatever playAll posted to the main looper, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("数据采集中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHallMapShowsAHallsShowpiecesAndSwitchesHallThroughTheFloorsHallList() throws Exception {
        // Opened straight from an intent carrying the museum id, not through the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MuseumActivity.class).putExtra("scenicId", "m2002");
        MuseumActivity museum = Robolectric.buildActivity(MuseumActivity.class, open).setup().get();
        clockUntil(() -> museum.museumVM.details != null && museum.binding.rvData.getChildCount() > 0);
        // The museum photo shows under the clear title bar; the card, its entries and the museum's
        // title row follow on the first screen.
        TravelItemActivityMuseumHeaderBinding header = DataBindingUtil.getBinding(museum.binding.rvData.getChildAt(0));
        int[] card = new int[2];
        int[] row = new int[2];
        header.includeData.getRoot().getLocationInWindow(card);
        header.layoutTitle.getLocationInWindow(row);
        // The header card must start at or below the activity's title bar.
        assertTrue(card[1] >= museum.binding.layoutTitle.getBottom());
        // The title row's bottom must fall within the list's height, that is on the first screen.
        assertTrue(row[1] + header.layoutTitle.getHeight() <= museum.binding.rvData.getHeight());
        // The header's entry to the first hall's map shows its word.
        find(museum.binding.rvData, "展厅地图").performClick();

        MuseumHallMapActivity map = follow(museum, MuseumHallMapActivity.class);
        clockUntil(() -> map.museumHallMapVM.hall != null && map.viewBinding.rvFloor.getChildCount() > 0);
        // The map opens on the first hall, which holds two showpieces.
        assertEquals("h2002-1", map.museumHallMapVM.hallId);
        assertEquals(2, map.museumHallMapVM.hall.listShowpiece.size());
        // The hall's plan lies over its scope and each showpiece is marked where it stands.
        clockUntil(() -> map.groundOverlay != null && map.viewBinding.map.getMap().getMarkers().size() >= 2);
        // Latitude of the first showpiece, compared to within 1e-6 degrees.
        assertEquals(31.3227, ((MuseumShowpieceBean) map.museumHallMapVM.hall.listShowpiece.get(0)).getPosition().latitude, 1e-6);
        // Tapping the first floor row opens that floor's hall list as a dialog fragment.
        map.viewBinding.rvFloor.getChildAt(0).performClick();

        clockUntil(() -> !map.getSupportFragmentManager().getFragments().isEmpty());
        // The dialog is taken as the first fragment once any fragment is present.
        MuseumFloorHallListDialog halls = (MuseumFloorHallListDialog) map.getSupportFragmentManager().getFragments().get(0);
        clockUntil(() -> row(halls.binding.lineList, "吴门书画") != null);
        row(halls.binding.lineList, "吴门书画").performClick();
        // Choosing the second hall changes hallId, and the hall is reloaded before its first
        // showpiece is read.
        clockUntil(() -> "h2002-2".equals(map.museumHallMapVM.hallId));
        assertEquals("文徵明山水册", ((MuseumShowpieceBean) map.museumHallMapVM.hall.listShowpiece.get(0)).name);
    }
}
