/*
 * Checks the video and image viewer pages with media URLs served by the backend replacement. Each
 * page reads its content from intent extras, and the tests expect it to finish at once when the
 * required extra is missing. For video, the tests also check that playback really starts and that
 * its loading views are then hidden.
 */
package com.zalvarex.xiyoutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

import androidx.test.core.app.ApplicationProvider;

import com.zalvarex.xiyoutu.activity.ImagePageActivity;
import com.zalvarex.xiyoutu.activity.VideoActivity;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent intent(Class<?> page) {
        return new Intent(ApplicationProvider.getApplicationContext(), page);
    }

    @Test
    public void theVideoPagePlaysTheGivenUrlUnderItsTitleAndClosesWithoutOne() throws Exception {
        String url = server.baseUrl() + "media/video/guide-map.mp4";
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                intent(VideoActivity.class).putExtra("url", url).putExtra("title", "手绘地图导览")).setup().get();
        assertFalse(video.isFinishing());
        // The player's data source and title must come straight from the url and title extras.
        assertEquals(url, video.binding.jzVideo.jzDataSource.getCurrentUrl());
        assertEquals("手绘地图导览", video.binding.jzVideo.titleTextView.getText().toString());

        // Without a url extra the page must already be finishing after setup.
        assertTrue(Robolectric.buildActivity(VideoActivity.class, intent(VideoActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void theVideoPageDropsPosterAndSpinnerOncePlaybackStarts() throws Exception {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                intent(VideoActivity.class).putExtra("url", server.baseUrl() + "media/video/guide-map.mp4")).setup().get();
        Jzvd jzvd = video.binding.jzVideo;
        // The view's texture comes up as on a device; that starts the engine.
        jzvd.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        // Polls for up to 10 s of uptime. Each round runs 10 ms of main-looper work and then
        // sleeps 20 ms of real time, which gives the player's own threads time to reach
        // STATE_PLAYING.
        for (long end = SystemClock.uptimeMillis() + 10000; jzvd.state != Jzvd.STATE_PLAYING && SystemClock.uptimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(Jzvd.STATE_PLAYING, jzvd.state);
        // Once playing, the poster and the spinner are INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, video.binding.jzVideo.posterImageView.getVisibility());
        assertEquals(View.INVISIBLE, video.binding.jzVideo.loadingProgressBar.getVisibility());
    }

    @Test
    public void theImagePageShowsTheGivenImagesFromTheSelectedOneAndATapCloses() throws Exception {
        String[] images = {server.baseUrl() + "media/img/a.png", server.baseUrl() + "media/img/b.png", server.baseUrl() + "media/img/c.png"};
        ImagePageActivity page = Robolectric.buildActivity(ImagePageActivity.class,
                intent(ImagePageActivity.class).putExtra("images", images).putExtra("select", 2)).setup().get();
        // Three images with select 2 give an adapter of 3 pages, opened on the last one.
        assertEquals(3, page.binding.viewPager.getAdapter().getCount());
        assertEquals(2, page.binding.viewPager.getCurrentItem());
        // Child 0 is the first attached page view, which is not necessarily adapter item 0;
        // tapping its image must close the page.
        page.binding.viewPager.getChildAt(0).findViewById(R.id.ivImage).performClick();
        assertTrue(page.isFinishing());

        ImagePageActivity single = Robolectric.buildActivity(ImagePageActivity.class,
                intent(ImagePageActivity.class).putExtra("image", images[0])).setup().get();
        // A single image extra is also accepted and gives a one-page adapter; with neither extra
        // the page finishes.
        assertEquals(1, single.binding.viewPager.getAdapter().getCount());
        assertTrue(Robolectric.buildActivity(ImagePageActivity.class, intent(ImagePageActivity.class)).setup().get().isFinishing());
    }
}
