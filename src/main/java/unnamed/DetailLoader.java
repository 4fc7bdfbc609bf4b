/*
 * Drives loading of item detail data. The constructor sets the detail business config and gets the
 * API engine. loadAreaParams asks AreaRequest for area parameters, AreaParamsCallback passes them
 * to executeRequest, and RequestResultListener posts the outcome to the handler given here.
 * destroy releases the engine and clears the handler, after which results are dropped because the
 * listener checks the handler for null.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.taobao.android.detail.sdk.request.main.MainRequestClient;
import com.taobao.cun.config.AppConfig;
import com.taobao.tao.detail.biz.DetailBizConfig;
import com.taobao.tao.detail.biz.api5.DetailApiEngine;

import java.util.HashMap;

public class DetailLoader {
	
	private Activity activity;
	private DetailApiEngine apiEngine;
	private Handler handler;
	
	/**
	 * Static accessor through which RequestResultListener reads the handler; it returns null after
	 * destroy.
	 */
	public static Handler getHandler(DetailLoader loader){
		return loader.handler;
	}
	
	public DetailLoader(Activity activity, Handler handler){
		// The second argument is "waptest" when AppConfig.isDaily() is true and "m" otherwise.
		DetailBizConfig.setDetailConfig(AppEnvironment.getInstance().getTtid(), AppConfig.isDaily() ? "waptest" : "m");
		this.activity = activity;
		this.handler = handler;
		apiEngine = DetailApiEngine.getInstance(this.activity);
	}
	
	public void destroy(){
		DetailApiEngine.destroy(activity, null);
		this.handler = null;
	}
	
	public void loadAreaParams(final long itemId, final String areaId){
		// The item id goes out as its decimal string with 0 as the third argument, and the
		// callback keeps both ids for the follow-up request.
		new AreaRequest().request(new AreaParamsCallback(this, areaId, itemId), "" + itemId, 0);
	}
	
	void executeRequest(String itemId, HashMap<String, String> params){	
		RequestResultListener listener = new RequestResultListener(this);
		RequestConfig requestConfig = new RequestConfig(itemId, params);
		//进行服务端请求
		MainRequestClient requestClient = new MainRequestClient(AppInitializer.getContext(), requestConfig, AppEnvironment.getInstance().getTtid(), listener);
		requestClient.execute();
	}

}
