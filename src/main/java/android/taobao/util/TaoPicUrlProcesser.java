package android.taobao.util;

import com.taobao.tao.imagepool.utility.BitmapHelperFactory;

import pnf.this_.object.does.not.Exist;

public class TaoPicUrlProcesser
{
  private static final String ISTAOBAOCDNPIC = "taobao";
  private static final String PicSeparator = "|";

  public static String changeURLToSize(String paramString, int paramInt1, int paramInt2)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (hasWebpUrl(paramString))
      return getWebpPicUrl(paramString);
    return changeURLToSizeInner(paramString, paramInt1, paramInt2);
  }

  private static String changeURLToSizeInner(String paramString, int paramInt1, int paramInt2)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if ((-1 == paramInt1) || (-1 == paramInt2) || (paramString == null) || (paramString.indexOf("taobao") == -1))
      return paramString;
    ImageUrlInfo localImageUrlInfo = parseImageUrl(paramString);
    if (localImageUrlInfo == null)
    {
      localImageUrlInfo = new ImageUrlInfo();
      if (paramString.lastIndexOf('.') < 0)
        return paramString;
      localImageUrlInfo.ext = ".jpg";
      localImageUrlInfo.baseurl = paramString;
      localImageUrlInfo.width = paramInt1;
      localImageUrlInfo.height = paramInt2;
    }
    else
    {
      localImageUrlInfo.width = paramInt1;
      localImageUrlInfo.height = paramInt2;
    }
    return composeImgURL(localImageUrlInfo);
  }

  private static String composeImgURL(ImageUrlInfo paramImageUrlInfo)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return paramImageUrlInfo.baseurl + "_" + paramImageUrlInfo.width + "x" + paramImageUrlInfo.height + paramImageUrlInfo.ext;
  }

  private static boolean hasWebpUrl(String paramString)
  {
    Exist.b(Exist.a() ? 1 : 0);
    boolean bool = false;
    if (paramString == null)
    {
      TaoLog.Loge("WEBP", "url is empty, sure?");
      return bool;
    }
    String str = paramString.toLowerCase();
    if (-1 != str.indexOf(".webp"))
      bool = true;
    return bool;
  }

  // Parses a url of the form "<base>_<width>x<height><ext>"; returns null if it does not match.
  private static ImageUrlInfo parseImageUrl(String paramString)
  {
    Exist.b(Exist.a() ? 1 : 0);
    ImageUrlInfo localImageUrlInfo = null;
    ImageUrlInfo localImageUrlInfo2 = new ImageUrlInfo();
    int i = paramString.lastIndexOf('.');
    if (i >= 0)
    {
      localImageUrlInfo2.ext = paramString.substring(i);
      int j = paramString.lastIndexOf('x', i - 1);
      if (j >= 0)
      {
        int k = 0;
        for (int l = j + 1; l < i; l++)
        {
          char c2 = paramString.charAt(l);
          if ((c2 < '0') || (c2 > '9'))
            return localImageUrlInfo;
          k = 10 * k + (c2 - '0');
        }
        int i2 = paramString.lastIndexOf('_', j - 1);
        if (i2 >= 0)
        {
          localImageUrlInfo2.baseurl = paramString.substring(0, i2);
          int i3 = 0;
          for (int i4 = i2 + 1; i4 < j; i4++)
          {
            char c3 = paramString.charAt(i4);
            if ((c3 < '0') || (c3 > '9'))
              return localImageUrlInfo;
            i3 = 10 * i3 + (c3 - '0');
          }
          localImageUrlInfo2.width = i3;
          localImageUrlInfo2.height = k;
          localImageUrlInfo = localImageUrlInfo2;
        }
      }
    }
    return localImageUrlInfo;
  }

  // The url holds "<fallback url>|<webp url>"; picks the part the device can decode.
  private static String getWebpPicUrl(String paramString)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (paramString == null)
    {
      TaoLog.Loge("WEBP", "url is empty, sure?");
      return "";
    }
    String str = paramString.toLowerCase();
    if (str.indexOf("taobao") != -1)
    {
      int i = str.indexOf(".webp");
      if (-1 == i)
      {
        TaoLog.Logv("WEBP", "Can not find the webp info. url is " + paramString);
      }
      else
      {
        int j = str.lastIndexOf("|", i);
        if (-1 == j)
          TaoLog.Loge("WEBP", "Can not find the separator. url is " + paramString);
        else if (BitmapHelperFactory.isSupport(null, "a.webp"))
        {
          try
          {
            return paramString.substring(j + 1, i + 5);
          }
          catch (IndexOutOfBoundsException localIndexOutOfBoundsException2)
          {
            TaoLog.Loge("WEBP", "Url format is error. url is " + paramString);
            return "";
          }
        }
        else
        {
          try
          {
            return paramString.substring(0, j);
          }
          catch (IndexOutOfBoundsException localIndexOutOfBoundsException1)
          {
            TaoLog.Loge("WEBP", "Webp not support. Url format is error. url is " + paramString);
            return "";
          }
        }
      }
    }
    return paramString;
  }

  static class ImageUrlInfo
  {
    String baseurl;
    String ext;
    int height;
    int width;
  }
}
