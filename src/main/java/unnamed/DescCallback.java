/*
 * Reacts to each stage of loading a description page and drives the given controller through its
 * static accessors. It moves the controller's state, swaps in the loaded model, reselects the
 * current tab, and refreshes the adapter and the list view. onRenderResult installs the rendered
 * component list and reserves room for view types, and onDataReady fills in the data when it
 * arrives. The network callbacks hide the loading mask, then either mark the page failed or ask
 * the controller's callback to retry. Analytics events are reported at each stage.
 */
package unnamed;

import anetwork.channel.Response;
import anetwork.channel.http.NetworkStatusHelper;

import com.taobao.android.detail.fragment.desc.DescPageController;

import pnf.this_.object.does.not.Exist;

public class DescCallback implements DescLoadCallback {
   final DescPageController controller;

   public DescCallback(DescPageController controller) {
      this.controller = controller;
   }

   @Override
   public void onDataReady(DescResult response) {
      Exist.b(Exist.a()?1:0);
      DetailAnalytics.trackLoadProductDataPoolSuccess("DescBottomPage");
      // Every reference used below is checked first. A missing context, adapter or list view, or a
      // response without component data, makes the call do nothing beyond tracking the success
      // event above.
      if(DescPageController.getContext(this.controller) != null && DescPageController.getAdapter(this.controller) != null && DescPageController.getListView(this.controller) != null && response != null && response.getDescData() != null && response.getDescData().componentDataMap != null && !response.getDescData().componentDataMap.isEmpty()) {
         DescPageController.setState(this.controller, DescPageController.DESCState.INITIALIZED);
         DescPageController.setDescModel(this.controller, response);
         // Reselecting the tab that is already current makes the controller redraw it against the
         // model set just before.
         DescPageController.selectTabOf(this.controller, DescPageController.getCurrentTab(this.controller));
         DescPageController.getAdapter(this.controller).setItems(DescPageController.getDescModel(this.controller).components);
         int count = DescPageController.getDescModel(this.controller).components.size();
         // The list view reads the view-type count only when an adapter is set, so growing past
         // the reserved count needs a fresh setAdapter, and otherwise a notify is enough. Example:
         // a render of 12 components reserved 32. Data with 30 components only notifies, while
         // data with 40 raises the reserve to 40 and resets the adapter.
         if(count > DescPageController.getPendingIndex(this.controller)) {
            DescPageController.setPendingIndex(this.controller, count);
            DescPageController.getAdapter(this.controller).setViewTypeCount(count);
            DescPageController.getListView(this.controller).setAdapter(DescPageController.getAdapter(this.controller));
         } else {
            DescPageController.getAdapter(this.controller).notifyDataSetChanged();
         }

         // Posts the same event code and payload that onRenderResult posts after a full render.
         CodePayloadItem uiCode = new CodePayloadItem();
         uiCode.code = 20908;
         uiCode.payload = 1;
         EventCenterManager.post(DescPageController.getContext(this.controller), uiCode);
         DescPageController.reportCountsOf(this.controller, response.getDescData());
      }

   }

