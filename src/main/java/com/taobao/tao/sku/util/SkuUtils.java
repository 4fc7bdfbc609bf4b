/*
 * Formats price strings by stripping trailing decimal zeros, and reads the style from SkuConfigs
 * to pick a theme colour resource or to test for generalStyle 1 or 3; with no style set, the
 * colour falls back to the basic default and both tests return false.
 */
package com.taobao.tao.sku.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.sku.R;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;

public class SkuUtils {

    /**
     * 格式化金额
     * 去掉小数部分末尾的0
     * 若小数位都为0，则不显示
     * @param money 用于格式化的金额
     * @return 格式化后的字符串
     */
    public static String beautyMoney(String money) {

        if(!TextUtils.isEmpty(money)){

            int dotIndex = money.indexOf(".");
            // A string with no dot, such as "12", skips this branch and is returned unchanged by
            // the final return.
            if(dotIndex>=0){

                StringBuilder sb = new StringBuilder();
                //整数部分
                sb.append(money.substring(0, dotIndex));
                //小数部分
                String specOri = money.substring(dotIndex + 1, money.length());
                int endIdx = specOri.length();
                // Scans the fraction from right to left, moving endIdx back past each '0' until
                // another character is found; "12.50" keeps "5" and gives "12.5", while "12.00"
                // keeps "" and gives "12".
                for (int i = specOri.length() - 1; i >= 0; i--) {
                    if (specOri.charAt(i) != '0') {
                        break;
                    }
                    endIdx--;
                }
                String specDesc = specOri.substring(0, endIdx);
                // An empty kept fraction drops the dot as well; because of trim(), a fraction of
                // only spaces, as in "3. ", is dropped too and gives "3".
                if(!TextUtils.isEmpty(specDesc.trim())){
                    sb.append(".").append(specDesc);
                }
                return sb.toString();

            }
        }

        return money;

    }

    public static int getCurrentStyleColor(Context context){
    	SkuColorStyle style = SkuConfigs.getColorStyle();
    	if(style==null)
    		return context.getResources().getColor(R.color.taosku_taobao_basic_color);
    	else switch(style.generalStyle){
    	case 1: // tmall
    		return context.getResources().getColor(R.color.taosku_tmall_basic_color);
    	case 3: // jhs
    		return context.getResources().getColor(R.color.taosku_jhs_basic_color);
    	default:
    		return context.getResources().getColor(R.color.taosku_taobao_basic_color);
    	}
    }

    public static boolean isTMallStyle(){
    	SkuColorStyle style = SkuConfigs.getColorStyle();
    	if(style == null)
    		return false;
    	else 
    		return style.generalStyle == 1;
    }
    
    public static boolean isJhsStyle(){
    	SkuColorStyle style = SkuConfigs.getColorStyle();
    	if(style == null)
    		return false;
    	else 
    		return style.generalStyle == 3;
    }
}
