package unnamed;

import com.taobao.wopc.core.auth.data.WopcAccessToken;

/**
 * First onError argument carries the response's info text or an empty string.
 */
public interface TokenListener {

	/**
	 * token回调
	 * @param token
	 */
    void onToken(WopcAccessToken token);

    /**
     * 错误回调
     * @param errorCode
     * @param error
     */
    void onError(String errorCode, ErrorCode error);
}
