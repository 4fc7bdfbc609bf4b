/*
 * Receives the outcome of one image load, as a success or a failure.
 */
package unnamed;

public interface ImageCallback {
    void onSuccess(ImageResult r);
    void onFailure(ImageResult r);
}
