package unnamed;

/**
 * A two-way callback: T1 on success, T2 on failure.
 */
public interface ResultCallback2<T1, T2> {
	void onSuccess(T1 successInfo);
	
	void onFailure(T2 failureInfo);
}
