/*
 * Receives the outcome of the detail request for a DetailController. onFailure and onSuccess cast
 * their argument and hand it to handleFailure or handleSuccess. Failure takes the first matching
 * outcome: a message to the access$5900 handler, an error view, a hybrid-page redirect by item id,
 * or finishing the access$6000 object. Success stores detailInfo on the controller and updates
 * shop and tracking state. It then either redirects or renders the result and posts follow-up
 * events, handler messages and a DetailRedirectRunnable.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.event.definition.CreateFullDescEvent;
import com.taobao.android.detail.sdk.event.params.CollectionParams;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

class QueryDetailCallback implements MtopCallback2 {
  final DetailController controller;
  final HashMap params;
  final String userId;
  
  /**
   * params feeds analytics, and its "id" entry is logged in handleSuccess. userId is only logged.
   */
  QueryDetailCallback(DetailController controller, HashMap params, String userId) {
    this.controller = controller;
    this.params = params;
    this.userId = userId;
  }
  
  @Override
  public void onFailure(Object response) {
    Exist.b(Exist.a() ? 1 : 0);
    // An argument that is not an MtopResponse makes this cast throw ClassCastException.
    handleFailure((MtopResponse)response);
  }
  
  @Override
  public void onSuccess(Object result) {
    Exist.b(Exist.a() ? 1 : 0);
    handleSuccess((DetailResult)result);
  }
  
  public void handleFailure(MtopResponse response){
	Exist.b(Exist.a() ? 1 : 0);
    // Both "mReq" and "load" end here, before any branch, so every failure path closes them.
    DetailProfiler.endSection("mReq");
    DetailProfiler.endSection("load");
    DetailAnalytics.trackExecuteFailure("DetailController", this.params, response);
    // The default keeps a non-null id for the analytics call below when access$5700 returns null.
    String itemId = "";
    if (DetailController.access$5700(this.controller) != null)
      itemId = DetailController.access$5700(this.controller).getItemId();
    DetailAnalytics.trackLoadDetailResponse(itemId, response);
    // Branches are tried in order, so an API-lock result wins over a network error. A null
    // response skips both and falls through to the redirect or finish branches.
    if (response != null && response.isApiLockedResult()){
      if (DetailController.access$5900(this.controller) != null)
        DetailController.access$5900(this.controller).sendEmptyMessage(121);
    }else if (response != null && response.isNetworkError()) {
      // The access$6000 object is passed as both constructor arguments. The view has no message
      // and cannot retry.
      final ErrorView2 errorView2 = new ErrorView2(DetailController.access$6000(this.controller), DetailController.access$6000(this.controller));
      errorView2.setMessage(null);
      errorView2.setRetryable(false);
      errorView2.show();
    } else if (DetailController.access$5700(this.controller) != null && !TextUtils.isEmpty(DetailController.access$5700(this.controller).getItemId())) {
      itemId = DetailController.access$5700(this.controller).getItemId();
      String url = ItemUrls.itemUrls[2];
      url = url + "?id=" + itemId + "&hybrid=true";
      this.controller.redirect(itemId, url);
    } else if (!DetailController.access$6000(this.controller).isFinishing() && !DetailController.access$6000(controller).handleError(response)){
      DetailController.access$6000(this.controller).finish();
    }
  }
  
  public void handleSuccess(DetailResult result) {
	  Exist.b(Exist.a() ? 1 : 0);
	    DetailProfiler.endSection("mReq");
	    // A finishing access$6000 object ends "load" and stops here. "mUpdate" has not been
	    // started yet.
	    if (DetailController.access$6000(this.controller).isFinishing()) {
	      DetailProfiler.endSection("load");
	      return;
	    } 
	    if (this.controller.progressDialog != null && this.controller.progressDialog.isShowing())
	      this.controller.progressDialog.dismiss(); 
	    DetailProfiler.beginSection("mUpdate");
	    String itemId = "";
	    if (DetailController.access$5700(this.controller) != null && !TextUtils.isEmpty(DetailController.access$5700(this.controller).getItemId()))
	      itemId = DetailController.access$5700(this.controller).getItemId();
	    // Runs before the null checks below, so it also sees a null result.
	    DetailAnalytics.reportLoadDetailFailure(itemId, result);
	    if (DetailAnalytics.trackExecuteResult("DetailController", result, this.params))
	      DetailController.access$5900(this.controller).obtainMessage(120).sendToTarget();
	    // A break anywhere in result.data.detailInfo.sellerInfo counts as no usable data. The code
	    // redirects by item id as in handleFailure, or else sends message 108.
	    if (result == null || result.data == null || result.data.detailInfo == null || result.data.detailInfo.sellerInfo == null) {
	      if (!TextUtils.isEmpty(itemId)) {
	        String url = ItemUrls.itemUrls[2];
	        url = url + "?id=" + itemId + "&hybrid=true";
	        this.controller.redirect(itemId, url);
	        return;
	      } 
	      if (DetailController.access$5900(this.controller) != null)
	        DetailController.access$5900(this.controller).sendEmptyMessage(108);
	      return;
	    } 
	    DetailAnalytics.trackExecuteSuccessBlock("DetailController");
	    // detailInfo is non-null from here on. DetailRedirectRunnable reads it later through this
	    // callback.
	    this.controller.detailInfo = result.data.detailInfo;
	    if (this.controller.detailInfo.getShopInfo() != null ) {
	      if (DetailController.access$5700(this.controller) != null)
	        DetailController.access$5700(this.controller).setShopInfo(this.controller.detailInfo.getShopInfo());
	      TrackParamsUpdater.updateTrackParams(DetailController.access$6000(this.controller), this.controller.detailInfo.getShopInfo());
	    } 
	    if (DetailController.access$6100(this.controller) != null)
	      DetailController.access$6100(this.controller).refresh((Map) null); 
	    String redirectUrl = this.controller.detailInfo.getRedirectUrl();
	    String errorMsg = this.controller.detailInfo.getErrorMsg();
	    // A non-empty error message means redirecting instead of rendering. The code logs the id
	    // and userId, closes both profiler sections, and passes redirectUrl and errorMsg to
	    // redirect.
	    if (!TextUtils.isEmpty(errorMsg)) {
	      DetailLog2.recordDetailD("DetailController", "[QueryDetailOnSuccessButRedirect]id:" + (String)this.params.get("id") + "|userId:" + this.userId + "|errorMsg:" + errorMsg);
	      DetailProfiler.endSection("mUpdate");
	      DetailProfiler.endSection("load");
	      this.controller.redirect(redirectUrl, errorMsg);
	      return;
	    } 
	    // Rendering steps run in this order. access$5800 receives the seller info that the check
	    // above proved non-null.
	    DetailActivityStack.peek().state = 0;
	    ThemeColorManager.getInstance().setTheme(this.controller.detailInfo.getThemeColor());
	    this.controller.handleResult(result.data);
	    DetailController.access$5800(this.controller, this.controller.detailInfo.sellerInfo);
	    if (DetailController.access$5700(this.controller) != null && DetailController.access$5700(this.controller).isCollected()) {
	      CollectionItem collectionItem = new CollectionItem(CollectionParams.DONE);
	      EventCenterManager.post(DetailController.access$6000(this.controller), collectionItem);
	    } 
	    // Every event post, message and the queued runnable depend on access$5900 being non-null.
	    // The runnable is posted after messages 106 and 107.
	    if (DetailController.access$5900(this.controller) != null) {
	      EventCenterManager.post(DetailController.access$6000(controller), new TrackEvent(this.params));
	      EventCenterManager.post(DetailController.access$6000(controller), new DetailLoadedEvent());
	      if (this.controller.detailInfo.hasFullDesc())
	        DetailController.access$5900(this.controller).sendEmptyMessage(106); 
	      EventCenterManager.post(DetailController.access$6000(controller), new CommentOpenEvent());
	      EventCenterManager.post(DetailController.access$6000(controller), new CreateFullDescEvent(false));
	      if (DetailController.access$5700(this.controller) != null && DetailController.access$5700(this.controller).needsFollowUp())
	        DetailController.access$5900(this.controller).sendEmptyMessage(107); 
	      // The runnable receives this callback and redirectUrl.
	      DetailController.access$5900(this.controller).post(new DetailRedirectRunnable(this, redirectUrl));
	    } 
	    PageDetailMonitor.logPageDetail("LoadDetail");
	    DetailProfiler.endSection("mUpdate");
	    DetailProfiler.endSection("load");
	    // Message 109 is sent only after "mUpdate" and "load" have both ended.
	    if (DetailController.access$5900(this.controller) != null) {
	      DetailController.access$5900(this.controller).sendEmptyMessage(109);
	    }
	    PerformanceMonitor.commitPageResponse("DETAIL_PAGE"); 
	  }
  }
