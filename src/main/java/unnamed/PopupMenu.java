/*
 * Builds a popup menu anchored to the bottom of the screen, attaches it over an activity's window
 * and passes row taps to a listener. The menu is a vertical LinearLayout of TextViews. buildMenu
 * must run first, because it creates contentView, which show, fadeIn, hide, onClick and
 * hideIfShowing all use. Rows follow the MenuItem2 list order, and each row's id is stored as its
 * view tag. One onClick handler serves both the backdrop and the clickable rows. It hides the menu
 * after a cancel, a backdrop tap or a delivered selection.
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
import com.taobao.cun.business.search.R;

public class PopupMenu implements View.OnClickListener {
  
  /**
   * Receives the id of the tapped clickable row; it is not called for the cancel row, whose id is
   * 1001.
   */
  public static interface OnMenuItemClickListener {
    void onClick(int id);
  }
  
  private OnMenuItemClickListener listener;

  public void show(Activity activity, boolean animate) {
    Exist.b(Exist.a() ? 1 : 0);
    // A tap on the backdrop reaches onClick with v == contentView, which hides the menu.
    contentView.setOnClickListener(this);
    ViewGroup v = (ViewGroup)activity.getWindow().getDecorView();
    // Adding the menu to the decor view makes it cover the whole window; hide only sets it GONE
    // and leaves it attached here.
    v.addView(contentView);
    if (animate) {
      fadeIn();
    } else {
      hide();
    }
  }
  
  public void setOnMenuItemClickListener(OnMenuItemClickListener l) {
    Exist.b(Exist.a() ? 1 : 0);
    listener = l;
  }
  
  
  private View contentView;
  
  /**
   * An empty list returns before anything is built, so contentView keeps its previous value (null
   * on a first call). The first row gets the top background, the last row the bottom one and every
   * row between them the middle one; a single row gets the standalone background. For size 4, row
   * 0 is top, rows 1 and 2 are middle (i runs from 1 while i < 3) and row 3 is bottom; for size 2
   * the loop runs zero times.
   */
  public void buildMenu(Context context, List<MenuItem2> list, boolean addCancel) {
    Exist.b(Exist.a() ? 1 : 0);
    int size = list.size();
    if (size == 0) {
      return;
    }
    
    Resources res = context.getResources();
    
    LinearLayout root = createLayout(context, res);

    // top item
    MenuItem2 item = list.get(0);
    TextView v = createItemView(item.type, root, context, res);
    bindItem(v, item.id, item.textRes);
    
    if (size == 1) {
      v.setBackgroundResource(R.drawable.popup_menu_item_bg);
    } else {
      v.setBackgroundResource(R.drawable.popup_menu_top_item_bg);
      
      // middle
      int MIDDLE = size - 1;
      for (int i = 1; i < MIDDLE; i++) {
        item = list.get(i);
        v = createItemView(item.type, root, context, res);
        bindItem(v, item.id, item.textRes);
        v.setBackgroundResource(R.drawable.popup_menu_middle_item_bg);
      }
      
      // bottom item
      item = list.get(size - 1);
      v = createItemView(item.type, root, context, res);
      bindItem(v, item.id, item.textRes);
      v.setBackgroundResource(R.drawable.popup_menu_bottom_item_bg);
    }
    
    if (addCancel) {
      // v is the last row added; its bottom margin separates the cancel row from the list, and the
      // change applies before the layout is first measured.
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)v.getLayoutParams();
      lp.bottomMargin = res.getDimensionPixelOffset(R.dimen.menu_item_bottom_margin);
      
      v = createItemView(0, root, context, res);
      // The cancel row uses 1001, the id onClick treats as cancel, so a caller item with id 1001
      // also just closes the menu.
      bindItem(v, 1001, R.string.cancel);
      v.setBackgroundResource(R.drawable.popup_menu_item_bg);
    }
    
    contentView = root;
  }
  
  private LinearLayout createLayout(Context context, Resources res) {
    Exist.b(Exist.a() ? 1 : 0);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // With MATCH_PARENT size and BOTTOM gravity, the rows stack at the bottom of the window, and
    // the rest of the area shows the background colour and catches backdrop taps.
    root.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    root.setLayoutParams(lp);
    
    int p = res.getDimensionPixelOffset(R.dimen.menu_backgroud_padding);
    root.setPadding(p, p, p, p);
    root.setBackgroundResource(R.color.popup_menu_background);
    
    return root;
  }
  
  /**
   * type 0 is a clickable menu item, any other type a non-clickable tip.
   */
  public static class MenuItem2 {
    /**
     * Stored as the row's view tag and passed back to OnMenuItemClickListener.onClick.
     */
    public int id;
    /**
     * String resource id handed to TextView.setText.
     */
    public int textRes;
    public int type = 0;
  }
  
  private void bindItem(TextView view, int id, int textRes) {
    Exist.b(Exist.a() ? 1 : 0);
    view.setText(textRes);
    // The int is autoboxed to Integer, and onClick unboxes it; onClick ignores rows that have no
    // tag.
    view.setTag(id);
  }
  
  /**
   * Appends the new row to root at once, so rows appear in call order. Type 0 rows get a fixed
   * height and this as their click listener. Other types get wrap-content height with the item
   * height as a minimum, plus padding, and no click listener, so taps on them never reach onClick.
   */
  private TextView createItemView(int type, LinearLayout root, Context context, Resources res) {
    Exist.b(Exist.a() ? 1 : 0);
    TextView v = new TextView(context);
    v.setGravity(Gravity.CENTER);
    
    LinearLayout.LayoutParams lp;
    
    if (type == 0) {
      v.setTextColor(res.getColor(R.color.content_blue));
      // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
      // second time.
      v.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.menu_item_menu_text_size));
      v.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
      v.setOnClickListener(this);

      lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, res.getDimensionPixelOffset(R.dimen.menu_item_height));
      root.addView(v, lp);
    } else {
      v.setTextColor(res.getColor(R.color.content_gray));
      v.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.menu_item_tip_text_size));
      v.setMinHeight(res.getDimensionPixelOffset(R.dimen.menu_item_height));
      
      int horizontal = res.getDimensionPixelOffset(R.dimen.menu_item_tip_padding_right);
      int vertical = res.getDimensionPixelOffset(R.dimen.menu_item_tip_padding_top);
      v.setPadding(horizontal, vertical, horizontal, vertical);
      
      lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      root.addView(v, lp);
    }

    
    return v;
  }
  
  public void fadeIn() {
    Exist.b(Exist.a() ? 1 : 0);
    // Fades from transparent to opaque over 400 ms; fill-after keeps full opacity once the
    // animation ends.
    AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
    alphaAnim.setDuration(400);
    alphaAnim.setFillEnabled(true);
    alphaAnim.setFillAfter(true);
    contentView.setVisibility(View.VISIBLE);
    contentView.startAnimation(alphaAnim);
  }
  
  public void hide() {
    Exist.b(Exist.a() ? 1 : 0);
    // Drops any running or filled fade before the view is set GONE.
    contentView.clearAnimation();
    contentView.setVisibility(View.GONE);
  }
  
  @Override
  public void onClick(View v) {
    Exist.b(Exist.a() ? 1 : 0);
    // A tap that misses every clickable row lands on the root, which show registered with this
    // listener.
    if (v == contentView) {
      hide();
      return;
    } else {
      Object tag = v.getTag();
      if (tag == null) {
        return;
      }
      
      int id = (Integer)tag;
      // 1001 is the id of the cancel item
      if (id == 1001) {
        hide();
      } else if (listener != null) {
        listener.onClick(id);
        hide();
      }
    }
  }
  
  /**
   * Returns true only when the menu was visible and has now been hidden; buildMenu must already
   * have set contentView.
   */
  public boolean hideIfShowing() {
    Exist.b(Exist.a() ? 1 : 0);
    View contentView = this.contentView;
    if (contentView.getVisibility() == View.VISIBLE) {
      hide();
      return true;
    }
    return false;
  }
}
