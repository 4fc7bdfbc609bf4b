package com.taobao.cun.bundle.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.cun.CunAppConfiguration;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.BundleOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

/**
 * J35: the storage bundle (started from bundles_config.ini) serves StorageService; what one
 * storage of a name keeps, a later storage of that name reads back, in the VFS and in preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoundationStorageTest {

    @Test
    public void storedValuesComeBack() {
        Application app = RuntimeEnvironment.getApplication();
        CunAppContext.init(app, new CunAppConfiguration());
        BundleOption option = new BundleOption();
        option.application = app;
        BundlePlatform.init(app, "bundles_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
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
