package android.taobao.windvane.wvc.viewmanager.prop;

import java.lang.reflect.Method;

/** Hands a property's value to its setter as the text the page gave. */
public class WVCStringSetter extends WVCPropertySetter {

    public WVCStringSetter(int index, Method method) {
        super(index, method);
    }

    @Override
    protected Object extractProp(String rawValue) {
        return rawValue;
    }
}
