/*
 * Receives the outcome of an authorization attempt and supplies the Context used for the consent
 * dialog.
 */
package unnamed;

import android.content.Context;

public interface AuthResultCallback {

	/**
	 * 授权返回结果
	 */
    void onSuccess();
    
    
    void onError(String errorCode, ErrorCode error);
    
    
    void onDenied(String erroCode, ErrorCode error);

	Context getContext();
}
