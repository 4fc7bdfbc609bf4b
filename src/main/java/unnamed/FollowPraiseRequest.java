/*
 * Sends praise and follow actions. The action name picks an API name from two static tables filled
 * in the static block, and buildParams adds the extra fields that family needs. apiName and
 * needLogin are set on the instance for each call, so a fresh instance per action, as SocialTask
 * creates, keeps calls apart.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class FollowPraiseRequest extends ApiRequestBase {

    private static HashMap<String, String> praiseActions = new HashMap();
    private static HashMap<String, String> followActions = new HashMap();

    public FollowPraiseRequest() {
        this.needLogin = true;
        this.apiVersion = "1.0";
    }

    public MarketingResponse sendAction(String action, String appKey, Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only "checkPraise" runs without login.
        this.needLogin = !"checkPraise".equals(action);

        HashMap data = this.buildParams(action, appKey, params);
        return this.sendSync(data);
    }

    private HashMap<String, Serializable> buildParams(String action, String appKey, Map<String, String> param) {
        Exist.b(Exist.a() ? 1 : 0);
        // Copies the caller's map so the added fields stay out of it; a null map throws
        // NullPointerException.
        HashMap newParams = new HashMap(param);
        String apiName = (String) praiseActions.get(action);
        // Praise actions get targetType "100" and the app key as subType, and follow actions get
        // the app key as isvAppkey. An unknown action adds nothing and leaves apiName null.
        if (TextUtils.isEmpty(apiName)) {
            apiName = (String) followActions.get(action);
            if (!TextUtils.isEmpty(apiName)) {
                newParams.put("isvAppkey", appKey);
            }
        } else {
            newParams.put("targetType", "100");
            newParams.put("subType", appKey);
        }

        this.apiName = apiName;
        return newParams;
    }

    static {
        praiseActions.put("praise", "mtop.cybertron.interact.favour.add");
        praiseActions.put("unPraise", "mtop.cybertron.interact.favour.remove");
        praiseActions.put("checkPraise", "mtop.cybertron.interact.countandstatus");
        followActions.put("follow", "mtop.cybertron.follow.add.isv");
        followActions.put("unFollow", "mtop.cybertron.follow.remove");
        followActions.put("checkFollow", "mtop.cybertron.follow.detail");
    }
}
