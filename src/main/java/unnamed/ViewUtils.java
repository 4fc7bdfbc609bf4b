/*
 * Helpers that check whether a TextView's last line is ellipsized and find the first direct child
 * of a ViewGroup with an exact class.
 */
package unnamed;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    /**
     * 判断textview的文本是否被截断（显示为...）
     * 可能在加载第一次不准确，建议在post(Runnable)内调用
     * @return true 完整显示文本未被截断 ；false 文本被截断
     */
    public static boolean isTextNotEllipsized(TextView textView) {
        if (textView != null) {
            Layout layout = textView.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if (lines > 0) {
                    // Only the last line is checked, so the text counts as cut only when that line
                    // reports ellipsized characters.
                    int ellipsisCount = layout.getEllipsisCount(lines - 1);
                    return ellipsisCount <= 0;
                }
            }
        }
        // A null view, a view not yet laid out, or zero lines all report the text as not cut.
        return true;
    }

    private static AtomicInteger idCounter = null;

    /**
     * 在父类中查找对应类型的子节点
     * @param parent 父节点
     * @param clazz 子节点类型
     * @return 返回对应的子节点
     */
    public static View findChildByClass(ViewGroup parent, Class<?> clazz) {
        if (parent == null || clazz == null)
            return null;
        View child;
        // Only direct children are scanned, in child order, and the first match wins.
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            // equals on the runtime class means subclasses of clazz do not match.
            if (child.getClass().equals(clazz)) {
                return child;
            }
        }
        return null;
    }
}
