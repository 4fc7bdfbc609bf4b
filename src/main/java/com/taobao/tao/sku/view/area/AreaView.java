/*
 * Shows the delivery-area row of the SKU panel and the multi-level area picker that opens from it.
 * Tapping the row asks the presenter to start a choice, and the presenter then calls
 * showAreasChoice for each level, which lazily builds one AreaPageView inside the supplied
 * container. When a choice is made, onSellected passes the area ids to the main view, destroys the
 * picker and writes the chosen names into the row. back lets the picker step back a page before
 * the main screen handles the key.
 */
package com.taobao.tao.sku.view.area;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.area.IAreaPresenter;
import com.taobao.tao.sku.presenter.area.widget.AreaPageView;
import com.taobao.tao.sku.presenter.area.widget.AreaViewController;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.BaseSkuView;

import java.util.List;

public class AreaView extends BaseSkuView<IAreaPresenter> implements AreaViewController.OnAreaSelectedListener,
        IAreaView {

    private Context mContext;
    private View mContainer;
    private TextView mAreaContent;
    private int color_gray;
    private AreaPageView mAreaPageView;
    private ViewGroup mSupportAreaContentView;
    public AreaView(ViewStub area, ViewGroup mDetailContainer, Context context) {
        mSupportAreaContentView = mDetailContainer;
        mContext = context;
        // Inflating the stub replaces it in the layout; the row starts hidden.
        mContainer = area.inflate();
        mContainer.setVisibility(View.GONE);
        mAreaContent = (TextView) mContainer.findViewById(R.id.sku_area_content);
        color_gray = mContext.getResources().getColor(R.color.taosku_4e);
        mAreaContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a presenter is attached do nothing.
                if(mPresenter != null)
                    ((IAreaPresenter)mPresenter).onChoseAreaBtnClicked();

            }
        });
    }

    @Override
    public void showGetAllAreaError(String error) {
        CommonUtils.showToast(error);
    }

    @Override
    public void setSelectedArea(String strAreas) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        //显示到页面上去嘛
        if(TextUtils.isEmpty(strAreas)){
            mAreaContent.setText("配送");
        }else{
            mAreaContent.setText("至"+strAreas);
            mAreaContent.setTextColor(color_gray);
        }
    }

    @Override
    public void showAreasChoice(List<AreaNewItemVO> areaNewItemVOs, int level, AreaNewItemVO parent) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        //展示地区的选择列表
        if (mAreaPageView == null) {
            mAreaPageView = new AreaPageView(mContext,
                    mSupportAreaContentView, this,(AreaPresenter)mPresenter);
        }
        mAreaPageView.setIndex(level);
        mAreaPageView.setDataObject(areaNewItemVOs, parent);
        mAreaPageView.show();
    }

    @Override
    public boolean back() {
        // Back is consumed only while the picker is visible and past its first page, stepping one
        // page back; otherwise false lets the caller's own back handling run.
        if(mAreaPageView != null && !mAreaPageView.isFirstPage() && mAreaPageView.isVisible()){
            mAreaPageView.onPageBack();
            return true;
        }
        return false;
    }

    @Override
    public View getRootView() {
        return mContainer;
    }

    @Override
    public void onSellected(String oneAreaCode, String areaNames, String areaIds) {
        if(mMainView != null) {
            mMainView.setArea(areaIds);
        }
        // The picker is destroyed after each selection, so the next showAreasChoice creates a new
        // one.
        if (mAreaPageView != null) {
            mAreaPageView.destroy();
            mAreaPageView = null;
        }
        setSelectedArea(areaNames);
    }
}
