/*
 * Immutable group of three strings, usable wherever a Prioritized value is needed; it always
 * reports priority 2.
 */
package unnamed;

public class StringTriple implements Prioritized{

	private final String first;
	private final String second;
	private final String third;

	public StringTriple(String first, String second, String third) {
		super();
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public int getPriority() {
		return 2;
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	public String getThird() {
		return third;
	}

}
