/*
 * Shows one folder's photos in a four-column grid and lets the user toggle photos up to a maximum
 * count. It receives the limit and the folder bean from its intent. A single selection model is
 * shared by every grid item and the click handler, so selection state and the limit live in one
 * place. The toolbar's right button returns the selected photos as RESULT_OK. Back or home returns
 * RESULT_CANCELED.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoBean;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoFolderBean;
import com.taobao.cun.bundle.foundation.media.ui.adapter.EmptyItemBean;
import com.taobao.cun.bundle.foundation.media.ui.adapter.FolderDetailsViewHolderCreator;
import com.taobao.cun.bundle.foundation.media.ui.adapter.MultiSelectPhotoFolderDetailAdapter;
import com.taobao.cun.bundle.foundation.media.ui.adapter.NormalFolderDetailsItemBean;
import com.taobao.cun.bundle.foundation.media.ui.model.MultiSelectPhotoFolderDetailsModel;
import com.taobao.cun.bundle.foundation.media.utils.MediaStoreImagesUtils;
import com.taobao.cun.ui.manager.UIKitGlobalManager;
import com.taobao.cun.ui.materialtheme.BaseToolbarFragmentActivity;
import com.taobao.cun.ui.materialtheme.ImmerseConfiguration;
import com.taobao.cun.ui.materialtheme.ImmerseHelper;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;
import com.taobao.cun.ui.materialtheme.compat.RectCompat;
import com.taobao.cun.ui.recycleview.adapter.BaseMultiTypeRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectPhotoFolderDetailsActivity extends BaseToolbarFragmentActivity {
	private static final String EXTRA_MAX_SELECTED_COUNT="extra_max_selected_count";
	private static final String EXTRA_IMAGE_FOLDER_BEAN="extra_image_folder_bean";
	/**
	 * Result key under which the selected photos are returned; public so callers can read it.
	 */
	public static final String EXTRA_MULTISELECTIMAGE="extra_multiselectimage";
	
	private SystemMediaPhotoFolderBean mFolderBean;
	private RecyclerView mFolderDetailGrid;
	private MultiSelectPhotoFolderDetailAdapter mFolderDetailGridAdapter;
	private TextView mSendButton;
	/**
	 * Photos in load order; grid position i maps to photo i for every position below the photo
	 * count.
	 */
	private final List<SystemMediaPhotoBean> mFolderDetailGridDataSet=new ArrayList<SystemMediaPhotoBean>();
	private final List<IItemBean> mFolderDetailGridItemBeens=new ArrayList<IItemBean>();
	private final FolderDetailGridOnItemClickListener mFolderDetailGridClickListener=new FolderDetailGridOnItemClickListener();
	
	/**
	 * Built in onBindContent; item clicks, the send button and updateSendBtn all read it, so it
	 * must exist before the grid can be clicked.
	 */
	private MultiSelectPhotoFolderDetailsModel mFolderDetailModel;
	private int mMaxSelectedCount;
	private RectCompat mInsetsRect;
	private final MaterialThemeColorBean materialThemeColorBean=UIKitGlobalManager.getInstance().getCustomColorBean();
	
	public static Intent getIntent(Context context,int maxSelectedCount,SystemMediaPhotoFolderBean imageFolder){
		Intent intent=new Intent(context, MultiSelectPhotoFolderDetailsActivity.class);
		Bundle bundle=new Bundle();
		bundle.putInt(EXTRA_MAX_SELECTED_COUNT, maxSelectedCount);
		bundle.putParcelable(EXTRA_IMAGE_FOLDER_BEAN, imageFolder);
		intent.putExtras(bundle);
		return intent;
	}
	
	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		super.onCreateImpl(savedInstanceState);
		
		Bundle bundle=getIntent().getExtras();
		// Unlike the folder screen, the limit is not checked here; it is passed straight into the
		// model.
		mMaxSelectedCount=bundle.getInt(EXTRA_MAX_SELECTED_COUNT);
		mFolderBean=bundle.getParcelable(EXTRA_IMAGE_FOLDER_BEAN);
		if(mFolderBean==null){
			throw new IllegalArgumentException("the image folder bean must be set!");
		}
	}
	
	@Override
	protected void onSetContentView() {
        setContentView(R.layout.cun_media_activity_multiselect_folderdetail);	
	}
	
	@Override
	protected Toolbar onGetToolbar() {
        return (Toolbar)(findView(R.id.toolbar));
	}

	@Override
	protected void onFindViews() {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		this.mSendButton=(TextView)findView(R.id.toolbar_rightbtn);
		this.mFolderDetailGrid=(RecyclerView)findView(R.id.folderdetail_grid);
		// Four columns. The spacer loop in onBindContent adds exactly one row for this span.
		this.mFolderDetailGrid.setLayoutManager(new GridLayoutManager(this, 4));
	}
	
	@Override
	protected void onBindContent() {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		setToolbarAsUpEnable(true);
		mToolbar.setTitle(mFolderBean.getFolderName());
		// Sets mInsetsRect, which the spacer check below reads, so this must come first.
		applyMaterialTheme(materialThemeColorBean);
		
		// Starts disabled because no photo is selected yet; updateSendBtn enables it later.
		mSendButton.setEnabled(false);
		// The button goes through the base class's common listener; onViewClick below handles its
		// id.
		mSendButton.setOnClickListener(this.mBaseCommonListener);
		
		mFolderDetailGridDataSet.clear();
		mFolderDetailGridItemBeens.clear();
		MediaStoreImagesUtils.loadPhotos(mFolderDetailGridDataSet, mFolderBean.getFolderId(), this, null);
		// A fresh model on each bind, so rebinding clears any earlier selection.
		mFolderDetailModel=new MultiSelectPhotoFolderDetailsModel(this.mMaxSelectedCount);	
		for (final SystemMediaPhotoBean media:this.mFolderDetailGridDataSet){
			mFolderDetailGridItemBeens.add(new NormalFolderDetailsItemBean(media,mFolderDetailModel));
		}
		// one spacer row of the 4-column grid so the last row is not hidden behind the bottom inset
		if(this.mFolderDetailGridItemBeens.size()>0 && this.mInsetsRect.bottom>0){
			for(int i=0;i<4;i++){
				mFolderDetailGridItemBeens.add(new EmptyItemBean(this.mInsetsRect.bottom));
			}
		}
        mFolderDetailGridAdapter=new MultiSelectPhotoFolderDetailAdapter(this, this.mFolderDetailGridItemBeens, new FolderDetailsViewHolderCreator());
        mFolderDetailGridAdapter.setOnItemClickListener(this.mFolderDetailGridClickListener);
		mFolderDetailGrid.setAdapter(mFolderDetailGridAdapter);
	}
	
	@Override
	protected void applyMaterialTheme(MaterialThemeColorBean themeColorBean) {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		ImmerseConfiguration.Builder builder=new ImmerseConfiguration.Builder();
		builder.setStatusMode(2).setStatusFallbackMode(2)
        	   .setStatusTranslucent(true).setStatusFullScreen(false);
		builder.setNavMode(3).setNavFallbackMode(2)
        	   .setNavTranslucent(true).setNavFullScreen(false);
        ImmerseConfiguration immerseConfiguration = builder.build();
        ImmerseHelper immerseHelper = new ImmerseHelper(this, immerseConfiguration);
        immerseHelper.setImmerseColor(themeColorBean.getDividerColor());
        mInsetsRect=immerseHelper.getImmerseRect();  
        
        // Same LinearLayout parent assumption as the folder screen; the top inset pushes the
        // toolbar below the status bar.
        LinearLayout.LayoutParams titleParams= (LinearLayout.LayoutParams)mToolbar.getLayoutParams();
        titleParams.topMargin=mInsetsRect.top;
        mToolbar.setLayoutParams(titleParams);
        
		setToolbarBackgroundColor(themeColorBean.getBackgroundColor());
        setToolbarTitleColor(themeColorBean.getHeadlineTextColor(),themeColorBean.getTitleTextColor());
		setToolbarIconColor(themeColorBean.getBodyTextColor(),themeColorBean.getCaptionTextColor());		
	}
	
	@Override
	protected void onDestroy() {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		super.onDestroy();
		this.mFolderDetailGrid.setAdapter(null);
	}
	
	@Override
	protected boolean onBackKeyDown() {
		setResult(RESULT_CANCELED);
		finish();
		return true;
	}
	
	@Override
	protected boolean onHomeKeyDown() {
		return onBackKeyDown();
	}
	
	@Override
	public void onViewClick(View view) {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		// Returns the model's selected photos. The folder screen forwards this intent unchanged to
		// its own caller.
		if(view.getId()==R.id.toolbar_rightbtn){
			final Bundle bundle=new Bundle();
			bundle.putParcelableArrayList(EXTRA_MULTISELECTIMAGE, mFolderDetailModel.getSelectedPhotos());
			final Intent intent=new Intent();
			intent.putExtras(bundle);
			setResult(RESULT_OK,intent);
			finish();
		}else{
			super.onViewClick(view);
		}
	}
	
	class FolderDetailGridOnItemClickListener implements BaseMultiTypeRecycleViewAdapter.OnItemClickListener{

		private FolderDetailGridOnItemClickListener() {}

		@Override
		public void onItemClick(RecyclerView recyclerView, View view, RecyclerView.ViewHolder holder, int position) {
			// Ignores taps on the trailing spacer cells, whose positions are at or past the photo
			// count.
			if(position<mFolderDetailGridDataSet.size()){
				onRecycleViewItemClick(position);
			}
		}
		
		@Override
		public boolean onItemLongClick(RecyclerView recyclerView, View view, RecyclerView.ViewHolder holder, int position) {
			return false;
		}
		
	}
	
	private void onRecycleViewItemClick(int position){
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		final SystemMediaPhotoBean image=mFolderDetailGridDataSet.get(position);
		
		// A tap can always deselect, but selecting needs spare room. With a limit of 3 and 3
		// photos chosen, tapping a fourth unselected photo only shows the toast with the limit.
		// Tapping a chosen one frees a slot.
		if(mFolderDetailModel.isSelected(image) || mFolderDetailModel.canSelectMore()){
			if (mFolderDetailModel.toggle(image)) {
				// Only the tapped cell is rebound, and only when the toggle reports a change.
				this.mFolderDetailGridAdapter.notifyItemChanged(position);			
				updateSendBtn();
			} 
		}else{
			Toast.makeText(this, getString(R.string.cun_media_string_multiselect_imagefolderdetail_toomany,mFolderDetailModel.getMaxCount()), Toast.LENGTH_SHORT).show();
		}	
	}
		
	/**
	 * Enables sending only while at least one photo is selected. Dropping back to zero disables it
	 * again.
	 */
	private void updateSendBtn(){
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		final int count=this.mFolderDetailModel.getSelectedCount();
		if (count > 0) {
			this.mSendButton.setEnabled(true);
		} else {
			this.mSendButton.setEnabled(false);
		}
	}
}
