/*
 * Static helpers for dynamic components: color and drawable-name parsing with small LRU caches,
 * image loading through the BundlePlatform PhotoMediaService, background styling, and packing of
 * tab and component ids into one int. An image request first tries a local drawable resolved from
 * the url; otherwise it hands a resized url to the photo service, whose callbacks put the result
 * on the view according to the view's type. The imagesDisabled flag is process-wide and is checked
 * only by loadImageWithPlaceholder and, through it, loadSquareImage.
 */
package com.taobao.cun.ui.dynamic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.ui.R;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.ui.util.DrawableUtils;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.TaobaoImageUtil;

import java.lang.reflect.Field;

public class DynamicUtil {
    /**
     * Each cache holds up to 10 entries. colorCache stores only colors found by resource name;
     * resIdCache stores drawable ids looked up by name.
     */
    private static LruCache<String, Integer> colorCache = new LruCache<String, Integer>(10);
    private static LruCache<String, Integer> resIdCache = new LruCache<String, Integer>(10);
    private static PhotoMediaService photoService = BundlePlatform.getService(PhotoMediaService.class);
    private static boolean imagesDisabled = false;

    public static int getColor2(int resId, int defaultColor) {
        try {
            return CunAppContext.getApplication().getResources().getColor(resId);
        } catch (Exception ignored) {}

        return defaultColor;
    }

    public static int parseColor(String color, int defaultColor) {
        if(StringUtil.isEmptyOrWhitespace(color)){
            return defaultColor;
        }
        try {
            // Strings that Color.parseColor accepts, such as "#ff0000", return here without
            // touching the cache.
            return Color.parseColor(color);
        } catch (Exception e) {
            Integer cachedColor = colorCache.get(color);
            if (cachedColor != null) {
                return cachedColor;
            }
            try {
                // look the name up as a color resource
                Field colorField = R.color.class.getDeclaredField(color);
                // A missing field throws, is logged and falls through to defaultColor without
                // being cached, so the lookup is repeated on the next call.
                int colorId = colorField.getInt(null);
                int result = getColor2(colorId, defaultColor);
                colorCache.put(color, result);
                return result;
            } catch (Exception e1) {
                Logger.logException(e1);
            }
        }
        return defaultColor;
    }

    public static int getResourceId(String url) {
        if (StringUtil.isEmptyOrWhitespace(url)) {
            return -1;
        }
        if (url.startsWith("http")) {
            return -1;
        }
        if (url.startsWith("resname://")) {
            url = url.substring("resname://".length());
        }
        Integer resId = resIdCache.get(url);
        if (resId != null) {
            return resId;
        }
        if (StringUtil.toIntOrZero(url) != 0) {
            return -1;
        }
        // The id from CunAppContext is cached, so each name is resolved once while it stays in the
        // cache.
        resId = CunAppContext.getDrawableId(StringUtil.emptyIfBlank(url));
        resIdCache.put(url, resId);
        return resId;
    }

    public static void loadSquareImage(View view, String imageUrl, int maxSize, int emptyImageId) {
        loadImageWithPlaceholder(view, imageUrl, maxSize, maxSize, emptyImageId);
    }

    public static void loadImageWithPlaceholder(View view, String imageUrl, int maxWidth, int maxHeight, final
    int emptyImageId) {
        // loadImage calls loadImageInternal directly, so it still loads while images are disabled.
        if (imagesDisabled) {
            return;
        }
        loadImageInternal(view, imageUrl, maxWidth, maxHeight, emptyImageId);
    }

