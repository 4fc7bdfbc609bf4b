/*
 * Turns MTOP responses into the rate model for each query type. Most methods require a
 * BusinessContext to read request parameters such as orderId, queryType, pageNo or source. They
 * also check the concrete response class and then delegate to a specific converter. A wrong
 * context or response type yields null, and any converter exception is printed and also yields
 * null. Interaction counts are instead read straight from the response bytes as JSON.
 */
package com.taobao.tao.rate.net.mtop.model.converter;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.UserRateCollect;
import com.taobao.tao.rate.net.mtop.BusinessContext;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;
import com.taobao.tao.rate.net.mtop.model.append.query.old.MtopAppendRatesResponse;
import com.taobao.tao.rate.net.mtop.model.interact.InteractAddRemoveResponse;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.net.mtop.model.main.refresh.RefreshAddrComponentResponse;
import com.taobao.tao.rate.net.mtop.model.myrate.query.QueryMyRateMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.myrate.usercollect.QueryUserRateCollectMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.QueryRateDetailMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DataConverter {
    /**
     * Delegates address-component refresh to OldMainQueryConverter. The MtopResponse argument is
     * not read here.
     */
    public String getRefreshAddrComponent(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if ((context instanceof BusinessContext) && (baseOutDo instanceof RefreshAddrComponentResponse)) {
            try {
                return OldMainQueryConverter.getRefreshAddrComponent((RefreshAddrComponentResponse) baseOutDo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public List<RateCell> getMainRate(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if ((context instanceof BusinessContext) && (baseOutDo instanceof GetOrderRateInfoResponse)) {
            try {
                // The order id comes from the request parameters kept in the context, not from the
                // response.
                return OldMainQueryConverter.convert(((BusinessContext) context).getParam("orderId"), (GetOrderRateInfoResponse) baseOutDo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Null unless the context is a BusinessContext. getFeedId works the same way for "feedId".
     */
    public String getOrderId(Object context) {
        if (context instanceof BusinessContext) {
            return ((BusinessContext) context).getParam("orderId");
        }
        return null;
    }

    public List<RateCell> getAppendRate(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if ((context instanceof BusinessContext) && (baseOutDo instanceof MtopAppendRatesResponse)) {
            try {
                return OldAppendQueryConverter.convert(((BusinessContext) context).getParam("orderId"), (MtopAppendRatesResponse) baseOutDo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public List<RateCell> getUserRates(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if ((context instanceof BusinessContext) && (baseOutDo instanceof QueryMyRateMTOPResponse)) {
            BusinessContext businessContext = (BusinessContext) context;
            try {
                // queryType and pageNo are passed as strings. MyRateQueryConverter parses pageNo
                // as an integer, so a missing or non-numeric value throws and ends up as null
                // here.
                return MyRateQueryConverter.convert(businessContext.getParam("queryType"), businessContext.getParam("pageNo"), (QueryMyRateMTOPResponse) baseOutDo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Needs no BusinessContext and only copies the three counts from the typed response.
     */
    public UserRateCollect getUserRateCollection(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (baseOutDo instanceof QueryUserRateCollectMTOPResponse) {
            QueryUserRateCollectMTOPResponse queryUserRateCollectMTOPResponse = (QueryUserRateCollectMTOPResponse) baseOutDo;
            UserRateCollect userRateCollect = new UserRateCollect();
            userRateCollect.commitRateCount = queryUserRateCollectMTOPResponse.getCommitRateCount();
            userRateCollect.picRateCount = queryUserRateCollectMTOPResponse.getPicRateCount();
            userRateCollect.thankRateCount = queryUserRateCollectMTOPResponse.getThankCount();
            return userRateCollect;
        }
        return null;
    }

    public List<RateCell> getRateDetail(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if ((context instanceof BusinessContext) && (baseOutDo instanceof QueryRateDetailMTOPResponse)) {
            try {
                // The "source" parameter is mapped to a RateDetailSourceType before conversion.
                return RateDetailQueryConverter.convert(RateDetailSourceType.getType(((BusinessContext) context).getParam("source")), (QueryRateDetailMTOPResponse) baseOutDo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public String getFeedId(Object context) {
        if (context instanceof BusinessContext) {
            return ((BusinessContext) context).getParam("feedId");
        }
        return null;
    }

    /**
     * Only rateId and the like flag are filled. The counters stay at the zeros set by
     * InteractInfo's no-argument constructor.
     */
    public InteractInfo getInteractInfo(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (baseOutDo instanceof InteractAddRemoveResponse) {
            InteractAddRemoveResponse interactAddRemoveResponse = (InteractAddRemoveResponse) baseOutDo;
            InteractInfo interactInfo = new InteractInfo();
            interactInfo.rateId = interactAddRemoveResponse.getRateId();
            interactInfo.isLike = interactAddRemoveResponse.getIsLike();
            return interactInfo;
        }
        return null;
    }

    public List<InteractInfo> getInteractData(Object context, MtopResponse mtopResponse, BaseOutDo baseOutDo) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        List<InteractInfo> infoList;
        // A null response gives null. An empty or malformed body, or one without a "data" object,
        // throws inside the try and also gives null.
        if (mtopResponse == null) {
            return null;
        }
        try {
            // "data" maps each rate id to its interaction counters
            JSONObject data = JSONObject.parseObject(new String(mtopResponse.getBytedata(), "UTF-8")).getJSONObject("data");
            infoList = new ArrayList<>();
            for (String rateId : data.keySet()) {
                JSONObject item = data.getJSONObject(rateId);
                InteractInfo interactInfo = new InteractInfo();
                interactInfo.rateId = rateId;
                // getLongValue and getBooleanValue give 0 and false for absent keys, so an entry
                // of {"likeCount":3} yields likeNum 3 and zero elsewhere. The server's readCount
                // fills visitorNum.
                interactInfo.commentNum = item.getLongValue("commentCount");
                interactInfo.likeNum = item.getLongValue("likeCount");
                interactInfo.visitorNum = item.getLongValue("readCount");
                interactInfo.isLike = item.getBooleanValue("alreadyLike");
                infoList.add(interactInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            infoList = null;
        }
        return infoList;
    }
}
