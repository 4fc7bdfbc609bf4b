/*
 * Builds MTOP cart request objects by copying fields from the cart model passed in. The query
 * request copies ten fields. The two update builders copy the same seven fields from a shop item
 * or a coupon item, and any field not copied keeps the request object's own default.
 */
package unnamed;

import com.taobao.cun.bundle.mcart.mtop.MtopTradeQueryBagRequest;
import com.taobao.cun.bundle.mcart.mtop.MtopTradeUpdateBagRequest;

public class MtopRequestFactory {

    /**
     * @param base
     * @return MtopTradeQueryBagRequest
     * @category 查询购物车接口的RequestFactory
     */
    public static MtopTradeQueryBagRequest createQueryBagRequest(ItemBase2 base) {
        // A null base throws a NullPointerException at the first getter, before any request is
        // returned.
        MtopTradeQueryBagRequest bagRequest = new MtopTradeQueryBagRequest();
        bagRequest.setAPI_NAME(base.getApiName());
        bagRequest.setDataMd5(base.getDataMd5());
        bagRequest.setExtStatus(base.getExtStatus());
        bagRequest.setFeature(base.getFeature());
        bagRequest.setNEED_ECODE(base.isNeedEcode());
        bagRequest.setNEED_SESSION(base.isNeedSession());
        // Net type, page and data MD5 are copied only for the query request; the update requests
        // below never set them.
        bagRequest.setNetType(base.getNetType());
        bagRequest.setP(base.getP());
        bagRequest.setPage(base.getPage());
        bagRequest.setVERSION(base.getVersion());

        return bagRequest;
    }

    /**
     * @param shopItem
     * @return MtopTradeUpdateBagRequest
     * @category 更新购物车接口RequestFactory
     */
    public static MtopTradeUpdateBagRequest createUpdateBagRequest(ShopItem shopItem) {
        // Shop and coupon updates set identical fields in identical order, so a field added to one
        // builder must be added to the other to keep them alike.
        MtopTradeUpdateBagRequest request = new MtopTradeUpdateBagRequest();
        request.setAPI_NAME(shopItem.getApiName());
        request.setVERSION(shopItem.getVersion());
        request.setNEED_ECODE(shopItem.isNeedEcode());
        request.setNEED_SESSION(shopItem.isNeedSession());
        request.setExtStatus(shopItem.getExtStatus());
        request.setP(shopItem.getP());
        request.setFeature(shopItem.getFeature());
        return request;
    }

    /**
     * @param couponItem
     * @return MtopTradeUpdateBagRequest
     * @category couponItem更新购物车接口RequestFactory
     */
    public static MtopTradeUpdateBagRequest createUpdateBagRequest(CouponItem couponItem) {
        MtopTradeUpdateBagRequest request = new MtopTradeUpdateBagRequest();
        request.setAPI_NAME(couponItem.getApiName());
        request.setVERSION(couponItem.getVersion());
        request.setNEED_ECODE(couponItem.isNeedEcode());
        request.setNEED_SESSION(couponItem.isNeedSession());
        request.setExtStatus(couponItem.getExtStatus());
        request.setP(couponItem.getP());
        request.setFeature(couponItem.getFeature());
        return request;
    }
}
