/*
 * Base for entities mapped to tables through runtime-retained annotations: Table names a class's
 * table and Column describes a field's column. Every entity has an _id column through id, and the
 * default projection selects only that column.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class BaseEntity {

    public static final String[] DEFAULT_PROJECTION = {"_id"};

    @Column(name = "_id")
    public long id = 0;

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Table {
        String name();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Column {
        String name();

        boolean primaryKey() default false;

        boolean notNull() default false;

        String defaultValue() default "";
    }
}
