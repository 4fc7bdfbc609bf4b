/*
 * Shows a swipeable preview of photos, given as a list of ids, with one PreviewPhotoFragment per
 * id inside a TouchImageViewPager. Callers build the launch Intent with getIntent, which stores
 * the id list and the start index as extras. onBindContent reads those extras back and checks the
 * index. It then fills the pager using the views found in onFindViews and chooses a page indicator
 * by photo count. The inner page-change listener keeps currentPagePosition and the indicator in
 * step as the user swipes.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.ui.adapter.CommonViewPagerAdapter;
import com.taobao.cun.bundle.foundation.media.ui.viewpagerindicator.FlagViewPagerIndicator;
import com.taobao.cun.bundle.foundation.media.ui.viewpagerindicator.IViewPagerIndicator;
import com.taobao.cun.bundle.foundation.media.ui.viewpagerindicator.TextViewPagerIndicator;
import com.taobao.cun.ui.ImageFlagLine;
import com.taobao.cun.ui.TouchImageViewPager;
import com.taobao.cun.ui.manager.UIKitGlobalManager;
import com.taobao.cun.ui.materialtheme.BaseToolbarFragmentActivity;
import com.taobao.cun.ui.materialtheme.ImmerseConfiguration;
import com.taobao.cun.ui.materialtheme.ImmerseHelper;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PreviewPhotoActivity extends BaseToolbarFragmentActivity {
	private static final String KEY_PHOTOIDLIST = "Key_PhotoIdList";
	private static final String KEY_CURRENTINDEX = "Key_CurrentIndex";

	/**
	 * The list is copied into a new ArrayList because the Bundle needs that type, so later changes
	 * to the caller's list don't reach the activity; a null list throws NullPointerException here.
	 */
	public static Intent getIntent(Context context, List<String> photoIdList, int currentIndex) {
		Intent intent = new Intent(context, PreviewPhotoActivity.class);
		Bundle extras = new Bundle();
		extras.putStringArrayList(KEY_PHOTOIDLIST, new ArrayList<String>(photoIdList));
		extras.putInt(KEY_CURRENTINDEX, currentIndex);
		intent.putExtras(extras);
		return intent;
	}

	private TouchImageViewPager mViewPager;

	private ImageFlagLine mFlagIndicator;
	private TextView mTextIndicator;
	private IViewPagerIndicator mViewPagerIndicator;

	/**
	 * Holds one fragment per photo id, in list order; it is rebuilt on each onBindContent.
	 */
	private List<Fragment> mViewPagerDataSet = new ArrayList<Fragment>();

	/**
	 * Starts from the extras index and is then updated by the page listener.
	 */
	private int currentPagePosition = 0;

	/**
	 * Theme colours are read once and used for the toolbar, the system bars and the indicator
	 * colours.
	 */
	private final MaterialThemeColorBean materialThemeColorBean = UIKitGlobalManager.getInstance()
			.getCustomColorBean();

	private final CommonCallbackListener mCommonListener = new CommonCallbackListener();

	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		super.onCreateImpl(savedInstanceState);
	}

	@Override
	protected void onSetContentView() {
		setContentView(R.layout.cun_media_activity_previewphoto);
	}

	@Override
	protected Toolbar onGetToolbar() {
		return (Toolbar)findView(R.id.toolbar);
	}

	@Override
	protected void onFindViews() {
		mViewPager = (TouchImageViewPager)findView(R.id.activity_previewphoto_viewpager);
		mFlagIndicator = (ImageFlagLine)findView(R.id.activity_previewphoto_flagindicator);
		mTextIndicator = (TextView)findView(R.id.activity_previewphoto_txtindicator);
	}

	@Override
	protected void onBindContent() {
		setToolbarAsUpEnable(true);
		applyMaterialTheme(materialThemeColorBean);

		// These are the extras written by getIntent; a missing index reads as 0.
		Bundle extras = getIntent().getExtras();
		ArrayList<String> photoIdList = extras.getStringArrayList(KEY_PHOTOIDLIST);
		if (photoIdList == null) {
			throw new IllegalArgumentException("the photo id list size shouldn't be null or empty!");
		}
		currentPagePosition = extras.getInt(KEY_CURRENTINDEX);
		// The index must lie in [0, size). With 3 ids, 0 to 2 pass and 3 throws; an empty list
		// fails for every index because size is 0.
		if ((currentPagePosition < 0) || (currentPagePosition >= photoIdList.size())) {
			throw new IllegalArgumentException(String.format(Locale.US,
					"the current index must be >= 0 && < %1$d", photoIdList.size()));
		}

		// Cleared first so binding again does not append duplicate fragments.
		mViewPagerDataSet.clear();
		for (int i = 0, z = photoIdList.size(); i < z; i++) {
			String curId = photoIdList.get(i);
			mViewPagerDataSet.add(PreviewPhotoFragment.getInstance(curId));
		}
		CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(mFragmentManager, mViewPagerDataSet,
				mViewPager);
		mViewPager.setAdapter(adapter);
		// The start page is set before the listener is added, so this jump does not reach the
		// listener; the indicator is set directly at the end instead.
		mViewPager.setCurrentItem(currentPagePosition);
		mViewPager.addOnPageChangeListener(mCommonListener);

		// More than 6 photos get the text indicator and 6 or fewer get the flag line. For example,
		// 7 photos show text and 6 show flags. The unused view is made INVISIBLE, so it keeps its
		// layout space.
		if (photoIdList.size() > 6) {
			mFlagIndicator.setVisibility(View.INVISIBLE);
			mTextIndicator.setVisibility(View.VISIBLE);
			mViewPagerIndicator = new TextViewPagerIndicator(this, mTextIndicator,
					materialThemeColorBean.getAccentColor());
		} else {
			mTextIndicator.setVisibility(View.INVISIBLE);
			mFlagIndicator.setVisibility(View.VISIBLE);
			mFlagIndicator.setFlagColor(materialThemeColorBean.getDisabledTextColor(),
					materialThemeColorBean.getAccentColor());
			mViewPagerIndicator = new FlagViewPagerIndicator(mFlagIndicator);
		}
		mViewPagerIndicator.setPageCount(photoIdList.size());
		mViewPagerIndicator.setCurrentPage(currentPagePosition);
	}

	@Override
	protected void applyMaterialTheme(MaterialThemeColorBean themeBean) {
		// Both the status and navigation bars take the divider colour; the mode numbers are passed
		// to the builder unchanged.
		ImmerseConfiguration.Builder builder = new ImmerseConfiguration.Builder();
		builder.setStatusMode(2)
				.setStatusFallbackMode(1)
				.setStatusTranslucent(false).setStatusFullScreen(false);
		builder.setNavMode(3)
				.setNavFallbackMode(1)
				.setNavTranslucent(false).setNavFullScreen(false);
		ImmerseConfiguration config = builder.build();
		ImmerseHelper helper = new ImmerseHelper(this, config);
		helper.setImmerseColor(themeBean.getDividerColor());

		setToolbarBackgroundColor(themeBean.getBackgroundColor());
		int headlinetextcolor = themeBean.getHeadlineTextColor();
		int titletextcolor = themeBean.getTitleTextColor();
		setToolbarTitleColor(headlinetextcolor, titletextcolor);
		int primaryicon = themeBean.getBodyTextColor();
		int secondaryicon = themeBean.getCaptionTextColor();
		setToolbarIconColor(primaryicon, secondaryicon);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back closes the activity and reports the key as handled.
	 */
	@Override
	protected boolean onBackKeyDown() {
		finish();
		return true;
	}

	@Override
	protected boolean onHomeKeyDown() {
		// Home is routed through the back handler, so both keys close the preview the same way.
		return onBackKeyDown();
	}

	@Override
	public void onViewClick(View v) {
		super.onViewClick(v);
	}

	class CommonCallbackListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the stored position and the indicator in step with the page the user swipes
			// to.
			currentPagePosition = position;
			mViewPagerIndicator.setCurrentPage(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}
}
