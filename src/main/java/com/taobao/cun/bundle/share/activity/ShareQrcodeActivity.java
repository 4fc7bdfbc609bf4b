/*
 * Shows a share card and saves it as an image. As in the image sharing screen, initData accepts
 * only a ShareContent whose shareModel is a CShareNormalModel and builds a CShareNormalFragment
 * for it, and onCreate skips initView when that fails. The save button snapshots the fragment's
 * root view, stores it through CunFileUtil and closes the activity; no other app is started.
 */
package com.taobao.cun.bundle.share.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.fragment.CShareNormalFragment;
import com.taobao.cun.bundle.share.fragment.ShareFragment;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.bundle.share.uitl.CunFileUtil;
import com.taobao.cun.bundle.share.uitl.ShareUtUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

/**
 * 分享二维码展示Activity
 */
public class ShareQrcodeActivity extends FragmentActivity implements View.OnClickListener {
    
    private static final String TAG = "ShareQrcodeActivity";
    
    private ShareFragment mShareFragment;
    
    private TextView mSaveView;
    
    private ImageView mCloseView;
    
    private ShareContent mShareContent;

    /**
     * Guards the save button, so repeated taps save at most one image.
     */
    private boolean mIsClick = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_qrcode_activity);
        initData();
        // initData may already have called finish(), and without a fragment there is nothing to
        // show.
        if (mShareFragment == null) {
            return;
        }
        initView();
    }
    
    /**
     * 初始化数据
     */
    public void initData() {
         mShareContent = getIntent().getParcelableExtra("shareContent");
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
            Logger.e(TAG, "not support");
            // Unsupported model types close the activity without creating a fragment.
            finishSelf();
        }
    }
    
    /**
     * 初始化view
     */
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.share_content, mShareFragment).commitAllowingStateLoss();
        mCloseView = (ImageView)findViewById(R.id.share_code_close);
        mSaveView = (TextView)findViewById(R.id.share_code_save);
  
        mCloseView.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
    }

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
                ShareUtUtil.trackWidgetClick("QrcodeSave");
                mIsClick = true;
                // The close button is hidden before the snapshot, and the activity finishes right
                // after saving, so the button never reappears.
                mCloseView.setVisibility(View.GONE);
                View view = mShareFragment.getRootView();
                view.buildDrawingCache();
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                // The returned file is not used here. A toast confirms the save and the activity
                // closes.
                CunFileUtil.saveBitmap(this, bitmap);
                UIHelper.showTypedToast(this, 4,
                        getString(R.string.share_save_success));
                finishSelf();
            }
        } 
    }
}
