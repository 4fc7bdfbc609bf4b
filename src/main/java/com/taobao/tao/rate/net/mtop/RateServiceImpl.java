/*
 * Sends the rating module's MTOP calls and routes each reply back to the caller's listener. Each
 * public method checks its input, fills a request object and passes it to ServiceHelper, which
 * wraps it in a RemoteBusiness tagged with a new business id, the listener and a small parameter
 * map. The method then registers this instance as the callback, starts the call with a RateAction
 * code and returns the id, or -1 when the input is rejected. When the reply arrives, onSuccess
 * picks a DataConverter routine by that code, while onError and onSystemError supply error text,
 * and the result is handed to ServiceHelper.notifyListener for the listener stored with that
 * request.
 */
package com.taobao.tao.rate.net.mtop;

import android.text.TextUtils;

import com.taobao.login4android.api.Login;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.data.component.UserRateCollect;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.net.RateService;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;
import com.taobao.tao.rate.net.mtop.model.append.commit.AppendRatesMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.append.query.old.MtopAppendRatesRequest;
import com.taobao.tao.rate.net.mtop.model.append.query.old.MtopAppendRatesResponse;
import com.taobao.tao.rate.net.mtop.model.converter.DataConverter;
import com.taobao.tao.rate.net.mtop.model.interact.InteractAddRemoveResponse;
import com.taobao.tao.rate.net.mtop.model.interact.InteractMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.interact.QueryInteractDatasMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.main.commit.old.DoRateRequest;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoRequest;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.net.mtop.model.main.refresh.RefreshAddrComponentRequest;
import com.taobao.tao.rate.net.mtop.model.main.refresh.RefreshAddrComponentResponse;
import com.taobao.tao.rate.net.mtop.model.myrate.query.QueryMyRateMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.myrate.query.QueryMyRateMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.myrate.usercollect.QueryUserRateCollectMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.myrate.usercollect.QueryUserRateCollectMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.IncreasePageViewMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.QueryRateDetailMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.QueryRateDetailMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;
import com.taobao.tao.rate.net.mtop.model.rateop.AnonyRateMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.rateop.EditRateMTOPRequest;
import com.taobao.tao.rate.net.mtop.model.rateop.RemoveRateMTOPRequest;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 评价模块服务类，对应评价业务的所有MTOP
 *
 */
public class RateServiceImpl implements RateService, IRemoteBaseListener {

    /**
     * Turns the raw reply and the request context into the value type each listener expects; only
     * onSuccess uses it.
     */
    private DataConverter mDataConverter;
    /**
     * Shared by every call. It builds each RemoteBusiness, holds it until its reply is delivered
     * and hands out business ids, so all requests from one instance draw ids from one sequence.
     */
    private ServiceHelper mServiceHelper;

    public RateServiceImpl() {
        mDataConverter = new DataConverter();
        mServiceHelper = new ServiceHelper();
    }

