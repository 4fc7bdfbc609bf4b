/*
 * Holds one public array of six item-page URL strings spanning mobile and desktop host names.
 */
package unnamed;

public class ItemUrls {

    public static final String[] itemUrls = {
            "http://a.m.shopone.example/i",
            "http://a.m.shoptwo.example/i",
            "http://h5.m.shoptwo.example/awp/core/detail.htm",
            "http://item.shopone.example/item.htm",
            "http://item.shoptwo.example/item.htm",
            "http://detail.shopone.example/item.htm"
    };

}
