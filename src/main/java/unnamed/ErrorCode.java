/*
 * Defines a fixed set of error values, each pairing a numeric string code with a Chinese message.
 * Callbacks throughout the auth flow pass these shared instances together with a free-form info
 * string. The codes are grouped by their leading digits: 2xxx parameters, 3xxx system and network,
 * 4xxx permissions, 5xxx calls, 6xxx tokens, 7xxx sync and 10001 API internal. The constants are
 * static but not final.
 */
package unnamed;

public class ErrorCode {

    //参数系列
    public static ErrorCode paramError                    = new ErrorCode("2001", "参数错误");
    public static ErrorCode userInfoFailed                = new ErrorCode("2002", "获取用户信息失败");
    public static ErrorCode missingMethodName             = new ErrorCode("2003", "调用Gateway的invoke方法时没有传methodName参数");
    public static ErrorCode invalidMethod                 = new ErrorCode("2004", "调用Gateway的invoke方法时传入的方法有错，例如找不到该方法");
    public static ErrorCode invalidJson                   = new ErrorCode("2005", "调用Gateway的invoke方法时传入的JSON数据串格式不对");
    public static ErrorCode missingAppKey                 = new ErrorCode("2006", "调用Gateway的invoke方法时没有传入appkey");
    public static ErrorCode paramMissing                  = new ErrorCode("2007", "参数缺失");
    public static ErrorCode paramInvalid                  = new ErrorCode("2008", "参数不合法");
    public static ErrorCode sellerNickLost                = new ErrorCode("2009", "sellerNick丢失");

    //系统系列
    public static ErrorCode systemError                   = new ErrorCode("3001", "系统自身错误");
    public static ErrorCode networkError                  = new ErrorCode("3002", "网络请求失败");

    //权限系列
    public static ErrorCode apiNotInList                  = new ErrorCode("4001", "Top返回的api列表中不包含要调用的api");
    public static ErrorCode noApiPermission               = new ErrorCode("4002", "没有调用api的权限");
    public static ErrorCode authListFailed                = new ErrorCode("4003", "获取授权列表失败");
    public static ErrorCode apiNotSupported               = new ErrorCode("4004", "不支持该Api调用");
    public static ErrorCode userNotAuthorized             = new ErrorCode("4005", "用户没有授权");

    //调用系列
    public static ErrorCode timeout                       = new ErrorCode("5001", "接口调用超时");
    public static ErrorCode callFailed                    = new ErrorCode("5002", "调用失败");

    //Token系列
    public static ErrorCode tokenNotExist                 = new ErrorCode("6003", "token不存在");
    public static ErrorCode tokenExpired                  = new ErrorCode("6004", "Token过期");
    public static ErrorCode loginException                = new ErrorCode("6005", "登陆异常");

    //同步系列
    public static ErrorCode syncFailed                    = new ErrorCode("7001", "同步失败");
    public static ErrorCode cookieEmpty                   = new ErrorCode("7002", "获取cookie为空");
    public static ErrorCode cookieFailed                  = new ErrorCode("7003", "获取cookie失败");

    //API系列
    public static ErrorCode apiInternalError              = new ErrorCode("10001", "api内部失败");

    /**
     * The code is a string, so "10001" sorts before "2001" in lexical order. Compare codes by
     * value rather than by their order.
     */
    private String          code;
    private String          message;

    /**
     * The constructor is public, so callers can create codes outside this table. This class
     * defines no equals, so two ErrorCode objects match only by reference.
     */
    public ErrorCode(String code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the numeric string, for example "3002" for networkError.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
