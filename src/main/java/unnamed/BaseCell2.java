/*
 * Base for order-detail view holders: it keeps the order's storage component for click handling
 * and offers text helpers. bindText hides a TextView when the text is empty; otherwise it enlarges
 * the numeric part of the text before any dot. handleComponent turns a clicked component into a
 * ClickAction through ComponentFactory7 and runs it with the stored storage component.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;

public abstract class BaseCell2<T> extends AbsViewHolder<T> {

    // storageComponent用于点击事件中读取主订单相关信息
    protected StorageComponent storageComponent = null;

    public BaseCell2(AbsFragment fragment) {
        super(fragment);
    }

    /**
     * Must run before clicks reach handleComponent; until then actions receive a null storage
     * component.
     */
    public void setStorageComponent(StorageComponent storage) {
        storageComponent = storage;
    }

    @Override
    public void onAttach() {
    }

    // 判断是否包含小数点
    protected boolean containsDot(String str) {
        if (str == null) {
            return false;
        }
        return str.indexOf('.') >= 0;
    }

    /**
     * @param title 待设置的控件
     * @param text 待设置的文本
     * @param resId 数值的字号
     */
    protected void bindText(TextView title, String text, int resId) {
        if (title == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            SpannableString string = buildSpannableText(text, resId);
            title.setText(string);
        }
    }
    
    /**
     * Sizes the run from the first digit up to the next dot. For "Total 12.50" the first digit is
     * at 6 and the dot at 8, so only "12" is sized. Text with no dot after it is sized to its end.
     */
    private SpannableString buildSpannableText(String text, int resId) {
        SpannableString spannable = null;
        if (text != null && !TextUtils.isEmpty(text)) {
            String rawText = text;
            spannable = new SpannableString(text);
            int start = 0, end = 0;
            int pos = indexOfDigit(rawText);
            // With no digit, indexOfDigit gives -1 and the span starts at 0, so "abc.d" sizes
            // "abc": the dot is found at 3.
            start = pos > 0 ? pos : 0;
            pos = rawText.indexOf('.', start);
            end = pos < 0 ? rawText.length() : pos;
            // The int is passed straight to AbsoluteSizeSpan, which reads it as a size in pixels.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(resId);
            spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private int indexOfDigit(String s) {
        int position = -1;
        if (s != null) {
            int len = s.length();
            for (int i = 0; i < len; i++) {
                if (Character.isDigit(s.charAt(i))) {
                    return i;
                }
            }
        }
        return position;
    }

    /**
     * Components whose tag and type map to no action are ignored. The action gets this holder's
     * fragment and the storage component set earlier.
     */
    protected void handleComponent(Component component) {
        if (component != null) {
            ClickAction action = ComponentFactory7.createComponent(component.getComponentTag(), component.getType());
            if (action != null) {
                action.handleClick(fragment, storageComponent, component);
            }
        }
    }
}
