/*
 * Shows a share preview made of a main image, a rounded logo, a title block, a QR code of the
 * short URL, extra text and hints. onCreateView inflates the layout, chooses one of two title
 * layouts through initViewStub, then calls initData. setShareContent also calls initData, which
 * does nothing until content is set and mIsInitView is true, so either order of the two calls ends
 * with filled views. The title layout is chosen from mShareModel at inflate time, so content set
 * after the view exists is always shown in the single-title layout.
 */
package com.taobao.cun.bundle.share.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.bundle.share.uitl.CunBitmapUtil;
import com.taobao.cun.bundle.share.uitl.CunShareUtil;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.StringUtil;

import java.util.Map;

public class CShareNormalFragment  extends ShareFragment {
	
	private ShareContent mShareContent;
	/**
	 * The same object as content.shareModel, cast here; any other model type makes setShareContent
	 * throw ClassCastException.
	 */
	private CShareNormalModel mShareModel;
	
	private ImageView mImgView;
	private ImageView mCoverImgView;
	private ImageView mQrcodeImgView;
	private TextView mExtraView;
	private TextView mHintsView;
	
	//title + summary
	private LinearLayout mTitleLayoutOne;
	private TextView mTitleViewOne;
	//title + subtitle
	private TextView mTitleViewTwo;
	private TextView mSubTitleViewTwo;
	
	//rootview
	private View mRootView;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		
		// The superclass sets mIsInitView to true before initView runs, and initData depends on
		// that flag.
		super.onCreateView(inflater, container, savedInstanceState);
		
		return initView(inflater);
	}
	
	public View initView(LayoutInflater inflater) {
		
		mRootView = inflater.inflate(R.layout.layout_share_normal_fragment, null);
		
		mImgView = (ImageView) mRootView.findViewById(R.id.share_above_img);
		mCoverImgView = (ImageView) mRootView.findViewById(R.id.share_above_cover_img);
		
		// Must run before initData, because it decides which title views exist; the views of the
		// other layout stay null, and initData checks for that.
		initViewStub();
		
		mQrcodeImgView = (ImageView) mRootView.findViewById(R.id.share_below_qrcode);
		mExtraView = (TextView) mRootView.findViewById(R.id.share_below_extra);
		
		mHintsView = (TextView) mRootView.findViewById(R.id.share_below_hints);
		// Default hint text, which initData replaces when the model carries hints.
		mHintsView.setText(Html.fromHtml(getString(R.string.activity_share_tips)));
		
		initData();
		
		return mRootView ;
	}
	
	@Override
	public void setShareContent(ShareContent content) {
		
    	mShareContent = content;
    	mShareModel = (CShareNormalModel) content.shareModel;
    	
    	initData();
    }
	
	public void initData() {
		
		// mShareModel is assumed non-null whenever mShareContent is, since both are set together
		// in setShareContent.
		if (mShareContent != null && mIsInitView) {
			
			// The default drawable stays when imgUrl is null, and otherwise shows until the async
			// load replaces it.
			mImgView.setImageResource(R.drawable.share_title_img_default);
			
			if (mShareModel.imgUrl != null) {
				
				AsyncBitmap mAsyncBitMap = new AsyncBitmap();
				
				mAsyncBitMap.loadImage(mShareModel.imgUrl, mImgView);
			}
			
			if (mShareModel.logoUrl != null) {
				
				// The custom display rounds the downloaded logo before it is set on the view.
				AsyncBitmap.ExecuteCustom custom = new AsyncBitmap.ExecuteCustom() {
					
		            @Override
		            public void display(View view, Bitmap bitmap, Map<String, Object> params) {
		                bitmap = CunBitmapUtil.toRoundedSquare(bitmap);
		                ((ImageView) view).setImageBitmap(bitmap);
		            }
		        };
				
				AsyncBitmap mAsyncBitMap = new AsyncBitmap();
				mAsyncBitMap.setExecuteCustom(custom);
				mAsyncBitMap.loadImage(mShareModel.logoUrl, mCoverImgView);
			}
			
			// The single-title layout prefers title and falls back to subTitle, and the whole
			// block is hidden when both are null; with title null and subTitle "Sale", it shows
			// "Sale".
			if (mTitleViewOne != null && (mShareModel.title != null || mShareModel.subTitle != null)) {
				
				if (mShareModel.title != null) {
					mTitleViewOne.setText(Html.fromHtml(mShareModel.title));
				} else {
					mTitleViewOne.setText(Html.fromHtml(mShareModel.subTitle));
				}
				mTitleLayoutOne.setVisibility(View.VISIBLE);
				
			} else if (mTitleViewOne != null){
				mTitleLayoutOne.setVisibility(View.GONE);
			}
			
			// In the two-line layout each line is set only when its text is non-null, so a null
			// value leaves the text the view already had.
			if (mTitleViewTwo != null && mShareModel.title != null) {
				mTitleViewTwo.setText(Html.fromHtml(mShareModel.title));
			}
			
			if (mSubTitleViewTwo != null && mShareModel.subTitle != null) {
				mSubTitleViewTwo.setText(Html.fromHtml(mShareModel.subTitle));
			}
			
			
			// The QR bitmap is rebuilt from shortUrl on every initData call.
			Bitmap bmp = CunShareUtil.createQrCode(getActivity(), mShareContent.shortUrl);
			mQrcodeImgView.setImageBitmap(bmp);
			
			if (mShareModel.extra != null) {
				
				mExtraView.setText(Html.fromHtml(mShareModel.extra));
				mExtraView.setVisibility(View.VISIBLE);
			} else {
				mExtraView.setVisibility(View.GONE);
			}
			
			if (mShareModel.hints != null) {
				mHintsView.setText(Html.fromHtml(mShareModel.hints));
			}
		}
	}
	
	/**
	 * Uses the two-line layout only when title and subTitle both contain non-whitespace; title "A"
	 * with subTitle "  " gives the single layout. A ViewStub can be inflated only once, so this
	 * runs once per root view.
	 */
	public void initViewStub() {
		
		ViewStub mViewStub = (ViewStub) mRootView.findViewById(R.id.share_above_text_layout);
		
		if (mShareModel != null && StringUtil.containsNonWhitespace(mShareModel.title) 
				&& StringUtil.containsNonWhitespace(mShareModel.subTitle)) {
			
			mViewStub.setLayoutResource(R.layout.layout_share_dl_item);
			LinearLayout mInflatedView = (LinearLayout) mViewStub.inflate();
			
			mTitleViewTwo = (TextView) mInflatedView.findViewById(R.id.share_above_title_two);
			mSubTitleViewTwo = (TextView) mInflatedView.findViewById(R.id.share_above_subtitle_two);
		
		} else {
			
			mViewStub.setLayoutResource(R.layout.layout_share_sl_item);
			mTitleLayoutOne = (LinearLayout) mViewStub.inflate();
			mTitleViewOne = (TextView) mTitleLayoutOne.findViewById(R.id.share_above_title_one);
		}
	}
	
	
	@Override
	public void updateTipsViewText(String tips) {
		
		// The field is null before onCreateView, so tips sent earlier are dropped.
		if (mHintsView != null) {
			mHintsView.setText(tips);
		}
	}
	
	@Override
	public View getRootView() {
		return mRootView;
	}
}
