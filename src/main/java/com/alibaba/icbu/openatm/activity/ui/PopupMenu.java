/*
 * Builds a full-screen, bottom-anchored menu of text rows, adds it over an activity's decor view,
 * and hides it again on a tap. setMenuItems must run first with a non-empty list, because it is
 * the only place menuView is assigned, and show, fadeIn, fadeOut and dismissIfShowing all use it.
 * Taps on rows and on the backdrop both reach onClick, which tells them apart by the view and its
 * integer tag.
 */
package com.alibaba.icbu.openatm.activity.ui;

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

import com.alibaba.icbu.openatm.R;

import java.util.List;

/**
 * 
 * 弹出式菜单
 *
 */
public class PopupMenu implements View.OnClickListener{
	public interface MenuOnClickListener{
		public void onMenuItemClick(int id);
	}
	public static class MenuItem{
		public MenuItem(){}
		public MenuItem(int id, int strResId){
			this.id = id;
			this.textResId = strResId;
		}
		/**
		 * 0 builds a clickable menu row; any other value builds a gray tip row with no click
		 * listener.
		 */
		public int type = 0;//0:menu,1:tip information
		public int id;
		public int textResId;
	}
	private View menuView;
	private MenuOnClickListener menuOnClickListener;
	/**
	 * With effect false the view is attached but set GONE at once, so it shows only after a later
	 * fadeIn.
	 */
	public void show(Activity activity, boolean effect) {
		// The root layout fills its parent, so a tap outside the rows lands here and dismisses the
		// menu.
		menuView.setOnClickListener(this);
		ViewGroup dv = (ViewGroup) activity.getWindow().getDecorView();
		dv.addView(menuView);
		if(effect){
			fadeIn();
		}
		else{
			fadeOut();
		}
	}
	public void setOnMenuClickListener(MenuOnClickListener menuOnClickListener) {
		this.menuOnClickListener = menuOnClickListener;
	}
	public void setMenuItems(Context context, List<MenuItem> menuItems, boolean hasTips){
		// An empty list returns before menuView is set, leaving any earlier menu in place.
		if(menuItems.size()==0){
			return;
		}
		Resources res = context.getResources();
		LinearLayout menuLayout = createMenuLayout(context, res);
		
		MenuItem itemFirst = menuItems.get(0);
		TextView menuItem = createMenuItemView(itemFirst.type,menuLayout, context, res);
		bindMenuItem(menuItem,itemFirst.id, itemFirst.textResId);
		
		// A single item gets the standalone shape; otherwise the first row gets the top shape, the
		// last the bottom shape and each one between the middle shape. With 3 items only index 1
		// is a middle row, and with 2 the loop does not run.
		if(menuItems.size() == 1){
			menuItem.setBackgroundResource(R.drawable.popup_menu_item_bg);
		}
		else{
			menuItem.setBackgroundResource(R.drawable.popup_menu_top_item_bg);
			for(int i=1; i<menuItems.size()-1; i++){
				MenuItem item = menuItems.get(i);
				TextView middleItem = createMenuItemView(item.type,menuLayout, context, res);
				bindMenuItem(middleItem,item.id, item.textResId);
				middleItem.setBackgroundResource(R.drawable.popup_menu_middle_item_bg);
			}
			
			MenuItem itemLast = menuItems.get(menuItems.size()-1);
			menuItem = createMenuItemView(itemLast.type,menuLayout, context, res);
			bindMenuItem(menuItem,itemLast.id, itemLast.textResId);
			menuItem.setBackgroundResource(R.drawable.popup_menu_bottom_item_bg);
		}
		// menuItem holds the last row built, or the only row for a one-item list. A margin goes
		// under it before a type 0 cancel row with id 1001 is appended.
		if(hasTips){
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)menuItem.getLayoutParams();
			param.bottomMargin = res.getDimensionPixelOffset(R.dimen.menu_item_bottom_margin);
			menuItem = createMenuItemView(0,menuLayout, context, res);
			// 1001: cancel item id
			bindMenuItem(menuItem,1001, R.string.cancel);
			menuItem.setBackgroundResource(R.drawable.popup_menu_item_bg);
		}
		menuView = menuLayout;
	}
	
	private LinearLayout createMenuLayout(Context context, Resources res) {
		LinearLayout menuLayout = new LinearLayout(context);
		menuLayout.setOrientation(LinearLayout.VERTICAL);
		menuLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		menuLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		int padding = res.getDimensionPixelOffset(R.dimen.menu_backgroud_padding);
		menuLayout.setPadding(padding, padding, padding, padding);
		menuLayout.setBackgroundResource(R.color.popup_menu_background);
		return menuLayout;
	}

	private void bindMenuItem(TextView menuItem,int id, int textResId) {
		menuItem.setText(textResId);
		menuItem.setTag(id);
	}

	private TextView createMenuItemView(int type,LinearLayout menuLayout, Context context, Resources res) {
		TextView menuItem = new TextView(context);
		menuItem.setGravity(Gravity.CENTER);
		// Menu rows get a fixed height and this class as click listener; tip rows wrap their text
		// with that height as a minimum.
		if(type==0){
			menuItem.setTextColor(res.getColor(R.color.content_blue));
			menuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.menu_item_menu_text_size));
			menuItem.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			menuItem.setOnClickListener(this);
			menuLayout.addView(menuItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, res
					.getDimensionPixelOffset(R.dimen.menu_item_height)));
		}
		else{
			menuItem.setTextColor(res.getColor(R.color.content_gray));
			menuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.menu_item_tip_text_size));
			menuItem.setMinHeight(res.getDimensionPixelOffset(R.dimen.menu_item_height));
			int horizontalPadding = res.getDimensionPixelOffset(R.dimen.menu_item_tip_padding_right);
			int verticalPadding = res.getDimensionPixelOffset(R.dimen.menu_item_tip_padding_top);
			menuItem.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			menuLayout.addView(menuItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return menuItem;
	}

	public void fadeIn() {
		// Create the fade-in animation
		AlphaAnimation fadeAnim = new AlphaAnimation(0, 1);
		fadeAnim.setDuration(400);
		fadeAnim.setFillEnabled(true);
		// Fill-after keeps the view at full alpha after the 400 ms fade ends.
		fadeAnim.setFillAfter(true);
		menuView.setVisibility(View.VISIBLE);
		menuView.startAnimation(fadeAnim);
	}
	public void fadeOut(){
		// Clearing the animation first drops any fade still running or held by fill-after, so GONE
		// takes effect at once.
		menuView.clearAnimation();
		menuView.setVisibility(View.GONE);
	}
	@Override
	public void onClick(View v) {
		//Root Menu Layout view
		if(v == menuView){
			fadeOut();
			return;
		}
		// bindMenuItem tags each row with its id. Id 1001 only hides the menu; any other id does
		// nothing when no listener is set, and otherwise hides the menu after the listener
		// returns.
		Object tag = v.getTag();
		if(tag!=null){
			int id = (Integer)tag;
			if(id == 1001){
				fadeOut();
			}
			else if(menuOnClickListener!=null){
				menuOnClickListener.onMenuItemClick(id);
				fadeOut();
			}
		}
	}
	/**
	 * Returns true only when it hid a visible menu.
	 */
	public boolean dismissIfShowing() {
		if(menuView.getVisibility() == View.VISIBLE){
			fadeOut();
			return true;
		}
		return false;
	}
}
