/*
 * Builds cloud request parameters in two parallel forms: a string map for HTTP form posts and a
 * JSON object for the TCP path. The constructor seeds both with fixed defaults. Setters then write
 * each field into one or both forms, and the generate methods hash salted inputs with MsgUtils.md5
 * before storing token, pwd or qpwd. Callers read the finished result through getParams or
 * toJsonString after all setters have run.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;

import java.util.HashMap;
import java.util.Map;

abstract class BaseRequestParams {

    /**
     * Sent as the "version" HTTP parameter by every instance.
     */
    private static String VERSION = "2";

    
    /**
     * Values are strings because they are posted as form fields, so numeric setters convert with
     * String.valueOf.
     */
    Map<String, String> httpParams;

    /**
     * Parallel to httpParams for JSON serialisation: numbers stay numeric here, and some keys such
     * as device and the int optype exist only in this form.
     */
    JSONObject jsonParams;
	
	public BaseRequestParams() {
		httpParams = new HashMap<>();
		httpParams.put("version", VERSION);
		httpParams.put("appid", "APP_ID_PLACEHOLDER");
		httpParams.put("out", "mobile");
		httpParams.put("charset", "UTF-8");
		jsonParams = new JSONObject();
		// Actor starts empty so the JSON always carries the key, even if setActor is never called.
		jsonParams.put("actor", "");
		jsonParams.put("appid", IMChannel.getAppId());
		jsonParams.put("device", WXType.WXDevType.androidphone.a());
		jsonParams.put("optype", 0);
		jsonParams.put("out", "mobile");
	}
	
	/**
	 * 设置token
	 */
	private void setToken(String token) {
		httpParams.put("token", token);
		jsonParams.put("token", token);
	}

	/**
	 * @deprecated {@link #setOpType(int)}
	 */
	@Deprecated
	public void setOpTypeString(String opType) {
		// Only the HTTP map gets the string form; the JSON "optype" keeps the int from setOpType
		// or the constructor default of 0.
		httpParams.put("optype", opType);
	}

	public void setOpType(int opType) {
		jsonParams.put("optype", opType);
	}

	/**
	 * 设置当前登录用户的uid
	 */
	public void setActor(String actor) {
		httpParams.put("actor", actor);
		jsonParams.put("actor", actor);
	}

	public void setKey(String key) {
		httpParams.put("key", key);
		jsonParams.put("key", key);
	}

	/**
	 * epoch time as a long integer
	 */
	public void setNow(long now) {
		httpParams.put("now", String.valueOf(now));
		jsonParams.put("now", now);
	}
	
	public Map<String, String> getParams() {
		return httpParams;
	}
	
	public String toJsonString() {
		return jsonParams.toJSONString();
	}

	protected void setPwd(String pwd) {
		httpParams.put("pwd", pwd);
		jsonParams.put("pwd", pwd);
	}

	public void setQpwd(String qpwd) {
		httpParams.put("qpwd", qpwd);
		jsonParams.put("qpwd", qpwd);
	}

	/**
	 * @param now epoch time as a long integer
	 */
	public void generateToken(String oToken, long now, String actor) {
		StringBuilder sb = new StringBuilder();
        sb.append("TOKEN_SALT_PLACEHOLDER");
        sb.append(oToken);
        sb.append("APP_ID_PLACEHOLDER");
        sb.append(now);
        sb.append(actor);

        setToken(MsgUtils.md5(sb.toString()));
	}
	

    /**
     * The stored pwd is "_" followed by md5 of salt + ltag + xtag + username, with xtag appended
     * as its decimal text.
     */
    public void generatePwd(String ltag, long xtag, String username) {
        String key = "PWD_SALT_PLACEHOLDER";

    	StringBuilder sb;
    	sb = new StringBuilder();
    	sb.append(key);
    	sb.append(ltag);
    	sb.append(xtag);
    	sb.append(username);
    	StringBuilder sb2 = new StringBuilder();
		sb2.append("_");
    	sb2.append(MsgUtils.md5(sb.toString()));  

		setPwd(sb2.toString());
    }
    
    /**
     * The qpwd hash input is salt, then md5(pwd) with its first character dropped, then now and
     * actor. The final value gets a "_" prefix.
     */
    public void generateQpwd(long now, String actor, String pwd) {
    	StringBuilder sb;
    	sb = new StringBuilder();
    	sb.append("PWD_SALT_PLACEHOLDER");
    	sb.append(MsgUtils.md5(pwd).substring(1));
    	sb.append(now);
    	sb.append(actor);
    	StringBuilder sb2 = new StringBuilder();
    	sb2.append("_");
    	sb2.append(MsgUtils.md5(sb.toString()));

    	setQpwd(sb2.toString());
    }

}
