/*
 * Declares a pluggable provider that, given a Context, returns an AuthInfo holding a user id and
 * token.
 */
package unnamed;

import android.content.Context;

public interface AccountAdapter {

    /**
     * AuthInfo封装授权参数
     */
    class AuthInfo {
        public String userId;
        public String token;
    }

    /**
     * 获取AuthInfo
     *
     * @param context 上下文
     */
    AuthInfo getAuthInfo(Context context);
}
