/*
 * Supplies the user id and utdid to PurchaseUtils and QueryParamsMaker through static injection,
 * returning empty strings in place of null.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.definition.MiscInfo;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.network.QueryParamsMaker;
import com.taobao.tao.purchase.utils.PurchaseUtils;

@Implementation(
        injectType = InjectType.STATIC,
        target = {PurchaseUtils.class, QueryParamsMaker.class}
)
public class MiscInfoImpl implements MiscInfo {

    @Override
    public String getUserId() {
        LoginService loginService = PurchaseServiceManager.getInstance().getService(LoginService.class);

        // Empty when no LoginService is registered or when it has no user id.
        return loginService != null ? StringUtils2.nullToEmpty(loginService.getUserId()) : "";
    }

    @Override
    public String getUtdid(Context context) {
        // A null utdid from AppEnvironment becomes an empty string.
        return StringUtils2.nullToEmpty(AppEnvironment.getInstance().getUtdid());
    }

}
