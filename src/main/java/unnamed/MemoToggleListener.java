/*
 * Toggles the memo between a two-line and a twenty-line limit, keeping the current mode as a
 * Boolean tag on the clicked button and switching its arrow icon and label to match.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

class MemoToggleListener implements View.OnClickListener {
    final MemoHolder holder;

    MemoToggleListener(MemoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        Boolean tag = (Boolean) view.getTag();
        // Only an explicit false tag collapses; a missing tag counts as collapsed, so the first
        // click expands and stores false.
        if (tag != null && !tag) {
            holder.memoText.setMaxLines(2);
            view.setTag(true);

            Drawable drawable = holder.activity.getResources().getDrawable(AppResources5.Drawable2.order_icon_public_arrow_down_a);
            // Bounds must be set because setCompoundDrawables draws with the drawable's own
            // bounds; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            ((TextView) view).setText("展开更多");

        } else {
            holder.memoText.setMaxLines(20);
            view.setTag(false);

            Drawable drawable = holder.activity.getResources().getDrawable(AppResources5.Drawable2.order_icon_public_arrow_up_a);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            ((TextView) view).setText("收 起");
        }
    }
}
