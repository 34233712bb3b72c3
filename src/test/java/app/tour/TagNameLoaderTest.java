/*
 * Checks that TagNameLoader fetches tag names from the backend and stores them in MMKV. Asking for
 * one name returns LiveData that fills in asynchronously. Afterwards, another name from the same
 * answer is found under the SYSTEM_TAG_NAME store.
 */
package app.tour;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.base.library.util.MmkvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class TagNameLoaderTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Clearing the singleton makes the test build a fresh loader instead of reusing one that
        // may already hold names.
        TagNameLoader.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchesTagNamesThroughTheEncryptedGatewayAndCachesThem() throws Exception {
        final LiveData<String> name = TagNameLoader.getInstance().getTagName("escort");
        Backend.idleUntil(() -> name.getValue() != null);
        assertEquals("景区讲解员", name.getValue());
        // Only escort was asked for, yet universityTab is stored as well, which shows that the
        // whole answer is written to the store.
        assertEquals("名校游学", MmkvStore.getInstance().getString("SYSTEM_TAG_NAME", "universityTab", ""));
    }
}
