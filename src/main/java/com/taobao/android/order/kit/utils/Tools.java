/*
 * Static helpers for order screens: showing or hiding views by their text, screen and dp math,
 * building operation buttons, deriving event codes for items and orders from TemplateManager, and
 * applying server-sent text styles. buildOperateEvents and createButton work as a pair: the first
 * turns operation keys into OperateEvent objects, and the second inflates one Button per event and
 * puts the event in the button's tag for the shared click listener. buildItemBasicInfo and
 * buildStorageBasicInfo both form codes of the form prefix_type and keep them only if
 * TemplateManager knows an event by that id.
 */
package com.taobao.android.order.kit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.model.OperateEvent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.model.CSS;
import com.taobao.order.service.OrderEventOperation;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tools {

    /**
     * text fill to view, hide the view when text is empty
     */
    public static void setViewText(View view,CharSequence text, FillViewCallback fillViewCallback) {
        // Null or empty text hides the view. The callback gets only non-empty text, and a null
        // callback just makes the view visible.
        if(!TextUtils.isEmpty(text)){
            view.setVisibility(View.VISIBLE);
            if(fillViewCallback != null){
                fillViewCallback.fill(view, text);
            }
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * setViewText calls the raw type with a plain View, so the view passed there must match the
     * callback's type; a TextViewFillViewCallback given a non-TextView throws ClassCastException.
     */
    public interface FillViewCallback<T extends View>{
        void fill(T view, CharSequence charSequence);
    }

    public static class TextViewFillViewCallback implements FillViewCallback<TextView>{
        @Override
        public void fill(TextView view, CharSequence text) {
            view.setText(text);
        }
    }

    /**
     * Returns the pixel height in portrait and the pixel width in any other orientation, or 0 for
     * a null context.
     */
    public static int getScreenLength(Context context){
        if(context == null){
            return 0;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int currentorientation = context.getResources().getConfiguration().orientation;

        int phoneLength = dm.widthPixels;
        if(currentorientation == Configuration.ORIENTATION_PORTRAIT){
            phoneLength = dm.heightPixels;
        }

        return phoneLength;
    }

    public static int dpToPx(Context context, float dp){
        // The cast truncates; for example density 2.75 and 10 dp give 27 px.
        return context == null ? 0 : (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Case-insensitive match against a fixed set of six operation codes.
     */
    public static boolean isOrderOperation(String operate) {
        boolean result = false;
        if ("delOrder".equalsIgnoreCase(operate) ||
                "stepConfirm".equalsIgnoreCase(operate) ||
                "stepConfirmGood2".equalsIgnoreCase(operate) ||
                "cancelOrder".equalsIgnoreCase(operate) ||
                "cancelApply".equalsIgnoreCase(operate) ||
                "delayTimeout".equalsIgnoreCase(operate)){
            result = true;
        }
        return result;
    }

    /**
     * 构建操作按钮事件列表
     */
    public static List<OperateEvent> buildOperateEvents(List<String> operateList,
                                                          String listItemOperateTplKey,
                                                          JSONObject operateTextMap,
                                                          JSONObject operateParamMap,
                                                          JSONObject highlightMap){
        // The result is never null; it is empty when the key list or template key is missing.
        List<OperateEvent> operateEvents = new ArrayList<>();

        if(operateList != null && operateList.size() > 0 && !TextUtils.isEmpty(listItemOperateTplKey)){
            TemplateManager manager = TemplateManager.getTemplateManager();

            for (String key : operateList){

                if(TextUtils.isEmpty(key)){
                    continue;
                }

                BasicInfo basicInfo = null;
                Map<String, BasicInfo> templateMap = manager.getViewTemplateMap(listItemOperateTplKey);
                if(templateMap != null && templateMap.containsKey(key)){
                    basicInfo = templateMap.get(key);
                }

                OperateEvent operateEvent = new OperateEvent();
                if(basicInfo != null){
                    operateEvent.highlight = basicInfo.highlight;
                    operateEvent.text = basicInfo.text;
                    operateEvent.basicInfo = basicInfo;

                }else{
                    // A key with no template gets a BasicInfo holding only its code, so
                    // operateEvent.basicInfo is never null in the checks below.
                    operateEvent.basicInfo = new BasicInfo();
                    operateEvent.basicInfo.code = key;
                }

                // Precedence for each key: template values first, then params, then a text
                // override from operateTextMap, then a highlight override.
                if(operateParamMap != null && operateParamMap.containsKey(key)){
                    operateEvent.params = operateParamMap.getString(key);
                }

                if(operateTextMap != null && operateTextMap.containsKey(key)){
                    operateEvent.text = operateTextMap.getString(key);
                }

                if(highlightMap != null && highlightMap.containsKey(key)){
                    // Any value other than exactly "highlight" sets false, even if the template
                    // had it set to true.
                    operateEvent.highlight = "highlight".equals(highlightMap.getString(key));
                }

                // An event is kept only if it has text and either params or a template eventId.
                // Example: a key with template text but no eventId and no params is dropped.
                if(TextUtils.isEmpty(operateEvent.text) ||
                        (TextUtils.isEmpty(operateEvent.params) && TextUtils.isEmpty(operateEvent.basicInfo.eventId))){
                    continue;
                }
                operateEvents.add(operateEvent);
            }

        }

        return operateEvents;
    }

    public static Button createButton(Context context, OperateEvent operateEvent, int marginLeft
            , View.OnClickListener onClickListener){

        Button operateButton;
        // The highlight flag only chooses which button layout is inflated.
        if(operateEvent.highlight){
            operateButton = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button_highlight, null);
        }else {
            operateButton = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button, null);
        }
        operateButton.setFocusable(false);
        operateButton.setText(operateEvent.text);
        operateButton.setOnClickListener(onClickListener);
        operateButton.setVisibility(View.VISIBLE);

        // The shared listener reads the OperateEvent from the tag to tell which operation was
        // tapped.
        operateButton.setTag(operateEvent);

        // The height is fixed by a dimension resource and the width wraps the text; the
        // LinearLayout params assume a LinearLayout parent.
        int height = context.getResources().getDimensionPixelSize(R.dimen.operate_btn_height);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        layoutParams.leftMargin = marginLeft;
        operateButton.setLayoutParams(layoutParams);

        return operateButton;
    }

    /**
     * Returns null if either argument is null. For the list api tag the code is itemTag_orderType.
     * Otherwise the item's index picks its type from itemTypes, and both itemTypes and
     * subAuctionIds must be longer than that index, or the code stays empty. Example: tag "item"
     * with type "3" at index 0 gives "item_3".
     */
    public static BasicInfo buildItemBasicInfo(ItemComponent itemComponent, StorageComponent storageComponent) {
        BasicInfo basicInfo = null;
        if(storageComponent != null && itemComponent != null){
            TemplateManager templateManager = TemplateManager.getTemplateManager();
            String subCode = "";
            //订单列表
            if(OrderEventOperation.EVENT_OPERATE_TAG_LIST.equals(storageComponent.getApiTag())){
                subCode = String.format("%s_%s", itemComponent.getTag(),storageComponent.getOrderType());
            }else if(itemComponent != null){
                int index = itemComponent.getIndex();

                List currentItemTypes = storageComponent.getItemTypes();
                List<String> subAuctionIds = storageComponent.getSubAuctionIds();
                if(currentItemTypes != null && currentItemTypes.size() > index &&
                        subAuctionIds != null && subAuctionIds.size() > index){

                    subCode = String.format("%s_%s", itemComponent.getTag(),currentItemTypes.get(index));
                }
            }
            BaseEvent eventTemplate = templateManager.getEventByEventId(subCode);

            basicInfo = new BasicInfo();

            // When TemplateManager has no event for the code, a fixed native code is used instead,
            // chosen by whether the api tag is the list tag.
            if(eventTemplate == null){
                if(OrderEventOperation.EVENT_OPERATE_TAG_LIST.equals(storageComponent.getApiTag())){
                    basicInfo.code = "item_orderNative";
                    basicInfo.eventId = "item_orderNative";
                }else {
                    basicInfo.code = "item_itemNative";
                    basicInfo.eventId = "item_itemNative";
                }
            }else {
                basicInfo.code = subCode;
                basicInfo.eventId = subCode;
            }
        }
        return basicInfo;
    }

    /**
     * Unlike buildItemBasicInfo, this returns null when no template event matches; storage must
     * not be null, since it is read without a check.
     */
    public static BasicInfo buildStorageBasicInfo(StorageComponent storage){
        BasicInfo basicInfo = null;

        String subCode = String.format("%s_%s", "item", storage.getOrderType());
        BaseEvent eventTemplate = TemplateManager.getTemplateManager().getEventByEventId(subCode);

        if(eventTemplate != null){
            basicInfo = new BasicInfo();
            basicInfo.code = subCode;
            basicInfo.eventId = subCode;
        }

        return basicInfo;
    }

    /**
     * Each style is applied on its own; a null css changes nothing.
     */
    public static void applyCss(TextView textView, CSS css){
        if(null == textView){
            return;
        }

        if(null != css && css.bold){
            Typeface typeface = textView.getTypeface();
            // Passing the current typeface keeps its family and adds bold.
            textView.setTypeface(typeface, Typeface.BOLD);
        }

        if(null != css && !TextUtils.isEmpty(css.color)){
            // A color that cannot be parsed is ignored and the text color is left as it was.
            try {
                int defaultColor = Color.parseColor(css.color);
                textView.setTextColor(defaultColor);
            } catch (Exception e) {

            }
        }

        // The strikethrough spans the text present now, so applyCss must run after the text is
        // set; empty text gets no strike.
        if(null != css && css.strikeThrough && !TextUtils.isEmpty(textView.getText())){
            SpannableString spannableString = new SpannableString(textView.getText());
            StrikethroughSpan ss = new StrikethroughSpan();
            spannableString.setSpan(ss, 0, textView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

        if(null != css && css.fontSize > 0){
            // fontSize is read as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, css.fontSize);
        }
    }
}
