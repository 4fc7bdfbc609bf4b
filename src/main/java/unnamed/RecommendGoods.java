/*
 * A mutable holder of the entry's strings and a map of extra values, read and written through
 * getters and setters.
 */
package unnamed;

import java.util.HashMap;

/**
 * One recommended goods entry as the recommendation answer gives it. The cart screen reads it
 * into a RecommendItem to draw it.
 */
public class RecommendGoods {

    private String itemId;
    private String title;
    private String price;
    /**
     * originalPrice, shopId and shopName have getters but no setters, so code that fills this
     * object through setters leaves them null.
     */
    private String originalPrice;
    private String imageUrl;
    private String shopId;
    private String shopName;
    private String categoryId;
    private String url;
    /**
     * Null until setExtras is called.
     */
    private HashMap<String, String> extras;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** cartNum, gender, recommendExplain, sku ("1" when the goods has SKUs) and backup. */
    public HashMap<String, String> getExtras() {
        // Returns the stored map itself, so changes made through it show up in this object.
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }
}
