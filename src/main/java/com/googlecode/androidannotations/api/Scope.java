/*
 * Two-value enum naming a default scope and a singleton scope.
 */
package com.googlecode.androidannotations.api;

public enum Scope {
	Default,

	Singleton

}
