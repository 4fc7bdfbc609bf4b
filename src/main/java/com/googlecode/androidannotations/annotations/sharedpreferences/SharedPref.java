/*
 * Declares an annotation allowed only on types and recorded in class files but not readable by
 * reflection at runtime, with a nested four-value Scope enum.
 */
package com.googlecode.androidannotations.annotations.sharedpreferences;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SharedPref {
	
	public enum Scope {
		
		APPLICATION_DEFAULT,

		ACTIVITY, 

		ACTIVITY_DEFAULT,

		UNIQUE

	}

}
