/*
 * fastjson deserializer for size fields written as strings. A "dp" suffix sends the number through
 * UIHelper.toPixels with the app resources. A "px" suffix or no suffix keeps the number as it is.
 * Both paths parse with StringUtil.toIntOrZero, so "16px" gives 16 and "abc" gives 0. Tokens other
 * than strings give null.
 */
package com.taobao.cun.ui.dynamic.data;

import android.support.annotation.Keep;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

import java.lang.reflect.Type;

@Keep
public class PixelValueDeserializer implements ObjectDeserializer {
	@Override
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object o) {
		JSONLexer lexer = parser.lexer;
		Integer result = null;
		if (lexer.token() == JSONToken.LITERAL_STRING) {
			boolean isDp = false;
			String dpStr = lexer.stringVal();
			// The lexer is moved past the string before parsing, so the parser continues at the
			// next field.
			lexer.nextToken(JSONToken.COMMA);
			if (dpStr.endsWith("dp") || dpStr.endsWith("px")) {
				isDp = dpStr.endsWith("dp");
				dpStr = dpStr.substring(0, dpStr.length() - 2);
			}
			result = isDp ? UIHelper.toPixels(StringUtil.toIntOrZero(dpStr), CunAppContext.getApplication().getResources()) : StringUtil.toIntOrZero(dpStr);
		}
		return (T) result;
	}

	@Override
	public int getFastMatchToken() {
		// Reports an int literal as the fast-match token, though only string tokens are converted
		// above.
		return JSONToken.LITERAL_INT;
	}
}
