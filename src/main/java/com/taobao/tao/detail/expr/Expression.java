/*
 * Walks an object along a path expression: '$' starts from vo, separators are skipped, and each
 * other token after it is passed with the current value to ded.a, whose result becomes the next
 * value. Tokens before any '$' are ignored, so without one the result is null.
 */
package com.taobao.tao.detail.expr;

import java.util.StringTokenizer;

import unnamed.ded;

public class Expression {

    private final static String DELIMITER = " ${.[]}";

    public static Object getValue(Object vo, String expression) {
        
        if(vo == null || expression == null)
            return null;
        
        StringTokenizer tokenizer = new StringTokenizer(expression, DELIMITER, true);
        boolean isRoot = false;
        Object result = null;
        String token = null;
        char c = 0;
        
        while(tokenizer.hasMoreTokens()) {
            
            token = tokenizer.nextToken();
            if(token.length() == 1) {
                c = token.charAt(0);
                if('$' == c) {
                    isRoot = true;
                    result = vo;
                    continue;
                } else if(' ' == c || '[' == c || ']' == c || '{' == c || '.' == c) {
                    continue;
                } else if('}' == c) {
                    return result;
                }
            }

            if(!isRoot)
                continue;
            
            result = ded.a(result, token);
        }

        return result;
    }
}
