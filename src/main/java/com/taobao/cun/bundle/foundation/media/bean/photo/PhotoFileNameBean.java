/*
 * Parses a cached photo's file name into its width, height and suffix. It also records whether
 * that size equals a given raw photo size, which is how the lookups in PhotoFileUtils tell the
 * original file apart from scaled copies.
 */
package com.taobao.cun.bundle.foundation.media.bean.photo;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhotoFileNameBean{
  private static final Pattern PATTERN;
  static{
    // A name is 30 lowercase hex characters, then an optional "_<width>X<height>" of positive
    // integers without leading zeros, then ".pic", ".pics" or ".tmp". For example, a name ending
    // "_640X480.pic" gives width 640, height 480 and suffix ".pic".
    PATTERN = Pattern.compile("^([0-9a-f]{30})(_([1-9]\\d*)X([1-9]\\d*))?(\\.(pic|pics|tmp))$");
  }
  final String fileName;
  final int width;
  final int height;
  final String suffix;
  private boolean sizeMatched = false;

  public PhotoFileNameBean(String fileName) {
    this.fileName = fileName;
    final Matcher matcher = PATTERN.matcher(fileName);
    if(!matcher.matches()){
      throw new IllegalArgumentException(String.format(Locale.US,"the photo file name [%1$s] is illegal!", fileName));
    }
    // Groups 3 and 4 are null when the name has no size part, which gives -1. A number too large
    // for an int fails to parse and also gives -1.
    this.width = parseIntOrDefault(matcher.group(3), -1);
    this.height = parseIntOrDefault(matcher.group(4), -1);
    // The suffix keeps its leading dot.
    this.suffix = matcher.group(5);
  }

  private PhotoFileNameBean(String fileName,int width, int height,String suffix) {
    this.fileName = fileName;
    this.width = width;
    this.height = height;
    this.suffix = suffix;
  }

  /**
   * Skips parsing: the size is -1 by -1 and the bean is already marked as the original.
   */
  public static PhotoFileNameBean createOriginal(String fileName,String suffix){
    final PhotoFileNameBean bean = new PhotoFileNameBean(fileName, -1, -1,suffix);
    bean.sizeMatched = true;
    return bean;
  }

  public boolean isSizeMatched(){
    return this.sizeMatched;
  }

  /**
   * Overwrites any earlier result. A name without a size part has -1 by -1 and matches only a size
   * of -1 by -1.
   */
  public void matchSize(final PhotoSize size){
	  dex2jar2.b(dex2jar2.a() ? 1 : 0);
    this.sizeMatched = (this.width == size.width && this.height == size.height);
  }

  private static int parseIntOrDefault(String target, int defaultValue) {
    int result = defaultValue;
    if (!TextUtils.isEmpty(target)) {
      try {
        result = Integer.parseInt(target);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }


}
