/*
 * Builds a full-screen vertical menu of text rows in code, lays it over an activity's window and
 * reports which row was tapped. setItems must run before show, fadeIn, fadeOut or
 * dismissIfVisible, because it creates the container view they all use. Each row carries its menu
 * id as a view tag. onClick reads that tag, passes it to the listener and hides the menu. A tap on
 * the backdrop or on the built-in cancel row (id 1001) only hides it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class PopupMenu2 implements View.OnClickListener {

    /**
     * Holds the container built by setItems; it is null until then.
     */
    private View              menuView;
    private ItemClickListener itemClickListener;

    public PopupMenu2() {
    }

    /**
     * Attaches the container to the decor view so it covers the whole window. With fadeIn false,
     * the menu is attached but left GONE, ready for a later fadeIn.
     */
    public void show(final Activity activity, final boolean fadeIn) {
        Exist.b(Exist.a() ? 1 : 0);
        // Listening on the container itself lets a tap on the padded backdrop outside the rows
        // close the menu.
        this.menuView.setOnClickListener(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this.menuView);

        if (fadeIn) {
            fadeIn();
        } else {
            fadeOut();
        }
    }

    public void setOnItemClickListener(final ItemClickListener itemClickListener) {
        Exist.b(Exist.a() ? 1 : 0);
        this.itemClickListener = itemClickListener;
    }

    public void setItems(final Context context, final List<MenuItem2> items, boolean includeCancelItem) {
        Exist.b(Exist.a() ? 1 : 0);
        int len = items.size();
        // An empty list returns before anything is built, so menuView keeps its old value (null if
        // never set).
        if (len == 0)
            return;

        Resources res = context.getResources();

        // container
        LinearLayout container = createContainer(context, res);

        MenuItem2 item = items.get(0);
        TextView tv = createItemView(item.type, container, context, res);
        bindItem(tv, item.id, item.textResId);

        // The background depends on position. A single item gets the standalone shape. Otherwise
        // the first item gets the top shape, the last gets the bottom shape and everything between
        // gets the middle shape. With 3 items: index 0 is top, index 1 is middle, index 2 is
        // bottom.
        if (len == 1) {
            tv.setBackgroundResource(R.drawable.popup_menu_item_bg);
        } else {
            tv.setBackgroundResource(R.drawable.popup_menu_top_item_bg);

            // middle items
            for (int i = 1; i < len - 1; i++) {
                item = items.get(i);
                tv = createItemView(item.type, container, context, res);
                bindItem(tv, item.id, item.textResId);
                tv.setBackgroundResource(R.drawable.popup_menu_middle_item_bg);
            }

            // last item
            item = items.get(len - 1);
            tv = createItemView(item.type, container, context, res);
            bindItem(tv, item.id, item.textResId);
            tv.setBackgroundResource(R.drawable.popup_menu_bottom_item_bg);
        }

        // tv is the last row here. Its bottom margin separates it from the cancel row, which is
        // always type 0 (clickable) and carries tag 1001, which onClick treats as dismiss-only.
        if (includeCancelItem) {
            // This cast holds because createItemView added every row with
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.bottomMargin = res.getDimensionPixelOffset(R.dimen.menu_item_bottom_margin);

            tv = createItemView(0, container, context, res);
            bindItem(tv, 1001, R.string.cancel);
            tv.setBackgroundResource(R.drawable.popup_menu_item_bg);
        }

        // menuView is assigned only after all rows exist.
        this.menuView = container;
    }

    private LinearLayout createContainer(final Context context, Resources res) {
        Exist.b(Exist.a() ? 1 : 0);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity stacks the rows at the bottom of the full-screen container, leaving the
        // space above as tappable backdrop.
        container.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLayoutParams);

        int padding = res.getDimensionPixelOffset(R.dimen.menu_backgroud_padding);
        container.setPadding(padding, padding, padding, padding);
        container.setBackgroundResource(R.color.popup_menu_background);
        return container;
    }

    private void bindItem(TextView tv, int menuId, int textResId) {
        Exist.b(Exist.a() ? 1 : 0);
        tv.setText(textResId);
        // The id is boxed to an Integer, and onClick casts the tag back to Integer.
        tv.setTag(menuId);
    }

    private TextView createItemView(final int type, LinearLayout container, final Context context, Resources res) {
        Exist.b(Exist.a() ? 1 : 0);
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);

        // Type 0 rows are fixed-height bold rows that get this class as click listener. Any other
        // type is a gray tip row with padding and a minimum height; it wraps its text and gets no
        // click listener.
        if (type == 0) {
            tv.setTextColor(res.getColor(R.color.content_blue));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.menu_item_menu_text_size));
            tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv.setOnClickListener(this);

            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, res
                    .getDimensionPixelOffset(R.dimen.menu_item_height)));
        } else {
            tv.setTextColor(res.getColor(R.color.content_gray));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.menu_item_tip_text_size));
            tv.setMinHeight(res.getDimensionPixelOffset(R.dimen.menu_item_height));
            int padding = res.getDimensionPixelOffset(R.dimen.menu_item_tip_padding_right);
            int paddingTop = res.getDimensionPixelOffset(R.dimen.menu_item_tip_padding_top);
            tv.setPadding(padding, paddingTop, padding, paddingTop);

            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        return tv;
    }

    public void fadeIn() {
        Exist.b(Exist.a() ? 1 : 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        // Fill-after keeps the view fully opaque once the 400 ms fade ends.
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        this.menuView.setVisibility(View.VISIBLE);
        this.menuView.startAnimation(alphaAnimation);
    }

    public void fadeOut() {
        Exist.b(Exist.a() ? 1 : 0);
        // Clearing the animation stops any running fade so the menu disappears at once; hiding has
        // no animation.
        this.menuView.clearAnimation();
        this.menuView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // The backdrop is checked first because the container has no tag.
        if (v == this.menuView) {
            this.fadeOut();
            return;
        }
        Object objTag = v.getTag();
        if (objTag != null) {
            int tag = (Integer) objTag;
            // The cancel row only hides the menu. Other rows hide it only when a listener is set,
            // so with no listener a tap on a normal row leaves the menu open.
            if (tag == 1001)
                this.fadeOut();
            else if (this.itemClickListener != null) {
                this.itemClickListener.onClick(tag);
                this.fadeOut();
            }
        }
    }

    /**
     * Returns whether a visible menu was hidden, so the caller can tell if anything was dismissed.
     */
    public boolean dismissIfVisible() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.menuView.getVisibility() == View.VISIBLE) {
            this.fadeOut();
            return true;
        }
        return false;
    }

    public static interface ItemClickListener {
        public void onClick(int tag);
    }

    public static class MenuItem2 {

        public MenuItem2() {
        }

        public MenuItem2(int menuId, int textResId) {
            this.id = menuId;
            this.textResId = textResId;
        }

        public int type = 0; // 0: clickable item, otherwise: tip text only
        public int id;
        public int textResId;
    }

}
