/*
 * Event source with fixed priority code 29903 that keeps a DetailData and reports null data.
 */
package unnamed;

public class RegionItem extends BaseNullItem {
    DetailData context;

    public RegionItem() {

    }

    public RegionItem(DetailData context) {
        this.context = context;
    }

    @Override
    public int getPriority() {
        return 29903;
    }
}
