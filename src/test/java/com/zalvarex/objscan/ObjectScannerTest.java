/*
 * Drives the object scanner under Robolectric against a local backend that is started and logged
 * into before each test. The tests walk from the camera page, or straight from the picked-image
 * page, through the upload to the results page, and one talks to the answer stream directly. The
 * helpers are used in order: photo writes an image into the app's cache and returns its file Uri,
 * follow builds whatever activity the previous page started, and scan presses scan and waits until
 * the streamed answer has finished rendering. Most waits poll with Backend.idleUntil, so each
 * assertion runs only after the condition it depends on holds.
 */
package com.zalvarex.objscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.zalvarex.common.dialog.ShareImageDialog;
import com.zalvarex.common.util.SseClient;
import com.zalvarex.objscan.activity.ObjectScannerActivity;
import com.zalvarex.objscan.activity.ObjectScannerImageActivity;
import com.zalvarex.objscan.activity.ObjectScannerResultsActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import api.ObjectScanApi;
import app.tour.AppEnvironment;
import net.ellazo.GatewayService;
import net.ellazo.NetworkClient;
import scanner.ObjectScannerTypeRepository;
import stubs.server.BackendServer;
import stubs.server.Media;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObjectScannerTest {
    /**
     * Started before each test and stopped after it, so no test sees another's uploads or stream
     * state.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000071");
        // The user has granted the camera; the host has none, so CameraX finds no camera to bind.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the server is always released.
        server.stop();
    }

    /** A gallery photo of a kept object: the server's own picture of it. */
    static Uri photo(String name) throws Exception {
        // The PNG comes from the server's Media helper at 320 by 480, so the uploaded bytes are
        // the server's own picture for that name.
        return photo(name, Media.png(name, 320, 480));
    }

    static Uri photo(String name, byte[] png) throws Exception {
        // A second call with the same name writes to the same cache file and overwrites the first.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Files.write(f.toPath(), png);
        return Uri.fromFile(f);
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        // A one-element array lets the polling lambda hand back the Intent it found, since
        // captured locals must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the poll repeats until the page has
        // actually started something.
        Backend.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out when it is returned.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Scans the shown photo on the picked-image page and opens the results the upload leads to. */
    static ObjectScannerResultsActivity scan(ObjectScannerImageActivity image) throws Exception {
        // The preview loads asynchronously, so the click waits until the picked image is shown.
        Backend.idleUntil(() -> image.binding.ivPreview.getDrawable() != null);
        image.binding.btnStartScan.performClick();
        // peekNextStartedActivity leaves the intent in place, so follow can still consume it on
        // the next line.
        Backend.idleUntil(() -> image.viewModel.getFileUrl() != null && shadowOf(image).peekNextStartedActivity() != null);
        ObjectScannerResultsActivity results = follow(image, ObjectScannerResultsActivity.class);
        // The stream can end before the render worker has shown any of it: wait for the last render too.
        Backend.idleUntil(() -> Boolean.FALSE.equals(results.viewModel.streaming.getValue()) && !results.viewModel.renderPending
                && results.viewModel.sloganData.getValue().data != null);
        return results;
    }

    static ShareImageDialog shareDialog(ObjectScannerResultsActivity results) {
        // Returns null until the dialog has been added, which lets callers poll on it.
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareImageDialog) {
                return (ShareImageDialog) f;
            }
        }
        return null;
    }

    @Test
    public void aGalleryPhotoOfAnEgretIsRecognisedByTheAnimalScannerAndShared() throws Exception {
        ObjectScannerActivity scanner = Robolectric.buildActivity(ObjectScannerActivity.class).setup().get();
        // Tab index 1 is the scanner type with id "3", checked next; the picked-image page later
        // shows the same tab.
        scanner.binding.layoutCamera.tabLayout.getTabAt(1).select();
        assertEquals("3", scanner.viewModel.getScannerType().id);
        // The click must start an activity for result, since the next line reads it; the test then
        // answers that pick with the photo.
        scanner.binding.layoutCamera.ivFlash.performClick();
        IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("白鹭")));

        ObjectScannerImageActivity image = follow(scanner, ObjectScannerImageActivity.class);
        // The picked-image page keeps the tab that was chosen on the camera page.
        assertEquals(1, image.binding.tabLayout.getSelectedTabPosition());
        ObjectScannerResultsActivity results = scan(image);
        // The actual text is passed as the failure message so a mismatch shows what was
        // recognised.
        assertTrue(results.binding.tvResult.getText().toString(), results.binding.tvResult.getText().toString().startsWith("白鹭"));
        assertEquals("白鹭", results.viewModel.centerText);
        // The share button is pinned inside the window, not below the expanded sheet.
        int[] at = new int[2];
        results.binding.flShare.getLocationInWindow(at);
        // The button's bottom, its window y plus its height, must not exceed the decor view's
        // height.
        assertTrue(results.binding.flShare.isShown() && at[1] + results.binding.flShare.getHeight() <= results.getWindow().getDecorView().getHeight());

        results.binding.flShare.performClick();
        Backend.idleUntil(() -> shareDialog(results) != null);
        assertEquals(4, shareDialog(results).images.size());
        // Each card carries the recognised photo: its middle is not the card's own background.
        for (Object shared : shareDialog(results).images) {
            Bitmap card = ((ShareImageDialog.ShareImageSource) shared).bitmap;
            // Compares a pixel 2 rows from the top at the centre column with the one half a width
            // down; with a width of 600 that is (300,2) against (300,300), and equal colours would
            // mean no photo there.
            assertNotEquals(card.getPixel(card.getWidth() / 2, 2), card.getPixel(card.getWidth() / 2, card.getWidth() / 2));
        }
        assertEquals("万物有灵，且行且珍惜", results.viewModel.quotations.get(0));
    }

    @Test
    public void aPhotoOfNothingKeptOrOfAnotherKindStumpsTheScanner() throws Exception {
        // The image page is built from the extras the camera page would pass: an image Uri and a
        // scanner type.
        Bundle picked = new Bundle();
        picked.putString("imageUri", photo("白鹭").toString());
        // An egret photo scanned under the type at index 2 is another kind, so the results page
        // must show its error layout.
        picked.putParcelable("scannerType", ObjectScannerTypeRepository.getInstance().getScannerTypes().get(2));
        ObjectScannerImageActivity image = Robolectric.buildActivity(ObjectScannerImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ObjectScannerImageActivity.class).putExtras(picked)).setup().get();
        assertEquals(View.VISIBLE, scan(image).binding.errorLayout.getVisibility());

        // A uniform 320 by 480 image filled with the graphics' default colour, with no object in
        // it.
        BufferedImage blank = new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
        blank.createGraphics().fillRect(0, 0, 320, 480);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(blank, "png", png);
        // Reusing the bundle overwrites both keys, so the second page gets the blank image under
        // the type at index 0.
        picked.putString("imageUri", photo("blank", png.toByteArray()).toString());
        picked.putParcelable("scannerType", ObjectScannerTypeRepository.getInstance().getScannerTypes().get(0));
        image = Robolectric.buildActivity(ObjectScannerImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ObjectScannerImageActivity.class).putExtras(picked)).setup().get();
        assertEquals(View.VISIBLE, scan(image).binding.errorLayout.getVisibility());
    }

    @Test
    public void aDroppedAnswerStreamReconnectsFromTheLastEventItGot() throws Exception {
        // Each message is stored as id and data joined by a space, so the assertions can split
        // them apart again.
        final List<String> heard = new ArrayList<>();
        final boolean[] retrying = {false};
        // The client starts with Last-Event-ID scan-1; the first message's data must name that id.
        SseClient sse = new SseClient.SseClientBuilder(AppEnvironment.resolveHost(GatewayService.cloudLinkHub) + "sse/createSse/3")
                .setLastEventId("scan-1")
                .setListener(new SseClient.SseListener() {
                    @Override
                    public void onOpen() {
                    }

                    @Override
                    public void onMessage(String id, String type, String data) {
                        heard.add(id + " " + data);
                    }

                    @Override
                    public void onClosed() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onRetry(int currentRetry, int maxRetries) {
                        // Set when the client schedules a reconnect after the server ends the
                        // stream.
                        retrying[0] = true;
                    }
                })
                .build();
        sse.connect();
        Backend.idleUntil(() -> heard.size() == 1);
        // The server ends the stream; each stream opens by naming the Last-Event-ID it was asked with.
        Map<String, String> cancel = new HashMap<>();
        cancel.put("bizId", "scan-1");
        // Cancelling the business id scan-1 ends the open stream; blockingFirst waits for the
        // cancel call to return.
        NetworkClient.getService(ObjectScanApi.class).cancelGptMessage(cancel).blockingFirst();
        Backend.idleUntil(() -> retrying[0]);
        // Advances the main looper's clock by 2 s so a reconnect the client has posted with a
        // delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.idleUntil(() -> heard.size() == 2);
        sse.close();

        // The data is JSON-quoted, hence the escaped quotes around scan-1.
        assertEquals("\"scan-1\"", heard.get(0).split(" ")[1]);
        // The second stream must name the id of the first message: if that id was 7, its data is
        // "7", showing the reconnect sent the last id received.
        assertEquals("\"" + heard.get(0).split(" ")[0] + "\"", heard.get(1).split(" ")[1]);
    }
}
