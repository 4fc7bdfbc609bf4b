/*
 * Queues an image request and returns a cancellable task carrying a key.
 */
package unnamed;

public interface Dispatcher {

    public Task submit(ImageRequest request);

    public	abstract class Task{
        protected String key;
        public abstract boolean cancel();
    }
}
