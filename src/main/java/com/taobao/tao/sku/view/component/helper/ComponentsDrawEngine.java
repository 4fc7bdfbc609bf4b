/*
 * Builds the view tree for a list of input components inside one container: each component gets a
 * vertical title block followed by a wrapping row of option boxes, and a single divider line
 * closes the list. The option boxes come from CheckViewGroup or RadioViewGroup, which receive the
 * shared options map and wire up click handling. The engine keeps no reference to these groups, so
 * after draw returns they live on only as click listeners of their boxes.
 */
package com.taobao.tao.sku.view.component.helper;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.CheckBox;
import com.taobao.detail.domain.component.RadioBox;
import com.taobao.tao.sku.view.component.widget.CheckViewGroup;
import com.taobao.tao.sku.view.component.widget.RadioViewGroup;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.wireless.lang.CheckUtils;

import java.util.ArrayList;
import java.util.Map;

public class ComponentsDrawEngine {
    private LinearLayout mContainer;
    private Context mContext;
    private Map<String, String> mOptions;
    public ComponentsDrawEngine(LinearLayout container, Context context, Map<String ,String> options) {
        this.mContainer = container;
        this.mContext = context;
        this.mOptions = options;
    }

    public void draw(ArrayList<BaseInputView> components) {
        if(components == null) {
            return;
        }
        for (BaseInputView b : components) {
            LinearLayout textLayout = createVLinearLayout();
            // The result of parse() replaces the list entry, so the title text and the instanceof
            // checks in drawComponts both use the parsed object.
            b = b.parse();

            String textStr = b.text.trim();
            if (!CheckUtils.isEmpty(textStr)) {
                addBaseInputViewTitle(textLayout, textStr);
            }

            // The title block is added even when the title is blank, keeping one title block and
            // one option row per component.
            mContainer.addView(textLayout);

            mContainer.addView(drawComponts(b));

        }

        // Only one divider is added, after the whole list; a non-null but empty list still gets
        // it.
        addDividerLine(mContainer);
    }

    private AutoWrapLineLayout drawComponts(BaseInputView dataSourceModel) {
        // 创建 FlowLayout
        AutoWrapLineLayout lineLayout = new AutoWrapLineLayout(mContext);
        // A model that is neither a CheckBox nor a RadioBox still yields an empty wrapping row.
        if (dataSourceModel instanceof CheckBox) {
            new CheckViewGroup(mContext, lineLayout, dataSourceModel, mOptions);
        } else if (dataSourceModel instanceof RadioBox) {
            new RadioViewGroup(mContext, lineLayout, dataSourceModel, mOptions);
        }
        return lineLayout;
    }

    private LinearLayout createVLinearLayout() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private void addBaseInputViewTitle(LinearLayout layout, String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(mContext.getResources().getColor(R.color.taosku_text_nor_fg));
        textView.setPadding(0, 0, 0, CommonUtils.commonSize);

        layout.addView(textView);
    }

    private void addDividerLine(LinearLayout layout) {
        ImageView line = new ImageView(mContext);
        line.setBackgroundResource(R.color.taosku_c);
        LinearLayout.LayoutParams lineParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = CommonUtils.commonSize;
        lineParams.bottomMargin = CommonUtils.commonSize;
        layout.addView(line, lineParams);
    }

}
