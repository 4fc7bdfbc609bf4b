/*
 * Event source with fixed priority code 20801 and null data. It keeps a DetailData so it can read
 * the region name from the context's vertical section and return a fixed chart title.
 */
package unnamed;

public class SizeChartItem extends BaseNullItem {
    DetailData context;

    public SizeChartItem() {

    }

    public SizeChartItem(DetailData context) {
        this.context = context;
    }

    @Override
    public int getPriority() {
        return 20801;
    }

    public String getRegionName() {
        // Any null link among context, vertical and region yields the empty string rather than an
        // exception.
        return context != null && context.vertical != null && context.vertical.region != null
                ? context.vertical.region.name : "";
    }

    public String getSizeChartTitle() {
        return "国际尺码对照表";
    }
}
