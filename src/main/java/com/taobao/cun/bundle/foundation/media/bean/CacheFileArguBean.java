/*
 * Holds the immutable result of a cache-file lookup: whether a file was found, its cache level,
 * its size and its file suffix.
 */
package com.taobao.cun.bundle.foundation.media.bean;

import com.taobao.cun.bundle.foundation.media.enumeration.FileCacheLevelInfo;

public class CacheFileArguBean {

  public final boolean valid;
  public final FileCacheLevelInfo level;
  public final int width;
  public final int height;
  public final String suffix;

  /**
   * Represents no match: valid is false, level is null, the sizes are -1 and the suffix is empty.
   * Callers should check valid before reading the other fields.
   */
  public CacheFileArguBean() {
    valid = false;
    level = null;
    width = -1;
    height = -1;
    suffix = "";
  }

  public CacheFileArguBean(FileCacheLevelInfo level, int width, int height) {
    this(level, width, height, "");
  }

  public CacheFileArguBean(FileCacheLevelInfo info, int width, int height, String suffix) {
    valid = true;
    this.level = info;
    this.width = width;
    this.height = height;
    this.suffix = suffix;
  }

}
