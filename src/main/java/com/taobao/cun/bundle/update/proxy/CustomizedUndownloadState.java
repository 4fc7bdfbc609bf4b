/*
 * Runs the base state's work, then deletes old package files, records the download parameters in
 * preferences, and downloads the update on the calling thread with CustomizedDownloader. The
 * expected size is read from the storage service only when UpdateUtils.b accepts the URL. The free
 * space and the containment of the target path inside the store directory are then checked. On
 * success it saves the file path and starts UpdateService with the download-complete action. Every
 * failed check or failed download ends in resetDownload.
 */
package com.taobao.cun.bundle.update.proxy;

import android.content.Intent;
import android.os.StatFs;

import com.alibaba.android.update.UpdateActionType;
import com.alibaba.android.update.UpdateService;
import com.alibaba.android.update.UpdateUtils;
import com.alibaba.android.update.state.State;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.util.StringUtil;

import java.io.File;
import java.io.IOException;

/**
 * 重写默认实现，使用自定义下载器下载更新文件
 */
public class CustomizedUndownloadState extends State {

    @Override
    public void a(final String url, final String urlPatch, final boolean usePatch, final String description, 
    		final String version, final String fileMd5, final boolean md5_switch, boolean authority) {

        super.a(url, urlPatch, usePatch, description, version, fileMd5, md5_switch, authority);

        // 清除残余文件与数据
        cleanUpFiles();

        // 存储下载数据
        savePreferences(url, urlPatch, fileMd5, md5_switch);

        // 通知下载文件
        String storeDir = UpdateUtils.b(a.c());
        // When UpdateUtils.b rejects the URL, ext stays empty and size stays "0", so the
        // downloader returns false at once and the download is reset.
        String ext = "";
        String size = "0";
        if(UpdateUtils.b(url)){
        	ext = "apk";
            StorageService storageService = BundlePlatform.getService(StorageService.class);
            size = storageService.getSpStorage(new StorageOption()).
	            getString("update_update_file_size", "0");
        }
        
        
        int fileSize = StringUtil.toIntOrZero(size);
        
        // If StatFs fails this is -1, so any fileSize, even 0, exceeds it and the method reports
        // -2 through d.
        long freeDisk = getAvailableSpace(storeDir);
        if(fileSize > freeDisk){
        	//空间不足
        	resetDownload();
        	d.a(-2);
        	return;
        }
        
        // For example, version "2.1.0" gives storeDir/2.1.0.apk. The version comes from the
        // caller, so the path is checked before anything is written.
        String storeFile = storeDir + File.separator + version + "." + ext;
        if (!isInsideDir(storeDir, storeFile)) {
        	resetDownload();
        	return;
        }
        
        CustomizedDownloader downloader = new CustomizedDownloader();
        // The file path is committed to preferences before the completion intent carrying the same
        // path and the description is sent.
        if(downloader.download(storeFile, url, fileSize, d)){
        	c.putString("update_preference_downloaded_file_path", storeFile);
        	c.commit();

        	Intent intent = new Intent(a.c(), UpdateService.class);
        	intent.setAction(UpdateActionType.ACTION_DOWNLOAD_COMLETE.toString());
        	intent.putExtra("extra_install_file_path", storeFile);
        	intent.putExtra("extra_install_file_title", description);
        	a.c().startService(intent);
        }else{
        	resetDownload();
        }
    }

	/**
	 * This is called on every failure path of a. After a.a(a.d()), it removes leftover package
	 * files.
	 */
	public void resetDownload() {
		a.a(a.d());

		// 清除残余文件与数据
		cleanUpFiles();		
	}

    @Override
    public String toString() {

        return "UnDownloadState";
    }

    /**
     * 保存下载数据
     *
     * @param url           url
     * @param differenceUrl differenceUrl
     */
    private void savePreferences(final String url, final String differenceUrl, final String fileMd5, boolean md5_switch) {

        // 更新下载信息
        c.putString("update_preference_url", url);
        c.putString("update_preference_url_patch", differenceUrl);
        c.putString("update_preference_apk_md5", fileMd5);
        c.putBoolean("update_preference_apk_md5_is_switch_on", md5_switch);
        // Setting downloading to true and complete to false marks the download as started but not
        // finished.
        c.putBoolean("update_preference_downloading", true);
        c.putBoolean("update_preference_complete", false);
        c.commit();
    }

    /**
     * 清除残余的本地安装包文件
     */
    private void cleanUpFiles() {

        // 清理本地安装包文件
        UpdateUtils.d(a.c());

    }
    
	/**
	 * Canonical paths resolve ".." and symbolic links. The separator is appended so that a sibling
	 * such as "/data/upd2" cannot pass as inside "/data/upd". An IOException counts as outside.
	 */
	private static boolean isInsideDir(String dir, String path) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The result is available blocks times block size, in bytes, or -1 if StatFs throws.
	 */
	private long getAvailableSpace(String dir) {
		long availableSpare = -1L;
		try {
			StatFs statFs = new StatFs(dir);
			long blocSize = statFs.getBlockSize();
			long availaBlock = statFs.getAvailableBlocks();
			availableSpare = availaBlock * blocSize;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return availableSpare;
	}
}
