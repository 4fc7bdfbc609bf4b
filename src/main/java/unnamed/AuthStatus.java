/*
 * Pairs a numeric code with a message. The static instances are predefined statuses: code 1 for a
 * network failure and codes 4097 to 4100 for authorization failures, each with a Chinese message.
 */
package unnamed;

public class AuthStatus {
    public int code;

    public String message;

    public static AuthStatus networkFailure = new AuthStatus(1, "网络请求失败");

    public static AuthStatus authParamMissing = new AuthStatus(4097, "授权校验参数为空");

    public static AuthStatus thirdPartyNotPermitted = new AuthStatus(4098, "三方app无权限使用该功能");

    public static AuthStatus thirdPartyAuthFailed = new AuthStatus(4099, "三方用户授权失败");

    public static AuthStatus authInfoFailed = new AuthStatus(4100, "获取授权信息失败");

    public AuthStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
