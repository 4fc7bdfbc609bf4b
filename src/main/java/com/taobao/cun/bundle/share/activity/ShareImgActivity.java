/*
 * Saves a snapshot of a share card and passes the image file to WeChat, Moments or QQ. initData
 * reads "shareContent" and the "from_flag" channel from the intent, and creates a
 * CShareNormalFragment only for a CShareNormalModel. initView places that fragment in
 * R.id.share_content and labels the action button for the channel. Tapping the action button
 * captures the fragment's root view as a bitmap and saves it. It then starts the channel's share,
 * posts a ShareResultEvent on EventBus and closes the activity.
 */
package com.taobao.cun.bundle.share.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.event.ShareResultEvent;
import com.taobao.cun.bundle.share.fragment.CShareNormalFragment;
import com.taobao.cun.bundle.share.fragment.ShareFragment;
import com.taobao.cun.bundle.share.handler.CunQQShareHandler;
import com.taobao.cun.bundle.share.handler.CunWeChatMomentShareHandler;
import com.taobao.cun.bundle.share.handler.CunWeChatShareHandler;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.bundle.share.uitl.CunFileUtil;
import com.taobao.cun.bundle.share.uitl.ShareUtUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 分享图片展示Activity
 */
public class ShareImgActivity extends FragmentActivity implements View.OnClickListener {
	
	private static final String TAG = "ShareImgActivity";
	
    private ShareFragment mShareFragment;
    
    private TextView mShareView;
    
    private ImageView mCloseView;
    
    /**
     * Set on the first tap of the action button, so a second tap cannot save and share again
     * before the activity finishes.
     */
    private boolean mIsClick;
    
    private ShareContent mShareContent;
    
    /**
     * 分享渠道：1 QQ，2 微信好友，4 朋友圈
     */
    private int mFromFlag;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_img_activity);
        initData();
        // finish() does not end onCreate. When initData rejects the content the fragment stays
        // null, so initView, which adds the fragment to the layout, must be skipped.
        if (mShareFragment == null) {
            return;
        }
        initView();
    }
    
    /**
     * 初始化数据
     */
    public void initData() {
        Intent intent = getIntent();
        mShareContent = intent.getParcelableExtra("shareContent");
        // Defaults to -1 when absent. Only 1, 2 and 4 lead to a share in startApp and to a button
        // label.
        mFromFlag = intent.getIntExtra("from_flag",-1);
        if(mShareContent == null) {
        	Logger.e(TAG, "shareContent is null");
        	finishSelf();
        	return;
        }
        if(mShareContent.shareModel == null) {
        	Logger.e(TAG, "shareModel is null");
        	finishSelf();
        	return;
        }
        
        if (mShareContent.shareModel instanceof CShareNormalModel) {
            mShareFragment = new CShareNormalFragment();
            mShareFragment.setShareContent(mShareContent);
        } else {
            // Any other model type gets no fragment, so the activity closes.
            Logger.e(TAG, "not support");
            finishSelf();
        }
    }
    
    /**
     * 初始化view
     */
    public void initView() {
        // commitAllowingStateLoss lets the transaction commit without throwing even if the
        // activity state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.share_content, mShareFragment).commitAllowingStateLoss();
        mCloseView = (ImageView)findViewById(R.id.share_code_close);
        mShareView = (TextView)findViewById(R.id.share_code_save);
        initShareActionText();
        mCloseView.setOnClickListener(this);
        mShareView.setOnClickListener(this);
    }

    /**
     * 关闭
     */
    public void finishSelf() {
        finish();
    }
    
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.share_code_close) {
            finishSelf();
        } else if (i == R.id.share_code_save) {
            if (!mIsClick) {
                mIsClick = true;
                // The drawing cache of the fragment's root view supplies the bitmap.
                // CunFileUtil.saveBitmap writes it and returns the file that startApp passes on.
                View view = mShareFragment.getRootView();
                view.buildDrawingCache();
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                File mFile = CunFileUtil.saveBitmap(this, bitmap);
                UIHelper.showTypedToast(this, 4,
                        getString(R.string.share_save_success));
                startApp(mFile);
                finishSelf();
            }
        }
    }
    
    /**
     * 启动应用
     * @param imgFile
     */
    public void startApp(File imgFile) {
    	// Each branch records a click, sends the image through that channel's handler, and posts a
    	// ShareResultEvent with the same channel number, the short URL and true. For any other
    	// flag the image is only saved.
    	if(mFromFlag == 2) {
    		ShareUtUtil.trackWidgetClick("WXQrcodeShare");
    		CunWeChatShareHandler.shareImageToWeChat(this, imgFile);
    		EventBus.getDefault().post(new ShareResultEvent(2, mShareContent.shortUrl, true));
    	} else if(mFromFlag == 4) {
    		ShareUtUtil.trackWidgetClick("WXMomentQrcodeShare");
    		CunWeChatMomentShareHandler.shareImageToMoments(this, imgFile);
    		EventBus.getDefault().post(new ShareResultEvent(4, mShareContent.shortUrl, true));
    	} else if(mFromFlag == 1) {
    		ShareUtUtil.trackWidgetClick("QQQrcodeShare");
    		CunQQShareHandler.shareImageToQq(this, imgFile);
    		EventBus.getDefault().post(new ShareResultEvent(1, mShareContent.shortUrl, true));
    	}
    }
    
    public void initShareActionText() {
    	// Both WeChat channels use the same app name in the button text. Any other flag leaves the
    	// text from the layout.
    	if(mFromFlag == 2) {
    		mShareView.setText(String.format(getString(R.string.share_click_share),"微信"));
    	} else if(mFromFlag == 4) {
    		mShareView.setText(String.format(getString(R.string.share_click_share),"微信"));
    	} else if(mFromFlag == 1) {
    		mShareView.setText(String.format(getString(R.string.share_click_share),"手机QQ"));
    	}
    }
}
