/*
 * Tests config loading through SystemConfigRepository and UserDataSettingVM against a test
 * backend, with MmkvStore reset before each test. Travel configs that were fetched online are
 * served again from the cache once the backend is stopped. A single config is read from cache for
 * a minute, then delivered stale and refreshed. A config the backend lacks is reported as a
 * failure and is not cached.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.library.http.model.ResponseData;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.bean.SystemConfig;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.SystemConfigRepository;
import com.zalvarex.user.viewmodel.UserDataSettingVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class SystemConfigTest {
    private static final String PARTNER = "partner:open:flag";
    private BackendServer server;
    private final List<String> loads = new ArrayList<>();
    /**
     * Records each load as "policy:value", or "policy:error" when the data is not a success.
     */
    private final BaseRepository.LoadCallback record = (policy, data) ->
            loads.add(policy + ":" + (data.isSuccess() ? ((SystemConfig) data.getData()).configValue : "error"));

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        MmkvStore.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void travelConfigsAreFetchedAndThenServedFromTheCacheOffline() throws Exception {
        UserDataSettingVM online = new UserDataSettingVM();
        online.loadTravelConfigs();
        Backend.idleUntil(() -> online.profileResult.getValue() != null);
        assertTrue(((ResponseData) online.profileResult.getValue()).isSuccess());
        assertEquals("学生", online.jobOptions.get(0));
        assertEquals(2, online.preferenceTypes.size());

        // With the backend stopped, the second view model can only succeed from what the first one
        // stored.
        server.stop();
        UserDataSettingVM offline = new UserDataSettingVM();
        offline.loadTravelConfigs();
        Backend.idleUntil(() -> offline.profileResult.getValue() != null);
        assertTrue(((ResponseData) offline.profileResult.getValue()).isSuccess());
        assertEquals(online.jobOptions, offline.jobOptions);
    }

    @Test
    public void aConfigIsServedFromCacheForAMinuteThenShownStaleAndRefreshed() throws Exception {
        SystemConfigRepository repository = new SystemConfigRepository();
        repository.loadConfig(PARTNER, record);
        Backend.idleUntil(() -> loads.size() == 1);
        // After the first load the value is also held in the repository's cache.
        assertEquals("1", repository.getCachedConfig(PARTNER).configValue);

        repository.loadConfig(PARTNER, record);
        Backend.idleUntil(() -> loads.size() == 2);
        // Backdates the stored time by 61 s, past the one-minute window.
        MmkvStore.getInstance().putLong("SYSTEM_CONFIG_MMKV_ID_TIME", PARTNER, System.currentTimeMillis() - 61000);
        repository.loadConfig(PARTNER, record);
        Backend.idleUntil(() -> loads.size() == 4);
        // Three calls give four loads. The first is 1:1 from the network and the second is 2:1
        // from the cache. The stale call gives 2:1 from the cache and then 1:1 from the refresh.
        assertEquals("[1:1, 2:1, 2:1, 1:1]", loads.toString());
    }

    @Test
    public void aConfigTheBackendLacksIsAFailureAndIsNotCached() throws Exception {
        SystemConfigRepository repository = new SystemConfigRepository();
        repository.loadConfig("no:such:config", record);
        Backend.idleUntil(() -> loads.size() == 1);
        assertEquals("[1:error]", loads.toString());
        // The failed load leaves no cache entry under that key.
        assertFalse(repository.configCache.exists("no:such:config"));
    }
}
