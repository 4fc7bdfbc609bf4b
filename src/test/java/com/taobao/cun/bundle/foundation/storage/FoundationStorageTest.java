package com.taobao.cun.bundle.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * J35: the storage bundle (started from bundles_config.ini) serves StorageService; what one
 * storage of a name keeps, a later storage of that name reads back, in the VFS and in preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationStorageTest {

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void storedValuesComeBack() throws Exception {
        JobTestSupport.startBundles();
        StorageService storage = BundlePlatform.getService(StorageService.class);

        StorageOption drafts = new StorageOption("drafts");
        assertFalse(storage.getVFSStorage(drafts).exists("post"));
        assertTrue(storage.getVFSStorage(drafts).saveObject("post", new ArrayList<String>(Arrays.asList("a", "b"))));
        assertTrue(storage.getVFSStorage(drafts).exists("post"));
        assertEquals(Arrays.asList("a", "b"), storage.getVFSStorage(drafts).getObject("post", ArrayList.class));
        assertFalse(storage.getVFSStorage(new StorageOption("other")).exists("post"));

        storage.getSpStorage(new StorageOption("settings")).putString("city", "Hangzhou");
        assertEquals("Hangzhou", storage.getSpStorage(new StorageOption("settings")).getString("city", null));
        assertEquals("none", storage.getSpStorage(new StorageOption("other")).getString("city", "none"));
    }
}
