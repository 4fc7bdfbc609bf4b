/*
 * Binds a LABEL cell to a row showing an optional icon, a title with styled substrings, a
 * description, and a list of name/value rows, optionally with an arrow that makes the row
 * clickable. accepts does all of the binding and stores the LabelComponent and StorageComponent in
 * the view's tag. onClick later reads that tag to send either a triggered order-operation event or
 * a URL event. buildRichText is shared by the title and each value row, applying the same RichText
 * list to both.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;

public class LabelHolder extends AbsHolder<OrderCell> implements View.OnClickListener {

    public LabelHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.order_detail_label, parent, false);
        return view;
    }

    @Override
    protected boolean accepts(OrderCell data) {
        // Does nothing for a null cell, and returns false in both cases.
        if (data != null) {
            LabelComponent labelComponent = (LabelComponent) data
                .getComponent(ComponentType.LABEL, null);
            AliImageView labelIcon = (AliImageView) view.findViewById(R.id.label_icon);
            TextView title = (TextView) view.findViewById(R.id.label_title);
            TextView desc = (TextView) view.findViewById(R.id.label_desc);
            if (!TextUtils.isEmpty(labelComponent.getIcon())) {
                labelIcon.setVisibility(View.VISIBLE);
                // The image request uses the icon view's current width and height, which Android
                // reports as zero before the view has been laid out.
                ImageManagerHelper.getInstance().display(labelComponent.getIcon(), labelIcon, labelIcon.getWidth(),
                    labelIcon.getHeight(), false, 0);
            } else {
                labelIcon.setVisibility(View.GONE);
            }

            // The title gets spans from the rich-text list, while the description is shown as
            // plain text.
            Tools.setViewText(title, buildRichText(labelComponent.getTitle(), labelComponent.getRickText()),
                new Tools.TextViewFillViewCallback());
            Tools.setViewText(desc, labelComponent.getDesc(), new Tools.TextViewFillViewCallback());

            // The description colour is set in both branches, so no colour from an earlier bind
            // remains.
            if (labelComponent.isHighLight()) {
                desc.setTextColor(context.getResources().getColor(
                    R.color.order_detail_highlight_text_color));
            } else {
                desc.setTextColor(context.getResources().getColor(
                    R.color.order_detail_head_text_color));
            }

            // Arrow rows become clickable with a pressable background and carry their component
            // and storage in a tag keyed by the layout id, which onClick reads back. Otherwise the
            // listener is cleared and the background reset to white, so no click state from an
            // earlier bind lingers.
            if (labelComponent.isShowArrow()) {
                view.setOnClickListener(this);
                view.setBackgroundResource(R.drawable.order_list_shop_bg);
                HashMap<String, Object> pair = new HashMap<String, Object>();
                pair.put("label_component", labelComponent);
                pair.put("storage_component", data.getStorageComponent());
                view.setTag(R.layout.order_detail_label, pair);
                view.findViewById(R.id.label_arrow).setVisibility(View.VISIBLE);
            } else {
                view
                    .setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
                view.setOnClickListener(null);
                view.findViewById(R.id.label_arrow).setVisibility(View.GONE);
            }
            fillValues(labelComponent);
        }
        return false;
    }

    /**
     * Returns orig unchanged when it is empty or there are no rich-text entries. Otherwise each
     * entry styles the first occurrence of its richStr in orig, and entries that are not found are
     * skipped. Example: orig "Total 12.00" with richStr "12.00" gives start 6 and end 11, so the
     * spans cover the last five characters.
     */
    private CharSequence buildRichText(String orig, List<LabelComponent.RichText> list) {
        if (!TextUtils.isEmpty(orig) && list != null && list.size() > 0) {
            SpannableString ret = new SpannableString(orig);
            for (LabelComponent.RichText richText : list) {
                if (richText != null && !TextUtils.isEmpty(richText.richStr)) {
                    int start = orig.indexOf(richText.richStr);
                    if (start >= 0) {
                        int end = start + richText.richStr.length();
                        // Strikethrough, bold, colour and size are checked independently, so one
                        // entry may apply several spans to the same range.
                        if (richText.css != null && richText.css.strikeThrough) {
                            ret.setSpan(new StrikethroughSpan(), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (richText.css != null && richText.css.bold) {
                            ret.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (richText.css != null && !TextUtils.isEmpty(richText.css.color)) {
                            // Color.parseColor throws on an unrecognised string; the exception is
                            // swallowed, so only the colour span is lost and the other styles
                            // still apply.
                            try {
                                int color = Color.parseColor(richText.css.color);
                                ret.setSpan(new ForegroundColorSpan(color), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                            }
                        }
                        if (richText.css != null && richText.css.fontSize > 0) {
                            // The true flag makes fontSize a dip value rather than pixels.
                            ret.setSpan(new AbsoluteSizeSpan(richText.css.fontSize, true), start,
                                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            return ret;
        }
        return orig;
    }

    private void fillValues(LabelComponent target) {
        // The container is emptied first, so repeated binds replace the rows instead of appending
        // to them.
        LinearLayout container = (LinearLayout) view.findViewById(R.id.label_text_container);
        container.removeAllViews();
        List<Component.LabelDesc> values = target.getValues();
        if (values != null && values.size() > 0) {
            for (Component.LabelDesc desc : values) {
                // Inflated with a null parent, so the row's root layout_ attributes are ignored
                // and addView gives it the container's default layout params. This local view
                // shadows the holder's view field inside the loop.
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.order_detail_label_item, null);
                TextView txt_title = (TextView) view.findViewById(R.id.label_detail_title);
                TextView txt_value = (TextView) view.findViewById(R.id.label_detail_value);
                TextView txt_desc = (TextView) view.findViewById(R.id.label_detail_desc);
                Tools.setViewText(txt_title, desc.name, new Tools.TextViewFillViewCallback());
                // Values use the label's rich-text list, so a richStr can style both the title and
                // any value that contains it.
                Tools.setViewText(txt_value, buildRichText(desc.value, target.getRickText()), new Tools.TextViewFillViewCallback());
                Tools.setViewText(txt_desc, desc.desc, new Tools.TextViewFillViewCallback());
                // Only the exact align string "justify" right-aligns values; any other value,
                // including null, left-aligns them.
                if ("justify".equals(target.getAlign())) {
                    txt_value.setGravity(Gravity.RIGHT);
                } else {
                    txt_value.setGravity(Gravity.LEFT);
                }
                // No else branch is needed, because each row is freshly inflated and its colour
                // starts at the layout default.
                if (desc.highLight) {
                    txt_value.setTextColor(context.getResources().getColor(
                        R.color.order_detail_highlight_text_color));
                }
                container.addView(view);
            }
        }
    }

    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            // Delegates to newHolder, which returns the concrete LabelHolder type.
            return newHolder(context);
        }

        public LabelHolder newHolder(Context context) {
            return new LabelHolder(context);
        }
    }

    @Override
    public void onClick(View v) {
        // accepts sets this tag and attaches the listener only when the arrow is shown.
        Object tag = v.getTag(R.layout.order_detail_label);
        if (tag != null && tag instanceof HashMap) {
            HashMap<String, Object> pairs = (HashMap<String, Object>) tag;
            LabelComponent component = (LabelComponent) pairs.get("label_component");
            // The base info is looked up by the "orderop" event code and the component tag before
            // deciding which event to send.
            BasicInfo basicInfo = OrderEngine.getInstance().getBasicInfoByEventCode("orderop", component.getTag());
            StorageComponent storageComponent = (StorageComponent) pairs.get("storage_component");
            // Triggered labels send event 8 with the looked-up base info. Otherwise a non-empty
            // URL sends event 10, and if neither holds, the click does nothing.
            if (component.isTriggerEvent()) {
                sendEvent(8, new EventParam(basicInfo, storageComponent));
            } else if (!TextUtils.isEmpty(component.getUrl())) {
                String tag1 = component.getTag();
                // A non-empty tag replaces the looked-up info with a fresh BasicInfo carrying only
                // that code; an empty tag keeps the lookup result.
                if (!TextUtils.isEmpty(tag1)) {
                    basicInfo = new BasicInfo();
                    basicInfo.code = tag1;
                }
                sendEvent(10, new EventParam(component.getUrl()).setBasicInfo(basicInfo).setStorageComponent(storageComponent));
            }
        }
    }
}
