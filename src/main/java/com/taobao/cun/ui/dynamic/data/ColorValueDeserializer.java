/*
 * fastjson deserializer for color fields. A string token is read, the lexer is moved past it, and
 * the text is passed to DynamicUtil.normalizeColor. Any other token gives null.
 * Style.backgroundColor uses it.
 */
package com.taobao.cun.ui.dynamic.data;

import android.support.annotation.Keep;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.taobao.cun.ui.dynamic.DynamicUtil;

import java.lang.reflect.Type;

@Keep
public class ColorValueDeserializer implements ObjectDeserializer {

	@Override
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object o) {
		JSONLexer lexer = parser.lexer;
		if (lexer.token() == JSONToken.LITERAL_STRING) {
			String value = lexer.stringVal();
			// Moving past the string lets the parser continue with the next field; a comma is
			// expected next.
			lexer.nextToken(JSONToken.COMMA);
			return (T) DynamicUtil.normalizeColor(value, null);
		}
		return null;
	}

	@Override
	public int getFastMatchToken() {
		// Tells fastjson that a string literal is the token this deserializer expects.
		return JSONToken.LITERAL_STRING;
	}

}
