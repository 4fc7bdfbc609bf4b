/*
 * Reacts to each refund list request and updates the controller's shared fields and views.
 * onBeforeRequest shows the footer spinner for later pages and the full-screen mask otherwise.
 * onSuccess stores pageMeta, updates the menu and the footer, records the received module groups
 * in pages, and then sets or appends adapter rows. onError and onFailureWithActivity stop the
 * spinners and replace the list with an error view only when the list has no rows. A response that
 * LimitDialogHelper treats as a limit response opens the limit dialog instead.
 */
package unnamed;

import android.app.Activity;

import com.order.pojo.refundorder.querylist.RefundOrderData;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

class RefundOrderCallback extends BaseRequestCallback {
    final RefundOrderListController controller;

    RefundOrderCallback(RefundOrderListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, int actionType) {
        Exist.b(Exist.a() ? 1 : 0);

        // A limit dialog left over from an earlier request is closed once a request succeeds.
        if (controller.limitDialog != null && controller.limitDialog.isShowing()) {
            controller.limitDialog.dismiss();
        }
        if (controller.activity != null) {
            MaskUtils.hideMask(controller.activity);
        }
        if (controller.footerView != null) {
            controller.footerView.stopLoading();
        }
        if (baseOutDo != null && baseOutDo.getData() != null) {
            // pageMeta is replaced only when the response carries data, so a response without data
            // keeps the previous menu settings.
            controller.pageMeta = ((RefundOrderData)baseOutDo.getData()).pageMeta;
        }
        if(controller.menuListener != null){
            // Without pageMeta the menu falls back to the flags (true, false).
            if (controller.pageMeta == null) {
                controller.menuListener.updateMenuState(true,false);
            } else {
                controller.menuListener.updateMenuState(controller.pageMeta.showMenuApply, controller.pageMeta.showTaobaoTab);
            }
        }
        // After every success the footer's no-more flag follows the loader; with no loader the
        // flag is cleared.
        if (controller.footerView != null && controller.dataLoader != null && !controller.dataLoader.hasMore()) {
            controller.footerView.setNoMoreData(true);
        } else if (controller.footerView != null) {
            controller.footerView.setNoMoreData(false);
        }
        //请求成功，但是页面没数据
        if (baseOutDo != null &&
                ((baseOutDo.getData() == null && controller.adapter.getCount() == 0)
                        || (baseOutDo.getData() != null
                        && ((RefundOrderData)baseOutDo.getData()).viewModules == null
                        && controller.adapter.getCount() == 0)
                )) {
            // This path is taken only when data or viewModules is null and the adapter has no
            // rows, so the empty-order layout is shown, not the network one.
            controller.showErrorState(false);
        } else if (baseOutDo != null && baseOutDo.getData() != null) {
            RefundOrderData refundOrderData = (RefundOrderData)baseOutDo.getData();
            if (refundOrderData.viewModules != null) {
                //先更新 pages 记录
                for(int i = 0; i< refundOrderData.viewModules.size(); i++) {
                    if (refundOrderData.viewModules.get(i) != null) {
                        // Each non-null group in viewModules becomes one entry of pages, which
                        // updatePages later uses to find the group that holds a given row index.
                        controller.pages.add(refundOrderData.viewModules.get(i));
                    }
                }
            }

            //然后UI更新
            List<RefundOrderItem> refundOrderItems = RefundItemConverter.convert(refundOrderData.viewModules);
            // An empty conversion counts as an empty result only while the list has no rows; if
            // rows are already shown, the list stays.
            if ((refundOrderItems == null || refundOrderItems.size() == 0) && controller.adapter.getCount() == 0 ) {
                controller.showErrorState(false);
            } else {
                controller.showList();
                if(controller.adapter != null) {
                    if (controller.adapter.getCount() > 0) { //本地数据列表非空，append数据

                        // This restores the position saved when loadFirstPage started the request,
                        // before the new rows are appended.
                        controller.restoreScrollPosition();
                        controller.adapter.appendItems(refundOrderItems);
                    } else { //本地数据为空列表，clear原有数据并重置数据
                        controller.adapter.setItems(refundOrderItems);
                    }
                }
            }
        } else {
            // This path is taken when baseOutDo is null; the empty layout appears only if no rows
            // are shown yet.
            if (controller.adapter.getCount() == 0) {
                controller.showErrorState(false);
            }
        }

    }

    @Override
    public void onBeforeRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        // A current page above 1 is a later page, so only the footer spinner runs; the first page,
        // or a missing footer, uses the full-screen mask.
        if (controller.dataLoader != null && controller.dataLoader.getCurrentPage() > 1 && controller.footerView != null) {
            controller.footerView.startLoading();
        } else {
            MaskUtils.showMask(controller.activity);
        }
    }

    @Override public void onError(int retCode, MtopResponse mtopResponse, Object o, int actionType) {
        Exist.b(Exist.a() ? 1 : 0);
        MaskUtils.hideMask(controller.activity);
        if (controller.limitDialog != null && controller.limitDialog.isShowing()) {
            controller.limitDialog.dismiss();
        }
        handleErrorResponse(mtopResponse);
        if (controller.footerView != null) {
            controller.footerView.stopLoading();
        }

        if (controller.adapter != null && controller.adapter.getCount() == 0) {
            // onError shows the empty-order layout, not the network layout, and only when there
            // are no rows; otherwise the shown rows stay as they were.
            controller.hideListAndShowError(false, null);
        }
        if(controller.menuListener != null){
            if (controller.pageMeta == null) {
                controller.menuListener.updateMenuState(true,false);
            } else {
                controller.menuListener.updateMenuState(controller.pageMeta.showMenuApply, controller.pageMeta.showTaobaoTab);
            }
        }
    }

    @Override
    public void onFailureWithActivity(int retCode, MtopResponse mtopResponse, Object rawResponse, Activity activity, int actionType) {
        Exist.b(Exist.a() ? 1 : 0);

        MaskUtils.hideMask(controller.activity);
        // The footer is created if it is missing, so stopLoading below has an object to act on.
        if ( controller.footerView == null)  controller.initLoadMoreView();
        controller.footerView.stopLoading();

        if (LimitDialogHelper.isLimitResponse(mtopResponse)) {
            if (controller.limitDialog == null) {
                controller.initLimitDialog();
            }
            // initLimitDialog leaves the dialog null when the controller has no activity, so the
            // dialog is checked again before show.
            if (controller.limitDialog != null) {
                controller.limitDialog.show();
            }
        } else {
            if (controller.limitDialog != null && controller.limitDialog.isShowing()) {
                controller.limitDialog.dismiss();
            }
            if (controller.adapter != null && controller.adapter.getCount() == 0) {
                // With no rows, the failure fills the screen as a network error that uses the
                // response's message. With rows, the base class handles it and receives the
                // controller's activity instead of the one passed in.
                controller.hideListAndShowError(true, getErrorMessage(mtopResponse));
            }
            else {
                super.onFailureWithActivity(retCode, mtopResponse, rawResponse, controller.activity, actionType);
            }
        }
    }
}
