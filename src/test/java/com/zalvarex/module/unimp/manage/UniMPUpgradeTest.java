/*
 * Covers installing and replacing the mini program. setUp starts the app and waits until the
 * backend's build 107 is installed. Tests then delete it and reinstall it on demand through the
 * unimp service, spoil the kept download in two ways, hand-made packages to an upgrade task, offer
 * a build no newer than the installed one, and install over a running mini program. Each outcome
 * is read from the task's status and error code and from the version MiniProgramManage reports.
 */
package com.zalvarex.module.unimp.manage;

import static com.zalvarex.module.unimp.MiniPrograms.APP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.MiniPrograms;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class UniMPUpgradeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        MiniPrograms.startAppAndUpgrade();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static File wgt(String manifest) throws Exception {
        // The file name comes from the manifest's hash, so equal manifests reuse one file in the
        // cache directory and different ones do not collide.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "test-" + manifest.hashCode() + ".wgt");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The package holds only manifest.json, and the tests below show that its version code
            // decides whether installing succeeds.
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    private static UniMPUpgradeTask install(File wgt) throws Exception {
        // The task targets build 300, and installMP installs a local file with no download. The
        // helper returns only once isRuning turns false.
        UniMPUpgradeTask task = new UniMPUpgradeTask(APP, 300);
        task.installMP(wgt.getPath());
        Backend.idleUntil(() -> !task.isRuning());
        return task;
    }

    @Test
    public void atStartTheNewerBuildOnTheBackendIsDownloadedAndInstalled() {
        assertEquals(107, MiniProgramManage.getInstance().getMPVersion(APP));
        assertEquals(107, MiniProgramManage.getInstance().getLocalMaximumVersion(APP));
        assertTrue(MiniProgramManage.getInstance().queryAllInstallMP().contains(APP));
        UniMPUpgradeTask task = new UniMPUpgradeTask(APP, 107);
        // The download path is derived from the package URL and build, and the file is still there
        // after the startup install.
        assertTrue(new File(task.getDownloadPath(server.baseUrl() + "media/unimp/" + APP + ".wgt")).isFile());
    }

    @Test
    public void aDeletedMiniProgramIsInstalledAgainBeforeItOpens() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] code = {-1};
        ServiceRouter.getInstance().getUnimpService().deleteMP(host, APP, (c, msg, data) -> code[0] = c);
        // The delete callback reports ServiceRouter.navigationCount as its code on success, and
        // the test waits for that value.
        Backend.idleUntil(() -> code[0] == ServiceRouter.navigationCount);
        // A version of -1 means the mini program is no longer installed.
        assertEquals(-1, MiniProgramManage.getInstance().getMPVersion(APP));

        code[0] = -1;
        // nowUpgradeMP installs the mini program again before opening, and reports the same
        // success code.
        ServiceRouter.getInstance().getUnimpService().nowUpgradeMP(host, APP, (c, msg, data) -> code[0] = c);
        Backend.idleUntil(() -> code[0] != -1);
        assertEquals(ServiceRouter.navigationCount, code[0]);
        assertEquals(107, MiniProgramManage.getInstance().getMPVersion(APP));
        assertTrue(UniMPUpgradeManage.getInstance().getUpgradeTask(APP).isSuccess());
    }

    @Test
    public void aFullAnswerToTheRangeRequestReplacesThePartialDownload() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] code = {-1};
        ServiceRouter.getInstance().getUnimpService().deleteMP(host, APP, (c, msg, data) -> code[0] = c);
        Backend.idleUntil(() -> code[0] == ServiceRouter.navigationCount);
        // A download cut short left part of the package behind; the backend ignores the range and sends it whole.
        String url = server.baseUrl() + "media/unimp/" + APP + ".wgt";
        File download = new File(new UniMPUpgradeTask(APP, 107).getDownloadPath(url));
        assertTrue(download.delete());
        // The ".df" file sits beside the download path that was just removed.
        Files.write(new File(download.getPath() + ".df").toPath(), "partial".getBytes(StandardCharsets.UTF_8));

        code[0] = -1;
        ServiceRouter.getInstance().getUnimpService().nowUpgradeMP(host, APP, (c, msg, data) -> code[0] = c);
        Backend.idleUntil(() -> code[0] != -1);
        assertEquals(ServiceRouter.navigationCount, code[0]);
        assertEquals(107, MiniProgramManage.getInstance().getMPVersion(APP));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The download must match the served bytes exactly, so the leftover "partial" bytes were
        // dropped rather than kept in front of the new data.
        assertArrayEquals(served, Files.readAllBytes(download.toPath()));
    }

    @Test
    public void aFailedInstallBeforeOpeningIsReportedToTheCaller() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] code = {-1};
        ServiceRouter.getInstance().getUnimpService().deleteMP(host, APP, (c, msg, data) -> code[0] = c);
        Backend.idleUntil(() -> code[0] == ServiceRouter.navigationCount);
        // The kept download of build 107 is a package without a version, so installing it fails.
        String url = server.baseUrl() + "media/unimp/" + APP + ".wgt";
        // Renaming the bad package onto build 107's download path puts it where nowUpgradeMP will
        // pick it up.
        assertTrue(wgt("{\"name\":\"no version\"}").renameTo(new File(new UniMPUpgradeTask(APP, 107).getDownloadPath(url))));

        code[0] = -1;
        ServiceRouter.getInstance().getUnimpService().nowUpgradeMP(host, APP, (c, msg, data) -> code[0] = c);
        Backend.idleUntil(() -> code[0] != -1);
        // The caller is told of the failed install with code 3.
        assertEquals(3, code[0]);
        assertTrue(UniMPUpgradeManage.getInstance().getUpgradeTask(APP).isError());
    }

    @Test
    public void aPackageWithoutAVersionIsRefusedAndItsFileDropped() throws Exception {
        File bad = wgt("{\"name\":\"no version\"}");
        UniMPUpgradeTask task = install(bad);
        assertTrue(task.isError());
        assertEquals(UniMPUpgradeTask.ERROR_CODE_INSTALL_ERROR, task.errorCode);
        // The refused package file is deleted, and the installed build stays at 107.
        assertFalse(bad.exists());
        assertEquals(107, MiniProgramManage.getInstance().getMPVersion(APP));

        // A manifest with version code 300 installs, and the reported version becomes 300.
        assertTrue(install(wgt("{\"version\":{\"name\":\"3.0.0\",\"code\":300}}")).isSuccess());
        assertEquals(300, MiniProgramManage.getInstance().getMPVersion(APP));
    }

    @Test
    public void anOfferNotNewerThanTheInstalledBuildIsNotInstalled() throws Exception {
        String url = server.baseUrl() + "media/unimp/" + APP + ".wgt";
        // addUpgrade returns false for a build equal to the installed 107.
        assertFalse(UniMPUpgradeManage.getInstance().addUpgrade(APP, 107, url));
        final UniMPUpgradeTask[] seen = new UniMPUpgradeTask[1];
        UniMPUpgradeManage.getInstance().startUrgentUpgrade(APP, 107, url, task -> seen[0] = task);
        // The callback has already run by the time startUrgentUpgrade returns, and its task
        // carries ERROR_CODE_LOW_VERSION.
        assertTrue(seen[0].isError());
        assertEquals(UniMPUpgradeTask.ERROR_CODE_LOW_VERSION, seen[0].errorCode);
    }

    @Test
    public void aRunningMiniProgramIsNotReplaced() throws Exception {
        MiniPrograms.openByLink("");
        UniMPUpgradeTask task = install(wgt("{\"version\":{\"name\":\"3.0.0\",\"code\":300}}"));
        // While the mini program runs, the install ends as STATUS_STOP with
        // ERROR_CODE_INSTALL_STOP, and build 107 stays installed.
        assertEquals(UniMPUpgradeTask.STATUS_STOP, task.status);
        assertEquals(UniMPUpgradeTask.ERROR_CODE_INSTALL_STOP, task.errorCode);
        assertEquals(107, MiniProgramManage.getInstance().getMPVersion(APP));
    }
}
