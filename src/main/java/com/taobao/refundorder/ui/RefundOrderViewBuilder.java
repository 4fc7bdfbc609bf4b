/*
 * Drives the refund order list screen: it attaches an adapter, smooth scrolling and
 * pull-to-refresh to the activity's list view, requests pages through RefundOrderBusiness and
 * renders each result in remoteListener. refreshData clears the adapter, the stored module groups
 * and the business state before requesting, so the next response fills an empty list. The pull-up
 * callback and the limit dialog instead call requestListData, which first saves the scroll
 * position so the appended page keeps the reader's place. Every response path tells the
 * OnActionBarStatusChangeListener which menus to show, using the latest pageMeta. viewModulesList
 * keeps each response's module groups so updateViewModules can rebuild the adapter after deleting
 * or replacing one group.
 */
package com.taobao.refundorder.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.order.business.RefundOrderBusiness;
import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.order.pojo.refundorder.querylist.RefundOrderData;
import com.order.pojo.refundorder.querylist.ViewModules;
import com.order.pojo.refundorder.querylist.meta.PageMeta;
import com.order.share.RequestRemoteListener;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.order.R;
import com.taobao.order.common.constants.CoreConstants;
import com.taobao.order.common.helper.ActivityHelper;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.adpater.RefundOrderListAdapter;
import com.taobao.refundorder.magic.RefundMagicData;
import com.taobao.refundorder.utils.RefundOperateHelper;
import com.taobao.refundorder.utils.RefundOrderDataHelper;
import com.taobao.tao.util.LimitDialog;
import com.taobao.uikit.extend.component.TBErrorView;
import com.taobao.uikit.extend.feature.features.SmoothScrollFeature;
import com.taobao.uikit.feature.features.PullToRefreshFeature;
import com.taobao.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 售后页面
 */
public class RefundOrderViewBuilder {
  private RefundOrderListActivity activity = null;
  private RefundOrderListAdapter adapter = null;
  private PullToRefreshFeature pullToRefreshFeature = null;
  private TBErrorView errorView = null;
  private TListView listView = null;
  private LimitDialog limitDialog = null;
  private RefundOperateHelper operateHelper = null;
  /**
   * Holds the meta of the last successful response that carried data; later responses without data
   * leave it unchanged, and while it is null the menu state falls back to (true, false).
   */
  private PageMeta pageMeta = null;
  /**
   * One entry per non-null group received, in arrival order; only refreshData empties it, so it
   * spans every loaded page.
   */
  private List<List<ViewModules>> viewModulesList = new ArrayList<>();
  /**
   * Together with savedFirstChildTop, -1 means nothing is saved; both start at 0 until the first
   * restore resets them.
   */
  private int savedFirstVisiblePosition;
  private int savedFirstChildTop;

  private RefundOrderBusiness business;
  private OnActionBarStatusChangeListener statusChangeListener;

  /**
   * With a null activity only the listener is stored and no view is set up; otherwise the layout
   * must contain refund_orderListView, because initListView uses the looked-up view without a null
   * check.
   */
  public RefundOrderViewBuilder(RefundOrderListActivity activity, OnActionBarStatusChangeListener listener) {
    this.statusChangeListener = listener;
    this.activity = activity;
    if (this.activity != null) {
      initListView();
      if (this.activity.getSupportActionBar() != null) {
        this.activity.getSupportActionBar().setTitle(this.activity.getString(R.string.refund_list_title_refund_order));
      }
    }
  }

  /**
   * Consumes the key only while the limit dialog is showing, closing it; returning false lets the
   * activity handle the key as usual.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (limitDialog != null && limitDialog.isShowing()) {
      limitDialog.dismiss();
      return true;
    }
    return false;
  }

  /**
   * 初始化操作频繁dialog
   */
  private void showLimitDialog() {
    // Builds the dialog but does not show it; onSystemError shows it. Its refresh calls
    // requestListData rather than refreshData, so items already loaded are kept.
    if (this.activity != null) {
      this.limitDialog = new LimitDialog(activity);
      this.limitDialog.setDialogType(1);
      this.limitDialog.setOnRefreshListener(new LimitDialog.OnLimitRefreshListener() {
        @Override
        public void onLimitRefresh() {
          requestListData();
        }
      });
    }
  }

