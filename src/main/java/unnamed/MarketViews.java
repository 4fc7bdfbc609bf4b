package unnamed;

import android.graphics.Color;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

/**
 * Static helpers shared by the market holders for colours, resource lookups and image loading. An
 * image value may be a remote URL or a local resource name. getResId resolves a name to a
 * DimenResources field by reflection, and loadImageWithHolder either sets that resource directly
 * or resizes the URL and hands it to the shared ImageLoader2, whose callback BitmapViewSetter
 * places the bitmap. Reflection results are kept in two LRU caches of ten entries each, and the
 * static disabled flag turns off loadImageWithHolder.
 */
public class MarketViews {
    /** 缓存RGB解析结果 */
    private static LruCache<String, Integer> textColorCache = new LruCache<String, Integer>(10);
    /** 缓存背景图片解析结果 */
    private static LruCache<String, Integer> colorCache = new LruCache<String, Integer>(10);

    private static boolean disabled = false;

    private static ImageLoader2 imageLoader = new ImageLoader2();

    static {
        // Registered once when the class loads, before any load call can run.
        imageLoader.setImageCallback(new BitmapViewSetter());
    }

    public static int getColor2(int id, int defaultColor) {
        Exist.record(Exist.probe() ? 1 : 0);
        int resultColor = defaultColor;
        // Any failure while reading the resource silently yields defaultColor.
        try {
            resultColor = AppInitializer.getApplication().getResources().getColor(id);
        } catch (Exception e) {
        }
        return resultColor;
    }

    /**
     * 支持自定义RGB类型的字符串(如#123456) 以及解析应用中的color资源(如notice_background)
     */
    public static int parseColor(String color, int defaultColor) {
        Exist.record(Exist.probe() ? 1 : 0);
        int resultColor = defaultColor;
        if (!StringUtils2.isBlank(color)) {
            try {
                // Strings that Color.parseColor rejects are treated as the name of a ColorRes
                // field.
                resultColor = Color.parseColor(color);
            } catch (Exception e) {
                Integer cacheValue = textColorCache.get(color);
                if (cacheValue != null) {
                    resultColor = cacheValue;
                } else {
                    try {
                        // Reads the static field by reflection; a missing field is logged and
                        // leaves defaultColor, and because the failure is not cached the lookup
                        // repeats on each call.
                        int resId = Resources3.ColorRes.class.getDeclaredField(
                                color).getInt(null);
                        resultColor = getColor2(resId, defaultColor);
                        textColorCache.put(color, resultColor);
                    } catch (Exception e1) {
                        LogUtils2.logThrowable(e1);
                    }
                }
            }
        }
        return resultColor;
    }

    /**
     * 当前应用中是否存在该图片资源
     */
    public static int getResId(String name) {
        Exist.record(Exist.probe() ? 1 : 0);
        // -1 means not a local resource: blank names and names starting with "http" skip the
        // lookup, and a name that fails reflection also returns -1.
        int resultId = -1;
        if (StringUtils2.isBlank(name)) {
            // do nothing
        } else if (name.startsWith("http")) {
            // do nothing
        } else {
            Integer cache = colorCache.get(name);
            if (cache != null) {
                resultId = cache;
            } else {
                try {
                    resultId = Resources3.DimenResources.class.getDeclaredField(name).getInt(null);
                    colorCache.put(name, resultId);
                } catch (Exception e) {
                    LogUtils2.logThrowable(e);
                }
            }
        }
        return resultId;
    }

    public static void loadImage(View view, String url, int maxWidth, int holderId) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Passes maxWidth as both width and height, so the resized request is square.
        loadImageWithHolder(view, url, maxWidth, maxWidth, holderId);
    }

    public static void loadImageWithHolder(View view, String url, int width,
            int height, int holderId) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (!disabled) {
            // Names found in DimenResources are set directly and never go through the image
            // loader.
            int res = getResId(url);
            if (res != -1) { // 资源中
                setResource(view, res);
            } else {
                String imageUrl = ImageUrlUtils.resizeUrl(url, width, height);
                // A positive holderId is shown as a placeholder only when the resized URL is not
                // yet cached; holder 0 leaves whatever the view already shows.
                if (holderId > 0) {
                    if (!imageLoader.hasCache(imageUrl)) {
                        setResource(view, holderId);
                    }
                }
                imageLoader.load(imageUrl, view);
            }
        }
    }

    public static void setBackground(View view, BaseComponent2 ic) {
        Exist.record(Exist.probe() ? 1 : 0);
        // backgroundColor takes precedence over name; with neither set, the view's background is
        // left unchanged.
        if (ic.backgroundColor != null) {
            view.setBackgroundColor(ic.backgroundColor);
        } else if (StringUtils2.isNotBlank(ic.name)) {
            int resourceId = getResId(ic.name);
            if (resourceId != -1) {
                view.setBackgroundResource(resourceId);
            } else {
                // Remote backgrounds are requested square, at screen width.
                String imageUrl = ImageUrlUtils.sizedUrlSquare(
                        ic.name, DialogHelper.getScreenWidth(view.getContext()));
                imageLoader.load(imageUrl, view);
            }
        }
    }

    public static int getDimen(int resId) {
        Exist.record(Exist.probe() ? 1 : 0);
        // getDimension returns pixels as a float, and the cast truncates toward zero.
        return (int)AppInitializer.getApplication().getResources().getDimension(resId);
    }

    public static void setDisabled(boolean status) {
        Exist.record(Exist.probe() ? 1 : 0);
        disabled = status;
    }

    public static boolean isDisabled() {
        Exist.record(Exist.probe() ? 1 : 0);
        return disabled;
    }

    private static void setResource(View view, int res) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Uses the same view-type dispatch as BitmapViewSetter, so a placeholder and the final
        // image occupy the same slot.
        if (view instanceof ImageView) {
            ((ImageView)view).setImageResource(res);
        } else if (view instanceof TextView) {
            ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        } else {
            view.setBackgroundResource(res);
        }
    }
}
