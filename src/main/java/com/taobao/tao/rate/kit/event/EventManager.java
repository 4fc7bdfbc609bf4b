/*
 * Turns user actions on rate components into state changes and tracking calls. Each static handler
 * ignores null input, writes the new value into the component it is given, and reports a click
 * through the RateKit singleton. Commit, detail and profile taps also hand control back to the
 * IRateContext. The handlers keep no state of their own, so edited values live only in the passed
 * components.
 */
package com.taobao.tao.rate.kit.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.basic.CheckComponent;
import com.taobao.tao.rate.data.component.biz.SelectRateComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;

/**
 * 事件分发管理
 */
public class EventManager {
    /**
     * 按钮点击事件
     *
     * @param context
     * @param buttonComponent
     */
    public static void onButtonClick(IRateContext context, ButtonComponent buttonComponent) {
        if (context == null || buttonComponent == null) {
            return;
        }

        // The tracking call runs for every button before the id is checked, and only the ids
        // "commit" and "modify" go on to onCommit.
        RateKit.getInstance().onButtonClick(buttonComponent.id);

        if ("commit".equals(buttonComponent.id) ||
                "modify".equals(buttonComponent.id)) {
            context.onCommit();
        }
    }

    /**
     * check组件发生变化
     *
     * @param checkComponent
     * @param checked
     */
    public static void onCheckClick(CheckComponent checkComponent, Boolean checked) {
        if (checkComponent == null) {
            return;
        }
        // The value is stored whether the box is checked or unchecked, but only checking is
        // reported to tracking.
        checkComponent.isChecked = checked;

        if (checked) {
            RateKit.getInstance().onButtonClick(checkComponent.id);
        }
    }

    public static void onRateSelectClick(SelectRateComponent selectRateComponent, String value) {
        if (selectRateComponent == null) {
            return;
        }

        // Any value is stored as given. Only "1", "0" and "-1" are tracked, as Positive, Neutral
        // and Negative. For example "0" stores "0" and tracks "Neutral", while any other string is
        // stored with no tracking call.
        selectRateComponent.value = value;
        if ("1".equals(value)) {
            RateKit.getInstance().onButtonClick("Positive");
        } else if ("0".equals(value)) {
            RateKit.getInstance().onButtonClick("Neutral");
        } else if ("-1".equals(value)) {
            RateKit.getInstance().onButtonClick("Negative");
        }
    }

    /**
     * 星级评分
     *
     * @param starRateComponent
     * @param position
     */
    public static void onRateStartClick(StarRateComponent starRateComponent, Integer position) {
        if (starRateComponent == null || starRateComponent.starValues == null) {
            return;
        }

        // The tapped position indexes starValues, so position 2 stores the third entry of that
        // list as the value.
        starRateComponent.value = starRateComponent.starValues.get(position);
        //RateKit埋点 评分
        RateKit.getInstance().onButtonClick(starRateComponent.id);
    }

    public static void onRateTextChange(TextRateComponent textRateComponent, String value) {
        if (textRateComponent == null) {
            return;
        }
        textRateComponent.value = value;
    }

    /**
     * 点击了评论
     *
     * @param context
     * @param rateInfo
     * @param type
     */
    public static void onRateDetail(IRateContext context, RateInfo rateInfo, String type) {
        // A rate without detail tracks nothing.
        if (context == null || rateInfo == null || type == null || rateInfo.hasDetail == false) {
            return;
        }

        //RateKit埋点 查看详情
        RateKit.getInstance().onButtonClick("Detail");

        // Detail was already tracked above, so the tap counts even when there is no share link to
        // open.
        if (rateInfo.share == null || TextUtils.isEmpty(rateInfo.share.shareUrl)) {
            return;
        }

        // The caller's type travels under the key "source" together with the share link.
        Bundle bundle = new Bundle();
        bundle.putString("source", type);
        context.onNavigate(rateInfo.share.shareUrl, bundle);
    }

    /**
     * 点击了头像
     *
     * @param context
     * @param url
     */
    public static void onUserProfile(IRateContext context, String url) {
        // Tracking comes before the null checks, so a tap with an empty url or no context is still
        // counted.
        RateKit.getInstance().onButtonClick("UserProfile");

        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        context.onNavigate(url, null);
    }

    public static void onRateEditTextFocusChange(TextRateComponent textRateComponent,
                                                 boolean isFocus) {
    }
}
