package unnamed;

import java.util.Map;

/**
 * 授权列表回调接口定义
 *
 */
public interface ApiListListener {

	/**
	 * 授权列表返回
	 * @param apiList
	 */
    void onSuccess(Map<String, Boolean> apiList);

    /**
     * 错误返回
     * @param errorCode
     * @param error
     */
    void onError(String errorCode, ErrorCode error);
}
