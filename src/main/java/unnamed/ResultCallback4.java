/*
 * Single-method callback that receives one integer result code.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(int resultCode);
}
