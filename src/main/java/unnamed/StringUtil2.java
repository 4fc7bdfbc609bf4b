/*
 * String helpers: a whitespace-aware blank test and a long parser that falls back to zero.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.orange.util.OLog;

public class StringUtil2 {

	/*判断字符串是否为 null、空串或只含空白字符*/
     public static boolean isBlank(String pStr) {
         if (pStr == null) return true;
         int size = pStr.length();
         if (size == 0) return true;
         // Any non-whitespace character ends the scan, so " \t" is blank and " a" is not.
         for (int i = 0; i < size; i++) {
             if (!Character.isWhitespace(pStr.charAt(i))) {

                 return false;
             }
         }
         return true;
     }

     /**
      * 解析 long，为空或无法解析时返回 0
      */
     public static long parseLong(String str){
    	 long lTime = 0L;
    	 try{
    		 // Empty input skips parsing; text such as "12x" is logged and also gives 0, so a
    		 // result of 0 cannot tell failure from "0".
    		 if(!TextUtils.isEmpty(str)){
    			 lTime = Long.parseLong(str);
    		 }
    	 }catch(Exception e){
    		 OLog.b("StringUtil", "parseInt", e, new Object[0]);
    	 }
    	 return lTime;
     }
}
