/*
 * Shows one service as a row with a name, a price text and a checkbox. displayData fills it from a
 * ServiceUnitVO and then sets the checked and selectable flags. The selectable flag, together with
 * the free flag, picks one of four visual states in updateState: text colours, whether the
 * checkbox is enabled, and the background. Because setCanSelect reads isFree, the free flag must
 * be set before setCanSelect; displayData keeps that order, and setFree alone does not restyle the
 * row. The accent colour used for a paid price is taken from the global SkuConfigs colour style
 * when one exists.
 */
package com.taobao.tao.sku.view.service.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import com.taobao.tao.detail.ui.widget.CheckableImageView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;

/**
 * UnitView
 *
 */
public class ServiceUnitView extends RelativeLayout {

    /**
     * Read by the list's click handler to ignore rows that cannot be selected.
     */
    private boolean mCanSelect;
    private String mServiceId;

    /**
     * Mirrors the checkbox; setChecked updates both together so the two never disagree.
     */
    private boolean isChecked;
    private TextView contentText;
    private TextView priceText;
    private CheckableImageView checkBox;

    //是否免费
    private boolean isFree;

    private int color_orange;
    private int color_black;
    private int color_gray;

    /**
     * These four values are only used as keys for updateState.
     */
    private final int ENABLE_NOR_STATE = 1; // 可操作的收费

    private final int DISABLE_NOR_STATE = 2; // 不可操作的收费

    private final int ENABLE_FREE_STATE = 3;// 可操作的免费

    private final int DISABLE_FREE_STATE = 4; // 不可操作的免费

    public ServiceUnitView(Context context) {
        super(context);
        init(context);
    }

    public boolean isCanSelect() {
        return mCanSelect;
    }

    public void setCanSelect(boolean canSelect) {
        mCanSelect = canSelect;
        // Example: free with canSelect true gives ENABLE_FREE_STATE, with a black name, a gray
        // price and a transparent background.
        if (isFree()) {
            updateState(canSelect ? ENABLE_FREE_STATE : DISABLE_FREE_STATE);
        } else {
            updateState(canSelect ? ENABLE_NOR_STATE : DISABLE_NOR_STATE);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        checkBox.setChecked(isChecked);
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        // Only stores the flag; the style changes on the next setCanSelect call.
        isFree = free;
    }

    private void init(Context context) {
        // Starting accent colour, replaced by loadColorStyle at the end of init whenever a colour
        // style is configured.
        color_orange = getResources().getColor(R.color.taosku_orange);
        color_black = getResources().getColor(R.color.taosku_3);
        color_gray = getResources().getColor(R.color.taosku_c);
        // Matches the paid, selectable style until updateState chooses a state.
        setBackgroundResource(R.drawable.taosku_line_bg);

        int viewPaddingV = CommonUtils.dp2px(10);
        setPadding(0, viewPaddingV, 0, viewPaddingV);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this layout, so the lookups below find the inflated children.
        inflater.inflate(R.layout.taosku_service_unit_view, this, true);

        contentText = (TextView) findViewById(R.id.detail_sku_service_content);
        priceText = (TextView) findViewById(R.id.detail_sku_service_price);
        checkBox = (CheckableImageView) findViewById(R.id.detail_sku_service_checkbox);

        checkBox.setImageResource(R.drawable.taosku_service_checkbox_bg);

        loadColorStyle();
    }

    public void loadColorStyle() {
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (colorStyle != null) {
            Resources resources = this.getResources();
            if (resources != null) {
                // Style 1 takes the tmall colour and any other value takes the taobao colour.
                // Calling this again only changes the stored colour; rows already styled keep
                // their old colour until updateState runs.
                switch (colorStyle.generalStyle) {
                    case 1:
                        color_orange = resources.getColor(R.color.taosku_tmall_basic_color);
                        break;
                    default:
                        color_orange = resources.getColor(R.color.taosku_taobao_basic_color);
                        break;
                }
            }
        }
    }

    /**
     * 获取serviceId
     *
     * @return
     */
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * set data
     *
     * @param data
     */
    public void displayData(ServiceUnitVO data) {
        // A null item leaves the row showing whatever it showed before.
        if (data == null) {
            return;
        }

        mServiceId = data.serviceId;

        // An empty name or price keeps the earlier text of that field.
        if (!TextUtils.isEmpty(data.name)) {
            contentText.setText(data.name);
        }

        setFree(data.isFree);

        if (!TextUtils.isEmpty(data.priceText)) {
            priceText.setText(data.priceText);
        }

        setChecked(data.checked);
        // Must come after setFree, because it picks the free or paid state.
        setCanSelect(data.canCheck);
    }


    private void updateState(int state) {
        switch (state) {
            case ENABLE_NOR_STATE: // 收费，可选中
                contentText.setTextColor(color_black);
                // Only the paid, selectable state shows the price in the accent colour with the
                // line background.
                priceText.setTextColor(color_orange);
                checkBox.setEnabled(true);
                setBackgroundResource(R.drawable.taosku_line_bg);
                break;
            case DISABLE_NOR_STATE: // 收费，不可选中
                contentText.setTextColor(color_gray);
                priceText.setTextColor(color_gray);
                checkBox.setEnabled(false);
                setBackgroundResource(R.color.taosku_transparent);
                break;
            case ENABLE_FREE_STATE:// 免费，可选中
                contentText.setTextColor(color_black);
                priceText.setTextColor(color_gray);
                checkBox.setEnabled(true);
                setBackgroundResource(R.color.taosku_transparent);
                break;
            case DISABLE_FREE_STATE: // 免费，不可选中
                contentText.setTextColor(color_gray);
                priceText.setTextColor(color_gray);
                checkBox.setEnabled(false);
                setBackgroundResource(R.color.taosku_transparent);
                break;
        }
    }
}