   @Override
   public void onRenderResult(DescResult response) {
      Exist.b(Exist.a()?1:0);
      DetailAnalytics.trackLoadProductDataPool("DescBottomPage");

      try {
         // All work depends on the top activity's page view having a mask; without one the result
         // is ignored. Any exception is logged rather than thrown.
         if(DetailActivityStack.peek().pageView != null && DetailActivityStack.peek().pageView.getMask() != null) {
            DetailActivityStack.peek().pageView.getMask().setVisibility(8);
            if(response != null && response.components != null && !response.components.isEmpty()) {
               // A template-only result installs the layout but leaves the state unchanged and
               // posts no event. The data callback does those steps when the data arrives.
               if(!response.isTemplateOnly()) {
                  DescPageController.setState(this.controller, DescPageController.DESCState.INITIALIZED);
                  CodePayloadItem uiCode = new CodePayloadItem();
                  uiCode.code = 20908;
                  uiCode.payload = 1;
                  EventCenterManager.post(DescPageController.getContext(this.controller), uiCode);
                  DescPageController.reportCountsOf(this.controller, response.getDescData());
               } else {
                  DetailAnalytics.trackLoadProductTemplateSuccess("DescBottomPage");
               }

               DescPageController.setDescModel(this.controller, response);
               DescPageController.selectTabOf(this.controller, DescPageController.getCurrentTab(this.controller));
               // Reserves 20 view types beyond the current component count, so a later onDataReady
               // with up to that many components can simply notify the adapter. Example: 12
               // components give 32.
               DescPageController.setPendingIndex(this.controller, DescPageController.getDescModel(this.controller).components.size() + 20);
               DescPageController.getAdapter(this.controller).setItems(DescPageController.getDescModel(this.controller).components);
               DescPageController.getAdapter(this.controller).setViewTypeCount(DescPageController.getPendingIndex(this.controller));
               DescPageController.getListView(this.controller).setAdapter(DescPageController.getAdapter(this.controller));
            } else if(DescPageController.getCallback(this.controller) != null && DescPageController.getCallback(this.controller).retry()) {
               DetailAnalytics.reportDescTemplateParseFailure(DescPageController.getDetailData(this.controller) != null?DescPageController.getDetailData(this.controller).getTemplateName():"");
            } else {
               DescPageController.setState(this.controller, DescPageController.DESCState.LAYOUT_FAIL);
               DescPageController.setDescModel(this.controller, (DescResult)null);
               DescPageController.selectTabOf(this.controller, DescPageController.getCurrentTab(this.controller));
            }
         }
      } catch (Exception e) {
         TrackLogger.logThrowable(e);
      }

   }

   @Override
   public void onNetworkSuccess(Response response) {
      Exist.b(Exist.a()?1:0);
      // As in onRenderResult, nothing happens unless the top page view has a mask.
      if(DetailActivityStack.peek().pageView != null && DetailActivityStack.peek().pageView.getMask() != null) {
         DetailAnalytics.trackProductTemplate("DescBottomPage", DescPageController.getDescUrl(this.controller));
         DetailLog2.initTracker(DescPageController.getContext(this.controller));
         DetailAnalytics.reportDescTemplateRequestFailure(DescPageController.getDetailData(this.controller) != null?DescPageController.getDetailData(this.controller).getTemplateName():"");
         DetailActivityStack.peek().pageView.getMask().setVisibility(8);
         // With no network, the page is marked LAYOUT_FAIL and its model is cleared. With a
         // network, the controller's callback is asked to retry, and nothing changes if there is
         // no callback.
         if(!NetworkStatusHelper.isNetworkAvailable()) {
            DescPageController.setState(this.controller, DescPageController.DESCState.LAYOUT_FAIL);
            DescPageController.setDescModel(this.controller, (DescResult)null);
            DescPageController.selectTabOf(this.controller, DescPageController.getCurrentTab(this.controller));
         } else if(DescPageController.getCallback(this.controller) != null) {
            DescPageController.getCallback(this.controller).retry();
         }
      }

   }

   @Override
   public void onNetworkFailure(Response response) {
      Exist.b(Exist.a()?1:0);
      DescPageController.setState(this.controller, DescPageController.DESCState.DATA_FAIL);
      // Template name and version fall back to empty strings when the controller holds no detail
      // data.
      String templateName = DescPageController.getDetailData(this.controller) != null?DescPageController.getDetailData(this.controller).getTemplateName():"";
      String templateVersion = DescPageController.getDetailData(this.controller) != null?DescPageController.getDetailData(this.controller).getTemplateVersion():"";
      DetailAnalytics.reportDescDynamicDataFailure(templateName);
      DetailAnalytics.trackProductTemplateItem("DescBottomPage", templateName, templateVersion);
   }

   @Override
   public void onComplete() {
      Exist.b(Exist.a()?1:0);
   }
}
