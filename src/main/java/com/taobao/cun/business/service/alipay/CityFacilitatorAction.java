/*
 * Router action that fetches a city facilitator page URL from a remote proxy and opens it in the
 * h5_route page. execute starts the request, ties cancellation of the caller's invocation to that
 * request, shows a waiting message and sends a trace event. The reply comes back as a message on a
 * handler that holds the context weakly. If the call succeeded with a non-empty URL, the handler
 * completes the callback with true and routes; otherwise it completes with false and shows a
 * toast.
 */
package com.taobao.cun.business.service.alipay;

import android.content.Context;
import android.os.Message;
import android.support.annotation.Keep;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeTicket;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.business.service.R;
import com.taobao.cun.business.service.alipay.mtop.AliPayMtopProxy;
import com.taobao.cun.business.service.alipay.mtop.GetCityFacilitatorUrl;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.cun.util.WeakReferenceHandler;

@Keep
public class CityFacilitatorAction{

	@Keep
	public void execute(RouterMessage message, final InvokeCallback callback) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		WeakReferenceHandler<Context> handler = new WeakReferenceHandler<Context>(message.context) {
			@Override
			protected void onMessage2(Message msg, Context context) {
				dex2jar3.b(dex2jar3.a() ? 1 : 0);
				GetCityFacilitatorUrl result = (GetCityFacilitatorUrl)msg.obj;
				// A successful call that returns an empty URL is still treated as a failure.
				if(result.isSuccess() && StringUtil.isNotEmpty(result.cityFacilitatorUrl)) {
					callback.completeWithResult(true);

					String url = new UrlBuilder()
							.setPath("h5_route")
							.addParam("url", result.cityFacilitatorUrl)
							.addParam("_ctDisableCheckUrl", "true")
							.addParam("_ctDisableSpm", "true")
							.build();
					
					BundlePlatform.route(context, url);
				}else {
					callback.completeWithResult(false);
					UIHelper.showIconToast(context, R.drawable.toast_info, 
							context.getString(R.string.service_city_facilitator_unavailable));
				}
			}
		};

		AliPayMtopProxy aliPayMtopProxy = new AliPayMtopProxy();
		// The handler's message carries the result back, and the returned param is kept so that
		// the cancel listener below can abort the pending request.
		final BaseProxy.Param param = aliPayMtopProxy.getCityFacilitatorUrl(handler.obtainMessage());
		callback.setCancelListener(new InvokeCallback.CancelListener() {
			@Override
			public void onCancel(InvokeTicket ticket) {
				param.cancel();
			}
		});
		callback.finishWithMessage(message.context.getString(R.string.service_city_facilitator_waiting));
		TraceService traceService = BundlePlatform.getService(TraceService.class);
		traceService.sendCustomEvent("Page_CunService", "CityFacilitator");
	}

}
