/*
 * Downloads bitmaps over HTTP and keeps them in a byte-bounded LRU memory cache keyed by the final
 * image URL. Before a lookup or download, URLs on recognised CDN hosts are rewritten to request a
 * square size snapped up to an entry of the CDN size table. Excluded hosts and other URLs are used
 * as given. Both public methods apply the same rewrite, so a bitmap downloaded for a url and width
 * is found again by a cache lookup with the same pair.
 */
package com.taobao.tao.purchase.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import org.apache.http.HttpStatus;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片管理类
 */
public class ImageManager {

  /**
   * The limit is 2 MiB counted in bitmap bytes, as sizeOf reports getByteCount.
   */
  private BitmapLruCache goodsImageCache = new BitmapLruCache(1024 * 1024 * 2);

  /**
   * Cdn规则
   */
  private final static int CDN[] = {16, 20, 24, 30, 32, 36, 40, 48, 50, 60, 64, 70, 72, 80, 88,
      90, 100, 110, 120, 125, 128, 130, 145, 160, 170, 180, 190, 200, 210, 220, 230, 234, 240, 250, 270, 290,
      300, 310, 315, 320, 336, 350, 360, 400, 430, 460, 468, 480, 490, 540, 560, 570, 580, 600, 640, 670,
      720, 728, 760, 960, 970};

  // 不使用CDN规则的图片,只取完整地址
  private final static String EXCLUDE_PATH[] = {
      "avatar",
      "a.tbcdn.cn",
      "b.tbcdn.cn",
      "gqrcode.alcdn.com"
  };

  class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxSize) {
      super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
      return bitmapSize(key, bitmap);
    }

    protected int bitmapSize(String key, Bitmap bitmap) {
      return bitmap.getByteCount();
    }
  }

  /**
   * Only width picks the CDN size and fills both dimensions; height is not read. A miss returns
   * null without loading anything.
   */
  public Bitmap getImageFromCache(String url, int width, int height) {
    if (isCdnImage(url)) {
      int cdnSize = binarySearch(CDN, width, true);
      url = getCDNImageUrl(url, CDN[cdnSize], CDN[cdnSize]);
    }
    return goodsImageCache.get(url);
  }

  public Bitmap downLoadImage(String url, int width, int height) {
    if (isCdnImage(url)) {
      int cdnSize = binarySearch(CDN, width, true);
      url = getCDNImageUrl(url, CDN[cdnSize], CDN[cdnSize]);
    }
    // Only a non-null result is cached, so a failed download is retried on the next call.
    Bitmap bitmap = downLoadImage(url);
    if (bitmap != null) {
      goodsImageCache.put(url, bitmap);
    }
    return bitmap;
  }

  private Bitmap downLoadImage(String imageUrl) {
    InputStream inputStream = null;
    Bitmap bitmap = null;
    HttpURLConnection urlConnection = null;

    try {
      URL url = new URL(imageUrl);
      urlConnection = (HttpURLConnection) url.openConnection();
      // Waits up to 5 s to connect and 3 s per read; a timeout lands in the catch and yields null.
      urlConnection.setConnectTimeout(5000);
      urlConnection.setReadTimeout(3000);
      urlConnection.connect();
      // Any status other than 200 leaves bitmap null; decodeStream also returns null for data it
      // cannot decode.
      if (urlConnection.getResponseCode() == HttpStatus.SC_OK) {
        inputStream = urlConnection.getInputStream();
        bitmap = BitmapFactory.decodeStream(inputStream);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
      }
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    return bitmap;
  }

  /**
   * 判断是否是cdn图片，true则按照cdn规则取尺寸
   */
  private boolean isCdnImage(String url) {
    // A null URL counts as excluded, so the contains checks never see null.
    if (isExcludeUrl(url)) {
      return false;
    }
    return url.contains(".alicdn.com")
        || url.contains(".tbcdn.cn")
        || url.contains(".taobaocdn.net")
        || url.contains(".taobaocdn.com")
        || url.contains(".wimg.taobao.com");
  }

  /**
   * 校验原始url是否存在于不api加后缀名的list中
   */
  private boolean isExcludeUrl(String url) {
    if (url != null) {
      for (String s : EXCLUDE_PATH) {
        if (url.contains(s)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * cdn图片地址生成规则
   *
   * @param url    : 原始地址
   * @param width  ：图片宽
   * @param height ：高
   * @return : 新的图片地址
   */
  private String getCDNImageUrl(String url, int width, int height) {
    // Replaces an existing size suffix or appends one. For width 110, "x.jpg_60x60.jpg" has the
    // tail "60x60.jpg" after its last underscore, which matches and gives "x.jpg_110x110q70.jpg".
    // "x.jpg" has no underscore and gets the same suffix appended.
    String cdnUrl = url;
    int index = url.lastIndexOf("_");
    if (index != -1) {
      String str = url.substring(index + 1);
      Pattern pattern = Pattern.compile("^\\d+x\\d+.jpg$");
      Matcher matcher = pattern.matcher(str);
      if (matcher.find()) {
        StringBuilder sb = new StringBuilder(url.substring(0, index));
        sb.append("_").append(width).append("x").append(height).append("q70.jpg");
        cdnUrl = sb.toString();
      } else {
        StringBuilder sb = new StringBuilder(url);
        sb.append("_").append(width).append("x").append(height).append("q70.jpg");
        cdnUrl = sb.toString();
      }
    } else {
      StringBuilder sb = new StringBuilder(url);
      sb.append("_").append(width).append("x").append(height).append("q70.jpg");
      cdnUrl = sb.toString();
    }

    return cdnUrl;
  }

  /**
   * 二分查找方法
   *
   * @param devide   true/false：向上取整/向下取整
   */
  private int binarySearch(int[] intArray, int key, boolean devide) {
    // Expects intArray sorted ascending, and returns an index, not a value.
    int start = 0;
    int end = intArray.length - 1;

    while (start <= end) {
      int middle = (end + start) / 2;
      if (key == intArray[middle]) {
        return middle;
      } else if (key < intArray[middle]) {
        end = middle - 1;
      } else {
        start = middle + 1;
      }
    }

    // After a miss, the loop leaves end at the largest element below key, or at -1 when key is
    // below them all.
    int near = end;

    // Example with CDN and devide true: key 101 ends at 100 and steps up to 110. Key 5 gives -1
    // and is clamped to index 0, value 16. Key 2000 ends at 970, the last entry, and stays there.
    if (near < 0) {
      near = 0;
    } else if (devide) {
      // 向上取整
      if (key > intArray[near]) {
        if (near + 1 <= intArray.length - 1) {
          near++;
        }
      }
    } else {
      // 向下取整
      if (key < intArray[near]) {
        if (near - 1 >= 0) {
          near--;
        }
      }
    }

    return near;
  }
}
