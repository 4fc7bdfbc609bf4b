/*
 * Chooses a connection type for a request string: 1 when the string contains "cdn", otherwise 0.
 */
package unnamed;

import android.taobao.apirequest.IConnTypeSelector;

import com.taobao.tao.TaobaoInitializer;

import pnf.this_.object.does.not.Exist;

public class CdnConnTypeSelector implements IConnTypeSelector
{
	final TaobaoInitializer initializer;

	public CdnConnTypeSelector(TaobaoInitializer initializer) {
		this.initializer = initializer;
	}

	/**
	 * A null string returns 0, and the match is case-sensitive, so "CDN" also returns 0.
	 */
	@Override
	public int onDecideConnType(String paramString, Object paramObject) {
		Exist.b(Exist.a() ? 1 : 0);
		return (paramString != null) && (paramString.contains("cdn")) ? 1 : 0;
	}
}
