/*
 * Declares an int value holder with a getter and setter.
 */
package unnamed;

public interface Counter {
    int getValue();

    void setValue(int value);
}
