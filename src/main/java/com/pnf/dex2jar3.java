package com.pnf;

/**
 * Marker class that the product's own build inserted at the start of every method.
 * It only takes the calls: each check answers false and each record does nothing.
 */
public final class dex2jar3 {

    private dex2jar3() {
    }

    public static boolean a() {
        return false;
    }

    public static boolean check() {
        return false;
    }

    public static boolean isActive() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isFlagSet() {
        return false;
    }

    public static boolean isMarked() {
        return false;
    }

    public static void apply(int value) {
    }

    public static void b(int value) {
    }

    public static void check(int value) {
    }

    public static void mark(int value) {
    }

    public static void setFlag(int value) {
    }

    public static void setMode(int value) {
    }

    public static void setState(int value) {
    }

    public static void trace(int value) {
    }
}
