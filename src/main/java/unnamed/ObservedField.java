/*
 * Marks a public field whose value the event bus binder reports under key; isIgnored true skips
 * it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ObservedField {

    String key();

    boolean isIgnored() default false;
}
