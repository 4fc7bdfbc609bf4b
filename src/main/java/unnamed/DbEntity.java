/*
 * Base for records mapped to a database table. Subclasses carry the Table annotation and mark
 * fields with Column, and both annotations can be read by reflection at runtime. Every entity
 * inherits the long _id key column, which starts at 0.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class DbEntity {
	/**
	 * Key column names shared by all entities; the array holds the _id column only.
	 */
	public static final String[] idColumns = new String[]{"_id"};
	
	@Column(name="_id")
	public long id=0;
	
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
	public @interface Table{
		String name();		
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.FIELD})
	public @interface Column{
		String name();
		boolean autoIncrement() default false;
		boolean notNull() default false;
		String defaultValue() default "";
	}
}
