/*
 * Runs one API fetch as a Callable: the task fetches a response for the stored request and params,
 * then passes that response and the stored listener to the task's sendMessage, all inside a
 * profiled section.
 */
package unnamed;

import com.taobao.detail.toolkit.Profiler;
import com.taobao.tao.detail.biz.adapter.DetailLog;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.Map;
import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

public class ApiRequestCallable
		implements Callable
{
	final AsynApiTask task;
	final ApiRequest request;
	final Map params;
	final ApiRequestListener listener;
	public ApiRequestCallable(AsynApiTask paramAsynApiTask, ApiRequest paramApiRequest, Map paramMap, ApiRequestListener paramApiRequestListener)
	{
		this.task = paramAsynApiTask;
		this.request = paramApiRequest;
		this.params = paramMap;
		this.listener = paramApiRequestListener;
	}

	/**
	 * Always returns null, so results reach callers only through sendMessage. Profiler.start comes
	 * before the fetch so both the fetch and the send are timed, and the dump is logged before
	 * reset.
	 */
	@Override
	public Object call()
	{
		Exist.b(Exist.a() ? 1 : 0);
		Profiler.start("get api data");
		AsynApiTask.MtopResponseWrapper localMtopResponseWrapper = this.task.fetchResponse(this.request, this.params);
		this.task.sendMessage(localMtopResponseWrapper, this.listener);
		Profiler.release();
		DetailLog.debug("Detail_LocalTime", Profiler.dump());
		Profiler.reset();
		return null;
	}
}
