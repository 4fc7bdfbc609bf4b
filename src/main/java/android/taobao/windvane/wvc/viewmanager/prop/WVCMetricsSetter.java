package android.taobao.windvane.wvc.viewmanager.prop;

import java.lang.reflect.Method;

/**
 * 尺寸数值样式属性类
 *
 */
public class WVCMetricsSetter extends WVCPropertySetter {


    public WVCMetricsSetter(int index, Method method) {
        super(index, method);
    }

    /**
     * 提取样式属性并将其数值部分转换为float
     */
    @Override
    protected Object extractProp(String rawValue) {
        // Counts the digits, dots and minus signs, then keeps that many leading characters. For example, "12px"
        // gives a count of 2, so "12" becomes 12.0f.
        int length = 0;
        for(int i = 0; i < rawValue.length(); i++) {
            if(Character.isDigit(rawValue.charAt(i)) || rawValue.charAt(i) == '.' || rawValue.charAt(i) == '-') {
                length ++;
            }
        }
        // A value with no digits throws NumberFormatException, which updateView catches.
        Float expectedValue = Float.valueOf(rawValue.substring(0, length));
        return expectedValue;
    }
}
