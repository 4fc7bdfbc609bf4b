/*
 * Wraps two profile requests: fetchProfile loads the user's profile, and modifyUserInfo submits an
 * edited address form. When a reply succeeds, GetProfileCall resets and refills both
 * CurrentUserHolder and UserInfoManager, then posts an update to the top activity's UI thread.
 * After its reply passes the error handler, ModifyUserInfoCall chains into fetchProfile with the
 * caller's message, so the caches are reloaded after an edit.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceGetProfileRequest;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceGetProfileResponse;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceGetProfileResponseData;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceModifyUserInfoRequest;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceModifyUserInfoResponse;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心用户数据查询相关网络接口代理
 *
 */
public class ProfileProxy extends BaseProxy {
    /**
     * Lazily created singleton: the JVM initializes this nested class once, on the first
     * getInstance call.
     */
    static class ProfileProxyHolder {
        private static ProfileProxy instance = new ProfileProxy();
    }

    private ProfileProxy() {
    }

    public static ProfileProxy getInstance() {
        return ProfileProxyHolder.instance;
    }

    /**
     * 查询个人信息
     */
    public BaseProxy.Param fetchProfile(Message message) {
        // The request body is an empty GetProfileRequest. The call object is returned so the
        // caller can keep it.
        GetProfileCall call = new GetProfileCall(message) ;
        execute2(call);
        return call ;
    }

    public static class GetProfileCall extends BaseProxy.Param<ComCuntaoAgentUserServiceGetProfileResponse> {
        public GetProfileCall(Message lastMessage) {
            super(lastMessage);
            setRequestData(new ComCuntaoAgentUserServiceGetProfileRequest());
        }

        @Override
        public void onComplete() {
            // Work goes ahead only when the shared error handler accepts the response and the call
            // reports success. Any other outcome leaves both caches and the UI untouched.
            if (NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity()) && this.isSuccess()) {
                // Both caches are reset before refilling, so fields missing from this response do
                // not survive from an earlier profile.
                CurrentUserHolder.getInstance().clear();
                UserInfoManager.getInstance().clear();
                ComCuntaoAgentUserServiceGetProfileResponse response = getResponse();
                if (response != null) {
                    ComCuntaoAgentUserServiceGetProfileResponseData temp = response.getData();
                    CurrentUserHolder.getInstance().updateFrom(temp);
                    // A non-empty agentList marks the user as logged in, and an empty one marks
                    // them logged out. Either way, CurrentUserHolder keeps the converted profile.
                    if (!StringUtils2.isEmpty(temp.agentList)) {
                        UserInfoManager.getInstance().setLogin(true);

                        try {
                            // agentList is parsed as a JSON array and only its first element is
                            // used. An empty array yields null, which updateFromJson ignores.
                            // Malformed text is printed and leaves the login flag at true with the
                            // raw profile blank.
                            JSONObject json = new JSONArray(temp.agentList).optJSONObject(0);
                            UserInfoManager.getInstance().updateFromJson(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        UserInfoManager.getInstance().setLogin(false);
                    }
                }

                // The UI notification is sent even when the response was null. It is skipped only
                // when no activity is on top.
                Activity top = ActivityStack.getTopActivity();
                if (top != null) {
                    top.runOnUiThread(new ProfileUpdateRunnable(this));
                }

            }
        }
    }

    /**
     * 个人信息修改
     */
    public BaseProxy.Param modifyUserInfo(Message message, AddressForm addressForm) {
        ModifyUserInfoCall call = new ModifyUserInfoCall(message, addressForm) ;
        execute2(call);
        return call;
    }

    public static class ModifyUserInfoCall extends BaseProxy.Param<ComCuntaoAgentUserServiceModifyUserInfoResponse> {
        public AddressForm addressForm;
        private Message message;

        /**
         * addressForm must not be null, because each of its fields is copied into the request here
         * one by one.
         */
        public ModifyUserInfoCall(Message message, AddressForm addressForm) {
            super(message);
            // The message is kept in its own field because onComplete clears callbackMessage
            // before the follow-up fetch.
            this.message = message;
            ComCuntaoAgentUserServiceModifyUserInfoRequest request =
                    new ComCuntaoAgentUserServiceModifyUserInfoRequest();
            this.addressForm = addressForm;
            request.setMobile(addressForm.mobile);
            request.setName(addressForm.name);
            request.setStationId(addressForm.stationId);
            request.setProvince(addressForm.province);
            request.setCity(addressForm.city);
            request.setArea(addressForm.area);
            request.setTown(addressForm.town);
            request.setAddressDetail(addressForm.addressDetail);
            request.setAddressId(addressForm.addressId);
            request.setTownCode(addressForm.townCode);
            request.setAreaCode(addressForm.areaCode);
            request.setVillage(addressForm.village);
            setRequestData(request);
        }

        @Override
        public void onComplete() {
            if (NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())) {
                // Clearing callbackMessage and handing the saved message to fetchProfile moves the
                // caller's message off this call and onto the profile reload.
                this.callbackMessage = null;
                ProfileProxy.getInstance().fetchProfile(message);
            }
        }
    }
}
