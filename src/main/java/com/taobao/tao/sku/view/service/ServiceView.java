/*
 * Builds a vertical list of optional services inside its own LinearLayout: a title, one
 * ServiceUnitView row per ServiceUnitVO, then a divider line. setServiceList rebuilds the rows
 * from scratch, and updateCheckStatus later marks each kept row checked or unchecked from a list
 * of selected ids. A click on a selectable row does not flip that row itself. It sends the row's
 * id and the opposite of its current state to the presenter, so a row's check mark changes only
 * through updateCheckStatus or a rebuild.
 */
package com.taobao.tao.sku.view.service;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import com.taobao.tao.sku.presenter.service.IServicePresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.service.widget.ServiceUnitView;

import java.util.ArrayList;
import java.util.List;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import unnamed.EmptyChecks;
import com.taobao.tao.newsku.utils.ServiceUtils;
import com.taobao.android.sku.R;

public class ServiceView extends BaseSkuView<IServicePresenter> implements View.OnClickListener, IServiceView {

    /**
     * Kept to create the title, rows and divider after construction.
     */
    private Context mContext;

    /**
     * Root of this view, returned by getRootView; every child added here is rebuilt by
     * setServiceList.
     */
    private LinearLayout mLLayout;

    //分隔线的padding
    private int dividerPadding = 0;

    /**
     * 服务被list  集合
     */
    private List<ServiceUnitView> mServiceUnitViewList = new ArrayList<ServiceUnitView>();

    /**
     * The layout fills the parent's width and wraps its content; with a null parent it is built
     * but not attached, and the caller must add getRootView itself.
     */
    public ServiceView(Context context, ViewGroup parent) {
        mContext = context;
        mLLayout = new LinearLayout(mContext);
        mLLayout.setOrientation(LinearLayout.VERTICAL);
        mLLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (parent != null) {
            parent.addView(mLLayout);
        }

        // 12dp, used both as the title's bottom padding and as the divider's top margin.
        dividerPadding = CommonUtils.dp2px(12);
    }

    @Override
    public View getRootView() {
        return mLLayout;
    }

    @Override
    public void setServiceList(List<ServiceUnitVO> serviceList) {
        //先移除  全部的child
        if (mLLayout.getChildCount() > 0) {
            // Children are removed before the empty check, so an empty input leaves the layout
            // with no title, rows or divider.
            mLLayout.removeAllViews();
        }

        if (EmptyChecks.isEmptyList(serviceList)) {
            return;
        }

        //清空数据
        if (mServiceUnitViewList != null) {
            mServiceUnitViewList.clear();
        }

        // The title must be added before the rows so it appears on top; the divider goes last.
        addServiceTitleView();

        for (ServiceUnitVO service : serviceList) {
            ServiceUnitView unitView = new ServiceUnitView(mContext);
            unitView.displayData(service);
            unitView.setTag(unitView);
            // Clicks from every row go to onClick below.
            unitView.setOnClickListener(this);
            mServiceUnitViewList.add(unitView);
            mLLayout.addView(unitView);
        }

        addDividerLine();

        mLLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCheckStatus(List<String> checkedIdList) {
        if (EmptyChecks.isEmptyList(mServiceUnitViewList)) {
            return;
        }

        if (checkedIdList == null) {
            // A null list is treated as empty, so every row ends up unchecked.
            checkedIdList = new ArrayList<String>(1);
        }

        // A row is checked if at least one selected id is compatible with its id, as decided by
        // ServiceUtils.isServiceIdEquals.
        for (ServiceUnitView unitView : mServiceUnitViewList) {
            String unitViewId = unitView.getServiceId();
            boolean findedIt = false;
            for (String selectId : checkedIdList) {
                if (ServiceUtils.isServiceIdEquals(selectId, unitViewId)) {
                    findedIt = true;
                    break;
                }
            }
            unitView.setChecked(findedIt);
        }
    }

    /**
     * 增加title
     */
    private void addServiceTitleView() {
        TextView serviceName = new TextView(mContext);
        serviceName.setText("特色服务");
        serviceName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        serviceName.setTextColor(mContext.getResources().getColor(R.color.taosku_text_nor_fg));
        serviceName.setPadding(0, 0, 0, dividerPadding);
        mLLayout.addView(serviceName);

    }

    /**
     * 增加分隔线
     */
    private void addDividerLine() {
        View dividerLine = new View(mContext);
        // One pixel high and full width, separated from the last row by the 12dp top margin.
        dividerLine.setBackgroundResource(R.color.taosku_divider_bg);

        LinearLayout.LayoutParams mLineLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mLineLp.setMargins(0, dividerPadding, 0, 0);
        dividerLine.setLayoutParams(mLineLp);

        mLLayout.addView(dividerLine);
    }

    @Override
    public void onClick(View v) {
        // Without a presenter, clicks are ignored.
        if (mPresenter == null) {
            return;
        }

        if (v instanceof ServiceUnitView) {
            ServiceUnitView unitView = (ServiceUnitView) v;
            // Rows shown as not selectable do not report clicks.
            if (!unitView.isCanSelect()) {
                return;
            }
            // Example: clicking a checked row sends its id with false; the row stays checked until
            // updateCheckStatus receives an id list without it.
            mPresenter.onServiceItemClicked(unitView.getServiceId(), !unitView.isChecked());
        }
    }

}
