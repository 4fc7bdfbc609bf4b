/*
 * Produces request signatures and a login token by handing parameters and a key to SecretUtil. A
 * single instance lives in a holder class and is created when getInstance first loads that class.
 * init must run before any signing call, because mSecretUtil stays null until then. getSign picks
 * the path by type: the top path passes the map through unchanged, while the mtop path first
 * copies selected keys under new names.
 */
package android.taobao.apirequest;

import android.content.ContextWrapper;
import android.taobao.util.StringUtils;

import com.taobao.securityjni.DnameManager;
import com.taobao.securityjni.GlobalInit;
import com.taobao.securityjni.SecretUtil;
import com.taobao.securityjni.tools.DataContext;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.TreeMap;

public class SecurityManager {

	
	public static final int TYPE_SIGN_MTOP = 0;
	public static final int TYPE_SIGN_TOP = 1;
	private SecretUtil mSecretUtil;
	/**
	 * Host names registered with DnameManager during init.
	 */
	private String[] dnsName={"api.m.taobao.com","s.m.taobao.com","api.s.m.taobao.com",};
	

	private SecurityManager(){
	}
	
	/**
	 * Each call builds a new SecretUtil and registers the names again. Until the first call, the
	 * signing methods throw NullPointerException on mSecretUtil.
	 */
	public void init(ContextWrapper contextWrapper){
		mSecretUtil=new SecretUtil(contextWrapper);
		//异步初始化securityso
        GlobalInit.GlobalSecurityInitAsyncSo(contextWrapper);
        //注册dname
        DnameManager.RegisterName(dnsName);
	}
	
	static class SingletonHolder {
        private static SecurityManager instance = new SecurityManager();

        private SingletonHolder() {
        }
    }
	
	public static SecurityManager getInstance() {
        return SingletonHolder.instance;
    }
	
	/**
	 * The cast depends on the type: TYPE_SIGN_TOP needs a TreeMap and TYPE_SIGN_MTOP needs a
	 * HashMap, otherwise a ClassCastException is thrown. Any other type returns null.
	 */
	public String getSign(int signType,AbstractMap<String, String> extnParam,String staticKey){
		String signStr=null;
		switch (signType){
		case TYPE_SIGN_TOP://top
			signStr=getTopSing(((TreeMap)extnParam),staticKey);
			break;
		case TYPE_SIGN_MTOP:
			signStr=getMTopSign(((HashMap)extnParam),staticKey);
			break;
		default:
			break;
		}
		return signStr;
	}
	
	private String getMTopSign(HashMap<String, String> param, String staticKey){
		if(param==null) return null;
		// Only seven known keys are copied, each under its uppercase name, with "t" becoming TIME.
		// Empty or missing values are skipped. For example, {api=x, t=123, foo=y} becomes {API=x,
		// TIME=123}.
		HashMap<String, String> signParam=new HashMap<String, String>();
		if(!StringUtils.isEmpty(param.get("api"))){
			signParam.put("API", param.get("api"));
		}
		if(!StringUtils.isEmpty(param.get("data"))){
			signParam.put("DATA", param.get("data"));
		}
		if(!StringUtils.isEmpty(param.get("ecode"))){
			signParam.put("ECODE", param.get("ecode"));
		}
		if(!StringUtils.isEmpty(param.get("imei"))){
			signParam.put("IMEI", param.get("imei"));
		}
		if(!StringUtils.isEmpty(param.get("imsi"))){
			signParam.put("IMSI", param.get("imsi"));
		}
		if(!StringUtils.isEmpty(param.get("t"))){
			signParam.put("TIME", param.get("t"));
		}
		if(!StringUtils.isEmpty(param.get("v"))){
			signParam.put("V", param.get("v"));
		}
		DataContext dataContext=new DataContext();
		// staticKey must be non-null. getBytes uses the platform default charset.
		dataContext.extData=staticKey.getBytes();
		return mSecretUtil.getSign(signParam,dataContext);
	}
	
	private String getTopSing(TreeMap<String, String> param, String staticKey){
		if(param==null) return null;
		DataContext dataContext=new DataContext();
		dataContext.extData=staticKey.getBytes();
		return mSecretUtil.getTopSign(param,dataContext);
	}
	/**
	 * 获取登录返回参数后的使用secst生成的签名
	 */
	public String getLoginTopToken(String vikey, String session, String extData){
		// An empty vikey or session returns null before extData is used, but extData must be
		// non-null past this point.
		if(StringUtils.isEmpty(vikey) || StringUtils.isEmpty(session)) return null;
		DataContext dataContext=new DataContext();
		dataContext.extData=extData.getBytes();
       return mSecretUtil.getLoginTopToken(vikey,session,dataContext);
	}

}
