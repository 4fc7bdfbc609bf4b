/*
 * Lets the user pick a photo folder and hands on the photos chosen inside it. The activity checks
 * external storage and its write permission, then reads the maximum selection count from its
 * intent. It loads the device's image folders, shows them as a themed vertical list and opens the
 * details screen for the folder that is tapped. A successful result from that screen is passed
 * straight back to this activity's caller. Back or home cancels instead.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoFolderBean;
import com.taobao.cun.bundle.foundation.media.ui.adapter.EmptyItemBean;
import com.taobao.cun.bundle.foundation.media.ui.adapter.FolderViewHolderCreator;
import com.taobao.cun.bundle.foundation.media.ui.adapter.MultiSelectPhotoFolderAdapter;
import com.taobao.cun.bundle.foundation.media.ui.adapter.NormalFolderItemBean;
import com.taobao.cun.bundle.foundation.media.utils.MediaStoreImagesUtils;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;
import com.taobao.cun.bundle.foundation.media.utils.UIUtils;
import com.taobao.cun.ui.recycleview.itemdecoration.LinearDividerItemDecoration;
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

public class MultiSelectPhotoFolderActivity extends BaseToolbarFragmentActivity{
	
	/**
	 * Bundle key for the selection limit; the details screen uses the same string for its own
	 * extra.
	 */
	private static final String EXTRA_MAX_SELECTED_COUNT="extra_max_selected_count";
	/**
	 * Request code for the details screen, matched in onActivityResult.
	 */
	private static final int IMAGE_PICKER = 1;
	
	private RecyclerView mFolderList;
	/**
	 * Folders in the order they were loaded; list position i maps to entry i, since the adapter's
	 * list starts with these same folders.
	 */
	private final List<SystemMediaPhotoFolderBean> mFolderListDataSet=new ArrayList<SystemMediaPhotoFolderBean>();
	/**
	 * Adapter rows: one per folder, plus an optional spacer at the end.
	 */
	private final List<IItemBean> mFolderGridItemBeens=new ArrayList<IItemBean>();
	private final FolderListOnItemClickListener mFolderListClickListener=new FolderListOnItemClickListener();	

	private int mMaxSelectedCount;
	private RectCompat mInsetsRect;
	/**
	 * Kept only when the divider resource is a GradientDrawable, so that applyMaterialTheme can
	 * recolor it; otherwise it stays null.
	 */
	private GradientDrawable dividerDrawable;
	private final MaterialThemeColorBean materialThemeColorBean=UIKitGlobalManager.getInstance().getCustomColorBean();
	
	/**
	 * Builds the intent that starts this screen. Callers should start it for a result, because the
	 * picked photos come back through setResult.
	 */
	public static Intent getIntent(Context context,int maxSelectedCount){
		Intent intent=new Intent(context, MultiSelectPhotoFolderActivity.class);
		Bundle bundle=new Bundle();
		bundle.putInt(EXTRA_MAX_SELECTED_COUNT, maxSelectedCount);
		intent.putExtras(bundle);
		return intent;
	}
	
	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		super.onCreateImpl(savedInstanceState);
				
		// Either failed check toasts, cancels and finishes, so the caller gets RESULT_CANCELED.
		if(!StorageUtils.isExternalStorageMounted()){
			Toast.makeText(getApplicationContext(), "请插入SD卡", Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
			finish();
		}else if(!StorageUtils.hasWriteStoragePermission(this)){
			Toast.makeText(getApplicationContext(), "请授权外部存储权限", Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
			finish();
		}else{		
			// The extras must exist, so the screen is expected to be started through getIntent
			// above. A limit of zero or less throws instead of opening an unusable picker.
			mMaxSelectedCount=getIntent().getExtras().getInt(EXTRA_MAX_SELECTED_COUNT);
			if(mMaxSelectedCount<=0){
				throw new IllegalArgumentException("the max selected count request parameter must be positive!");
			}
		}
	}

	@Override
	protected void onSetContentView() {
        setContentView(R.layout.cun_media_activity_multiselect_folder);
	}

	@Override
	protected Toolbar onGetToolbar() {
		return (Toolbar)(findView(R.id.toolbar));
	}

	@Override
	protected void onFindViews() {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		mFolderList = (RecyclerView) (findView(R.id.folder_list));
		mFolderList.setLayoutManager(new LinearLayoutManager(this));

        // This local shadows the field. The field is assigned only after the type check, but the
        // decoration always gets the drawable.
        Drawable dividerDrawable=UIUtils.getDrawableCompat(this, R.drawable.cun_media_multiselect_imagefolder_divider_vertical);
        if (dividerDrawable instanceof GradientDrawable) {
            this.dividerDrawable = (GradientDrawable) dividerDrawable;
        }
		mFolderList.addItemDecoration(new LinearDividerItemDecoration(dividerDrawable, LinearLayoutManager.VERTICAL));
	}

	@Override
	protected void onBindContent() {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		setToolbarAsUpEnable(true);
		// Must run before the spacer check below, because this call sets mInsetsRect.
		applyMaterialTheme(materialThemeColorBean);
		
		mFolderListDataSet.clear();
		// Refills the cleared list; both lists are cleared first, so binding twice does not
		// duplicate rows.
		MediaStoreImagesUtils.loadFolders(mFolderListDataSet, this);
		mFolderGridItemBeens.clear();
		for (final SystemMediaPhotoFolderBean mediaFolder:mFolderListDataSet){
			mFolderGridItemBeens.add(new NormalFolderItemBean(mediaFolder));
		}
		// trailing spacer so the last item is not hidden behind the bottom inset
		if(mFolderGridItemBeens.size()>0 && this.mInsetsRect.bottom>0){
			mFolderGridItemBeens.add(new EmptyItemBean(this.mInsetsRect.bottom));
		}
		final MultiSelectPhotoFolderAdapter folderGridAdapter=new MultiSelectPhotoFolderAdapter(this, this.mFolderGridItemBeens, new FolderViewHolderCreator());
		folderGridAdapter.setOnItemClickListener(this.mFolderListClickListener);
		mFolderList.setAdapter(folderGridAdapter);
	}
	
	@Override
	protected void applyMaterialTheme(MaterialThemeColorBean themeColorBean) {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		ImmerseConfiguration.Builder builder=new ImmerseConfiguration.Builder();
		// Mode values go to the immersion helper unchanged; translucent bars that are not full
		// screen let content sit under the system bars.
		builder.setStatusMode(2).setStatusFallbackMode(2)
        	   .setStatusTranslucent(true).setStatusFullScreen(false);
		builder.setNavMode(3).setNavFallbackMode(2)
        	   .setNavTranslucent(true).setNavFullScreen(false);
        ImmerseConfiguration immerseConfiguration = builder.build();
        ImmerseHelper immerseHelper = new ImmerseHelper(this, immerseConfiguration);
        immerseHelper.setImmerseColor(themeColorBean.getDividerColor());
        // Inset sizes from the helper; top moves the toolbar down and bottom sizes the list
        // spacer.
        mInsetsRect=immerseHelper.getImmerseRect();  
        
        // The cast assumes the toolbar sits in a LinearLayout in the layout; a different parent
        // type would throw ClassCastException.
        LinearLayout.LayoutParams titleParams= (LinearLayout.LayoutParams)mToolbar.getLayoutParams();
        titleParams.topMargin=mInsetsRect.top;
        mToolbar.setLayoutParams(titleParams);
		
        setToolbarBackgroundColor(themeColorBean.getBackgroundColor());
        setToolbarTitleColor(themeColorBean.getHeadlineTextColor(),themeColorBean.getTitleTextColor());
		setToolbarIconColor(themeColorBean.getBodyTextColor(),themeColorBean.getCaptionTextColor());
	
		// Recolors the divider only if onFindViews already stored a GradientDrawable.
		if(this.dividerDrawable!=null){
			this.dividerDrawable.setColor(themeColorBean.getDisabledTextColor());
		}
	}
	
	@Override
	protected void onDestroy() {
		dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
		super.onDestroy();
		// Detaches the adapter so the list no longer refers to it after destruction.
		mFolderList.setAdapter(null);
	}
	
	/**
	 * Consumes the key and cancels; home is routed here below.
	 */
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
	
	class FolderListOnItemClickListener implements BaseMultiTypeRecycleViewAdapter.OnItemClickListener{

		private FolderListOnItemClickListener() {}

		@Override
		public void onItemClick(RecyclerView recyclerView, View view, RecyclerView.ViewHolder holder, int position) {
			dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
			// Positions at or past the folder count belong to the spacer and are ignored. With 3
			// folders and a spacer, position 3 does nothing.
			if(position<mFolderListDataSet.size()){
				final SystemMediaPhotoFolderBean imageFolder=mFolderListDataSet.get(position);
				Intent intent= MultiSelectPhotoFolderDetailsActivity.getIntent(MultiSelectPhotoFolderActivity.this,mMaxSelectedCount,imageFolder);
				startActivityForResult(intent, IMAGE_PICKER);
			}
		}
		
		@Override
		public boolean onItemLongClick(RecyclerView recyclerView, View view, RecyclerView.ViewHolder holder, int position) {
			return false;
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case IMAGE_PICKER:
			// Only an OK result is forwarded with its data, which finishes this screen too. A
			// canceled details screen leaves the user on the folder list.
			if(resultCode==RESULT_OK){			
				setResult(resultCode, data);
				finish();
			}				
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}		
	}
}
