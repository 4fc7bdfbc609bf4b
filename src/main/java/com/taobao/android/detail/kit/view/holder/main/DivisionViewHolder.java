/*
 * Renders a separator row as a top line, a blank gap or a text title, chosen by the model's type,
 * then styles each part through RenderManager. createView inflates the layout and keeps references
 * to its four parts. Every bind sets visibility first and styles afterwards. Visibility is set
 * only for the parts a branch touches, so the other parts keep their state from the layout or an
 * earlier bind.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.vmodel.main.DivisionViewModel;
import com.tmall.stylekit.manager.RenderManager;

/**
 * 分栏控制件, 提供三种类型的数据： 分隔线，空白， 文字
 */

public class DivisionViewHolder extends DetailViewHolder<DivisionViewModel>{

    private View topLine;
    private View bottomLine;
    private View blankView;
    private TextView titleView;

    public DivisionViewHolder(Context context){
        super(context);
    }

    /**
     * 根据类型，来显示相应的控件
     * 模式为 4 时隐藏上下分隔线
     *
     * @param divisionViewModel 分栏model
     */
    private void applyVisibility(DivisionViewModel divisionViewModel){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // Checked before type, so type 1 still shows the top line in mode 4; for types 2 and 3 the
        // lines stay hidden.
        if(divisionViewModel.mode == 4){
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
        // Type 1 shows only the top line. Any type other than 1, 2 or 3 changes no visibility at
        // all.
        if(divisionViewModel.type == 1){
            topLine.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
        else if(divisionViewModel.type == 2){
            // Type 2 leaves both lines as they were.
            blankView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }
        else if(divisionViewModel.type == 3){
            titleView.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.GONE);
            // A null text clears the title instead of keeping earlier text.
            String type = (divisionViewModel.text == null ? "" : divisionViewModel.text);
            titleView.setText(type);
        }

        applyStyle(divisionViewModel);
    }

    /**
     * Style keys are the component style, with null read as "", plus a suffix. "abc" gives "abcDiv",
     * "abcDivLine" and "abcDivText". Both lines share the line key.
     */
    private void applyStyle(DivisionViewModel divisionViewModel){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // componentModel must not be null here; only its style may be.
        String prefix = DetailModelUtils.nullToEmpty(divisionViewModel.componentModel.style);
        String theme = ThemeEngine.getThemeName(divisionViewModel.themeModel);
        RenderManager.getInstance().renderSingleView(blankView, prefix + "Div", theme);
        RenderManager.getInstance().renderSingleView(topLine, prefix + "DivLine", theme);
        RenderManager.getInstance().renderSingleView(bottomLine, prefix + "DivLine", theme);
        RenderManager.getInstance().renderSingleView(titleView, prefix + "DivText", theme);
    }

    @Override
    protected View createView(Context context){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        LinearLayout root = (LinearLayout) View.inflate(mContext, R.layout.detail_main_divider, null);
        // The root background is set in code; the styled keys reach only the four parts.
        root.setBackgroundColor(mContext.getResources().getColor(R.color.detail_e));
        topLine = root.findViewById(R.id.detail_main_divider_line_top);
        bottomLine = root.findViewById(R.id.detail_main_divider_line_bottom);
        blankView = root.findViewById(R.id.detail_main_divider_blank);
        titleView = (TextView) root.findViewById(R.id.detail_main_divider_text);

        return root;
    }

    @Override
    protected void bindData(DivisionViewModel divisionViewModel){
        applyVisibility(divisionViewModel);
    }
}
