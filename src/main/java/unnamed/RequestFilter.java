/*
 * Decides, for a given API config and call, whether the request passes.
 */
package unnamed;

public interface RequestFilter {
	public boolean accept(ApiConfig config, ApiCall call);
}
