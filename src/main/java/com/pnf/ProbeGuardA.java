package com.pnf;

/**
 * Marker class that the product's own build inserted at the start of every method.
 * It only takes the calls: each check answers false and each record does nothing.
 */
public final class ProbeGuardA {

    private ProbeGuardA() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void mark(int value) {
    }
}
