/*
 * Plain holder for a title and a subtitle.
 */
package unnamed;

public class ItemInfo {
    public String title;

    public String subtitle;
}
