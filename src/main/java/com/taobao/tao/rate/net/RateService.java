package com.taobao.tao.rate.net;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.data.component.UserRateCollect;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;

import java.util.List;

/**
 * Asynchronous rate calls: each method takes the listener that receives its typed result and
 * returns an int.
 */
public interface RateService {
    /**
     * The intCode values run 1 to 20 and are unique. The code strings are not: QUERY_MAIN_RATE and
     * QUERY_MAIN_RATE_2 both carry "queryMainRate". So a lookup by code alone cannot tell those
     * two apart; use intCode or the constant itself.
     */
    enum RateAction {
        //interact
        QUERY_INTERACT_DATAS("queryInteractDatas", 1), INCREASE_PAGEVIEW("increasePageView", 2), QUERY_USER_RATE_COLLECT("userRateCollect", 3), QUERY_USER_RATES("queryUserRates", 4), QUERY_ORDER_RATEINFO("queryOrderRateInfo", 5), ORDER_DO_RATE("orderDoRate", 6), QUERY_RATE_DETAIL("queryRateDetail", 7), EDIT_RATE("editRate", 8), ANONY_RATE("anonyRate", 9), REMOVE_RATE("removeRate", 10), DO_APPEND_RATES("appendRates", 11), INTERACT_TRAMPLE("interactTrample", 12), INTERACT_FAVOUR("interactFavour", 13), INTERACT_LIKE("interactLike", 14), QUERY_MAIN_RATE("queryMainRate", 15), COMMIT_MAIN_RATE("commitMainRate", 16), QUERY_APPEND_RATE("queryAppendRate", 17), COMMIT_APPEND_RATE("commitAppendRate", 18),REFRESH_ADDR_COMPONENT("refreshAddrComponent", 19),//追评地址刷新
        /**
         * Reuses the code string of QUERY_MAIN_RATE and differs only by intCode 20. The trailing
         * comma before the semicolon is legal Java.
         */
        QUERY_MAIN_RATE_2("queryMainRate", 20),;

        /**
         * Both fields are set only in the constructor; nothing in this enum changes them
         * afterwards.
         */
        private int intCode;
        private String code;

        RateAction(String code, int intCode) {
            this.code = code;
            this.intCode = intCode;
        }

        public String getCode() {
            return code;
        }

        public int getIntCode() {
            return intCode;
        }
    }

    /**
     * Order is LIKE, TRAMPLE, FAVOUR. Inserting or reordering values shifts their ordinal() and
     * values() order.
     */
    enum InteractType {
        LIKE, TRAMPLE, FAVOUR
    }


    /**
     * 查询评价的互动数据
     *
     * @param rateIds          List<String>
     * @param businessListener
     * @return int
     */
    int queryInteractData(List<String> rateIds, IBusinessListener<List<InteractInfo>> businessListener);

    /**
     * 点喜欢
     *
     * @param rateId           String
     * @param userId           String
     * @param shareInfo        ShareInfo
     * @param businessListener IBusinessListener
     * @return int
     */
    int like(String rateId, String userId, ShareInfo shareInfo, IBusinessListener<InteractInfo> businessListener);

    /**
     * 增加pv数
     *
     * @param rateId           String
     * @param businessListener IBusinessListener
     */
    int increasePageView(String rateId, IBusinessListener<String> businessListener);

    /**
     * 查询用户评价集合
     *
     * @param businessListener IBusinessListener
     * @return int
     */
    int queryUserRateCollect(IBusinessListener<UserRateCollect> businessListener);

    /**
     * 查询用户发过的评价
     *
     * @param pageNo
     * @param pageSize
     * @param pullOption
     * @param businessListener
     */
    int queryUserRates(int pageNo, int pageSize, int pullOption, IBusinessListener<List<RateCell>> businessListener);


    /**
     * 查询单个评价详情
     *
     * @param sourceType       RateDetailSourceType
     * @param rateId           String
     * @param sellerId         String
     * @param isTmall          boolean
     * @param businessListener IBusinessListener
     */
    int queryRateDetail(RateDetailSourceType sourceType, String rateId, String sellerId, boolean isTmall, IBusinessListener<List<RateCell>> businessListener);

    /**
     * 我的淘宝内评价列表总入口
     *
     * @param orderId
     * @param businessListener
     */
    int queryMainRate(String orderId, IBusinessListener<List<RateCell>> businessListener);


    /**
     * 新的列表接口
     *
     * @param itemId
     * @param businessListener
     */
    int queryMainRate2(String itemId, IBusinessListener<GetOrderRateInfoResponse> businessListener);

    /**
     * 提交主评价总入口
     *
     * @param rateInfos
     * @param businessListener
     */
    int commitMainRate(List<RateCell> rateInfos, IBusinessListener<String> businessListener);

    /**
     * 查询追加评价入口
     *
     * @param mainRateId
     * @param canAppend
     * @param businessListener
     */
    int queryAppendRate(String mainRateId, boolean canAppend, IBusinessListener<List<RateCell>> businessListener);


    /**
     * 发起追加评价
     *
     * @param rateCells
     * @param businessListener
     */
    int commitAppendRate(List<RateCell> rateCells, IBusinessListener<String> businessListener);

    /**
     * 修改评价入口
     *
     * @param rateId
     * @param content
     * @param score
     * @param urls
     * @param businessListener
     */
    int editRate(String rateId, String content, String score, List<String> urls, IBusinessListener<String> businessListener);


    /**
     * 匿名评价入口
     *
     * @param rateId
     * @param content
     * @param businessListener
     */
    int anonyRate(String rateId, String content, IBusinessListener<String> businessListener);

    /**
     * 删除评价
     *
     * @param rateId
     * @param content
     * @param businessListener
     */
    int removeRate(String rateId, String content, IBusinessListener<String> businessListener);


    /**
     * 刷新地址信息
     *
     * @param contentParamStr
     * @param businessListener
     */
    int refreshAddrComponent(String contentParamStr, IBusinessListener<String> businessListener);

    /**
     * Interface fields are implicitly public static final. These strings are user-facing error
     * texts, so edits change what users see.
     */
    String SYSTEM_ERROR_MSG = "小二很忙，系统很累，请稍后重试";
    String NETWORK_ERROR_MSG = "亲，您的手机网络不太顺畅喔~";
    String FLOW_CONTROL_MSG = "哎哟喂，被挤爆啦，请稍后重试";

}
