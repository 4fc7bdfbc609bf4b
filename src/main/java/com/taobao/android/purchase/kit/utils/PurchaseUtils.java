/*
 * Helpers for the purchase screen: dp and screen-size conversion, reading a saved phone number to
 * pre-fill contact inputs, choosing the separator after each shown component, and hiding the soft
 * keyboard. appendDividerLine expects the source list and the index of a component just added to
 * the result, and repeats filterVisibleComponents' visibility test to find the next shown
 * component.
 */
package com.taobao.android.purchase.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.android.purchase.kit.model.BoldGrayLineComponent;
import com.taobao.android.purchase.kit.model.BottomGrayLineComponent;
import com.taobao.android.purchase.kit.model.ItemSyntheticComponent;
import com.taobao.android.purchase.kit.model.NormalGrayLineComponent;
import com.taobao.android.purchase.kit.model.WhiteLineComponent;
import com.taobao.android.purchase.kit.view.PurchaseViewFactory;
import com.taobao.android.purchase.protocol.inject.wrapper.ComponentRuleSetting;
import com.taobao.android.purchase.protocol.inject.wrapper.MiscInfoWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

import java.util.List;

/**
 * <p>此类功能：工具类
 */
public class PurchaseUtils {

    /**
     * Multiplies by display density and truncates toward zero: 10 dp at density 2.75 gives 27
     * pixels.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Returns the portrait width whatever the orientation: outside portrait it swaps to
     * heightPixels, so a 1920x1080 landscape display gives 1080.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return metrics.widthPixels;
        } else {
            return metrics.heightPixels;
        }
    }

    /**
     * Mirror of getScreenWidth: the same 1920x1080 landscape display gives 1920.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return metrics.heightPixels;
        } else {
            return metrics.widthPixels;
        }
    }

    /**
     * The preference key is MiscInfoWrapper's info followed by a fixed suffix, so each info value
     * has its own saved number; a null info uses the suffix alone, and a missing entry yields an
     * empty string.
     */
    public static String getCellPhoneNum(Context context) {
        String phoneNum;
        String key = MiscInfoWrapper.getInfo();
        if (key == null) {
            key = "";
        }
        // 检查本地最后保存的
        phoneNum = PreferenceManager.getDefaultSharedPreferences(context).getString(
                key + "purchaseCellPhoneNum", "");

        return phoneNum;
    }

    /**
     * 自动填充手机号码
     *
     * @param context   : 用于查询该手机相关信息
     * @param component : 输入框所属的组件
     */
    public static void fillContactsInput(Context context, Component component) {
        if (component.getType() == ComponentType.INPUT) {
            InputComponent inputComponent = (InputComponent) component;
            if (inputComponent.getPlugin() == InputComponentPlugin.CONTACTS) {
                // 首先检查本地最后保存的数据
                if (inputComponent.getValue() == null) {
                    // Only a null value is filled, so a value already set is kept; an empty saved
                    // number leaves it null.
                    String phoneNum = getCellPhoneNum(context);
                    if (!phoneNum.isEmpty()) {
                        inputComponent.setValue(phoneNum);
                    }
                }
            }
        }
    }

    /**
     * 为组件之间添加分割线
     *
     * @param context         : 添加分割线时需要
     * @param index           : 当前组件的下标
     * @param srcComponents   : 原始组件数组
     * @param resultComponent : 合成后的组件数组
     */
    public static void appendDividerLine(Context context, int index,
                                         List<Component> srcComponents, List<Component> resultComponent) {
        Component curComponent = srcComponents.get(index);
        Component nextComponent = null;
        int nextViewType = 0;

        int length = srcComponents.size();
        // 获取下一个可见的组件
        for (int nextIndex = index + 1; nextIndex < length; nextIndex++) {
            Component candidate = srcComponents.get(nextIndex);
            // Skips exactly what filterVisibleComponents skips: hidden components and view type 33
            // ones the rule setting rejects.
            if (candidate.getStatus() != ComponentStatus.HIDDEN) {
                int candidateViewType = PurchaseViewFactory.getViewType(candidate);
                if (candidateViewType == 33 && !ComponentRuleSetting.accepts(candidate)) {
                    // 当前组件不可见
                    continue;
                } else {
                    // 找到了下一个可见的子组件
                    nextComponent = candidate;
                    nextViewType = candidateViewType;
                    break;
                }
            }
        }

        // No shown component follows, so the current one is last and gets the bottom separator
        // whatever its view type.
        if (nextComponent == null) {
            // 此时是最后一个组件，添加底部分割线
            resultComponent.add(new BottomGrayLineComponent(context));
        } else {

            int curViewType = PurchaseViewFactory.getViewType(curComponent);
            // 根据当前组件的视图类型选择分割线
            switch (curViewType) {
                case 9:
                    resultComponent.add(new BoldGrayLineComponent(context));
                    break;

                // Two adjacent type 11 components get a white spacer; otherwise a bold separator
                // is added unless the item is compact. The cast requires type 11 to be an
                // ItemSyntheticComponent with its item part set.
                case 11:
                    // 下一项也是同类组件时用白线隔开
                    if (curViewType == nextViewType) {
                        resultComponent.add(new WhiteLineComponent(context));
                    } else if (!((ItemSyntheticComponent) curComponent).itemComponent.isCompact()) {
                        resultComponent.add(new BoldGrayLineComponent(context));
                    }
                    break;

                case 15:
                    resultComponent.add(new BoldGrayLineComponent(context));
                    break;

                case 22:
                    resultComponent.add(new BoldGrayLineComponent(context));
                    break;

                case 24:
                    // Only an installment toggle not directly followed by an installment picker
                    // gets the normal line; other type 24 components get none.
                    if (!(curComponent instanceof InstallmentToggleComponent)) {
                        break;
                    }
                    if (nextComponent instanceof InstallmentPickerComponent) {
                        break;
                    }
                    resultComponent.add(new NormalGrayLineComponent(context));
                    break;

                // Remaining types get the normal gray line unless the next shown component is type
                // 11.
                default:
                    // 下一项的viewType不是商品时
                    if (nextViewType != 11) {
                        resultComponent.add(new NormalGrayLineComponent(context));
                    }
                    break;
            }
        }
    }

    /**
     * Acts only when the context is an Activity with a focused view.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                InputMethodManager inputManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
