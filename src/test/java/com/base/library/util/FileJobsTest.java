/*
 * Tests the base layer's file work from the pages that trigger it: clearing caches from the
 * settings menu, downloading files through YxApiModule into the public Downloads folder and the
 * MediaStore, and scaling an avatar photo before upload. Native graphics mode lets images be
 * decoded and scaled for real. Each test has its own backend server, which is stopped in tearDown.
 */
package com.base.library.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.zalvarex.module.unimp.MiniPrograms;
import com.zalvarex.module.unimp.unimodule.YxApiModule;
import com.zalvarex.user.activity.SettingActivity;
import com.zalvarex.user.activity.UserDataSettingActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.sdk.UniMPActivity;
import stubs.server.BackendServer;
import testing.Backend;

/** The base layer's file jobs, each from the page that uses it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileJobsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clearingTheCacheFromTheSettingsEmptiesTheCacheAndFilesFolders() throws Exception {
        // One file goes in the cache folder and one in the files folder, each inside a subfolder,
        // so the test can see whether the folders themselves are removed.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compressimages/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio/s1001.mp3");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), new byte[]{4, 5});

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Adapter position 3, the fourth menu row, starts the clearing. Completion is announced by
        // a toast, which the test waits for.
        settings.binding.rvMenu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Backend.idleUntil(() -> "清除完成".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // The audio subfolder under the files folder is gone as a whole, not just emptied.
        assertFalse(kept.getParentFile().exists());
    }

    @Test
    public void aMiniProgramDownloadOfAPictureIsEnteredInTheMediaStore() throws Exception {
        MiniPrograms.startAppAndUpgrade();
        UniMPActivity page = MiniPrograms.open(MiniPrograms.hostPage(server));
        String url = server.baseUrl() + "media/img/guide.png";
        // The expected bytes come straight from the server, so the stored copy can be compared
        // byte for byte.
        byte[] expected = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();

        final List<JSONObject> answers = new ArrayList<>();
        ((YxApiModule) page.getModule("YxApiModule")).downloadFile(url, "guide.png", r -> answers.add((JSONObject) r));
        Backend.idleUntil(() -> !answers.isEmpty());

        assertTrue(answers.get(0).getBoolean("isSuccess"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "xiyoutu");
        // The reported path is the given file name inside the xiyoutu folder of the public
        // Downloads directory.
        assertEquals(new File(folder, "guide.png").getPath(), answers.get(0).getString("path"));
        // The first insert that the shadow content resolver recorded goes to external images with
        // the MIME type image/png.
        ShadowContentResolver.InsertStatement insert = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{"guide.png"}, null)) {
            assertTrue(row.moveToFirst());
            String stored = row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            assertArrayEquals(expected, Files.readAllBytes(new File(stored).toPath()));
        }
    }

    @Test
    public void aMiniProgramDownloadOfAMissingFileIsReportedAsFailed() throws Exception {
        MiniPrograms.startAppAndUpgrade();
        UniMPActivity page = MiniPrograms.open(MiniPrograms.hostPage(server));
        final List<JSONObject> answers = new ArrayList<>();
        ((YxApiModule) page.getModule("YxApiModule")).downloadFile(server.baseUrl() + "media/files/gone.pdf", "gone.pdf", r -> answers.add((JSONObject) r));
        Backend.idleUntil(() -> !answers.isEmpty());

        assertFalse(answers.get(0).getBoolean("isSuccess"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "xiyoutu");
        // A failed download reports isSuccess false and leaves no file of that name in the folder.
        assertFalse(new File(folder, "gone.pdf").exists());
    }

    @Test
    public void aLargeAvatarPhotoIsScaledDownBeforeItIsUploaded() throws Exception {
        Backend.login(server, "13800000321");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.jpg");
        // A blank 1224x1632 JPEG is written with javax.imageio, which runs on the test's own JVM.
        ImageIO.write(new BufferedImage(1224, 1632, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        UserDataSettingActivity page = Robolectric.buildActivity(UserDataSettingActivity.class).setup().get();
        page.uploadAvatar(photo.getPath());
        // Waits up to three times for the view model's uploadFileInfo, in case one idleUntil call
        // returns before the upload has finished.
        for (int i = 0; i < 3 && page.userDataSettingVM.uploadFileInfo == null; i++) {
            Backend.idleUntil(() -> page.userDataSettingVM.uploadFileInfo != null);
        }

        String url = page.userDataSettingVM.uploadFileInfo.uploadPath;
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(uploaded));
        // 1224x1632 halved on both sides gives 612x816, which keeps the 3:4 aspect ratio.
        assertEquals(612, sent.getWidth());
        assertEquals(816, sent.getHeight());
    }
}
