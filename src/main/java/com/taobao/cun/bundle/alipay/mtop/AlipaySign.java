package com.taobao.cun.bundle.alipay.mtop;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.StringUtil;

/**
 * mtop支付宝签名接口
 */
public class AlipaySign extends BaseProxy.Param<CuntaomobileserverOpenapiClientServiceDoSignatureResponse> {

    public String sign;

    public AlipaySign(Message messageCallBack, String context) {
        super(messageCallBack);

        CuntaomobileserverOpenapiClientServiceDoSignatureRequest req = new CuntaomobileserverOpenapiClientServiceDoSignatureRequest();
        req.setContext(context);
        setRequestData(req);
    }

    @Override
    public void onComplete() {
        if (getResponseType() == BaseProxy.ResponseType.SUCCESS) {
            CuntaomobileserverOpenapiClientServiceDoSignatureResponse response = getResponse();
            if (response != null) {
                CuntaomobileserverOpenapiClientServiceDoSignatureResponseData data = response.getData();
                if (data != null) {
                    // sign stays null unless the call succeeded and both response and data are
                    // non-null.
                    sign = formatSignParams(data.result);
                }
            }
        }
    }

    /**
     * Wraps each value of a key=value&... string in double quotes, adding only the missing side,
     * e.g. a=1&b="x becomes a="1"&b="x". The value is everything after the first '='. A piece
     * without an '=' and a non-empty value
     * passes through unchanged. Blank input is returned as is.
     */
    protected String formatSignParams(String result) {
    	if(!StringUtil.isBlank(result)){
    		String[] params = result.split("&");
    		if(params != null){
    			StringBuilder builder = new StringBuilder();
    			for(String s : params){
    				String[] pair = s.split("=", 2);
    				if(pair != null && pair.length == 2 && pair[1].length() > 0 ){
    					if(pair[1].charAt(0) != '"'){
    						pair[1] = "\"" + pair[1];
    					}
    					if(pair[1].charAt(pair[1].length()-1) != '"'){
    						pair[1] = pair[1] + "\"";
    					}
    					builder.append(pair[0]).append("=").append(pair[1]).append("&");
    				}else{
    					builder.append(s).append("&");
    				}
    			}
    			if(builder.length() > 0){
    				// Drops the '&' appended after the last piece.
    				builder.deleteCharAt(builder.length()-1);
    			}
    			result = builder.toString();
    		}
    	}
        return result;
    }
}
