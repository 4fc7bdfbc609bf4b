/*
 * Copies style values from a WVCStyles map onto a layout node, converting lengths from
 * density-independent units to pixels. Only keys present in the styles are applied, so absent keys
 * leave the node's existing values alone. Length conversion reads DisplayMetricsHolder, so
 * setDisplayMetrics must have been called first or a NullPointerException is thrown. Enum-valued
 * keys are uppercased and matched by name. Position is handled last, so its early return for fixed
 * and sticky skips nothing else.
 */
package android.taobao.windvane.wvc.parse;

import android.taobao.windvane.wvc.csslayout.CSSAlign;
import android.taobao.windvane.wvc.csslayout.CSSConstants;
import android.taobao.windvane.wvc.csslayout.CSSFlexDirection;
import android.taobao.windvane.wvc.csslayout.CSSJustify;
import android.taobao.windvane.wvc.csslayout.CSSPositionType;
import android.taobao.windvane.wvc.csslayout.CSSWrap;
import android.taobao.windvane.wvc.parse.node.WVCCommonNode;
import android.taobao.windvane.wvc.parse.wvcprops.WVCStyles;
import android.taobao.windvane.wvc.viewmanager.ViewProps;

import java.util.Locale;

/**
 * 样式-属性应用类
 *
 */
