/*
 * Immutable holder of one name and value that only this package can construct; toString renders
 * "name: value".
 */
package unnamed;

public class NameValuePair {
	private final String name;
	private final String value;

	NameValuePair(final String name, final String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return name + ": " + value;
	}
}