    private static void loadImageInternal(View view, String imageUrl, int maxWidth, final int maxHeight, final
    int emptyImageId) {
        int resId = getResourceId(imageUrl);
        // A local drawable takes precedence, and any pending photo-service load on the view is
        // cancelled before the resource is set.
        if (resId > 0) {
            photoService.cancelPhotoLoad(view);
            setDrawableOnView(view, resId, null);
            return;
        }
        // The url is resized to the requested bounds; if the result is empty, nothing is requested
        // and the view keeps its content.
        imageUrl = TaobaoImageUtil.resizeUrl(imageUrl, maxWidth, maxHeight);
        if (!TextUtils.isEmpty(imageUrl)) {
            photoService.loadPhoto(imageUrl, view, new LoadPhotoDisplayListener() {

                @Override public void onLoadPlaceholder(View view) {
                    // A positive emptyImageId is shown while loading and again on failure; 0 shows
                    // nothing.
                    if (emptyImageId > 0) {
                        setDrawableOnView(view, emptyImageId, null);
                    }
                }

                @Override public void onLoadFail(View view) {
                    if (emptyImageId > 0) {
                        setDrawableOnView(view, emptyImageId, null);
                    }
                }

                @Override public void onLoadBitmap(Bitmap bitmap, ImageView imageView) {
                    imageView.setImageBitmap(bitmap);
                }

                // A bitmap for a view that is not an ImageView becomes the top compound drawable
                // of a TextView, or the background of any other view.
                @Override public void onLoadBitmap(Bitmap bitmap, View view) {
                    Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
                    if (view instanceof TextView) {
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    } else {
                        DrawableUtils.setBackground(view, drawable);
                    }
                }
            });
        }
    }

    public static void loadImage(View view, String imageUrl, int imageSize) {
        loadImageInternal(view, imageUrl, imageSize, imageSize, 0);
    }

    public static void clearImage(View view) {
        photoService.cancelPhotoLoad(view);
    }

    public static void applyBackground(View view, DynamicComponentData data) {
        if (view == null) {
            return;
        }
        // The cancel runs before the data checks, so even a view rebound with no style drops any
        // earlier background load.
        photoService.cancelPhotoLoad(view);

        if (data == null || data.style == null) {
            return;
        }

        // backgroundColor takes priority over backgroundUrl; with neither, the background is set
        // to color 0, which is fully transparent.
        if (StringUtil.containsNonWhitespace(data.style.backgroundColor)) {
            view.setBackgroundColor(parseColor(data.style.backgroundColor, 0));
        } else if (StringUtil.containsNonWhitespace(data.style.backgroundUrl)) {
            loadSquareImage(view, data.style.backgroundUrl, UIHelper.getScreenWidth(view.getContext()), 0);
        } else {
            view.setBackgroundColor(0);
        }
    }

    /**
     * Turns "#RRGGBB" into "#ffRRGGBB" and moves the last two digits of an 8-digit value to the
     * front, so "#11223344" becomes "#44112233". Other lengths, or a value without a leading "#",
     * return defaultValue.
     */
    public static String normalizeColor(String value, String defaultValue) {
        if (StringUtil.isEmptyOrWhitespace(value)) {
            return defaultValue;
        }
        if (!value.startsWith("#")) {
            return defaultValue;
        }
        String colors = value.substring(1, value.length());

        if (colors.length() == 6) {
            return "#ff" + colors;
        }
        if (colors.length() == 8) {
            return "#" + colors.substring(6, 8) + colors.substring(0, 6);
        }
        return defaultValue;
    }

    public static void setImagesDisabled(boolean disabled) {
        imagesDisabled = disabled;
    }

    public static boolean isImagesDisabled() {
        return imagesDisabled;
    }

    /**
     * A positive resId takes priority over drawable. ImageViews get it as their image, TextViews
     * as the top compound drawable, and other views as the background.
     */
    private static void setDrawableOnView(View view, int resId, Drawable drawable) {
        if (view instanceof ImageView) {
            if (resId > 0) {
                ((ImageView) view).setImageResource(resId);
            } else {
                ((ImageView) view).setImageDrawable(drawable);
            }
        } else if (view instanceof TextView) {
            if (resId > 0) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            } else {
                ((TextView) view).setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            if (resId > 0) {
                view.setBackgroundResource(resId);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    public static int packIds(int tabId, int componentId) {
        // Both ids are raised by one before packing: tab 0 and component 2 give (1 << 16) | 3 =
        // 65539. componentId + 1 must fit in 16 bits, or it spills into the tab part.
        tabId += 1;
        componentId += 1;
        return (tabId << 16) | componentId;
    }

    public static DynamicComponentMessage withComponentId(DynamicComponentMessage inputMessage, int packedIds, String pageKey) {
        // Splits the high and low 16 bits, which still carry the +1 from packIds, and tags the
        // message with "9", the type string under which ComponentEngine registers
        // DynamicComponentProvider.
        return (DynamicComponentMessage) inputMessage.setTrace(packedIds >> 16, 0xFFFF & packedIds, "9").setTraceKey(pageKey);
    }
}
