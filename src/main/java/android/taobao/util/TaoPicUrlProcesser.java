/*
 * Rewrites image urls for a requested display size. changeURLToSize first looks for a ".webp"
 * part. Such urls hold two alternatives, and getWebpPicUrl picks the one the device can decode.
 * Other urls that contain "taobao" get a "_<width>x<height>" suffix from changeURLToSizeInner.
 * That method reuses the base and extension found by parseImageUrl, or falls back to ".jpg", and
 * composeImgURL joins the pieces.
 */
package android.taobao.util;

import com.taobao.tao.imagepool.utility.BitmapHelperFactory;

import pnf.this_.object.does.not.Exist;

public class TaoPicUrlProcesser
{
  private static final String ISTAOBAOCDNPIC = "taobao";
  private static final String PicSeparator = "|";

  public static String changeURLToSize(String url, int width, int height)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // The webp check ignores case and runs first, so a webp url is never resized.
    if (hasWebpUrl(url))
      return getWebpPicUrl(url);
    return changeURLToSizeInner(url, width, height);
  }

  private static String changeURLToSizeInner(String url, int width, int height)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // A width or height of -1 keeps the original url. Urls without a lowercase "taobao" are also
    // returned unchanged, because this check is case-sensitive.
    if ((-1 == width) || (-1 == height) || (url == null) || (url.indexOf("taobao") == -1))
      return url;
    ImageUrlInfo info = parseImageUrl(url);
    if (info == null)
    {
      info = new ImageUrlInfo();
      if (url.lastIndexOf('.') < 0)
        return url;
      // An unparsed url becomes the whole base. For example, ".../a.png" at 100x100 becomes
      // ".../a.png_100x100.jpg".
      info.ext = ".jpg";
      info.baseurl = url;
      info.width = width;
      info.height = height;
    }
    else
    {
      // A parsed url keeps its base and extension, and only the size changes. For example,
      // "a_60x60.jpg" at 120x90 gives "a_120x90.jpg".
      info.width = width;
      info.height = height;
    }
    return composeImgURL(info);
  }

  private static String composeImgURL(ImageUrlInfo info)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return info.baseurl + "_" + info.width + "x" + info.height + info.ext;
  }

  private static boolean hasWebpUrl(String url)
  {
    Exist.b(Exist.a() ? 1 : 0);
    boolean hasWebp = false;
    if (url == null)
    {
      TaoLog.Loge("WEBP", "url is empty, sure?");
      return hasWebp;
    }
    String lowerUrl = url.toLowerCase();
    if (-1 != lowerUrl.indexOf(".webp"))
      hasWebp = true;
    return hasWebp;
  }

  // Parses a url of the form "<base>_<width>x<height><ext>"; returns null if it does not match.
  private static ImageUrlInfo parseImageUrl(String url)
  {
    Exist.b(Exist.a() ? 1 : 0);
    ImageUrlInfo result = null;
    ImageUrlInfo parsed = new ImageUrlInfo();
    int dotIndex = url.lastIndexOf('.');
    if (dotIndex >= 0)
    {
      parsed.ext = url.substring(dotIndex);
      int xIndex = url.lastIndexOf('x', dotIndex - 1);
      if (xIndex >= 0)
      {
        int height = 0;
        // The digits between the last 'x' before the dot and the dot form the height. Any other
        // character aborts with null, while an empty run leaves the height at 0.
        for (int pos = xIndex + 1; pos < dotIndex; pos++)
        {
          char ch = url.charAt(pos);
          if ((ch < '0') || (ch > '9'))
            return result;
          height = 10 * height + (ch - '0');
        }
        // The underscore is searched for only before the 'x', so the base is everything before the
        // last such underscore.
        int underscoreIndex = url.lastIndexOf('_', xIndex - 1);
        if (underscoreIndex >= 0)
        {
          parsed.baseurl = url.substring(0, underscoreIndex);
          int width = 0;
          for (int pos = underscoreIndex + 1; pos < xIndex; pos++)
          {
            char ch = url.charAt(pos);
            if ((ch < '0') || (ch > '9'))
              return result;
            width = 10 * width + (ch - '0');
          }
          parsed.width = width;
          parsed.height = height;
          result = parsed;
        }
      }
    }
    return result;
  }

  // The url holds "<fallback url>|<webp url>"; picks the part the device can decode.
  private static String getWebpPicUrl(String url)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (url == null)
    {
      TaoLog.Loge("WEBP", "url is empty, sure?");
      return "";
    }
    String lowerUrl = url.toLowerCase();
    if (lowerUrl.indexOf("taobao") != -1)
    {
      int webpIndex = lowerUrl.indexOf(".webp");
      if (-1 == webpIndex)
      {
        TaoLog.Logv("WEBP", "Can not find the webp info. url is " + url);
      }
      else
      {
        // The separator is the last "|" before ".webp". The fallback is the text before it. The
        // webp url runs from just after it to the end of ".webp", so anything after that extension
        // is dropped.
        int separatorIndex = lowerUrl.lastIndexOf("|", webpIndex);
        if (-1 == separatorIndex)
          TaoLog.Loge("WEBP", "Can not find the separator. url is " + url);
        else if (BitmapHelperFactory.isSupport(null, "a.webp"))
        {
          try
          {
            return url.substring(separatorIndex + 1, webpIndex + 5);
          }
          catch (IndexOutOfBoundsException e)
          {
            TaoLog.Loge("WEBP", "Url format is error. url is " + url);
            return "";
          }
        }
        else
        {
          try
          {
            return url.substring(0, separatorIndex);
          }
          catch (IndexOutOfBoundsException e)
          {
            TaoLog.Loge("WEBP", "Webp not support. Url format is error. url is " + url);
            return "";
          }
        }
      }
    }
    return url;
  }

  static class ImageUrlInfo
  {
    String baseurl;
    String ext;
    int height;
    int width;
  }
}
