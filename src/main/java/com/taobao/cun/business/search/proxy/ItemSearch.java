/*
 * Builds and runs an item-search request. The constructor maps keywords, category, price range,
 * location, paging, sort and the user id into the request, and adds the device's subscriber and
 * device ids to the extra parameter map. On a successful completion, onComplete prepares the
 * returned items by passing them, together with the promotion's item icon when present, to
 * Result.Item.initItems.
 */
package com.taobao.cun.business.search.proxy;

import android.content.Context;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListRequest;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListResponse;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.Map;

/**
 * 搜索商品
 */
public class ItemSearch extends BaseProxy.Param<MtopCuntaoSearchItemListResponse> {

    /**
     * 商品搜索
     * @param handler 回调消息
     * @param keywords 搜索关键字
     * @param cat 类目ID
     * @param maxPrice 最高价格
     * @param minPrice 最低价格
     * @param loc 地域信息
     * @param pstart 分页开始
     * @param psize 分页大小
     * @param sort 排序方式
     * @param rn 仅在 pstart 不为 0 时使用
     * @param parms 参数
     */
    public ItemSearch(Message handler,String keywords, String cat, String maxPrice, String minPrice,
            String loc, long pstart, long psize, String ppath, String sort, String rn,
            Map<String, String> parms) {
        super(handler);
        MtopCuntaoSearchItemListRequest request = new MtopCuntaoSearchItemListRequest();

        request.setKeywords(keywords);

        // A blank category id is left out of the request.
        if (!StringUtil.isBlank(cat)) {
            request.setCat(cat);
        }

        // The price filter is sent only when a maximum is given. A blank minimum becomes "0"; for
        // example, maxPrice "100" with an empty minPrice gives reserve_price[0,100]. A minimum
        // alone, without a maximum, is dropped.
        if (StringUtil.containsNonWhitespace(maxPrice)) {
            minPrice = StringUtil.isEmptyOrWhitespace(minPrice) ? "0" : minPrice;
            request.setPrice(String.format("reserve_price[%s,%s]", minPrice, maxPrice));
        }

        request.setLoc(loc);
        request.setPstart(pstart);
        request.setPsize(psize);
        request.setPpath(ppath);
        request.setSort(sort);
        // The machine id comes from DeviceInfo's cached IMEI, separately from the telephony lookup
        // below.
        request.setMachineId(DeviceInfo.getInstance().getImei());

        // rn is sent only for pages after the first, that is, when pstart is non-zero.
        if (pstart != 0) {
            request.setRn(rn);
        }

        AccountService accountService = BundlePlatform.getService(AccountService.class);
        AccountProfile accountProfile = accountService.getUserProfile();

        // A guest without a profile searches with no user id set.
        if (accountProfile != null) {
            request.setUserid(accountProfile.userId);
        }
        // Any exception here, for example a SecurityException when the phone-state permission is
        // missing, is only logged, and the search still goes out without the imsi and imei
        // entries.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) CunAppContext.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSubscriberId();
            String imei = telephonyManager.getDeviceId();
            // Writes into the caller's map, so after construction the caller's map holds these two
            // entries.
            parms.put("imsi", imsi);
            parms.put("imei", imei);

        } catch (Exception e) {
            Logger.logErrorWithThrowable("search", "get imei error", e);
        }

        setParams(parms);

        setRequestData(request);
    }

    @Override
    public void onComplete() {
        if (MessageHelper.getInstance().isSuccessParam(this,
                CunAppActivitiesManager.getTopActivity())) {
            try {
                // Any missing link in the response chain throws NullPointerException, which is
                // logged, so the items are simply not initialized.
                Result result = getResponse().getData().result;
                // The item icon is null when the result has no promotion block.
                Result.Item.initItems(result.itemList, result.promotion != null ? result.promotion.itemIcon : null);
            } catch (NullPointerException e) {
                Logger.logErrorWithThrowable("search","",e);
            }
        }

    }

}
