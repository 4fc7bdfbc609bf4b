/*
 * Typed MTOP response whose data carries the generated Cuntao short URL and a short URL for
 * third-party platforms.
 */
package com.taobao.cun.bundle.share.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class ParseCuntaoCodeResponse extends BaseOutDo{
	public ParseCuntaoCodeData data;
	
	@Override
	public ParseCuntaoCodeData getData() {
		return data;
	}
	
	@SuppressWarnings("serial")
    public static class ParseCuntaoCodeData implements IMTOPDataObject  {
		//长短链接
		public String cuntaoshortUrl;
		//第三方平台短链接
		public String thirdPlatformtUrl;
		
	}
}
