/*
 * Receives each finished request's input and result, plus step progress toward a total.
 */
package android.taobao.apirequest;

/**
 * MultiTask 成功取回数据时监听
 * 
 */
public interface MultiTaskAsyncDataListener {
	void onDataArrive(Object inputObj, ApiResult outputObj);
	void onProgress(Object obj, String mTag, int totalStep, int currStep);
}
