/*
 * Builds the parameters of a chat-history request in the inherited httpParams and jsonParams maps.
 * Some setters fill both maps and others only one. The constructor puts "out"="mobile" into the
 * JSON map only, setPwd and setToken write only the HTTP map, and the "optype" key is written by
 * setOpType(String) for HTTP and by setOpType2 for JSON.
 */
package unnamed;

import java.util.Map;

public class ChatHistoryParams extends BaseRequestParams {

    @Override
    public String toJsonString() {
        return super.toJsonString();
    }

    @Override
    public void setOpType(int opType) {
        super.setOpType(opType);
    }

    @Override
    public void setQpwd(String qpwd) {
        super.setQpwd(qpwd);
    }

    @Override
    public Map getParams() {
        return super.getParams();
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
    }

    @Override
    public void setActor(String actor) {
        super.setActor(actor);
    }

    @Override
    public void setOpTypeString(String optype) {
        super.setOpTypeString(optype);
    }

    /**
     * ChatHistory请求参数的构造方法
     * */
    public ChatHistoryParams() {
        // Only the JSON form carries this field; the HTTP map never gets an "out" key.
        jsonParams.put("out", "mobile");
    }

    @Override
    public void setPwd(String pwd) {
        // Writes the HTTP map directly instead of calling super.setPwd, so any handling the base
        // class does for the password is not applied here.
        httpParams.put("pwd", pwd);
    }

    public void setTribeId(long tribeId) {
        httpParams.put("tribeid", String.valueOf(tribeId));
        jsonParams.put("tribeid", tribeId + "");
    }

    public void setBeginTime(long time) {
        httpParams.put("btime", String.valueOf(time));
        jsonParams.put("btime", time);
    }

    public void setEndTime(long time) {
        httpParams.put("etime", String.valueOf(time));
        jsonParams.put("etime", time);
    }

    public void setCount(int count) {
        httpParams.put("count", String.valueOf(count));
        jsonParams.put("count", count);
    }

    public void setToken(String token) {
        // The token is stored under the HTTP key "order", and nothing is written to the JSON map.
        httpParams.put("order", token);
    }

    public void setAutoFlag(String autofalg) {
        httpParams.put("autoflag", autofalg);
    }

    public void setMode(String mode) {
        httpParams.put("mode", mode);
    }

    @Deprecated//废弃字段
    public void setOpType(String optype) {
        // This String overload fills only the HTTP "optype". The int setOpType override goes to
        // the superclass instead.
        httpParams.put("optype", optype);
    }

    public void setOpType2(int optype) {
        // The JSON form gets "optype" as a number from this method, separately from the HTTP
        // value.
        jsonParams.put("optype", optype);
    }
}
