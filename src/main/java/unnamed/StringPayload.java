/*
 * Prioritized wrapper around one string, with a fixed priority of 2, the same as StringTriple.
 */
package unnamed;

public class StringPayload implements Prioritized {
	private String value;

	public StringPayload(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int getPriority() {
		return 2;
	}
}
