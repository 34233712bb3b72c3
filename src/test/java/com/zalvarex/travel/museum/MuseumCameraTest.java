package com.zalvarex.travel.museum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.media3.session.MediaLibraryService;

import com.zalvarex.travel.activity.MuseumActivity;
import com.zalvarex.travel.activity.MuseumCameraActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.Media;
import testing.Backend;

/**
 * The museum camera page. The camera is a device: CameraX finds none here, so no preview frame is
 * taken; the page opens, and a frame is handed to the same recognition call a shot makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuseumCameraTest {
    private BackendServer server;
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000704");
        // The user has granted the camera; the host has none, so CameraX finds no camera to bind.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        // The guide plays through the app's audio service, bound as the system would bind it.
        audio = Robolectric.buildService(AudioService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class),
                audio.get().onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE)));
    }

    @After
    public void tearDown() {
        AudioControllerUtil.stopService();
        audio.destroy();
        server.stop();
    }

    @Test
    public void aFrameOfAShowpieceShowsItsGuideAndAFrameOfNoneBringsTheCameraBack() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MuseumActivity.class).putExtra("scenicId", "m2001");
        MuseumActivity museum = Robolectric.buildActivity(MuseumActivity.class, open).setup().get();
        MuseumPagesTest.clockUntil(() -> museum.museumVM.details != null && museum.binding.rvData.getChildCount() > 0);
        MuseumPagesTest.find(museum.binding.rvData, "拍照识别").performClick();
        MuseumCameraActivity camera = MuseumPagesTest.follow(museum, MuseumCameraActivity.class);
        assertEquals("浙江省博物馆孤山馆区", camera.binding.tvTitle.getText().toString());

        byte[] png = Media.png("e2001-2", 320, 480);
        Bitmap frame = BitmapFactory.decodeByteArray(png, 0, png.length);
        camera.viewModel.recognizeBitmap(frame);
        MuseumPagesTest.clockUntil(() -> camera.binding.layoutAudio.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(camera.viewModel.recognizedItems.get(0).name, camera.binding.layoutAudio.tvAudioName.getText().toString());
        assertTrue(camera.viewModel.recognizedItems.get(0).innerId.startsWith("e2001-"));

        // A frame that shows no showpiece is answered as unrecognised: the camera comes back.
        Bitmap blank = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.MAGENTA);
        camera.viewModel.recognizeBitmap(blank);
        MuseumPagesTest.clockUntil(() -> camera.binding.layoutAudio.getRoot().getVisibility() == View.GONE);
        assertEquals("未识别到展品，请重新拍摄", ShadowToast.getTextOfLatestToast());
    }
}
