package android.taobao.windvane.wvc.viewmanager.prop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view manager's method as the setter of several properties; the method gets the index
 * of the name that was set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WVCPropertyGroup {
    String[] name();

    Class<? extends WVCPropertySetter> type() default WVCStringSetter.class;
}