  private void initListView() {
    adapter = new RefundOrderListAdapter(activity);
    listView = (TListView) this.activity.findViewById(R.id.refund_orderListView);
    // The list view is assigned first so that initPullToRefresh can attach the feature to it;
    // otherwise the feature would be created but never added.
    if (pullToRefreshFeature == null) {
      initPullToRefresh();
    }
    listView.addFeature(new SmoothScrollFeature());
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside 0 to count - 1 are ignored, so getItem is never asked for an index the
        // adapter does not hold.
        if (0 <= position && position < adapter.getCount()) {
          onItemClicked(position);
        }
      }
    });
    listView.setAdapter(adapter);
  }

  private void onItemClicked(int position) {
    // Only items whose modules define itemClick react; the helper is created on the first such
    // click and reused afterwards.
    RefundMagicData data = (RefundMagicData) adapter.getItem(position);
    if (data != null && data.getModules() != null && data.getModules().itemClick != null) {
      ApiOperateData apiOperateData = data.getModules().itemClick;
      if (operateHelper == null) {
        operateHelper = new RefundOperateHelper(activity);
      }
      operateHelper.dispatchOperate(apiOperateData, null, null);
    }
  }

  private void initPullToRefresh() {
    pullToRefreshFeature = new PullToRefreshFeature(this.activity);
    pullToRefreshFeature.a(false);
    pullToRefreshFeature.b(true);
    pullToRefreshFeature.a(CoreConstants.ORDER_LIST_FOOTER_TIPS);
    pullToRefreshFeature.a(new PullToRefreshFeature.OnPullToRefreshListener() {
      @Override
      public void a() {
      }

      // A next page is requested only when business exists and reports one; before the first
      // request, or on the last page, k() is called instead and nothing is fetched.
      @Override
      public void b() {
        if (business != null && business.isHasNextPage()) {
          requestListData();
        } else {
          pullToRefreshFeature.k();
        }
      }
    });
    if (this.listView != null) {
      this.listView.addFeature(pullToRefreshFeature);
    }
  }

  private void saveScrollPosition() {
    if (listView != null) {
      savedFirstVisiblePosition = listView.getFirstVisiblePosition();
      // The offset is taken from the first child only when one is laid out; otherwise the previous
      // savedFirstChildTop is kept.
      if (listView.getChildAt(0) != null) {
        savedFirstChildTop = listView.getChildAt(0).getTop();
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void restoreScrollPosition() {
    // The saved position is applied at most once, since both fields are reset to -1 right after,
    // even when nothing was restored.
    if (savedFirstVisiblePosition != -1 && savedFirstChildTop != -1) {
      listView.setSelectionFromTop(savedFirstVisiblePosition, savedFirstChildTop);
    }
    savedFirstVisiblePosition = -1;
    savedFirstChildTop = -1;
  }

  private void showErrorView(boolean isNetworkError) {
    showErrorMessage(isNetworkError, null);
  }

  private void showErrorMessage(boolean isNetworkError, String errorMsg) {
    setErrorViewVisibility(View.VISIBLE);
    configureErrorView(isNetworkError, errorMsg);
    listView.setVisibility(View.GONE);
  }

  private void showListView() {
    setErrorViewVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
  }

  private void setErrorViewVisibility(int visibility) {
    // The error view is found on first use and cached; if it cannot be found, visibility changes
    // are skipped.
    if (errorView == null && activity != null) {
      errorView = (TBErrorView) this.activity.findViewById(R.id.net_error_view);
    }
    if (errorView != null) {
      errorView.setVisibility(visibility);
    }
  }

  private void configureErrorView(boolean isNetworkError, String errorMsg) {
    // The network variant offers a retry that reruns refreshData for the currently selected tab
    // and always reports menus as (true, false); the empty variant offers a button routing to the
    // home tab and reports menus from pageMeta.
    if (isNetworkError) {
      errorView.setTitle(
          TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.net_error_tips) : errorMsg);
      errorView.setSubTitle(activity.getString(R.string.net_error_sub_tips));
      errorView.setIconfont(activity.getString(R.string.uik_icon_wifi));
      errorView.setButton(TBErrorView.ButtonType.BUTTON_POSITIVE,
          activity.getString(R.string.net_error_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              refreshData(activity.isSelectTaobaoTab());
            }
          });
      if (statusChangeListener != null) {
        statusChangeListener.onMenuChange(true, false);
      }
    } else {
      errorView.setTitle(
          TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.order_no_order_tips) : errorMsg);
      errorView.setSubTitle(activity.getString(R.string.order_no_order_sub_tips));
      errorView.setIconfont(activity.getString(R.string.uik_icon_form));
      errorView.setButton(TBErrorView.ButtonType.BUTTON_POSITIVE,
          activity.getString(R.string.order_go_home), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              BundlePlatform.route(activity, "home?tabIndex=0");
            }
          });
      if (statusChangeListener != null) {
        if (pageMeta == null) {
          statusChangeListener.onMenuChange(true, false);
        } else {
          statusChangeListener.onMenuChange(pageMeta.showMenuApply, pageMeta.showTaobaoTab);
        }
      }
    }
  }

  private RequestRemoteListener remoteListener = new RequestRemoteListener() {
    @Override
    public void onSuccess(int reqId, MtopResponse response, BaseOutDo data, Object initiativeCall,
        int businessType) {
      if (limitDialog != null && limitDialog.isShowing()) {
        limitDialog.dismiss();
      }
      if (activity != null) {
        ActivityHelper.hideLoadingMaskLayout(activity);
      }

      if (pullToRefreshFeature != null) {
        pullToRefreshFeature.k();
      }
      // The payload is cast to RefundOrderData, so this listener assumes every successful response
      // from the business carries that type.
      if (data != null && data.getData() != null) {
        pageMeta = ((RefundOrderData) data.getData()).pageMeta;
      }
      if (statusChangeListener != null) {
        if (pageMeta == null) {
          statusChangeListener.onMenuChange(true, false);
        } else {
          statusChangeListener.onMenuChange(pageMeta.showMenuApply, pageMeta.showTaobaoTab);
        }
      }

      // Footer control
      if (pullToRefreshFeature != null && business != null && !business.isHasNextPage()) {
        // Passes true to d only when business exists and reports no next page; a null business or
        // a further page passes false.
        pullToRefreshFeature.d(true);
      } else if (pullToRefreshFeature != null) {
        pullToRefreshFeature.d(false);
      }

      if (data != null) {
        // A first page counts as empty when the payload, or its viewModules, is null while the
        // adapter holds nothing; with items already shown such a response falls to the else
        // branch, where a null model returns and leaves the list unchanged.
        if ((data.getData() == null && adapter.getCount() == 0) || (data.getData() != null
            && ((RefundOrderData) data.getData()).viewModules == null && adapter.getCount() == 0)) {
          // 加载到首页空数据
          showErrorView(false);
        } else {
          RefundOrderData model = (RefundOrderData) data.getData();
          if (model == null) {
            return;
          }
          if (model.viewModules != null) {
            // Groups are stored before conversion, skipping null entries, so updateViewModules can
            // later rebuild from them.
            for (int i = 0; i < model.viewModules.size(); i++) {
              if (model.viewModules.get(i) != null) {
                viewModulesList.add(model.viewModules.get(i));
              }
            }
          }

          List<RefundMagicData> dataList = RefundOrderDataHelper.convertModules(model.viewModules);
          // The empty view appears only if nothing converted and nothing was shown before; for
          // example, with 10 items loaded and an empty next page, the list stays visible and an
          // empty list is appended.
          if ((dataList == null || dataList.size() == 0) && adapter.getCount() == 0) {
            // 没有更多数据
            showErrorView(false);
          } else {
            showListView();
            if (adapter != null) {
              // Existing items mean this response is a follow-up page, so it is appended after
              // restoring the saved scroll; an empty adapter gets the page as its whole content.
              if (adapter.getCount() > 0) {
                // 加载更多时需要保持之前的位置滑动
                restoreScrollPosition();
                adapter.addItems(dataList);
              } else {
                adapter.setItems(dataList);
              }
            }
          }
        }
      } else if (adapter.getCount() == 0) {
        showErrorView(false);
      }
    }

    @Override
    public void onStart() {
      // Pages after the first show the feature's j() instead of the full-screen loading mask,
      // which covers the first page and the case with no business yet.
      if (business != null && business.getCurrentPage() > 1 && pullToRefreshFeature != null) {
        pullToRefreshFeature.j();
      } else {
        ActivityHelper.showLoadingMaskLayout(activity);
      }
    }

    @Override
    public void onError(int reqId, MtopResponse response, Object handler, int businessType) {
      ActivityHelper.hideLoadingMaskLayout(activity);

      if (limitDialog != null && limitDialog.isShowing()) {
        limitDialog.dismiss();
      }

      // The toast is always shown; the error view replaces the list only when nothing is loaded,
      // and it uses the empty-orders variant rather than the network one.
      onErrorShowToast(response);
      if (pullToRefreshFeature != null) {
        pullToRefreshFeature.k();
      }
      if (adapter != null && adapter.getCount() == 0) {
        showErrorMessage(false, null);
      }
      if (statusChangeListener != null) {
        if (pageMeta == null) {
          statusChangeListener.onMenuChange(true, false);
        } else {
          statusChangeListener.onMenuChange(pageMeta.showMenuApply, pageMeta.showTaobaoTab);
        }
      }
    }

    @Override
    public void onSystemError(int reqId, MtopResponse response, Object handler, Activity activity,
        int businessType) {
      ActivityHelper.hideLoadingMaskLayout(RefundOrderViewBuilder.this.activity);

      // This callback can run with no feature set up, so one is created before k() is called on
      // it.
      if (pullToRefreshFeature == null) {
        initPullToRefresh();
      }
      pullToRefreshFeature.k();
      // A limit response builds the dialog once and shows it, leaving the list and error view as
      // they are.
      if (ResponseHelper.isLimit(response)) {
        if (limitDialog == null) {
          showLimitDialog();
        }
        if (limitDialog != null) {
          limitDialog.show();
        }
      } else {
        if (limitDialog != null && limitDialog.isShowing()) {
          limitDialog.dismiss();
        }
        // With an empty list the network-style error view shows the tip from getToastTips;
        // otherwise the default handling runs with the builder's activity, because the activity
        // parameter shadows the field.
        if (adapter != null && adapter.getCount() == 0) {
          showErrorMessage(true, getToastTips(response));
        } else {
          super.onSystemError(reqId, response, handler,
              RefundOrderViewBuilder.this.activity, businessType);
        }
      }
    }
  };

  private void requestListData() {
    // The position is saved only when items exist, since restoreScrollPosition is called only
    // before appending to a non-empty adapter.
    if (adapter != null && adapter.getCount() > 0) {
      saveScrollPosition();
    }
    if (business == null) {
      business = new RefundOrderBusiness(remoteListener, activity);
    }
    business.requestListData(activity.isSelectTaobaoTab());
  }

  /**
   * 更新列表数据
   */
  public void refreshData(boolean isSelectTaobaoTab) {
    // Clearing items, groups and business state makes the next successful response take the
    // setItems path, for example after a tab switch.
    if (adapter != null && adapter.getCount() > 0) {
      adapter.clearItems();
    }
    viewModulesList.clear();
    if (business != null) {
      business.clearData();
    } else {
      business = new RefundOrderBusiness(remoteListener, activity);
    }
    business.requestListData(isSelectTaobaoTab);
  }

  /**
   * 局部更新数据
   */
  public void updateViewModules(List<ViewModules> viewModules, int index, String action) {
    // Nothing changes for a negative index, an empty action or when no groups are stored.
    if (index < 0 || TextUtils.isEmpty(action) || viewModulesList.size() == 0) {
      return;
    }

    int count = 0;
    for (int i = 0; i < viewModulesList.size(); i++) {
      // Maps the flat adapter index onto one response's group of modules by adding up group sizes.
      // The upper bound is exclusive, so with groups of sizes 3 and 2, indexes 0 to 2 select the
      // first group and 3 to 4 the second. DELETE drops the whole group and UPDATE replaces it
      // with viewModules. The adapter is then rebuilt from every group that remains.
      if (index >= count && index < count + viewModulesList.get(i).size()) {
        if (action.equals(RefundOperateHelper.UpdateUiType.DELETE.getText())) {
          viewModulesList.remove(i);
        } else if (action.equals(RefundOperateHelper.UpdateUiType.UPDATE.getText())) {
          viewModulesList.set(i, viewModules);
        }
        break;
      } else {
        count += viewModulesList.get(i).size();
      }
    }
    // The adapter is rebuilt even when no group matched, for example an index past the total count
    // or an action other than DELETE or UPDATE, leaving the content unchanged.
    adapter.setItems(RefundOrderDataHelper.convertModules(viewModulesList));
  }

  /**
   * 回调函数，用于控制ActionMenu的显隐
   */
  public interface OnActionBarStatusChangeListener {
    /**
     * @param hasMenu     是否显示申请售后菜单
     * @param isSelectTab 是否显示淘宝tab标签
     */
    void onMenuChange(boolean hasMenu, boolean isSelectTab);
  }
}
