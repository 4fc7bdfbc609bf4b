// Stand-in for the hybrid web container's (WindVane) marker of plugin methods that JS may call by
// name, as method(WVCallBackContext, String params), when execute doesn't take the action.
package android.taobao.windvane.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WindVaneInterface {
}
