package unnamed;

import java.util.List;

/**
 * The answer to the cart's recommendation request: the recommended goods.
 */
public class RecommendResult {

    private List<RecommendGoods> items;

    public List<RecommendGoods> getItems() {
        return items;
    }

    public void setItems(List<RecommendGoods> items) {
        this.items = items;
    }
}
