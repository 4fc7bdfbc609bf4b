package com.taobao.cun.bundle.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.sku.view.property.widget.PropValueView;

/** For the item detail tests: reads the item page as it is laid out. */
public final class DetailTestSupport {

    private DetailTestSupport() {
    }

    /** Lays the screen out on a 480x800 window; gives its decor view. */
    public static View layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return decor;
    }

    /** The texts of the laid-out screen's visible text views, each followed by '|'. */
    public static String shownText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(layout(activity), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown text view, or SKU value, with the given text; or null. */
    public static View find(View view, String text) {
        if (view instanceof PropValueView && text.equals(((PropValueView) view).getPropValueCaption())) {
            return view;
        }
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
