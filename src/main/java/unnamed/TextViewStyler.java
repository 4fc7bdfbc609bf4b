/*
 * Sets a TextView's text colour and gives it a background that shows a given colour while pressed
 * and is transparent otherwise. A null view is ignored.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

public class TextViewStyler {

    public static void applyTextColorAndPressedBackground(TextView textView, int textColor, int pressedBackgroundColor) {
        if (textView != null) {
            textView.setTextColor(textColor);
            //设置按下颜色
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBackgroundColor));
            // The empty state set matches every state, so it must come after the pressed entry, or
            // the pressed colour would never be chosen.
            stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00000000")));
            textView.setBackgroundDrawable(stateListDrawable);
        }
    }
}
