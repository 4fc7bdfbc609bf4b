package com.taobao.cun.bundle.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.taobao.cun.CunAppContext;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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

    /** A persistent preferences storage keeps its value sealed and reads it back. */
    @Test
    public void sealedPreferencesComeBack() throws Exception {
        JobTestSupport.startBundles();
        StorageService storage = BundlePlatform.getService(StorageService.class);
        storage.getSpStorage(new StorageOption(false, true, "sealed")).putString("city", "Hangzhou");
        assertEquals("Hangzhou", storage.getSpStorage(new StorageOption(false, true, "sealed")).getString("city", null));
        assertFalse(CunAppContext.getApplication().getSharedPreferences("sealed", 0).getAll().toString().contains("Hangzhou"));
    }

    /**
     * The file kind: a persistent file storage writes through the app's StorageEncryptDecryptProcessor
     * (bundles_config.ini encry_decry_processor, keys from the security guard), so its file on disk is
     * not the plain text, and reading it back decrypts; a plain one keeps the text as it is.
     */
    @Test
    public void persistentFilesAreEncryptedOnDisk() throws Exception {
        JobTestSupport.startBundles();
        StorageService storage = BundlePlatform.getService(StorageService.class);
        // one whole 128-byte cipher block (the filter writes a shorter tail as it is)
        StringBuilder block = new StringBuilder();
        while (block.length() < 128) {
            block.append("secret note ");
        }
        String text = block.substring(0, 128);

        IExFileStorage sealed = storage.getExFileStorage(new StorageOption(false, true, "notes"));
        try (OutputStream out = sealed.openOutputStream("drafts", "note", "txt")) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] onDisk = Files.readAllBytes(Paths.get(sealed.readString("drafts", "note", "txt")));
        assertFalse(new String(onDisk, StandardCharsets.ISO_8859_1).contains("secret"));
        InputStream in = storage.getExFileStorage(new StorageOption(false, true, "notes")).openInputStream("drafts", "note", "txt");
        assertNotNull(in);
        assertEquals(text, readAll(in));

        IExFileStorage plain = storage.getExFileStorage(new StorageOption(false, false, "plain"));
        try (OutputStream out = plain.openOutputStream("drafts", "note", "txt")) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(text, new String(Files.readAllBytes(Paths.get(plain.readString("drafts", "note", "txt"))), StandardCharsets.UTF_8));
    }

    private static String readAll(InputStream in) throws Exception {
        try (InputStream stream = in) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
