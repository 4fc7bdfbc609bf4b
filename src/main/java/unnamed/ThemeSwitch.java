package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * The screen's action bar height for HotAnswerView's grid: the theme's actionBarSize, 48dp when the theme gives none.
 */
public class ThemeSwitch {

    public static int getActionBarHeight(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return height > 0 ? height : (int) (48 * context.getResources().getDisplayMetrics().density);
    }
}
