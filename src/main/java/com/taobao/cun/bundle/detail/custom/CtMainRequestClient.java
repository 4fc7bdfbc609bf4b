/*
 * Loads an item's detail page by running two requests side by side and reporting only once both
 * are done. execute starts the main detail request through the parent and a separate provider
 * fetch for itemId. The detail response is parsed into a NodeBundle on a background thread, while
 * the provider result arrives as a message on handler. Each path sets its own flag and calls
 * handleSuccess, which builds the MainStructure only when both flags are set, so arrival order
 * does not matter. It then checks the page price against the expected price and passes the
 * response to the listener; a failed parse reports failure once instead.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.GlobalNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.main.MainRequestClient;
import com.taobao.android.detail.sdk.request.main.MainRequestParams;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.detail.sdk.structure.MainStructureEngine;
import com.taobao.android.detail.sdk.structure.MainStructureResponse;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.proxy.ProviderParam;
import com.taobao.cun.bundle.proxy.ProviderProxy;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CtMainRequestClient extends MainRequestClient {

  private Context mContext;
  private Handler handler;
  public static final int GET_PROVIDER = 1;
  private String itemId;
  private MtopResponse mtopResponse;
  private NodeBundle nodeBundle;
  private ProviderResponseDate providerInfo;
  /**
   * Set on the main thread only after a NodeBundle was parsed; together with providerSuccess it
   * gates handleSuccess.
   */
  private boolean detailSuccess = false;
  /**
   * Set whether or not the provider result was usable, so a provider error never blocks the page;
   * providerInfo then stays null.
   */
  private boolean providerSuccess = false;
  /**
   * Keeps handleFailure from notifying the listener more than once.
   */
  private boolean failed = false;
  /**
   * Zero turns the price check off; it stays 0 when the constructor gets a blank or unparsable
   * string.
   */
  private float expectedPrice = 0;
  /**
   * Created and loaded in the background build and later used by handleSuccess, so it is only set
   * once parsing has run.
   */
  MainStructureEngine engine;

  //构造子
  public CtMainRequestClient(Context context, MainRequestParams params, String ttid, MtopRequestListener<MainStructureResponse> listener, String itemId, String expectedPrice) {
    super(context, params, ttid, listener);
    mContext = context;
    // Example: "12.50" gives 12.5, while "abc" is logged and leaves the check off.
    if (StringUtil.containsNonWhitespace(expectedPrice)) {
      try {
        this.expectedPrice = Float.parseFloat(expectedPrice);
      } catch (Exception e) {
        Logger.logError("detail", "expectedPrice parse error");
      }
    }
    // Built here so execute can obtain the GET_PROVIDER message from it.
    handler = new MyHandler(this);
    this.itemId = itemId;
  }

  private void handleSuccess() {
    // Both paths call this; whichever finishes second passes the check.
    if (detailSuccess && providerSuccess) {
      final MtopRequestListener<MainStructureResponse> listener = mRequestListenerRef.get();

      // providerInfo may be null if the provider call failed; it is attached as rawValue before
      // the structure is built.
      nodeBundle.rawValue = providerInfo;
      MainStructure mainStructure = engine.buildMainStructure(nodeBundle);
      MainStructureResponse respAdapter = new MainStructureResponse(mainStructure);

      // Errors inside comparePrice are caught there and never stop the listener call.
      comparePrice();

      respAdapter.mtopResponse = mtopResponse;
      if (listener != null) {
        listener.onSuccess(respAdapter);
      }
    }
  }

  /**
   * With expectedPrice 12.5 and priceText "12.5" the difference is under 0.0001 and only a global
   * property is set; priceText "13" sends an event with "expected:12.5, price:13.0". A missing
   * price node or unparsable text ends in the catch and is only logged.
   */
  private void comparePrice() {
    try {
      if (expectedPrice != 0) {
        float price = Float.parseFloat(nodeBundle.price.price.priceText);
        TraceService traceService= BundlePlatform.getService(TraceService.class);
        if (Math.abs(price - expectedPrice) < 0.0001F) {
          traceService.setGlobalProperty("CUN_BUNDLE_PRODUCTDETAIL", "Price");
        } else {
          traceService.sendFullEvent("CUN_BUNDLE_PRODUCTDETAIL", "Price", nodeBundle.item.itemId, "102",
              String.format("expected:%1$s, price:%2$s", "" + expectedPrice, "" + price));
        }
      }
    } catch (Exception e) {
      Logger.logError("detail", "Price parse error");
    }
  }

  private void handleFailure(MtopResponse mtopResponse) {
    final MtopRequestListener<MainStructureResponse> listener = mRequestListenerRef.get();
    // The failed flag is set even when no listener is left, so a later call is dropped too.
    if (!failed) {
      failed = true;
      if (listener != null) {
        listener.onFailure(mtopResponse);
      }
    }
  }

  static class MyHandler extends WeakReferenceHandler<CtMainRequestClient> {

    public MyHandler(CtMainRequestClient t) {
      super(t);
    }

    @Override
    protected void onMessage2(Message message, CtMainRequestClient t) {
      // A null client can no longer be reached, so the provider result is dropped.
      if (t == null) {
        return;
      }
      switch (message.what) {
        case GET_PROVIDER:
          try {
            ProviderParam param = (ProviderParam) message.obj;
            ProviderResponseDate providerInfo = param.getResponse().getData();

            t.providerSuccess = true;
            // Only a successful, non-null payload replaces providerInfo; otherwise the page is
            // built without it.
            if (param.isSuccess() && providerInfo != null) {
              t.providerInfo = providerInfo;
            }
            t.handleSuccess();
          } catch (Exception e) {
            // An error while reading the message still marks the provider done, so the detail path
            // is not left waiting.
            Logger.logErrorWithThrowable("get provider error", "", e);
            t.providerSuccess = true;
            t.handleSuccess();
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void execute() {
    super.execute();
    // Runs after the parent request has started; the result comes back through handler as
    // GET_PROVIDER.
    new ProviderProxy().fetchProvider(handler.obtainMessage(GET_PROVIDER), itemId);
  }

  @Override
  public void onSuccess(final int requestType, final MtopResponse response, final BaseOutDo dataObject, final Object retData) {
    // Parsing runs on the thread pool; onPostExecute brings the result back to the main thread,
    // where the shared fields are written.
    new AsyncTask() {

      @Override
      protected NodeBundle doInBackground(Object[] objects) {
        // The cast holds because the task is executed with a MtopResponse[] below.
        MtopResponse mtopResponses[] = (MtopResponse[]) objects;
        return buildStructure(mtopResponses);
      }

      @Override
      protected void onPostExecute(Object nodeBundle) {
        onBuildComplete((NodeBundle) nodeBundle);
      }

      protected NodeBundle buildStructure(MtopResponse... responses) {
        final MtopResponse response = responses[0];
        final byte[] bytes = response.getBytedata();

        String json = null;
        // A response without bytes leaves json null; any error from parsing it is caught below.
        if (bytes != null) {
          json = new String(bytes);
        }
        NodeBundle nodeBundle = null;

        try {
          // mTTID is stored in GlobalNode.a before a fresh engine loads its layout and parses the
          // JSON.
          GlobalNode.a = mTTID;
          engine = new MainStructureEngine();
          engine.loadLayout(mContext);
          nodeBundle = engine.parseNodeBundle(json);
        } catch (Throwable e) {
          // Any Throwable is logged and turns into a null result, which onBuildComplete reports as
          // failure.
          Log.e("CtMainRequestClient ", "Main structure building error:", e);
        }
        return nodeBundle;
      }

      protected void onBuildComplete(NodeBundle nodeBundle) {
        // The mask is hidden whatever the outcome.
        if (mMask != null) {
          mMask.setVisibility(View.GONE);
        }

        final MtopRequestListener<MainStructureResponse> listener = mRequestListenerRef.get();
        // With no listener left nothing is recorded, so detailSuccess stays false and
        // handleSuccess never completes.
        if (listener != null) {
          if (nodeBundle == null) {
            handleFailure(response);
          } else {
            mtopResponse  = response;
            CtMainRequestClient.this.nodeBundle = nodeBundle;
            detailSuccess = true;
            handleSuccess();
          }
        }
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MtopResponse[]{response});
  }

}
