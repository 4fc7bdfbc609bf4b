/*
 * Declares one no-argument boolean test for implementers to answer.
 */
package unnamed;

public interface Condition2 {
    public boolean check();
}
