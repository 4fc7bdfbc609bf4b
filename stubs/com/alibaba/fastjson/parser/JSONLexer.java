/*
 * Stand-in for the fastjson library's JSONLexer. This stand-in parses JSON text with gson first, so
 * the lexer an ObjectDeserializer sees stands on the one value it is asked to turn into Java: its
 * token kind and, for literals, its text.
 */
package com.alibaba.fastjson.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public class JSONLexer {
    final Object value;
    private boolean passed;

    JSONLexer(Object value) {
        this.value = value;
    }

    public int token() {
        if (passed) {
            return JSONToken.EOF;
        }
        if (value == null) {
            return JSONToken.NULL;
        }
        if (value instanceof String) {
            return JSONToken.LITERAL_STRING;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? JSONToken.TRUE : JSONToken.FALSE;
        }
        if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
            return JSONToken.LITERAL_FLOAT;
        }
        if (value instanceof Number) {
            return JSONToken.LITERAL_INT;
        }
        if (value instanceof JSONObject) {
            return JSONToken.LBRACE;
        }
        if (value instanceof JSONArray) {
            return JSONToken.LBRACKET;
        }
        return JSONToken.ERROR;
    }

    /** Moves past the one value; the stand-in's lexer holds nothing after it. */
    public void nextToken(int expect) {
        passed = true;
    }

    public String stringVal() {
        return value == null ? null : value.toString();
    }
}
