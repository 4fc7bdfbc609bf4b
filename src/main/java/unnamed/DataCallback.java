/*
 * Single-method callback that receives one result of type T.
 */
package unnamed;

public interface DataCallback<T>{
    public void onData(T data);
}
