/*
 * Builds a small gray page-number label such as "2/5" and keeps its text in step with a list's
 * position. The constructor styles the TextView and derives a 25 by 20 dp indicator size from the
 * screen density. Callers read the label and that size through the getters and call updatePage as
 * the list moves.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 显示相关的Item页码
 */
public class PageIndicatorView {

    private TextView pageText;
    private int indicatorWidth;
    private int indicatorHeight;

    public PageIndicatorView(Context context, ViewGroup container) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;

        this.pageText = new TextView(context);
        pageText.setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        pageText.setTextSize(17);
        pageText.setBackgroundColor(Color.GRAY);
        pageText.setGravity(Gravity.CENTER);
        pageText.setText("0/0");
        pageText.setTextColor(Color.WHITE);
        pageText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.indicatorWidth = (int) (25 * displayMetrics.density);
        this.indicatorHeight = (int) (20 * displayMetrics.density);
    }

    /**
     * 外部实时展示的更新
     *
     * @param newIndex  第一个Item位置
     * @param pageSize  View能展示的个数
     * @param totalSize 数据中Item总个数
     */
    public void updatePage(int newIndex, int pageSize, int totalSize, int firstIndex) {
        // The page is 1 when firstIndex is 0, otherwise newIndex / pageSize + 1; for example,
        // newIndex 23 with pageSize 10 gives page 3. pageSize must be positive because both lines
        // divide by it.
        int page = firstIndex == 0 ? 1 : newIndex / pageSize + 1;
        // This is ceiling division: 23 items in pages of 10 give (23 + 9) / 10 = 3.
        int totalPage = (totalSize + pageSize - 1) / pageSize;

        // With no items, only the page number is shown, for example "1".
        String indicatorText = totalSize > 0 ? String.format("%s/%s", page, totalPage) : String.format("%s", page);

        String exist = null;
        if (pageText.getText() != null) {
            exist = pageText.getText().toString();
        }

        // The label is laid out again only when its text differs from what was shown before.
        boolean changed = true;
        if (null == indicatorText || null == exist) {
            changed = false;
        } else if (exist.equals(indicatorText)) {
            changed = false;
        }

        pageText.setText(indicatorText);
        if (changed) {
            // Remeasures the text and lays it out anchored at its current right and bottom edges,
            // so wider text grows to the left and upward.
            pageText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            pageText.layout(pageText.getRight() - pageText.getMeasuredWidth(), pageText.getBottom() - pageText.getMeasuredHeight(),
                    pageText.getRight(), pageText.getBottom());
        }
    }

    public TextView getPageText() {
        return pageText;
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }
}
