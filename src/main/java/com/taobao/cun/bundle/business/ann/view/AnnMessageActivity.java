/*
 * Shows a paged, pull-to-refresh list of announcements and can filter it by category through a
 * popup. onCreate builds query parameters from the launching intent and hands them to
 * AnnMessageListPresenter. Refresh, load-more and category changes all go through doSearch to the
 * presenter, which reports back through loadAnnMessageSuccess or loadAnnMessageFailure. Those
 * callbacks update the shared list, the page counters and the stop flag that MsgListAdapter and
 * later paging read. The adapter measures one row's title bar after layout, then caps every
 * title's width so the two tags beside it still fit.
 */
package com.taobao.cun.bundle.business.ann.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.ann.AnnCategoryModel;
import com.taobao.cun.bundle.ann.AnnMessageListItem;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.AnnConstants;
import com.taobao.cun.bundle.business.ann.AnnUtils;
import com.taobao.cun.bundle.business.ann.BusinessAnnRuntimeContext;
import com.taobao.cun.bundle.business.ann.R;
import com.taobao.cun.bundle.business.ann.presenter.AnnMessageListPresenter;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TraceValueGetterAware;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.ui.util.DrawableUtils;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives its own click, list, popup and presenter callbacks, so all paging and filter state
 * lives in this activity's fields.
 */
