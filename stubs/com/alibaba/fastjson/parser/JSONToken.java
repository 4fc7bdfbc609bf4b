/*
 * Stand-in for the fastjson library's JSONToken: the kinds of token a JSONLexer stands on.
 */
package com.alibaba.fastjson.parser;

public class JSONToken {
    public static final int ERROR = 1;
    public static final int LITERAL_INT = 2;
    public static final int LITERAL_FLOAT = 3;
    public static final int LITERAL_STRING = 4;
    public static final int TRUE = 6;
    public static final int FALSE = 7;
    public static final int NULL = 8;
    public static final int LBRACKET = 14;
    public static final int RBRACKET = 15;
    public static final int LBRACE = 12;
    public static final int RBRACE = 13;
    public static final int COMMA = 16;
    public static final int EOF = 20;
}
