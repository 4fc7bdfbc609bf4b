package android.taobao.windvane.wvc.viewmanager.prop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view manager's method as the setter of one property of the page description; type
 * turns the raw value into the method's argument (by default the text as it is).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WVCProperty {
    String name();

    Class<? extends WVCPropertySetter> type() default WVCStringSetter.class;
}
