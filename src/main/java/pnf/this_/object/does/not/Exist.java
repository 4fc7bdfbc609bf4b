package pnf.this_.object.does.not;

/**
 * Marker class that the product's own build inserted at the start of every method.
 * It only takes the calls: each check answers false and each record does nothing.
 */
public final class Exist {

    private Exist() {
    }

    public static boolean a() {
        return false;
    }

    public static boolean check() {
        return false;
    }

    public static boolean flag() {
        return false;
    }

    public static boolean isActive() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isPresent() {
        return false;
    }

    public static boolean isSet() {
        return false;
    }

    public static boolean probe() {
        return false;
    }

    public static void b(int value) {
    }

    public static void consume(int value) {
    }

    public static void mark(int value) {
    }

    public static void record(int value) {
    }

    public static void report(int value) {
    }

    public static void sink(int value) {
    }

    public static void trace(int value) {
    }
}
