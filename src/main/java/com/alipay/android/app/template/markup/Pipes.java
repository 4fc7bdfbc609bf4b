/*
 * Provides the modifier functions of the template renderer, found by name through reflection. pipe
 * looks up a public static method with parameters (Object, Object[]) whose name equals the pipe
 * text and invokes it with the value and argument array. If no such method exists or the call
 * throws, the input value is returned unchanged. Every modifier takes the current value first.
 * Those that read arguments start at index 1 of the array, so index 0 never serves as an operand.
 * Results are strings, numbers or booleans, which the renderer turns into text or branch choices.
 */
package com.alipay.android.app.template.markup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Pipes {

    /**
     * Only the class of this array is used, giving Object[].class for the reflective lookup.
     */
    private static final Object dummyArgs[] = { "a", "b" };
    private static final Class<?> argsArrayType = dummyArgs.getClass();

    public static Object pipe(Object obj, String pipe, Object... mods){

    	try{
    		// The receiver passed to invoke is ignored for static methods; mods goes in whole as
    		// the Object[] parameter.
    		obj = Pipes.class.getMethod(pipe, new Class[]{Object.class,argsArrayType}).invoke(Pipes.class, new Object[]{obj,mods});
    	}
    	catch(Exception e){}

    	return obj;
    }

    /**
     * Truncates to modifiers[1] characters plus '...', e.g. 'abcdef' with 3 gives 'abc...'; a
     * non-numeric length throws, and pipe then keeps the original value.
     */
    public static String chop(Object value, Object[] modifiers){
    	String result = String.valueOf(value);
        int length = Integer.valueOf(String.valueOf(modifiers[1]));
        if (null !=result && result.length()>length){
    		result = result.substring(0,length) + "...";
    	}
    	return result;
    }

    /**
     * Compares text forms, so the number 5 equals the argument '5', and a null value becomes
     * 'null'.
     */
    public static boolean equals(Object value, Object[] modifiers){
    	String result = String.valueOf(value);
    	String target = String.valueOf(modifiers[1]);
        boolean equal = null !=result && result.equals(target);
    	return equal;
    }

    public static boolean notequals(Object value, Object[] modifiers){
        return !equals(value,modifiers);
    }

    //1 null 2 json 3 string

    public static boolean empty(Object value, Object[] modifiers){
    	// Starts true so null counts as empty; otherwise empty means a JSON object or array with
    	// no entries, or text that is blank after trimming.
    	boolean empty = true;
    	if (null != value){
    		if ( value instanceof JSONObject ){
    			empty = ((JSONObject)value).size()==0;
    		}
    		else if ( value instanceof JSONArray){
    			empty = ((JSONArray)value).size()==0;
    		}
    		else{
    			empty = String.valueOf(value).trim().length()==0;
    		}
    	}
    	return empty;
    }

    public static boolean notempty(Object value, Object[] modifiers){
    	return !empty(value, modifiers);
    }

    /**
     * Null gives the empty string rather than the text 'null'; upcase and trim do the same.
     */
    public static String downcase(Object value, Object[] modifiers){
    	String str = "";
    	if (null != value){
    		str = String.valueOf(value).toLowerCase();
    	}
    	return str;
    }


    public static String upcase(Object value, Object[] modifiers){
    	String str = "";
    	if (null != value){
    		str = String.valueOf(value).toUpperCase();
    	}
    	return str;
    }

    public static String trim(Object value, Object[] modifiers){
    	String str = "";
    	if (null != value){
    		str = String.valueOf(value).trim();
    	}
    	return str;
    }

    /**
     * Math.round rounds halves up, e.g. '2.5' gives '3' and '-2.5' gives '-2'; unparsable text
     * throws and pipe keeps the input.
     */
    public static String round(Object value, Object[] modifiers){
    	String str = "";
    	if (null != value){
    		str = String.valueOf(Math.round(Double.parseDouble(String.valueOf(value))));
    	}
    	return str;
    }

    /**
     * Counts entries for JSON containers and characters of the text form otherwise; null counts as
     * 0.
     */
    public static int size(Object value, Object[] modifiers){
    	int size = 0;
        if (null != value) {
            if (value instanceof JSONArray) {
                size = ((JSONArray) value).size();
            }
            else if (value instanceof JSONObject){
            	size = ((JSONObject)value).size();
            }
            else{
            	size = String.valueOf(value).length();
            }
        }
        return size;
    }

    public static int length(Object value, Object[] modifiers){
        return size(value,modifiers);
    }

    /**
     * Arrays come back as a new reversed JSONArray, JSON objects unchanged, and other values as
     * reversed text; null gives the empty string.
     */
    public static Object reverse(Object value, Object[] modifiers){

    	if (null == value){
    		value = "";
    	}
    	else if (value instanceof JSONArray){
    		JSONArray array = (JSONArray)value;
    		JSONArray newArray = new JSONArray();
    		for (int i=array.size()-1;i>=0;i--){
    			newArray.add(array.get(i));
    		}
    		value = newArray;
    	}else if (!(value instanceof JSONObject)){
    		value = new StringBuilder(String.valueOf(value)).reverse().toString();
    	}
    	return value;
    }

    /**
     * Appends the arguments from index 1 after the value with no separator; a null value appends
     * 'null'.
     */
    public static String join(Object value, Object[] modifiers){
        StringBuilder str = new StringBuilder();
        str.append(value);
        for (int i = 1; i < modifiers.length; i++) {
            str.append(modifiers[i]);
        }
        return str.toString();
    }

    /**
     * Accepts only unsigned decimals such as '12', '3.' or '.5'; anything else, including
     * negatives and exponents, counts as 0.
     */
    private static float toFloat(Object value){
    	String part = String.valueOf(value);
    	float number = (part.matches("\\d+\\.?\\d*|\\.\\d+"))?Float.parseFloat(part):0;
    	return number;
    }

    /**
     * E.g. '7.9' becomes 7.0 and '-3' becomes 0.
     */
    private static float toInteger(Object value){
    	String part = String.valueOf(value);
    	// Uses the same check as toFloat, but drops any fraction and returns the whole part as a float.
    	float number = (part.matches("\\d+\\.?\\d*|\\.\\d+"))?(int)Double.parseDouble(part):0;
    	return number;
    }

    private static boolean toBoolean(Object value){
    	return Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * Folds the arguments from index 1 into the value, e.g. '1.5' with ['', '2'] gives 3.5.
     */
    public static float add(Object value, Object[] modifiers){
        float sum = toFloat(value);
        for (int i = 1; i < modifiers.length; i++) {
            sum = sum + toFloat(modifiers[i]);
        }
        return sum;
    }

    public static float sub(Object value, Object[] modifiers){
        float sum = toFloat(value);
        for (int i = 1; i < modifiers.length; i++) {
            sum = sum - toFloat(modifiers[i]);
        }
        return sum;
    }

    /**
     * Float division, so a zero or non-numeric divisor gives Infinity or NaN rather than an
     * exception.
     */
    public static float division(Object value, Object[] modifiers){
        float result = toFloat(value);
        for (int i = 1; i < modifiers.length; i++) {
            result = result / toFloat(modifiers[i]);
        }
        return result;
    }

    public static float multiply(Object value, Object[] modifiers){
        float result = toFloat(value);
        for (int i = 1; i < modifiers.length; i++) {
            result = result * toFloat(modifiers[i]);
        }
        return result;
    }


    /**
     * Each operand is truncated before adding, e.g. '2.7' plus '1.9' gives 3.0.
     */
    public static float intAdd(Object value, Object[] modifiers){
        float sum = toInteger(value);
        for (int i = 1; i < modifiers.length; i++) {
            sum = sum + toInteger(modifiers[i]);
        }
        return sum;
    }

    public static float intSub(Object value, Object[] modifiers){
        float sum = toInteger(value);
        for (int i = 1; i < modifiers.length; i++) {
            sum = sum - toInteger(modifiers[i]);
        }
        return sum;
    }

    /**
     * Only the operands are truncated; the division stays float, so 7 by 2 gives 3.5.
     */
    public static float intDivision(Object value, Object[] modifiers){
        float result = toInteger(value);
        for (int i = 1; i < modifiers.length; i++) {
            result = result / toInteger(modifiers[i]);
        }
        return result;
    }

    public static float intMultiply(Object value, Object[] modifiers){
        float result = toInteger(value);
        for (int i = 1; i < modifiers.length; i++) {
            result = result * toInteger(modifiers[i]);
        }
        return result;
    }

    /**
     * Non-numeric sides compare as 0 after toFloat.
     */
    public static boolean gt(Object value, Object[] modifiers){
        return toFloat(value) > toFloat(modifiers[1]);
    }

    public static boolean lt(Object value, Object[] modifiers){
        return toFloat(value) < toFloat(modifiers[1]);
    }

    /**
     * Stops at the first false; the result is true only when every operand's text is 'true',
     * ignoring case.
     */
    public static boolean and(Object value, Object[] modifiers){
        boolean result = toBoolean(value);
        for (int i = 1; i < modifiers.length && result; i++) {
            result = result && toBoolean(modifiers[i]);
        }
        return result;
    }

    /**
     * Stops at the first operand that is true.
     */
    public static boolean or(Object value, Object[] modifiers){
        boolean result = toBoolean(value);
        for (int i = 1; i < modifiers.length && !result; i++) {
            result = result || toBoolean(modifiers[i]);
        }
        return result;
    }

    public static boolean not(Object value, Object[] modifiers){
        return !toBoolean(value);
    }

	/**
	 * A string tests for a substring, an object for a key, and an array searches its JSON text,
	 * e.g. ["ab"] contains 'b'; null, numbers and other types give false.
	 */
	public static boolean contains(Object value, Object[] modifiers){
		boolean result = false;
		if (value instanceof String){
			result = (null != value && String.valueOf(value).contains(String.valueOf(modifiers[1])));
		}
		else if (value instanceof JSONObject){
			result = ((JSONObject)value).containsKey(String.valueOf(modifiers[1]));
		}
		else if (value instanceof JSONArray){
			result = ((JSONArray)value).toJSONString().contains(String.valueOf(modifiers[1]));
		}
        return result;
    }

    /**
     * Missing arguments throw, and pipe then keeps the original value.
     */
    public static Object choose(Object value, Object[] modifiers){
    	String result = String.valueOf(value);
        boolean flag = Boolean.parseBoolean(result);
        return flag?modifiers[1]:modifiers[2];
    }

}
