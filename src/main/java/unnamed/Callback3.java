/*
 * One-shot action that SubmitBuilder.runAndClearCallback runs and then drops from the store.
 */
package unnamed;

public interface Callback3 {
	public void run();
}
