/*
 * Event produced for ct_open_cart; it carries no data and reports a fixed priority of 26501.
 */
package unnamed;

public class OpenCartAction implements EventSource{

	@Override
	public int getPriority() {
		return 26501;
	}

	@Override
	public Object getData() {
		return null;
	}

}
