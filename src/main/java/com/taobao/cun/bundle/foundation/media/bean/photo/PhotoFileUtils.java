/*
 * Chooses which cached version of a photo to use. It lists the files in a directory that start
 * with a given prefix, parses their names, and ranks them against a requested size. findByRawSize
 * marks originals by their raw size, and findByOriginal supplies the original as a bean; both then
 * pick the original when no target is given, or else the closest size. findByScaledSize accepts
 * only an exact size or the given original. The result's level tells how the chosen file relates
 * to the request, and an invalid bean means nothing fits.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

import com.taobao.cun.bundle.foundation.media.bean.CacheFileArguBean;
import com.taobao.cun.bundle.foundation.media.enumeration.FileCacheLevelInfo;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class PhotoFileUtils {




  static CacheFileArguBean findByRawSize(String parentDirPath, String cacheFilePrefix,
      final PhotoSize targetPhotoSize, final PhotoSize rawPhotoSize) {
    return findCacheFile(parentDirPath, cacheFilePrefix, targetPhotoSize, rawPhotoSize, null);
  }

  static CacheFileArguBean findByOriginal(String parentDirPath,String cacheFilePrefix,PhotoSize finalPhotoSize,PhotoFileNameBean oriBean){
    return findCacheFile(parentDirPath,cacheFilePrefix,finalPhotoSize,null,oriBean);
  }

  /**
   * Exactly one of rawPhotoSize and oriBean must be non-null, or IllegalArgumentException is
   * thrown. A listed name that passes the filter but does not fit the full name pattern throws
   * IllegalArgumentException out of this method.
   */
  private static CacheFileArguBean findCacheFile(String parentDirPath,
                                                 final String cacheFilePrefix, final PhotoSize targetPhotoSize, final PhotoSize rawPhotoSize,PhotoFileNameBean oriBean) {
    if((rawPhotoSize== null && oriBean == null)||
      (rawPhotoSize != null && oriBean != null)){
      throw new IllegalArgumentException("Argument mRawPhotoSize and argument mOriPhotoFileNameBean shouldn't be null or be not null at the same time!");
    }

    final String[] fileNames = new File(parentDirPath).list(
        new FilenameFilter() {
          @Override
          public boolean accept(File file, String fileName) {
            return fileName.startsWith(cacheFilePrefix) &&
                (fileName.endsWith(".pic")
                    || fileName.endsWith(".pics")
                    || fileName.endsWith(".tmp"));
          }
        });
    // File.list returns null when the path is not a readable directory. With an oriBean, an empty
    // or missing directory still goes on, because the original alone can be picked.
    if ((fileNames == null || fileNames.length == 0) && oriBean == null) {
      return new CacheFileArguBean();
    }
    final List<PhotoFileNameBean> list = new ArrayList<PhotoFileNameBean>();
    for (String fileName : fileNames == null ? new String[0] : fileNames) {
      list.add(new PhotoFileNameBean(fileName));
    }
    // Either the files whose parsed size equals the raw size become originals, or the given bean
    // is added as the only original.
    if(rawPhotoSize!= null){
      for (PhotoFileNameBean fileBean : list) {
        fileBean.matchSize(rawPhotoSize);
      }
    }else{
      list.add(oriBean);
    }
    if (list.size() == 0) {
      return new CacheFileArguBean();
    }
    if (targetPhotoSize == null) {
      return pickOriginal(list);
    }
    return pickClosest(targetPhotoSize, list);
  }

  static CacheFileArguBean findByScaledSize(String parentDirPath, final String cacheFilePrefix, final PhotoSize finalReqSize) {
    return findCacheFileLoose(parentDirPath,cacheFilePrefix,finalReqSize,null);
  }

  /**
   * Every name with the prefix is parsed, whatever its suffix. Parsed files are never marked as
   * originals here, so only oriBean can be one. An empty directory gives no match even when
   * oriBean is given.
   */
  static CacheFileArguBean findCacheFileLoose(String parentDirPath, final String cacheFilePrefix, final PhotoSize finalReqSize,PhotoFileNameBean oriBean) {
    final String[] fileNames = new File(parentDirPath).list(new FilenameFilter() {
      @Override
      public boolean accept(File file, String fileName) {
        return fileName.startsWith(cacheFilePrefix);
      }
    });
    if (fileNames == null || fileNames.length == 0) {
      return new CacheFileArguBean();
    }
    final List<PhotoFileNameBean> list = new ArrayList<PhotoFileNameBean>();
    if(oriBean != null){
      list.add(oriBean);
    }
    for (String fileName : fileNames) {
      list.add(new PhotoFileNameBean(fileName));
    }
    return pickExact(finalReqSize, list);
  }



  /**
   * Returns the first file marked as original. Failing that, the size check passes for every
   * parsed size (-1 or positive), so the last file in the list is used, and the result is no match
   * when that file's name has no size part.
   */
  private static CacheFileArguBean pickOriginal(List<PhotoFileNameBean> list) {
    int width = -1,
        height = -1;
    String suffix = null;
    for (PhotoFileNameBean file : list) {
      if (file.isSizeMatched()) {
        return new CacheFileArguBean(FileCacheLevelInfo.ORI_LEVEL, file.width, file.height,file.suffix);
      }
      if (file.width > Integer.MIN_VALUE && file.height > Integer.MIN_VALUE) {
        width = file.width;
        height = file.height;
        suffix = file.suffix;
      }
    }
    if (width == -1 || height == -1) {
      return new CacheFileArguBean();
    }
    return new CacheFileArguBean(FileCacheLevelInfo.ORI_LEVEL, width, height,suffix);
  }

  /**
   * Ranks files by |width difference| + |height difference| to the target. A file larger in both
   * dimensions moves the level from LOW to HIGH and becomes the candidate, after which files
   * smaller in either dimension are skipped. Example with target 400x300 and files 390x290,
   * 800x600, 500x400: 390x290 is picked first (sum 20), then 800x600 switches to HIGH (sum 700),
   * then 500x400 wins (sum 200). The result is HIGH 500x400.
   */
  private static CacheFileArguBean pickClosest(PhotoSize targetPhotoSize, List<PhotoFileNameBean> list) {
    FileCacheLevelInfo level = FileCacheLevelInfo.LOW_LEVEL;

    String suffix = null;
    int width = -1,
        height = -1;

    PhotoFileNameBean original = null;
    int minSum = Integer.MAX_VALUE;


    for (PhotoFileNameBean file : list) {
      if (file.isSizeMatched()) {
        original = file;
      } else {
        int wd = file.width - targetPhotoSize.getWidth();
        int hd = file.height - targetPhotoSize.getHeight();

        int sum = Math.abs(wd) + Math.abs(hd);
        if (sum != 0) {
          if (level == FileCacheLevelInfo.LOW_LEVEL && wd > 0 && hd > 0) {//宽高都大于目标宽高
            level = FileCacheLevelInfo.HIGH_LEVEL;
            minSum = sum;
            width = file.width;
            height = file.height;
            suffix = file .suffix;
          } else if (level == FileCacheLevelInfo.HIGH_LEVEL && (wd < 0 || hd < 0)) {
            continue;
          }
          if (sum < minSum) {
            minSum = sum;
            width = file.width;
            height = file.height;
            suffix = file .suffix;
          }
        } else {
          // An exact size ends the scan at once and beats any original, whether it was seen
          // earlier or comes later.
          level = FileCacheLevelInfo.EXACT_LEVEL;
          width = file.width;
          height = file.height;
          suffix = file.suffix;
          break;
        }
      }
    }

    // No scaled file became a candidate, so the original is used if there is one, and otherwise
    // there is no match.
    if ((width == -1 && height == -1) && level == FileCacheLevelInfo.LOW_LEVEL) {
      if(original == null){
        return new CacheFileArguBean();
      }
      level = FileCacheLevelInfo.ORI_LEVEL;
      width = original.width;
      height = original.height;
      suffix = original .suffix;
    } else if (level == FileCacheLevelInfo.LOW_LEVEL && original != null) {
      level = FileCacheLevelInfo.ORI_LEVEL;
      width = original.width;
      height = original.height;
      suffix = original .suffix;
    }

    return new CacheFileArguBean(level, width, height,suffix);

  }

  /**
   * Returns the first non-original file whose size equals the target, with EXACT_LEVEL. Otherwise
   * it returns the last original with ORI_LEVEL, keeping only its suffix and -1 sizes, or no match
   * when there is none. A null target can only lead to the original.
   */
  private static CacheFileArguBean pickExact(PhotoSize targetPhotoSize, List<PhotoFileNameBean> list) {
    PhotoFileNameBean original = null;
    for (PhotoFileNameBean file : list) {
      if (file.isSizeMatched()) {
        original = file;
      } else if (targetPhotoSize != null &&
          targetPhotoSize.width == file.width && targetPhotoSize.height == file.height) {
        return new CacheFileArguBean(FileCacheLevelInfo.EXACT_LEVEL, file.width, file.height,file.suffix);
      }
    }
    if (original == null) {
      return new CacheFileArguBean();
    }
    return new CacheFileArguBean(FileCacheLevelInfo.ORI_LEVEL, -1, -1,original .suffix);
  }

}
