package com.cyrarex.kakalib.util.decode;

/**
 * The kinds of code a decode gives (DecodeResult.type) and the names the search APIs take for
 * them, indexed by that kind.
 */
public class CodeType {

    public static final int BAR = 0;

    public static final int QR = 1;

    public static final int EXPRESS = 2;

    public static final String[] strTypes = {"BAR", "QR", "EXPRESS"};
}
