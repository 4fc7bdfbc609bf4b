/*
 * Builds one divider row for a description list. The constructor inflates a layout holding top and
 * bottom lines, a blank spacer and a title, and bindView hands the model's style map to
 * applyStyle, which recolors, shows, hides and resizes those parts. Keys are read in a fixed
 * order, so later ones win: "type" can override the line visibility set by "topLine" and
 * "bottomLine", and "useTheme" overrides every earlier background choice. The same root view is
 * returned on every bind, so anything an earlier map changed stays until a later key changes it
 * again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.Map;
import com.taobao.android.detail.kit.R;

public class DescDividerHolder extends DescViewHolder<DescModel> {

    /**
     * Root container. Its background starts as the detail_e color and is replaced only by the
     * bgcolor, type "line" or useTheme branches.
     */
    private LinearLayout root;
    private View topLine, bottomLine, blankLine;
    private TextView titleText;
    /**
     * Pixel inset read from resources and applied on both sides of a line whose style value is
     * "center".
     */
    private int horizontalMargin;

    public DescDividerHolder(Context context) {
        super(context);
        root = (LinearLayout) inflater.inflate(
                R.layout.detail_main_divider, null);
        root.setBackgroundColor(resources.getColor(R.color.detail_e));
        topLine = root
                .findViewById(R.id.detail_main_divider_line_top);
        bottomLine = root
                .findViewById(R.id.detail_main_divider_line_bottom);
        blankLine = root
                .findViewById(R.id.detail_main_divider_blank);
        titleText = (TextView) root
                .findViewById(R.id.detail_main_divider_text);
        horizontalMargin = resources.getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
    }


    /**
     * A null map changes nothing, so the views stay as the previous bind left them. Absent keys
     * are skipped, except topLine and bottomLine, whose absence hides the matching line.
     */
    private void applyStyle(Map<String, String> styles) {
        if (styles != null) {
            if (styles.containsKey("bgcolor")) {
                String bgColor = MapUtils.getStringValue(styles, "bgcolor");
                // An empty color string is ignored, so the background keeps its current color.
                if (!TextUtils.isEmpty(bgColor)) {
                    root.setBackgroundColor(ColorUtils.parseColor(bgColor));
                }
            }
            if (styles.containsKey("linecolor")) {
                String lineColor = MapUtils.getStringValue(styles,
                        "linecolor");
                // One color is applied to both lines; no key colors them separately.
                if (!TextUtils.isEmpty(lineColor)) {
                    topLine.setBackgroundColor(ColorUtils
                            .parseColor(lineColor));
                    bottomLine.setBackgroundColor(ColorUtils
                            .parseColor(lineColor));
                }
            }
            // The key's presence alone shows the line, even with an empty value. Only "center"
            // insets it by the margins; any other value clears them.
            if (styles.containsKey("topLine")) {
                String value = MapUtils.getStringValue(styles, "topLine");
                int topMargin = (!TextUtils.isEmpty(value) && value.equals("center")) ? horizontalMargin : 0;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)topLine.getLayoutParams();
                layoutParams.setMargins(topMargin, 0, topMargin, 0);
                topLine.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.GONE);

            }
            if (styles.containsKey("bottomLine")) {
                String value = MapUtils.getStringValue(styles, "bottomLine");
                // Unlike the top line, any value other than "center" leaves the current margins in
                // place instead of clearing them.
                if (!TextUtils.isEmpty(value)) {
                    if (value.equals("center")) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
                        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                        bottomLine.setLayoutParams(layoutParams);
                    }
                }
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
            if (styles.containsKey("type")) {
                String value = MapUtils.getStringValue(styles, "type");
                // "line" shows only the top line on a transparent background. This overrides the
                // bgcolor key above and hides the bottom line even when bottomLine was present.
                if (value.equals("line")) {
                    root.setBackgroundColor(resources.getColor(R.color.detail_transparent));

                    topLine.setVisibility(View.VISIBLE);
                    blankLine.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);

                } else if (value.equals("blank")) {
                    blankLine.setVisibility(View.VISIBLE);
                    // The height is given in dp and scaled by the screen density, e.g. "12" at
                    // density 3 gives 36 px. A value that fails to parse is ignored and the spacer
                    // keeps its previous height.
                    if (styles.containsKey("height")) {
                        try {
                            String strHeight = MapUtils.getStringValue(styles,
                                    "height");
                            int height = Integer.parseInt(strHeight);
                            ViewGroup.LayoutParams params = blankLine.getLayoutParams();
                            if (params != null) {
                                params.height = (int) (height * UiUtils.density);
                            }

                            blankLine.setLayoutParams(params);

                        } catch (Exception e) {
                        }
                    }

                    titleText.setVisibility(View.GONE);
                } else if (value.equals("text")) {
                    titleText.setVisibility(View.VISIBLE);
                    blankLine.setVisibility(View.GONE);
                    // Title text and text color change only when given and non-empty, so a reused
                    // holder otherwise keeps its earlier text.
                    if (styles.containsKey("title")) {
                        String title = MapUtils.getStringValue(styles, "title");
                        if (!TextUtils.isEmpty(title)) {
                            titleText.setText(title);
                        }
                    }
                    if (styles.containsKey("fgcolor")) {
                        String color = MapUtils
                                .getStringValue(styles, "fgcolor");
                        if (!TextUtils.isEmpty(color)) {
                            titleText.setTextColor(ColorUtils
                                    .parseColor(color));
                        }
                    }

                }
            }

            // Checked last so it overrides both bgcolor and the transparent "line" background.
            // Only a string that Boolean.parseBoolean reads as true applies it. A custom theme's
            // primary color takes precedence over the detail_fenwei_bg color.
            if (styles.containsKey("useTheme")) {
                String useTheme = MapUtils.getStringValue(styles, "useTheme");
                if (Boolean.parseBoolean(useTheme)) {
                    if (ThemeColorManager.getInstance().hasCustomTheme()) {
                        root.setBackgroundColor(ThemeColorManager.getInstance().getPrimaryColor());
                    } else {
                        root.setBackgroundColor(resources.getColor(R.color.detail_fenwei_bg));
                    }
                }
            }

        }
    }

    @Override
    public View bindView(DescModel data) {
        // Returns the same root on every call. data must be non-null because its styles field is
        // read directly.
        applyStyle(data.styles);
        return root;
    }

}