    /**
     * Returns -1 for a null or empty componentJson, without contacting the server or calling the
     * listener. On success the listener gets the string that DataConverter.getRefreshAddrComponent
     * extracts.
     */
    @Override
    public int refreshAddrComponent(final String componentJson, IBusinessListener<String> listener) {
        // 刷新地址组件
        if (componentJson == null || TextUtils.isEmpty(componentJson)) {
            return -1;
        }

        RefreshAddrComponentRequest request = new RefreshAddrComponentRequest();
        request.setComponentJson(componentJson);
        // The map stores the input in the request context next to the listener.
        // registeListener(this) makes this class the receiver of the reply callbacks.
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("componentJson", componentJson);
        }}).registeListener(this);
        // The RateAction code comes back as requestType in the callbacks. The class given here is
        // the type of the parsed object that onSuccess receives as mtopbaseOutDo.
        business.startRequest(RateAction.REFRESH_ADDR_COMPONENT.getIntCode(), RefreshAddrComponentResponse.class);
        return getBusinessId(business);
    }

    /**
     * Sends the same request as queryMainRate but under a different action code. As a result,
     * onSuccess hands the listener the parsed GetOrderRateInfoResponse itself instead of
     * converting it to cells.
     */
    @Override
    public int queryMainRate2(final String orderId, IBusinessListener<GetOrderRateInfoResponse> listener) {
        // 主订单评价查询
        if (TextUtils.isEmpty(orderId)) {
            return -1;
        }

        GetOrderRateInfoRequest request = new GetOrderRateInfoRequest();
        request.setOrderId(orderId);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("orderId", orderId);
        }}).registeListener(this);
        business.startRequest(RateAction.QUERY_MAIN_RATE_2.getIntCode(), GetOrderRateInfoResponse.class);
        return getBusinessId(business);
    }

    /**
     * On success the listener gets the cell list that DataConverter.getMainRate builds from the
     * reply. An empty order id returns -1 and no call is made.
     */
    @Override
    public int queryMainRate(final String orderId, IBusinessListener<List<RateCell>> listener) {
        // 主订单评价查询
        if (TextUtils.isEmpty(orderId)) {
            return -1;
        }

        GetOrderRateInfoRequest request = new GetOrderRateInfoRequest();
        request.setOrderId(orderId);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("orderId", orderId);
        }}).registeListener(this);
        business.startRequest(RateAction.QUERY_MAIN_RATE.getIntCode(), GetOrderRateInfoResponse.class);
        return getBusinessId(business);
    }

    /**
     * DoRateRequest.readFrom builds the request from the edited cells. A null result returns -1
     * and nothing is sent.
     */
    @Override
    public int commitMainRate(List<RateCell> cellList, IBusinessListener<String> listener) {
        // 主订单评价提交
        final DoRateRequest request = DoRateRequest.readFrom(cellList);
        if (request == null) {
            return -1;
        }
        // No response class is given for this call, so the success branch reports
        // mDataConverter.getOrderId(o), which receives only the context object carrying this order
        // id.
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("orderId", request.getOrderId());
        }}).registeListener(this);
        business.startRequest(RateAction.COMMIT_MAIN_RATE.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * archive is passed to the request unchanged. DataConverter.getAppendRate turns the reply into
     * cells.
     */
    @Override
    public int queryAppendRate(final String orderId, boolean archive, IBusinessListener<List<RateCell>> listener) {
        // 追加评价查询
        if (TextUtils.isEmpty(orderId)) {
            return -1;
        }

        MtopAppendRatesRequest request = new MtopAppendRatesRequest();
        request.setOrderId(orderId);
        request.setArchive(archive);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("orderId", orderId);
        }}).registeListener(this);
        business.startRequest(RateAction.QUERY_APPEND_RATE.getIntCode(), MtopAppendRatesResponse.class);
        return getBusinessId(business);
    }

    /**
     * Works like commitMainRate: a null from readFrom returns -1, and the context keeps the main
     * order id for the success callback.
     */
    @Override
    public int commitAppendRate(List<RateCell> cellList, IBusinessListener<String> listener) {
        // 追加评价提交
        final AppendRatesMTOPRequest request = AppendRatesMTOPRequest.readFrom(cellList);
        if (request == null) {
            return -1;
        }
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("orderId", request.getMainOrderId());
        }}).registeListener(this);
        business.startRequest(RateAction.COMMIT_APPEND_RATE.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * Any non-zero queryType asks for picture rates only. For example, queryType 1 sets
     * isOnlyPic(true) and 0 sets false. pageNo and rowsPerPage are not checked here.
     */
    @Override
    public int queryUserRates(final int queryType, final int pageNo, final int rowsPerPage, IBusinessListener<List<RateCell>> listener) {
        // 查询个人评价列表
        QueryMyRateMTOPRequest request = new QueryMyRateMTOPRequest();
        request.setPageNo(pageNo);
        request.setRowsPerPage(rowsPerPage);
        if (queryType != 0) {
            request.isOnlyPic(true);
        } else {
            request.isOnlyPic(false);
        }
        // The numbers are stored as strings because the context map holds only String values.
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("queryType", String.valueOf(queryType));
            put("pageNo", String.valueOf(pageNo));
        }}).registeListener(this);
        business.startRequest(RateAction.QUERY_USER_RATES.getIntCode(), QueryMyRateMTOPResponse.class);
        return getBusinessId(business);
    }

    /**
     * Has no input check, so it never returns -1 for bad input. The context gets a null parameter
     * map.
     */
    @Override
    public int queryUserRateCollect(IBusinessListener<UserRateCollect> listener) {
        // 查询个人信息首页信息
        QueryUserRateCollectMTOPRequest request = new QueryUserRateCollectMTOPRequest();
        RemoteBusiness business = createRemoteBusiness(request, listener, null).registeListener(this);
        business.startRequest(RateAction.QUERY_USER_RATE_COLLECT.getIntCode(), QueryUserRateCollectMTOPResponse.class);
        return getBusinessId(business);
    }

    /**
     * source must not be null, because source.getValue() runs while the parameter map is built,
     * before any request is sent. rateId and sellerId are not checked.
     */
    @Override
    public int queryRateDetail(final RateDetailSourceType source, String rateId, String sellerId, boolean encode, IBusinessListener<List<RateCell>> listener) {
        // 查询评价详情
        QueryRateDetailMTOPRequest request = new QueryRateDetailMTOPRequest();
        request.setRateId(rateId);
        request.setSellerId(sellerId);
        request.setEncode(encode);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("source", source.getValue());
        }}).registeListener(this);
        business.startRequest(RateAction.QUERY_RATE_DETAIL.getIntCode(), QueryRateDetailMTOPResponse.class);
        return getBusinessId(business);
    }

    /**
     * Unlike editRate, an empty rateId is not rejected. The id is stored under the key feedId, and
     * on success the listener gets mDataConverter.getFeedId(o).
     */
    @Override
    public int increasePageView(final String rateId, IBusinessListener<String> listener) {
        // 增加评价浏览次数
        IncreasePageViewMTOPRequest request = new IncreasePageViewMTOPRequest();
        request.setRateId(rateId);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("feedId", rateId);
        }}).registeListener(this);
        business.startRequest(RateAction.INCREASE_PAGEVIEW.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * Rejects an empty rateId with -1. The source is fixed to "Wap", and fileIds are passed
     * through as given.
     */
    @Override
    public int editRate(final String rateId, String ratedUser, String feedback, List<String> fileIds, IBusinessListener<String> listener) {
        // 编辑评价
        if (TextUtils.isEmpty(rateId)) {
            return -1;
        }
        EditRateMTOPRequest request = new EditRateMTOPRequest();
        request.setFeedback(feedback);
        request.setRate(rateId);
        request.setRatedUser(ratedUser);
        request.setSource("Wap");
        request.setFileIds(fileIds);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("feedId", rateId);
        }}).registeListener(this);
        business.startRequest(RateAction.EDIT_RATE.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * Has no input checks. On success the listener gets mDataConverter.getFeedId(o), the same
     * result shape as editRate and removeRate.
     */
    @Override
    public int anonyRate(final String rateId, String ratedUser, IBusinessListener<String> listener) {
        // 匿名评价
        AnonyRateMTOPRequest request = new AnonyRateMTOPRequest();
        request.setRate(rateId);
        request.setRatedUser(ratedUser);
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("feedId", rateId);
        }}).registeListener(this);
        business.startRequest(RateAction.ANONY_RATE.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * As in editRate the source is fixed to "Wap", but an empty rateId is not rejected here.
     */
    @Override
    public int removeRate(final String rateId, String ratedUser, IBusinessListener<String> listener) {
        // 删除评价
        RemoveRateMTOPRequest request = new RemoveRateMTOPRequest();
        request.setRate(rateId);
        request.setRatedUser(ratedUser);
        request.setSource("Wap");
        RemoteBusiness business = createRemoteBusiness(request, listener, new HashMap<String, String>() {{
            put("feedId", rateId);
        }}).registeListener(this);
        business.startRequest(RateAction.REMOVE_RATE.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * Adds the current login user id from Login.getUserId() to the request.
     * DataConverter.getInteractData turns the reply into a list of InteractInfo.
     */
    @Override
    public int queryInteractData(List<String> rateIds, IBusinessListener<List<InteractInfo>> listener) {
        // 查询评分与点赞踩收藏数
        QueryInteractDatasMTOPRequest request = new QueryInteractDatasMTOPRequest();
        request.setRateIds(rateIds);
        request.setCurrentUserId(Login.getUserId());
        RemoteBusiness business = createRemoteBusiness(request, listener, null).registeListener(this);
        business.startRequest(RateAction.QUERY_INTERACT_DATAS.getIntCode(), null);
        return getBusinessId(business);
    }

    /**
     * Delegates to interact with InteractType.LIKE, which maps to RateAction.INTERACT_LIKE.
     */
    @Override
    public int like(String targetId, String accountId, ShareInfo shareInfo, IBusinessListener<InteractInfo> listener) {
        // 评价点赞操作
        return interact(targetId, accountId, shareInfo, InteractType.LIKE, listener);
    }

    /**
     * Shared body for interaction requests. The cover, title and URL are filled from shareInfo
     * only when it is non-null, and the interaction type selects the action code.
     */
    private int interact(String targetId, String accountId, ShareInfo shareInfo, InteractType interactType,
                         IBusinessListener<InteractInfo> listener) {
        // 评价交互
        InteractMTOPRequest request = new InteractMTOPRequest();
        request.setAccountId(accountId);
        request.setTargetId(targetId);
        if (shareInfo != null) {
            request.setTargetCover(shareInfo.shareCover);
            request.setTargetTitle(shareInfo.shareTitle);
            request.setTargetUrl(shareInfo.shareUrl);
        }
        request.setType(interactType);
        int request_api_id = -1;
        // The chosen code becomes the requestType that onSuccess tests. request_api_id keeps -1
        // for a type outside these three cases.
        switch (interactType) {
            case LIKE:
                request_api_id = RateAction.INTERACT_LIKE.getIntCode();
                break;
            case TRAMPLE:
                request_api_id = RateAction.INTERACT_TRAMPLE.getIntCode();
                break;
            case FAVOUR:
                request_api_id = RateAction.INTERACT_FAVOUR.getIntCode();
                break;
        }
        RemoteBusiness business = createRemoteBusiness(request, listener, null).registeListener(this);
        business.startRequest(request_api_id, InteractAddRemoveResponse.class);
        return getBusinessId(business);
    }

    /**
     * Returns -1 when no BusinessContext is attached; otherwise it returns an id counting up from
     * 0 within the ServiceHelper.
     */
    private int getBusinessId(RemoteBusiness business){
        return mServiceHelper.getBusinessId(business);
    }

    /**
     * Every public method goes through this wrapper, so all requests are built the same way by
     * mServiceHelper.
     */
    private RemoteBusiness createRemoteBusiness(MtopRequest request, IBusinessListener<?> listener,
                                                HashMap<String, String> paramsMap) {
        return mServiceHelper.createRemoteBusiness(request, listener, paramsMap);
    }

    /**
     * Each request is delivered at most once, because ServiceHelper removes the stored business on
     * the first delivery.
     */
    private <T> void notifyListener(Object object, final boolean isSuccess,
                                    T data, String errorCode, String errorMsg) {
        mServiceHelper.notifyListener(object, isSuccess, data, errorCode, errorMsg);
    }

    /**
     * requestType is the RateAction code passed to startRequest, and o is the BusinessContext set
     * as requestContext. Each branch converts the reply into the type declared by the matching
     * public method's listener.
     */
    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo mtopbaseOutDo, Object o) {
        if (requestType == RateAction.QUERY_MAIN_RATE.getIntCode()) {
            List<RateCell> mainRates = mDataConverter.getMainRate(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, mainRates, null, null);
        }else if (requestType == RateAction.COMMIT_MAIN_RATE.getIntCode()) {
            notifyListener(o, true, mDataConverter.getOrderId(o), null, null);
        }else if (requestType == RateAction.QUERY_APPEND_RATE.getIntCode()) {// map to MtopAppendRatesResponse
            List<RateCell> appendRates = mDataConverter.getAppendRate(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, appendRates, null, null);
        }else if (requestType == RateAction.COMMIT_APPEND_RATE.getIntCode()) {
            notifyListener(o, true, mDataConverter.getOrderId(o), null, null);
        }else if (requestType == RateAction.QUERY_USER_RATES.getIntCode()) {// map to QueryMyRateMTOPResponse
            List<RateCell> userRates = mDataConverter.getUserRates(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, userRates, null, null);
        }else if (requestType == RateAction.QUERY_USER_RATE_COLLECT.getIntCode()) {// map to QueryUserRateCollectMTOPResponse
            UserRateCollect collection = mDataConverter.getUserRateCollection(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, collection, null, null);
        }else if (requestType == RateAction.QUERY_RATE_DETAIL.getIntCode()) {// map to QueryRateDetailMTOPResponse
            List<RateCell> rateDetail = mDataConverter.getRateDetail(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, rateDetail, null, null);
        }else if (requestType == RateAction.INCREASE_PAGEVIEW.getIntCode()) {
            // The page-view, edit, anonymous and remove calls pass no response class, so each
            // reports only the feed id taken from the context.
            notifyListener(o, true, mDataConverter.getFeedId(o), null, null);
        }else if (requestType == RateAction.EDIT_RATE.getIntCode()) {
            notifyListener(o, true, mDataConverter.getFeedId(o), null, null);
        }else if (requestType == RateAction.ANONY_RATE.getIntCode()) {
            notifyListener(o, true, mDataConverter.getFeedId(o), null, null);
        }else if (requestType == RateAction.REMOVE_RATE.getIntCode()) {
            notifyListener(o, true, mDataConverter.getFeedId(o), null, null);
        } else if (requestType == RateAction.QUERY_INTERACT_DATAS.getIntCode()) {
            List<InteractInfo> interactInfo = mDataConverter.getInteractData(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, interactInfo, null, null);
        } else if (requestType == RateAction.INTERACT_LIKE.getIntCode()) {
            InteractInfo interactInfo = mDataConverter.getInteractInfo(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, interactInfo, null, null);
        } else if (requestType == RateAction.REFRESH_ADDR_COMPONENT.getIntCode()) {
            String componentJson = mDataConverter.getRefreshAddrComponent(o, mtopResponse, mtopbaseOutDo);
            notifyListener(o, true, componentJson, null, null);
        } else if (requestType == RateAction.QUERY_MAIN_RATE_2.getIntCode()) {
            // Passed through unconverted. It is a GetOrderRateInfoResponse because queryMainRate2
            // asked for that class.
            notifyListener(o, true, mtopbaseOutDo, null, null);// map to GetOrderRateInfoResponse
        }
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
        // Forwards the server's return code and message unchanged. mtopResponse must be non-null
        // here.
        notifyListener(o, false, null, mtopResponse.getRetCode(), mtopResponse.getRetMsg());
    }

    /**
     * System failures get a fixed user-facing message instead of the server text, checked in
     * order: API locked first, then network error, then a general busy message. The return code is
     * still passed through.
     */
    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
        if (mtopResponse.isApiLockedResult()) {
            notifyListener(o, false, null, mtopResponse.getRetCode(), "哎哟喂，被挤爆啦，请稍后重试");
        }else if (mtopResponse.isNetworkError()) {
            notifyListener(o, false, null, mtopResponse.getRetCode(), "亲，您的手机网络不太顺畅喔~");
        }else {
            notifyListener(o, false, null, mtopResponse.getRetCode(), "小二很忙，系统很累，请稍后重试");
        }
    }
}
