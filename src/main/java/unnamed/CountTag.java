package unnamed;

/**
 * Plain count and label pair with no validation or defaults.
 */
public class CountTag {

    public int count;

    public String label;
}
