package unnamed;

import java.util.Map;

/**
 * 请求处理控制回调
 * 
 */
public interface MtopRequestHandler {
    /**
     * 开始请求时回调
     */
    void onStartRequest();

    /**
     * 准备请求参数时回调
     */
    void initParam(String api, String version, String methodName, Map<String, String> params, MtopRequestListener listener);

    /**
     * 停止请求时回调
     */
    void onCancelRequest();
}
