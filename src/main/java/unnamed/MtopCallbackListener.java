/*
 * Callback contract for an mtop request: a start callback plus one each for success, error, system
 * error and parameter error, all given the request parameters.
 */
package unnamed;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface MtopCallbackListener {
	void onStart(Map<String, String> params);

	void onSuccess(MtopResponse response, BaseOutDo outDo, Object requestContext, Map<String, String> params);

	void onError(MtopResponse response, Object requestContext, Map<String, String> params);

	void onSystemError(MtopResponse response, Object requestContext, Map<String, String> params);

	void onParamError(String errorCode, String errorMessage, Map<String, String> params);
}