@TrackAnnotation(pageName = "#NULLVALUE#", spm = "#NULLVALUE#")
public class AnnMessageActivity extends Activity implements
		View.OnClickListener, IAnnMessageListView,
		SwitchAnnTypePopupWindow.OnAnnTypeSwitchListener,
		TraceValueGetterAware, LoadMoreListView.OnLoadMoreListener,
		LoadMoreListView.OnRefreshListener {

	/**
	 * Key of the "all" category; choosing it sends a null type to the presenter.
	 */
	public static final String ALL_CODE = "#ALL";

	private static final int FILTER_ANIT_DURING = 300;

	private static final String TAG = AnnMessageActivity.class.getSimpleName();
	private TextView title;

	private ImageView arrow;

	private MsgListAdapter adapter;

	private List<AnnMessageListItem> list = new ArrayList<AnnMessageListItem>();
	
	private LoadMoreListView listview;
	
	/**
	 * Page to request next; onLoadMore raises it and onRefresh or a category switch resets it to
	 * 1.
	 */
	private int diPages = 1;

	/**
	 * Page of the latest request, copied from diPages in doSearch; when it is 1,
	 * loadAnnMessageSuccess replaces the list instead of appending to it.
	 */
	private int curPages = 1;

	/**
	 * Set once the last page seems reached; onLoadMore then stops advancing diPages.
	 */
	private boolean isStopRefresh = false;

	private final PhotoMediaService mMediaService = BundlePlatform
			.getService(PhotoMediaService.class);

	private AnnMessageListPresenter annMessageListPresenter;

	private String annType;

	/**
	 * Set by a category switch so the next successful load scrolls back to the top.
	 */
	private boolean switchCategory;
	/**
	 * 工具条
	 */
	private View noticeToolbar;
	/**
	 * 遮罩
	 */
	private FrameLayout mShadePanel;

	/**
	 * Current category, passed to the popup so it can show the selection; it starts as the "all"
	 * entry.
	 */
	private AnnCategoryModel selectedCateModel = new AnnCategoryModel(ALL_CODE,
			"全部");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_msg_ann_list);	
	
		title = (TextView) findViewById(R.id.title);
		
		String t = getIntent().getStringExtra("title");
		if (StringUtil.containsNonWhitespace(t)) {
			title.setText(t);
		} else {
			title.setText(R.string.ann_cuntao_announcement_title);
		}

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackEvent();
			}
		});

		DrawableUtils.tint(findViewById(R.id.ann_back_icon), ContextCompat.getColor(this,
				AnnConstants.THEME_COLOR_RES));

		arrow = (ImageView) findViewById(R.id.arrow);
		if (AnnConstants.SUPPORT_CATEGORY) {

			DrawableUtils.tint(arrow, ContextCompat.getColor(this,
					R.color.ann_theme_gray_title));

			title.setOnClickListener(this);
			arrow.setOnClickListener(this);
		} else {
			arrow.setVisibility(View.GONE);
		}

		// 工具条
		noticeToolbar = findViewById(R.id.notice_toolbar);
		// 遮罩
		mShadePanel = (FrameLayout) findViewById(R.id.scrim_shade_panel);

		annMessageListPresenter = new AnnMessageListPresenter(this);
		
		// Must run after the presenter is created, because generateParamsMap calls setChannel on
		// it.
		Map<String, String> paramsMap = generateParamsMap();
		if(paramsMap != null && paramsMap.size() > 0){
			annMessageListPresenter.setQueryParams(paramsMap);
		}
		// initRefreshList assigns listview, so it has to come before startRefresh.
		initRefreshList();
		listview.startRefresh();
		
		String startFrom = AnnUtils.getStartFrom(getIntent());
		if("startFromHome".equals(startFrom)){
			TextView t_left_btn = (TextView)findViewById(R.id.left_text);
			t_left_btn.setVisibility(View.VISIBLE);
			t_left_btn.setText(R.string.desc_close);
			t_left_btn.setOnClickListener(this);
		}
		
	}

	/**
	 * Copies each non-blank key in AnnConstants.PARAM_KEY_LIST, with its intent extra, into a map;
	 * an extra that is missing is stored as null. If the key list is null or empty it returns
	 * null, and onCreate then sets no query parameters. The "businessType" extra is also given to
	 * the presenter as its channel.
	 */
	public Map<String, String> generateParamsMap() {
		Map<String, String> paramsMap = null;
		if(AnnConstants.PARAM_KEY_LIST != null && AnnConstants.PARAM_KEY_LIST.length > 0){
			paramsMap = new HashMap<String, String>();
			for(int index = 0;index < AnnConstants.PARAM_KEY_LIST.length; index ++){
				String key = AnnConstants.PARAM_KEY_LIST[index];
				if(StringUtil.isNotBlank(key)){
					if("businessType".equals(key)){
						this.annMessageListPresenter.setChannel(getIntent().getStringExtra(key));
					}
					paramsMap.put(key,getIntent().getStringExtra(key));
				}
			}
		}
		return paramsMap;
	}
	
	private void initRefreshList() {
		listview = (LoadMoreListView) findViewById(R.id.notice_list);
		adapter = new MsgListAdapter(this);
		listview.setAdapter(adapter);
		listview.setOnLoadMoreListener(this);
		listview.setOnRefreshListener(this);
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.setOnItemClickListener(listViewItemClickListener);
		// Any non-blank special style name switches the list to style 2.
		if(StringUtil.containsNonWhitespace(AnnConstants.LIST_UI_SPECIAL_STYLE)){
			listview.setStyle(2);
		}
	}

	@Override
	public void onLoadMore() {
		// After paging has stopped, the page number is not advanced, so the current page is
		// requested again.
		if (!isStopRefresh) {
			diPages++;
		}
		doSearch(false);
		
		AnnUtils.traceSpmSimple(pageName(), "onLoadMore");
	}

	@Override
	public void onRefresh() {
		listview.setPullLoadEnable(true);
		isStopRefresh = false;
		diPages = 1;
		doSearch(false);
		AnnUtils.traceSpmSimple(pageName(), "onRefresh");
	}

	@Override
	public String pageName() {
		return AnnConstants.SPM_PAGE_NAME_ANN_LIST;
	}

	@Override
	public String spm() {
		return AnnConstants.SPM_ID_ANN_LIST;
	}

	private void hideLoad() {
		listview.onRefreshComplete();
		listview.onLoadCompelete();
	}

	@Override
	public void loadAnnMessageSuccess(boolean isEmpty,
			List<AnnMessageListItem> items, int totalCount) {
		// Page 1 comes from a refresh or a category switch, so it clears the old rows first.
		if (curPages == 1) {
			list.clear();
		}
		// Assumes pages of 10 rows; a short page means nothing follows. Otherwise the page count
		// is totalCount rounded up to tens: totalCount 25 gives 3 pages, so paging stops once
		// curPages reaches 3.
		if (items.size() < 10) {
			isStopRefresh = true;
		} else {
			int pages = (totalCount % 10 == 0) ? (totalCount / 10)
					: (totalCount / 10 + 1);

			if (curPages >= pages) {
				isStopRefresh = true;
			} else {
				isStopRefresh = false;
			}
		}
		list.addAll(items);
		adapter.notifyDataSetChanged();

		if (switchCategory) {
			listview.setSelection(0);
			switchCategory = false;
		}

		// Loading indicators are closed here only for a non-empty result.
		if (!isEmpty) {
			hideLoad();
		}
		if (isStopRefresh) {
			listview.showNullData(null);
		}
	}

	@Override
	public void loadAnnMessageFailure(ResponseMessage message) {
		hideLoad();
		AnnUtils.showErrorToast(this, message);
	}

	/**
	 * Clamps the page to at least 1 and records it in curPages before asking the presenter, so the
	 * success callback can tell a first page from an appended one.
	 */
	private void doSearch(boolean isFromFilter) {
		if (diPages < 1) {
			diPages = 1;
		}
		this.curPages = diPages;

		// Paging stops once 500 items are held, which is 50 pages of 10; page 1 always loads.
		if (curPages > 1 && list.size() >= 500) {
			hideLoad();
			return;
		}
		this.annMessageListPresenter.loadMessages(curPages, annType);
	}

	/**
	 * Shows the category popup over the shade panel under the toolbar, and turns the arrow half a
	 * turn. fillAfter keeps the arrow turned until the popup is dismissed.
	 */
	private void createFilterPopup() {

		SwitchAnnTypePopupWindow window = new SwitchAnnTypePopupWindow(this,
				annMessageListPresenter);
		window.setSwitchListener(this);
		window.showAt(mShadePanel, noticeToolbar, selectedCateModel);

		RotateAnimation anim = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(FILTER_ANIT_DURING);
		anim.setFillAfter(true);
		arrow.startAnimation(anim);
	}

	@Override
	public void onAnnSwitchWindowDismiss(SwitchAnnTypePopupWindow window) {
		// Turns the arrow back; with fillAfter false it ends at its normal resting position.
		RotateAnimation anim = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(FILTER_ANIT_DURING);
		anim.setFillAfter(false);
		arrow.startAnimation(anim);
	}

	/**
	 * Sets the title and type filter from the chosen category, then reloads from page 1. A child
	 * category is logged but does not affect the query.
	 */
	@Override
	public void onAnnItemSelected(SwitchAnnTypePopupWindow window,
			AnnCategoryModel selectedCateModel,
			AnnCategoryModel selectedChildModel) {
		Log.d(TAG, selectedCateModel.toString()
				+ "---"
				+ (selectedChildModel != null ? selectedChildModel.toString()
						: "null"));

		if (ALL_CODE.equals(selectedCateModel.key)) {
			title.setText(this.getString(R.string.message_announcement_title));
			this.annType = null;

		} else {
			title.setText(selectedCateModel.label);
			this.annType = selectedCateModel.key;
		}

		this.selectedCateModel = selectedCateModel;

		diPages = 1;
		doSearch(true);
		switchCategory = true;
	}

	@Override
	public void onAnnNothingSelected(SwitchAnnTypePopupWindow window) {
		Log.d(TAG, "未选中");
	}

	/**
	 * Binds rows straight from the activity's list. Each inflated row keeps its child views in a
	 * NoticeItemView tag, so recycled rows skip the lookups.
	 */
	@SuppressLint("InflateParams")
	class MsgListAdapter extends BaseAdapter {

		private Context context;

		private MsgListAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			NoticeItemView itemView = null;
			if (convertView == null) {
				itemView = new NoticeItemView();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.work_msg_ann_list_item, null);

				itemView.rootView = convertView;
				
				itemView.areaDesc = (TextView) convertView
						.findViewById(R.id.area_desc);
				itemView.msgTitle = (TextView) convertView
						.findViewById(R.id.msg_title);
				
				if(AnnConstants.itemTitleTextSize > 0){
					itemView.msgTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, AnnConstants.itemTitleTextSize);
				}
				
				itemView.time = (TextView) convertView.findViewById(R.id.time);
				itemView.titlePanel = (RelativeLayout) convertView.findViewById(R.id.linerTop);
				itemView.msgContent = (TextView) convertView
						.findViewById(R.id.msg_content);
				itemView.msgImage = (ImageView) convertView
						.findViewById(R.id.msg_imageView);
				itemView.unreadFlag = (ImageView) convertView.findViewById(R.id.unread_flag);
				itemView.topTag = (TextView) convertView.findViewById(R.id.msg_top);
				itemView.newTag = (TextView) convertView.findViewById(R.id.msg_new);
				itemView.sender = (TextView) convertView.findViewById(R.id.sender);
				convertView.setTag(itemView);
			} else {
				itemView = (NoticeItemView) convertView.getTag();
			}
			
			
			// Only the first bound row gets a layout listener; its measured widths set the title
			// limit for all rows.
			if(isFirstInitItem){
				ViewTreeObserver vto = itemView.rootView.getViewTreeObserver();
				vto.addOnGlobalLayoutListener(new AnnItemViewOnGlobalLayoutListener(
						AnnMessageActivity.this, itemView));
				isFirstInitItem = false;
			}
			
			// -1 means the title width has not been measured yet, so titles stay uncapped until
			// the listener runs.
			if(maxAnnItemTitleWidth != -1){
				itemView.msgTitle.setMaxWidth(maxAnnItemTitleWidth);
			}
			
			AnnMessageListItem announcement = list.get(position);
			// A null entry returns the view without binding, so a recycled row keeps its previous
			// content.
			if (announcement == null) {
				return convertView;
			}

			if (!AnnConstants.SUPPORT_UNREAD_LOGIC) {
				itemView.unreadFlag.setVisibility(View.GONE);
			} else {
				itemView.unreadFlag.setVisibility(announcement.read ? View.GONE
						: View.VISIBLE);
			}

			if (StringUtil.isEmptyOrWhitespace(announcement.link)) {
				itemView.areaDesc.setVisibility(View.GONE);
			} else {
				itemView.areaDesc.setVisibility(View.VISIBLE);
				itemView.areaDesc.setText(String.format(
						getString(R.string.ann_source_location),
						announcement.link));
			}

			itemView.msgTitle
					.setText(announcement.title);

			if (StringUtil.containsNonWhitespace(announcement.timeText)) {
				itemView.time.setText(announcement.timeText);
			} else {
				itemView.time.setText("");
			}
			
			itemView.sender.setText(announcement.getSenderName());

			if (announcement.attachment != null && StringUtil.isNotBlank(announcement.attachment.url)) {
				itemView.msgImage.setVisibility(View.VISIBLE);

				AnnUtils.displayAttachment(mMediaService,
						announcement.attachment, itemView.msgImage);
			} else {
				itemView.msgImage.setVisibility(View.GONE);
			}
			
			// INVISIBLE rather than GONE keeps both tags' space in the row, which the measured
			// title width already subtracts.
			if(announcement.createTime > 0){
				itemView.topTag.setVisibility(View.VISIBLE);
			}else{
				itemView.topTag.setVisibility(View.INVISIBLE);
			}
			
			itemView.newTag.setVisibility(announcement.top ? View.VISIBLE
					: View.INVISIBLE);

			return convertView;
		}
	}
	
	/**
	 * Cleared by getView once the layout listener is registered.
	 */
	private boolean isFirstInitItem = true;
	/**
	 * Maximum title width in pixels; -1 means not measured yet.
	 */
	private int maxAnnItemTitleWidth = -1;

	/**
	 * Removes itself on its first layout pass, then computes the title limit from that row. For
	 * example, a 300px title bar with two 40px tags and 26dp converting to 52px gives 168px. It
	 * then refreshes the adapter so every row gets the limit.
	 */
	static class AnnItemViewOnGlobalLayoutListener implements
			ViewTreeObserver.OnGlobalLayoutListener {
		private final NoticeItemView itemView;
		private final AnnMessageActivity activity;

		private AnnItemViewOnGlobalLayoutListener(AnnMessageActivity activity,
				NoticeItemView itemView) {
			this.activity = activity;
			this.itemView = itemView;
		}

		@Override
		public void onGlobalLayout() {
			itemView.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			
			Log.d(TAG, "TitlePanel--Width--->" + itemView.titlePanel.getWidth());
			Log.d(TAG, "NewTag--Width--->" + itemView.newTag.getWidth());
			Log.d(TAG, "TopTag--Width--->" + itemView.topTag.getWidth());
			// 标题最大宽度 = 标题栏宽度 - 两个标签宽度 - 26dp 间隔
			activity.maxAnnItemTitleWidth = itemView.titlePanel.getWidth()
					- itemView.newTag.getWidth()
					- itemView.topTag.getWidth() - UIHelper.toPixels(26,
					activity.getResources());
			activity.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Holds one row's child views, stored as that row's tag.
	 */
	static class NoticeItemView {
		View rootView;
		TextView areaDesc;
		TextView msgTitle;
		TextView msgContent;
		TextView time;
		ImageView msgImage;
		ImageView unreadFlag;
		RelativeLayout titlePanel;
		TextView newTag;
		TextView topTag;
		TextView sender;

		private NoticeItemView() {
		}
	}
	
	/**
	 * The title and arrow open the filter. They only get this listener when categories are
	 * supported.
	 */
	@Override
	public   void onClick(View v) {
		 int id = v.getId();
		 if(R.id.title == id || R.id.arrow == id){
			 createFilterPopup();
		 }else if(R.id.left_text == id){//从首页打开的公告列表关闭按钮
			 setResult(Activity.RESULT_CANCELED);
			 finish();
		 }
	}
	/**
	 * Uses the row id, which getItemId sets to the adapter position, as the list index. The size
	 * check skips ids past the loaded data. The detail screen is opened with the item's updateTime
	 * as a string.
	 */
	private AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener(){
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if ((int) id < list.size()) {
				AnnMessageListItem message = list.get((int) id);
				// 进入消息详情界面.
				BusinessAnnRuntimeContext.getInstance().openDetail(
						AnnMessageActivity.this, String.valueOf(message.updateTime), true, null);
			}
		}
	};
	/**
	 * Closing with back or the back icon returns RESULT_OK; the close button shown when opened
	 * from home returns RESULT_CANCELED.
	 */
	private void onBackEvent(){
		setResult(Activity.RESULT_OK);
		finish();
	}
	/**
	 * Consumes the back key so back always goes through onBackEvent and sets RESULT_OK.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackEvent();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(Activity.RESULT_OK == resultCode && AnnConstants.SUPPORT_UNREAD_LOGIC){
			//详情页返回成功时刷新数据
			listview.startRefresh();
		}
	}
}
