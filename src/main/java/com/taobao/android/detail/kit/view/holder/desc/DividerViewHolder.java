/*
 * Configures one inflated divider layout, made of a top line, a bottom line, a blank spacer and a
 * title, from the string map in the model's params. The rules run in a fixed order, so later ones
 * override earlier ones. Background and line colors come first, then each line's presence and
 * inset, then the type preset, and last the theme background. Absent keys leave the views as they
 * were, except the two lines, which are hidden. Every buildView call returns the same root view,
 * carrying whatever state earlier calls left on it.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeManager;
import com.taobao.android.detail.kit.utils.MiscUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;

import java.util.Map;

/**
 * 分割view
 */
public class DividerViewHolder extends DescViewHolder {
    /**
     * container布局视图
     */
    private LinearLayout rootView;
    private View topLine;
    private View bottomLine;
    private View blankView;
    private TextView titleView;
    /**
     * Inset in pixels applied to both sides of a line set to "center".
     */
    private int horizontalMargin;

    @Override
    public View makeView(Object model) {
        return buildView((DescViewModel)model);
    }

    public DividerViewHolder(Context context) {
        super(context);
        // Inflated without a parent, so the root can be added to any container later.
        rootView = (LinearLayout) inflater.inflate(R.layout.detail_main_divider, null);
        rootView.setBackgroundColor(resources.getColor(R.color.detail_e));
        topLine = rootView.findViewById(R.id.detail_main_divider_line_top);
        bottomLine = rootView.findViewById(R.id.detail_main_divider_line_bottom);
        blankView = rootView.findViewById(R.id.detail_main_divider_blank);
        titleView = (TextView) rootView.findViewById(R.id.detail_main_divider_text);

        horizontalMargin = resources.getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
    }

    /**
     * 设置分割view的样式
     */
    private void applyStyle(Map<String, String> params) {
        // With null params nothing changes, and the root keeps the constructor's background or
        // whatever an earlier call set.
        if (params != null) {
            if (params.containsKey("bgcolor")) {
                String bgcolorStr = MiscUtils.getStringValue(params, "bgcolor");
                if (!TextUtils.isEmpty(bgcolorStr)) {
                    rootView.setBackgroundColor(ColorUtils.parseColor(bgcolorStr));
                }
            }
            if (params.containsKey("linecolor")) {
                String linecolor = MiscUtils.getStringValue(params, "linecolor");
                if (!TextUtils.isEmpty(linecolor)) {
                    topLine.setBackgroundColor(ColorUtils.parseColor(linecolor));
                    bottomLine.setBackgroundColor(ColorUtils.parseColor(linecolor));
                }
            }
            if (params.containsKey("topLine")) {
                String showTopLine = MiscUtils.getStringValue(params,"topLine");
                // Any topLine value other than "center", including an empty one, resets the insets
                // to zero; the line is shown either way.
                int topMargin = (!TextUtils.isEmpty(showTopLine) && showTopLine.equals("center")) ? horizontalMargin : 0;
                LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topLine.getLayoutParams();
                topLayoutParams.setMargins(topMargin, 0, topMargin, 0);
                topLine.setLayoutParams(topLayoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.GONE);
            }
            if (params.containsKey("bottomLine")) {
                String showBottomLine = MiscUtils.getStringValue(params, "bottomLine");
                // Unlike the top line, a bottomLine value other than "center" leaves the bottom
                // line's existing margins untouched.
                if (!TextUtils.isEmpty(showBottomLine) && showBottomLine.equals("center")) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                    bottomLine.setLayoutParams(layoutParams);
                }
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
            // 设置type不同的显示效果
            if (params.containsKey("type")) {
                String type = MiscUtils.getStringValue(params, "type");
                // "line" keeps only the top line on a transparent background, overriding the
                // bottomLine and bgcolor settings above.
                if (type.equals("line")) {
                    rootView.setBackgroundColor(resources.getColor(R.color.detail_transparent));
                    topLine.setVisibility(View.VISIBLE);
                    blankView.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                } else if (type.equals("blank")) {
                    blankView.setVisibility(View.VISIBLE);
                    if (params.containsKey("height")) {
                        try {
                            int height = Integer.parseInt(MiscUtils.getStringValue(params, "height"));
                            ViewGroup.LayoutParams layoutParams = blankView.getLayoutParams();
                            if (layoutParams != null) {
                                // Height is given in dp: "12" at a density of 3.0 becomes 36 px.
                                layoutParams.height = (int) (height * CommonUtils.screenDensity);
                            }
                            blankView.setLayoutParams(layoutParams);
                        } catch (Exception e) {/* nothing */}
                    }
                    titleView.setVisibility(View.GONE);
                } else if (type.equals("text")) {
                    // The title and its color change only when non-empty values are given;
                    // otherwise the previous text and color remain.
                    titleView.setVisibility(View.VISIBLE);
                    blankView.setVisibility(View.GONE);
                    if (params.containsKey("title")) {
                        String title = MiscUtils.getStringValue(params, "title");
                        if (!TextUtils.isEmpty(title)) {
                            titleView.setText(title);
                        }
                    }
                    if (params.containsKey("fgcolor")) {
                        String fgcolor = MiscUtils.getStringValue(params, "fgcolor");
                        if (!TextUtils.isEmpty(fgcolor)) {
                            titleView.setTextColor(ColorUtils.parseColor(fgcolor));
                        }
                    }
                }
            }
            // Runs last, so a theme background replaces both bgcolor and the transparent "line"
            // background; with theming off, a fixed resource color is used.
            if (params.containsKey("useTheme") && Boolean.parseBoolean(MiscUtils.getStringValue(params, "useTheme"))) {
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    rootView.setBackgroundColor(ThemeManager.getInstance().getThemeColor());
                } else {
                    rootView.setBackgroundColor(resources.getColor(R.color.detail_fenwei_bg));
                }
            }
        }
    }



    public View buildView(DescViewModel model) {
        // Only params are read from the model.
        applyStyle(model.params);
        return rootView;
    }
}
