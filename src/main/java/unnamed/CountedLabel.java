/*
 * Plain mutable holder that pairs a label with an int count, which starts at 0.
 */
package unnamed;

public class CountedLabel {
	
	private int count;
	
	private String label;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	
}