public class BaseCSSPropertyApplicator {
    /**
     * css样式映射
     *
     * @param node
     * @param styles
     */
    public static void applyCSSProperties(WVCCommonNode node, WVCStyles styles) {
        if (styles.hasKey("minWidth")) {
            // NaN is the default when getFloat has no value; values CSSConstants treats as
            // undefined skip conversion and reach the setter unchanged. At density 2, a minWidth
            // of 50 becomes 100 pixels.
            float minWidth = styles.getFloat("minWidth", Float.NaN);
            if (!CSSConstants.isUndefined(minWidth)) {
                minWidth = PixelUtil.toPixelFromDIP(minWidth);
            }
            node.setMinWidth(minWidth);

        }
        if (styles.hasKey("maxWidth")) {
            float maxWidth = styles.getFloat("maxWidth", Float.NaN);
            if (!CSSConstants.isUndefined(maxWidth)) {
                maxWidth = PixelUtil.toPixelFromDIP(maxWidth);
            }
            node.setMaxWidth(maxWidth);
        }
        if (styles.hasKey("minHeight")) {
            float minHeight = styles.getFloat("minHeight", Float.NaN);
            if (!CSSConstants.isUndefined(minHeight)) {
                minHeight = PixelUtil.toPixelFromDIP(minHeight);
            }
            node.setMinHeight(minHeight);
        }
        if (styles.hasKey("maxHeight")) {
            float maxHeight = styles.getFloat("maxHeight", Float.NaN);
            if (!CSSConstants.isUndefined(maxHeight)) {
                maxHeight = PixelUtil.toPixelFromDIP(maxHeight);
            }
            node.setMaxHeight(maxHeight);
        }

        if (styles.hasKey("width")) {
            float width = styles.getFloat("width", Float.NaN);
            // Unlike the other lengths, a NaN width is replaced by the full screen width in pixels
            // rather than left undefined; on a display 1080 pixels wide, a width that yields NaN
            // sets 1080.
            if (Float.isNaN(width)) {
                width = DisplayMetricsHolder.getDisplayMetrics().widthPixels;
            } else if (!CSSConstants.isUndefined(width)) {
                width = PixelUtil.toPixelFromDIP(width);
            }
            node.setStyleWidth(width);
        }

        if (styles.hasKey("height")) {
            float height = styles.getFloat("height", Float.NaN);
            if (Float.isNaN(height)) {
                // Same rule as width, using the screen height in pixels.
                height = DisplayMetricsHolder.getDisplayMetrics().heightPixels;
            } else if (!CSSConstants.isUndefined(height)) {
                height = PixelUtil.toPixelFromDIP(height);
            }
            node.setStyleHeight(height);
        }

        if (styles.hasKey("left")) {
            float left = styles.getFloat("left", Float.NaN);
            if (!CSSConstants.isUndefined(left)) {
                left = PixelUtil.toPixelFromDIP(left);
            }
            node.setPositionLeft(left);
        }
        if (styles.hasKey("top")) {
            float top = styles.getFloat("top", Float.NaN);
            if (!CSSConstants.isUndefined(top)) {
                top = PixelUtil.toPixelFromDIP(top);
            }
            node.setPositionTop(top);
        }
        if (styles.hasKey("bottom")) {
            float bottom = styles.getFloat("bottom", Float.NaN);
            if (!CSSConstants.isUndefined(bottom)) {
                bottom = PixelUtil.toPixelFromDIP(bottom);
            }
            node.setPositionBottom(bottom);
        }
        if (styles.hasKey("right")) {
            float right = styles.getFloat("right", Float.NaN);
            if (!CSSConstants.isUndefined(right)) {
                right = PixelUtil.toPixelFromDIP(right);
            }
            node.setPositionRight(right);
        }

        if (styles.hasKey("flex")) {
            // Defaults to 0 when getFloat cannot supply a value.
            node.setFlex(styles.getFloat("flex", 0));
        }

        if (styles.hasKey("flexDirection")) {
            // Uppercasing uses Locale.US so the enum names still match on devices with other
            // default locales, and hyphens become underscores. Any value that does not map to an
            // enum name throws IllegalArgumentException from valueOf. A null value falls back to
            // the default shown.
            String flexDirection = styles.getString("flexDirection");
            node.setFlexDirection(flexDirection == null ? CSSFlexDirection.COLUMN :
                    CSSFlexDirection.valueOf(flexDirection.toUpperCase(Locale.US).replace("-", "_")));
        }

        if (styles.hasKey("flexWrap")) {
            String wrap = styles.getString("flexWrap");
            // Only uppercased, with no hyphen replacement, so nowrap maps to NOWRAP; a null value
            // gives NOWRAP.
            node.setWrap(wrap == null ? CSSWrap.NOWRAP :
                    CSSWrap.valueOf(wrap.toUpperCase(Locale.US)));
        }

        if (styles.hasKey("alignSelf")) {
            String alignSelf = styles.getString("alignSelf");
            node.setAlignSelf(alignSelf == null ? CSSAlign.AUTO :
                    CSSAlign.valueOf(alignSelf.toUpperCase(Locale.US).replace("-", "_")));
        }

        if (styles.hasKey("alignItems")) {
            String alignItems = styles.getString("alignItems");
            // Same mapping as flexDirection, so flex-start becomes FLEX_START; the null fallback
            // differs per key, STRETCH here and AUTO for alignSelf.
            node.setAlignItems(alignItems == null ? CSSAlign.STRETCH :
                    CSSAlign.valueOf(alignItems.toUpperCase(Locale.US).replace("-", "_")));
        }

        if (styles.hasKey("alignContent")) {
            String alignContent = styles.getString("alignContent");
            node.setAlignContent(alignContent == null ? CSSAlign.FLEX_START :
                    CSSAlign.valueOf(alignContent.toUpperCase(Locale.US).replace("-", "_")));
        }

        if (styles.hasKey("justifyContent")) {
            String justifyContent = styles.getString("justifyContent");
            node.setJustifyContent(justifyContent == null ? CSSJustify.FLEX_START :
                    CSSJustify.valueOf(justifyContent.toUpperCase(Locale.US).replace("-", "_")));
        }

        // MARGINS, PADDINGS and BORDER_WIDTHS are paired by index with the spacing-type arrays, so
        // the spacing-type arrays must be at least as long. Margins and borders default to 0 and
        // are always converted, so 8 at density 3 gives 24 pixels.
        for (int i = 0; i < ViewProps.MARGINS.length; i++) {
            if (styles.hasKey(ViewProps.MARGINS[i])) {
                node.setMargin(
                        ViewProps.PADDING_MARGIN_SPACING_TYPES[i], PixelUtil.toPixelFromDIP(styles.getFloat(ViewProps.MARGINS[i], 0.00f)));
            }
        }
        for (int i = 0; i < ViewProps.PADDINGS.length; i++) {
            if (styles.hasKey(ViewProps.PADDINGS[i])) {
                // Padding defaults to NaN instead of 0, and values treated as undefined are set
                // without conversion.
                float paddingLeft = styles.getFloat(ViewProps.PADDINGS[i], Float.NaN);
                if (!CSSConstants.isUndefined(paddingLeft)) {
                    paddingLeft = PixelUtil.toPixelFromDIP(paddingLeft);
                }
                node.setPadding(ViewProps.PADDING_MARGIN_SPACING_TYPES[i], paddingLeft);
            }
        }
        for (int i = 0; i < ViewProps.BORDER_WIDTHS.length; i++) {
            if (styles.hasKey(ViewProps.BORDER_WIDTHS[i])) {
                node.setBorder(
                        ViewProps.BORDER_SPACING_TYPES[i], PixelUtil.toPixelFromDIP(styles.getFloat(ViewProps.BORDER_WIDTHS[i], 0.00f)));
            }
        }
        if (styles.hasKey("position")) {
            String position = styles.getString("position");
            if (position != null) {
                position = position.toUpperCase(Locale.US);
            }

            // fixed/sticky 不交给CSS布局处理
            if ("FIXED".equals(position) || "STICKY".equals(position)) {
                // Leaves the node's position type unchanged; any key handled after this block
                // would also be skipped for these two values.
                return;
            }
            // A null position gives RELATIVE; other names, such as absolute, become ABSOLUTE
            // through valueOf, which throws IllegalArgumentException for names CSSPositionType
            // lacks.
            node.setPositionType(position == null ? CSSPositionType.RELATIVE :
                    CSSPositionType.valueOf(position));
        }
    }
}
