/*
 * Same shape as MtopCallbackListener, with parseParamError in place of onParamError; the
 * MtopResponse parameters are named integer and the parsed output is named response.
 */
package unnamed;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 请求结果处理回调
 * 
 */
public interface MtopRequestListener {
    void onStart(Map<String, String> params);

    void onSuccess(MtopResponse integer, BaseOutDo response, Object reqContext, Map<String, String> params);

    void onError(MtopResponse integer, Object reqContext, Map<String, String> params);

    void onSystemError(MtopResponse integer, Object reqContext, Map<String, String> params);

    void parseParamError(String errorCode, String errorMessage, Map<String, String> params);
}
