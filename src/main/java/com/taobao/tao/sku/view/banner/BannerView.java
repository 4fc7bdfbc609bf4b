/*
 * Binds a banner layout made of a title, main text, sub-text and navigation text, and sends taps
 * on it to the main view. The presenter fills the texts through the setters, and the main text
 * also decides whether title and text are shown at all. A tap anywhere on the banner root calls
 * the main view's naviToRecommend.
 */
package com.taobao.tao.sku.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.banner.IBannerPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;

/**
 * banner view
 *
 */
public class BannerView extends BaseSkuView<IBannerPresenter> implements IBannerView{

    private Context mContext;
    private View mRootView;

    private TextView mTvBannerText;
    private TextView mTvBannerTitle;
    private TextView mTvNaviText;
    private TextView mTvBannerSubText;

    public BannerView(Context context, RelativeLayout layBanner) {
        mContext = context;
        mRootView = layBanner;

        // Each view is looked up once by id; the setters check for null, so a layout without one
        // of them just skips that update.
        mTvBannerTitle = (TextView) mRootView.findViewById(R.id.tv_taosku_banner_title);
        mTvBannerText = (TextView) mRootView.findViewById(R.id.tv_taosku_banner_text);
        mTvBannerSubText = (TextView) mRootView.findViewById(R.id.tv_taosku_banner_subtext);
        mTvNaviText = (TextView) mRootView.findViewById(R.id.btn_taosku_banner_navi_text);

        // set listener
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainView != null) {
                    mMainView.naviToRecommend();
                }
            }
        });
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBannerNaviText(String text) {
        if (mTvNaviText != null) {
            mTvNaviText.setText(text);
        }
    }

    @Override
    public void setBannerSubText(String text) {
        if (mTvBannerSubText != null) {
            mTvBannerSubText.setText(text);
        }
    }

    @Override
    public void setBannerText(String text) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        if (mTvBannerText != null) {
            // Empty or null text hides both the title and the text together; non-empty text shows
            // both, so the title never shows without body text.
            if (TextUtils.isEmpty(text)) {
                mTvBannerText.setVisibility(View.GONE);
                mTvBannerTitle.setVisibility(View.GONE);
            } else {
                mTvBannerText.setText(text);
                mTvBannerTitle.setVisibility(View.VISIBLE);
                mTvBannerText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setBannerTitle(String text) {
        // Only the title string is set here; setBannerText controls its visibility, so a title set
        // while the text is empty stays hidden.
        if (mTvBannerTitle != null) {
            mTvBannerTitle.setText(text);
        }
    }
}
