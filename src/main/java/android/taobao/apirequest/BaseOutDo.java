package android.taobao.apirequest;

/**
 * The gateway's answer as it is parsed: api, version, ret ("CODE::message" entries) and the data
 * object, which each response class declares with its own type.
 */
public abstract class BaseOutDo {
    private String api;
    private String v;
    private String[] ret;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String[] getRet() {
        return ret;
    }

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    public abstract Object getData();
}
