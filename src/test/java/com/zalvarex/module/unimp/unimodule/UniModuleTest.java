/*
 * Tests the native modules a mini program page calls. PermissionModule and LocationModule wait for
 * the system's permission answer, which the test delivers by calling
 * page.onRequestPermissionsResult itself. YxApiModule's downloadFile is checked for a file name
 * that leaves the folder. Every module answer is collected in answers.
 */
package com.zalvarex.module.unimp.unimodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.zalvarex.module.unimp.MiniPrograms;

import io.dcloud.feature.sdk.UniMPActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import testing.Backend;

/** The native modules a mini program page calls. */
@RunWith(RobolectricTestRunner.class)
public class UniModuleTest {
    private BackendServer server;
    private UniMPActivity page;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        MiniPrograms.startAppAndUpgrade();
        page = MiniPrograms.open(MiniPrograms.hostPage(server));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The permission is named "camera" inside a JSON array, and it maps to the CAMERA permission
     * request checked below.
     */
    private void checkCamera() {
        ((PermissionModule) page.getModule("PermissionModule"))
                .checkPermission(JSONObject.parseObject("{\"permission\":[\"camera\"]}"), answers::add);
    }

    @Test
    public void permissionAsksTheSystemAndAnswersGranted() {
        checkCamera();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Nothing is answered until the system result arrives.
        assertTrue(answers.isEmpty());
        shadowOf(page).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the result itself, so the test does, after grantPermissions
        // has made later checks see the permission as held.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, ((JSONObject) answers.get(0)).getIntValue("isGranted"));

        checkCamera();
        // With the permission now held, the second check answers granted at once.
        assertEquals(1, ((JSONObject) answers.get(1)).getIntValue("isGranted"));
    }

    @Test
    public void anAtOnceDenialAnswersNotGrantedAndOffersTheSettings() {
        checkCamera();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, ((JSONObject) answers.get(0)).getIntValue("isGranted"));
        // A denial also leaves a dialog, the latest one shown.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locationAsksForThePermissionAndARefusalAnswersNoLocation() throws Exception {
        LocationModule location = (LocationModule) page.getModule("LocationModule");
        location.getLocation(new JSONObject(), answers::add);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        assertTrue(answers.isEmpty());
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers.size());
        // A refused location permission answers exactly once, with null.
        assertNull(answers.get(0));
    }

    @Test
    public void aSecondLocationCallWithinASecondAnswersItsOwnCaller() throws Exception {
        LocationModule location = (LocationModule) page.getModule("LocationModule");
        location.getLocation(new JSONObject(), answers::add);
        List<Object> second = new ArrayList<>();
        location.getLocation(new JSONObject(), second::add);
        // The second call, made right after the first, is answered at once through its own
        // callback, while the first caller is still waiting on the permission.
        assertEquals(1, second.size());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void locationAnswersTheFixOnceThePermissionIsGranted() throws Exception {
        // Sets the fix the location client reports, and the finally block resets it to null so
        // later tests do not see it.
        AMapLocationClient.setStandInLocation(30.25, 120.16);
        try {
            ((LocationModule) page.getModule("LocationModule")).getLocation(new JSONObject(), answers::add);
            ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
            shadowOf(page).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            // The fix arrives asynchronously after the grant, so the test idles until an answer
            // appears.
            Backend.idleUntil(() -> !answers.isEmpty());
            JSONObject fix = (JSONObject) answers.get(0);
            assertEquals(30.25, fix.getDoubleValue("lat"), 1e-6);
            assertEquals(120.16, fix.getDoubleValue("lon"), 1e-6);
        } finally {
            AMapLocationClient.setStandInLocation(null);
        }
    }

    @Test
    public void aDownloadNameLeavingTheFolderIsRefused() {
        ((YxApiModule) page.getModule("YxApiModule")).downloadFile(server.baseUrl() + "media/img/a.png", "../../a.png", answers::add);
        // A name containing "../" is refused with isSuccess false.
        assertEquals(false, ((JSONObject) answers.get(0)).getBoolean("isSuccess"));
    }
}
