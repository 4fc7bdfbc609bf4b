/*
 * Plain data holder for one item page: its link, title, image, recorded price, favourite state,
 * shop and seller.
 */
package unnamed;

import android.taobao.common.dataobject.PageDataObject;

public class DetailPageData extends PageDataObject{
    /**商品url**/
    public String url;
    /**标题**/
    public String title;
    /**图片**/
    public String image;
    /**加入足迹时的价格**/
    public String price;
    /**收藏状态**/
    public boolean favorited = false;

    /**店铺名称**/
    public String shopName;
    /**卖家昵称**/
    public String sellerNick;
}
