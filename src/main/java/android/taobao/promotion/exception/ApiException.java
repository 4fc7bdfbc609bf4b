package android.taobao.promotion.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Unchecked, so module code can throw it without declaring it. errorCode picks the text in
 * ERR_MSG_MAPPING.
 */
public class ApiException extends RuntimeException {

    /** API 请求信息无效 */
    public static final int API_ERR_CODE_INVALID_ACTION = -5;
    /** 未绑定模块容器 */
    public static final int API_ERR_CODE_MODULE_CONTAINER_NOT_BIND = -99;
    /** 模块未注册 */
    public static final int API_ERR_CODE_MODULE_NOT_REGISTER = -3;
    /** 设备不支持 */
    public static final int API_ERR_CODE_DEVICE_NOT_FOUND = -2;
    /** API 异常 */
    public static final int API_ERR = -1;
    /** 不指定 API 请求信息 */
    public static final int API_ERR_CODE_NO_ACTION = -4;

    /**
     * An instance field built by an anonymous HashMap subclass, so each exception holds its own
     * copy of the table.
     */
    public Map<Integer, String> ERR_MSG_MAPPING = new HashMap<Integer, String>() {
        {
            put(API_ERR, "API 异常");
            put(API_ERR_CODE_DEVICE_NOT_FOUND, "该设备不支持此操作");
            put(API_ERR_CODE_MODULE_NOT_REGISTER, "模块未注册");
            put(API_ERR_CODE_MODULE_CONTAINER_NOT_BIND, "未绑定模块容器");
            put(API_ERR_CODE_NO_ACTION, "未指定 API 请求信息");
            put(API_ERR_CODE_INVALID_ACTION, "无效的 API 请求信息");
        }
    };

    private int errorCode;

    /**
     * Constructs an instance of <code>ApiException</code> with the specified
     * error code and the default detail message.
     *
     * @param code
     *            the detail code.
     */
    public ApiException(int code) {
        // The message is always the generic API_ERR text, whatever code is passed.
        this(code, "API 异常");
    }

    /**
     * Constructs an instance of <code>ApiException</code> with the specified
     * detail message.
     *
     * @param code
     *            the detail code.
     * @param msg
     *            the detail message.
     */
    public ApiException(int code, String msg) {
        super(msg);
        this.errorCode = code;
    }

    public ApiException(int code, Throwable e) {
        super(e);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns null for a code with no entry, e.g. 0 set through setErrorCode.
     */
    public String getErrMsg() {
        return ERR_MSG_MAPPING.get(errorCode);
    }
}
