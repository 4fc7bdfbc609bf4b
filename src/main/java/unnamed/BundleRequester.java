package unnamed;

import android.content.Context;

/**
 * 界面访问接口，描述了界面通用的访问方法
 */
public interface BundleRequester {

	/**
	 * 请求界面数据
	 * @param callback 
	 *            数据回调处理类
	 */
	Object requestData(long modelId, long domainId, String projectId, String spaceId, Callback callback);
	/**
	 * Results of requestData arrive through onDone, or through onError with a reason.
	 */
	public interface Callback {

		/**
		 * 通知界面数据已经处理完毕
		 */
		void onDone();

		/**
		 * 通知界面数据异常
		 * 
		 * @param reason
		 *            异常原因
		 */
		void onError(String reason);
	}


    /**
     * 跳转到业务界面
     * 
     * @param context 上下文界面
     * @param params 参数
     */
    void launch(Context context, String... params);
}
