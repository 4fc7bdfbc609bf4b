/*
 * Holds a single public static int counter named count, starting at zero, readable and writable by
 * any code.
 */
package com.uc.webview.export.internal.interfaces;

public class CommonDef {

    public static int count = 0;
}
