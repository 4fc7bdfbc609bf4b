/*
 * A dynamic-list component provider whose holder shows a horizontally scrolling row of category
 * labels and a "more" button that opens a popup grid of the same categories. Binding rebuilds the
 * row, broadcasts the first category as an AgricultureProductMessage and, when hasSelection is
 * set, a highlight request. Taps on row labels or grid cells broadcast the chosen category. The
 * holder registers itself for AgricultureProductCategoryHeaderHolderMessage in initViews and
 * unregisters in recycle, and handleMessage acts on those messages: categoryId 0 highlights a
 * label by code and categoryId 1 scrolls the row. The categories list is set on each bind and is
 * shared by the row, the popup adapter and highlightCategory.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.message.AgricultureProductMessage;
import com.taobao.cun.bundle.agriculture.ui.dynamic.message.AgricultureProductCategoryHeaderHolderMessage;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureProductCategorysHeaderHolderModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureProductCategorysHeaderHolderModel.Item;
import com.taobao.cun.bundle.agriculture.ui.widget.AgricultureHorizontalScrollView;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.UIUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgricultureProductCategorysHeaderProvider implements
		IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		// With a null parent, the root's own layout_ attributes from the XML are not applied.
		View root = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_product_categorys_header, null,
				false);
		return new AgricultureProductCategorysHeaderHolder(context, root);
	}

	public class AgricultureProductCategorysHeaderHolder extends BaseViewHolder<AgricultureProductCategorysHeaderHolderModel> implements MessageReceiver{

		/**
		 * Must be an Activity, because setWindowAlpha casts it to reach the window.
		 */
		Context context;
		
		ImageView moreButton;
		LinearLayout categoryLayout;
		private PopupWindow popupWindow;
		/**
		 * Replaced on each bind; index i matches the i-th label in categoryLayout, which
		 * highlightCategory relies on.
		 */
		private List<AgricultureProductCategorysHeaderHolderModel.Item> categories;
		private AgricultureHorizontalScrollView scrollView;

		public AgricultureProductCategorysHeaderHolder(Context context, View itemView) {
			super(itemView);
			this.context = context;
			initViews();
		}

		@TargetApi(Build.VERSION_CODES.M)
		public void initViews(){
			scrollView = (AgricultureHorizontalScrollView) itemView.findViewById(R.id.cun_agriculture_product_categorys_header_scroll);
			categoryLayout = (LinearLayout) itemView.findViewById(R.id.cun_agriculture_product_categorys_header);
			moreButton = (ImageView) itemView.findViewById(R.id.cun_agriculture_product_categorys_header_more);
			// Balanced by unregisterReceiver in recycle.
			BundlePlatform.registerReceiver(AgricultureProductCategoryHeaderHolderMessage.class,this);
			// One message object is shared by the scroll listener and the delayed send, so the
			// send carries the latest scroll position recorded before it runs.
			final AgricultureProductCategoryHeaderHolderMessage message = new AgricultureProductCategoryHeaderHolderMessage();
			scrollView.setScrollViewListenner(new AgricultureHorizontalScrollView.ScrollViewListenner() {
				@Override
				public void onScrolled(AgricultureHorizontalScrollView scrollView, int l, int t, int ol, int ot) {
					// sortOrder holds the horizontal scroll x and itemCount the y, which
					// handleMessage case 1 passes back to scrollTo.
					message.sortOrder = l;
					message.itemCount = t;
				}
			});
			scrollView.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_UP){
						//滑动完成后延迟1000毫秒发送消息
						new Handler().postDelayed(new Runnable(){
							@Override
							public void run() {
								//滑动完成后向子布局发送跳转的消息
								message.categoryId = 1;
								// Sent through BundlePlatform, so a registered header, this one
								// included, scrolls to the recorded position in handleMessage.
								BundlePlatform.sendMessage(message);
							}

						}, 1000);
					}
					// Returning false lets the scroll view go on handling the touch itself.
					return false;
				}
			});
		}
		
		@Override
		public void bind(int position,
				ComponentDataWrapper<AgricultureProductCategorysHeaderHolderModel> data, IComponentFeature feature) {
			// Stays null when there are no items, and that null is then sent as the product and
			// selection.
			String firstCategory = null;
			AgricultureProductCategorysHeaderHolderModel model = data.getData();
			categories = model.items;
			categoryLayout.removeAllViews();
			for (AgricultureProductCategorysHeaderHolderModel.Item item : categories) {
				if(firstCategory == null){
					firstCategory = item.code;
				}
				TextView categoryTextview = createCategoryItem();
				categoryTextview.setText(item.name);
				// The tag holds the category code, which the click listener and highlightCategory
				// read back.
				categoryTextview.setTag(item.code);
				categoryLayout.addView(categoryTextview);
			}
			postProductCategory(firstCategory);
			// The highlight is applied only when this message comes back through handleMessage
			// case 0.
			if(model.hasSelection) {
				postCategorySelected(firstCategory);
			}
			moreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AgricultureUtUtil.send("Page_CunAgricultureProduct", "CategoryArrowButton");
					showPopup(v);
				}
			});
			// The popup and its adapter are rebuilt on each bind, so the grid reflects the current
			// categories.
			initPopup();
		}

		private void postCategorySelected(String category) {
			AgricultureProductCategoryHeaderHolderMessage message = new AgricultureProductCategoryHeaderHolderMessage();
			message.categoryName = category;
			// categoryId 0 selects the highlight branch in handleMessage.
			message.categoryId = 0;
			BundlePlatform.sendMessage(message);
		}

		private void postProductCategory(String category) {
			AgricultureProductMessage message = new AgricultureProductMessage();
			// The category code is carried in productId.
			message.productId = category;
			BundlePlatform.sendMessage(message);
		}
		
		private void highlightCategory(String selectCategory){
			// Besides colouring labels, this sets each Item.selected flag, which the popup grid
			// reads when it colours its cells.
			int count = categoryLayout.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = categoryLayout.getChildAt(i);
				Object tag = view.getTag();
				// A child without a String tag keeps its colour and its selected flag.
				if(tag == null || !(tag instanceof String)){
					continue;
				}
				if (tag.equals(selectCategory)) {
					((TextView) view).setTextColor(ContextCompat.getColor(context,R.color.cun_agriculture_default_theme_color));
					categories.get(i).selected = true;
				} else {
					categories.get(i).selected = false;
					((TextView) view).setTextColor(Color.GRAY);
				}
			}
		}

		/**
		 * Shared by row labels and grid cells: it reads the code from the tag, broadcasts the
		 * product and the highlight request, closes the popup, and logs the click.
		 */
		class OnClickCategoryListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				final String categoryCode = (String) v.getTag();
				postProductCategory(categoryCode);
				postCategorySelected(categoryCode);
				dismissPopup();

				// indexOfChild gives -1 for a grid cell, which is not a row child, so only catId
				// is logged then; the third row label gives index 2 and logs "3".
				int index = -1;
				if(categoryLayout != null){
					index = categoryLayout.indexOfChild(v);
				}

				if (index != -1) {
					Map<String, String> param = new HashMap<String, String>();
					param.put("index", "" +  (index + 1));
					param.put("catId", categoryCode);
					AgricultureUtUtil.sendWithParams("Page_CunAgricultureProduct", "CategoryItem", param);
				} else {
					AgricultureUtUtil.sendWithParam("Page_CunAgricultureProduct", "CategoryItem", "catId", categoryCode);
				}
			}
		}

		/**
		 * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>弹出项目分类列表<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
		 */

		void initPopup(){
			View popCategoryContainer = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_product_category_header_open, null);
			final GridView categoryGrid = (GridView)popCategoryContainer.findViewById(R.id.cun_agriculture_product_category_grid);
			View popupCategoryTitle = popCategoryContainer.findViewById(R.id.cun_agriculture_product_category_grid_title);
			CategoryGridAdapter adapter = new CategoryGridAdapter();
			categoryGrid.setAdapter(adapter);
			popupCategoryTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissPopup();
				}
			});

			// Created focusable, so the popup takes focus while it shows.
			popupWindow = new PopupWindow(popCategoryContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setTouchable(true);
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// 不拦截触摸事件
					return false;
				}
			});

			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
			popupWindow.setAnimationStyle(R.style.cun_agriculture_product_pop_anim_style);
			// Restores full opacity on every dismissal, including ones that do not go through
			// dismissPopup.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					setWindowAlpha(1.0f);
				}
			});
		}

		void showPopup(View anchor){
			if(popupWindow == null || popupWindow.isShowing()){
				return;
			}

			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// A y offset of minus the anchor height puts the popup's top at the anchor's top, so
			// it covers the button row.
			popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
			// Dims the activity window to 70% while the popup is open.
			setWindowAlpha(0.7f);
		}
		void dismissPopup(){

			if(popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				setWindowAlpha(1.0f);
			}
		}

		void setWindowAlpha(float alpha){
			// A context that is not an Activity throws ClassCastException here.
			WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
			lp.alpha = alpha;
			((Activity)context).getWindow().setAttributes(lp);
		}

		class CategoryGridAdapter extends BaseAdapter{

			@Override
			public int getCount() {
				return categories.size();
			}

			@Override
			public Object getItem(int position) {
				return getItemAt(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View itemView = convertView;
				// A new cell from createCategoryItem gets a plain click listener, which is
				// replaced below.
				if(convertView == null){
					itemView = createCategoryItem();
				}
				Item item = getItemAt(position);
				TextView categoryItem = (TextView) itemView;
				categoryItem.setText(item.name);
				categoryItem.setTag(item.code);
				if(item.selected){
					((TextView) itemView).setTextColor(ContextCompat.getColor(context,R.color.cun_agriculture_default_theme_color));
				}else{
					((TextView) itemView).setTextColor(Color.GRAY);
				}
				// Extends the plain click with a scroll of the row to the chosen label.
				itemView.setOnClickListener(new OnClickCategoryListener(){
					@Override
					public void onClick(View v) {
						super.onClick(v);
						int itemCount = categories.size();
						// Assumes labels of equal width; a 1000 px row with 4 items gives 250, so
						// the third item (i = 2) scrolls to 500. Integer division drops any
						// remainder.
						int offset = categoryLayout.getWidth() / itemCount;
						for (int i = 0; i< itemCount; i++) {
							Item item = categories.get(i);
							String categoryCode = item.code;
							if(categoryCode.equals(v.getTag())){
								AgricultureProductCategoryHeaderHolderMessage message = new AgricultureProductCategoryHeaderHolderMessage();
								message.sortOrder = offset * i;
								message.itemCount = 0;
								// categoryId 1 routes to scrollTo in handleMessage, with itemCount
								// 0 as the y position.
								message.categoryId = 1;
								BundlePlatform.sendMessage(message);
								// Logged index is 1-based.
								int index = i + 1;
								Map<String, String> param = new HashMap<String, String>();
								param.put("index", "" + index);
								param.put("catId", categoryCode);
								AgricultureUtUtil.sendWithParams("Page_CunAgricultureProduct", "PopCategoryItem", param);
								break;
							}
						}
					}
				});
				return itemView;
			}

			public Item getItemAt(int position){
				return categories.get(position);
			}

		}

		/**
		 * Builds a 40dp-tall, full-width, gray 12sp label with 10dp side padding, used both in the
		 * row and as a grid cell.
		 */
		TextView createCategoryItem(){
			TextView textView = new TextView(context);
			textView.setTextColor(Color.GRAY);
			int height = UIUtil.dpToPx(context, 40.0F);
			int padding = UIUtil.dpToPx(context, 10.0F);
			textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			textView.setPadding(padding,0,padding,0);
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundResource(R.color.white);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
			textView.setOnClickListener(new OnClickCategoryListener());
			return textView;
		}

		@Override
		public void recycle() {
			BundlePlatform.unregisterReceiver(AgricultureProductCategoryHeaderHolderMessage.class,this);
		}

		@Override
		public void onMessage(Message message) {
			// The cast holds because the holder registers only for this message class.
			this.handleMessage((AgricultureProductCategoryHeaderHolderMessage)message);
		}

		public void handleMessage(AgricultureProductCategoryHeaderHolderMessage message){
			// categoryId serves as a command code; values other than 0 and 1 are ignored.
			switch (message.categoryId) {
				case 0://通过label能找到,
					highlightCategory(message.categoryName);
					break;
				case 1:
					//滑动切换点击了
					scrollView.scrollTo(message.sortOrder, message.itemCount);
					break;
				default:
					break;
			}
		}
	}
}
