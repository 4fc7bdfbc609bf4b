/*
 * Turns one recommendation response into a flat, ordered list of view models for a list adapter:
 * an optional header, group titles, rows of goods sized by column, and standalone venue and
 * shop-activity cells. The constructor and setPageName also write the page name and channel id
 * into static CommConfig fields, so whichever instance was most recently constructed or renamed
 * decides those values for every reader. build must run before getSize, getViewModel or
 * getBaseController return anything. getBaseController reuses one RecommendController and points
 * it at the view model for the requested position.
 */
package com.taobao.tao.recommend.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.tao.recommend.controller.BaseController;
import com.taobao.tao.recommend.controller.RecommendController;
import com.taobao.tao.recommend.core.viewmodel.BrandTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.ItemContainerViewModel;
import com.taobao.tao.recommend.core.viewmodel.ItemInfoViewModel;
import com.taobao.tao.recommend.core.viewmodel.PicTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.core.viewmodel.ShopActivityViewModel;
import com.taobao.tao.recommend.core.viewmodel.TextTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.VenueInfoViewModel;
import com.taobao.tao.recommend.listener.EventListener;
import com.taobao.tao.recommend.model.RecommendBrandModel;
import com.taobao.tao.recommend.model.RecommendDataModel;
import com.taobao.tao.recommend.model.RecommendItemModel;
import com.taobao.tao.recommend.model.RecommendMainMeetingModel;
import com.taobao.tao.recommend.model.RecommendResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐组装类
 */
@Deprecated
public class RecMaker {
    /**
     * Flat adapter list; a build call replaces it only when its input passes the checks, and
     * destory empties it.
     */
    private ArrayList<RecommendViewModel> viewModelList = new ArrayList<RecommendViewModel>();
    private RecommendController recommendController;
    private RecommendDataModel.RecommendModel.ResultModel mModel;
    private Context mContext;
    /**
     * 每行商品数
     */
    private int column = 2;
    private String pageName;
    /**
     * Makes the enter-recommendation tracking event fire at most once per instance, on the first
     * getBaseController call.
     */
    private boolean hasShowRecomm = false;// 是否曝光过推荐

    /**
     * An album id that matches none of the five constants leaves pageName null but still becomes
     * the current channel id. A null id leaves the channel id untouched and sets
     * CommConfig.pageName to null.
     */
    public RecMaker(String requestAlbumId, Context ctx) {
        this.mContext = ctx;
        CommConfig.init(mContext);
        if (requestAlbumId != null) {
            if (requestAlbumId.equals(RecRequestTool.CART)) {
                pageName = "Page_ShoppingCart";
            } else if (requestAlbumId.equals(RecRequestTool.ORDER_LIST)) {
                pageName = "Page_OrderDetail";
            } else if (requestAlbumId.equals(RecRequestTool.WU_LIU)) {
                pageName = "Page_LogisticDetail";
            } else if (requestAlbumId.equals(RecRequestTool.MC_CART)) {
                pageName = "Page_MarketCart";
            } else if (requestAlbumId.equals(RecRequestTool.ORDER_DETAIL)) {
                pageName = "Page_orderList";
            }
            CommConfig.currentChannelId = requestAlbumId;
        }
        CommConfig.pageName = this.pageName;
        // This single controller is shared by every getBaseController call and by
        // setEventListener.
        this.recommendController = new RecommendController(mContext);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
        CommConfig.pageName = this.pageName;
    }

    public int getSize() {
        return viewModelList.size();
    }

    /**
     * Every position returns the same controller object with only its current view model swapped,
     * so a caller must finish with it before asking for another position.
     */
    public BaseController getBaseController(int position) {
        if (!hasShowRecomm) {
            TrackUtil.trackEnterRecomm();
            hasShowRecomm = true;
        }
        RecommendViewModel viewModel = viewModelList.get(position);
        recommendController.updateCurrentViewModel(viewModel);
        return recommendController;
    }

    public RecommendViewModel getViewModel(int position) {
        return viewModelList.get(position);
    }

    /**
     * 组建模型
     */
    public void build(RecommendDataModel.RecommendModel recommendModel) {
        // Input that is null or has no groups returns before anything changes, so the previous
        // list and model stay in place.
        if (recommendModel == null || recommendModel.getResult() == null
                || recommendModel.getResult().getRecommedResult() == null
                || recommendModel.getResult().getRecommedResult().isEmpty()) {
            return;
        }

        mModel = recommendModel.getResult();
        viewModelList.clear();

        // Counts every item of every group, but not titles or rows, so item indexes run on across
        // groups: two groups of 3 and 2 items get indexes 0 to 2 and 3 to 4.
        int itemCount = 0;
        List<RecommendResultModel> recommedResult = recommendModel.getResult()
                .getRecommedResult();
        // Any Throwable in the loop ends assembly without a report and leaves whatever was already
        // added.
        try {
            for (int i = 0; i < recommedResult.size(); i++) {
                RecommendResultModel resultModel = recommedResult.get(i);
                // Groups without items add neither a title nor items.
                if (resultModel.getItemList() == null || resultModel.getItemList().size() <= 0) {
                    continue;
                }

                // The first group that has items gets the list header from initBrandTitle instead
                // of its own title. Later groups get a title only when their group title is
                // non-empty: a text title, or a picture title when a trigger picture is set.
                if (viewModelList.size() <= 0) {
                    initBrandTitle(resultModel);
                } else if (!TextUtils.isEmpty(resultModel.getGroupTitle())) {
                    RecommendViewModel viewModel = null; // 推荐标题viewModel
                    if (TextUtils.isEmpty(resultModel.getTriggerItemPic())) {
                        viewModel = new TextTitleViewModel(mContext, resultModel);
                    } else {
                        viewModel = new PicTitleViewModel(mContext, resultModel);
                    }
                    viewModelList.add(viewModel);
                }

                List<RecommendItemModel> itemList = resultModel.getItemList();
                // 1.排列商品
                RecommendViewModel viewModel = null; // 推荐商品viewModel
                // Each group starts its own row container, so a half-filled row never takes items
                // from the next group.
                ItemContainerViewModel itemContainer = new ItemContainerViewModel(mContext, null);
                for (int j = 0; j < itemList.size(); j++) {
                    // 类型2：会场，类型3：店铺活动，其余为商品
                    if (itemList.get(j).getType() == 2) {
                        viewModel = new VenueInfoViewModel(mContext, itemList.get(j));
                    } else if (itemList.get(j).getType() == 3) {
                        viewModel = new ShopActivityViewModel(mContext, itemList.get(j));
                    } else {
                        viewModel = new ItemInfoViewModel(mContext, itemList.get(j), recommendModel
                                .getResult());
                    }

                    viewModel.index = itemCount;
                    viewModel.scm = mModel.getScm();
                    viewModel.pvid = mModel.getPvid();
                    // Shop activities go straight into the list while goods wait for a full row,
                    // so an activity can come before the row it sat among. With column 2 and the
                    // items goods A, activity S, goods B, the list gets S and then the row [A, B].
                    if (itemList.get(j).getType() == 3) {
                        viewModelList.add(viewModel);
                        // When the group ends on an activity, a partly filled row still pending is
                        // added after it. An empty container is never added.
                        if (j == itemList.size() - 1 && itemContainer.getChildren().size() > 0) {
                            viewModelList.add(itemContainer);
                        }
                    } else {
                        itemContainer.addViewModel(viewModel);
                        // A row is added once it holds column items, or at the group's last item
                        // with fewer: with 5 goods and column 2 that gives rows of 2, 2 and 1.
                        if (itemContainer.getChildren().size() == column) {
                            viewModelList.add(itemContainer);
                            itemContainer = new ItemContainerViewModel(mContext, null);
                        } else if (j == itemList.size() - 1) {
                            viewModelList.add(itemContainer);
                        }
                    }
                    itemCount++;
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Chooses the list header from the brand title and the first non-empty group. The caller only
     * passes groups that have items, so the item-list checks below always hold and the group title
     * alone decides the inner branch.
     */
    private void initBrandTitle(RecommendResultModel resultModel) {
        // 2.配置列表头部
        if (mModel.getBrand() != null && !TextUtils.isEmpty(mModel.getBrand().title)) {
            // Brand title plus group title gives a brand header built with the extra true
            // argument, followed by the group's text or picture title.
            if (resultModel.getItemList() != null && resultModel.getItemList().size() > 0
                    && !TextUtils.isEmpty(resultModel.getGroupTitle())) // 第一个模块商品有值时，显示头部处理逻辑
            {
                BrandTitleViewModel brandVM = new BrandTitleViewModel(mContext, mModel.getBrand(),
                        true);
                viewModelList.add(brandVM);
                RecommendViewModel viewModel = null; // 推荐标题viewModel
                if (TextUtils.isEmpty(resultModel.getTriggerItemPic())) {
                    viewModel = new TextTitleViewModel(mContext, resultModel);
                } else {
                    viewModel = new PicTitleViewModel(mContext, resultModel);
                }
                viewModelList.add(viewModel);
            } else {
                // Brand title without a group title gives the brand header alone.
                BrandTitleViewModel brandVM = new BrandTitleViewModel(mContext, mModel.getBrand());
                viewModelList.add(brandVM);
            }
        } else if (resultModel.getItemList() != null && resultModel.getItemList().size() > 0
                && !TextUtils.isEmpty(resultModel.getGroupTitle())) { // 无品牌标题时，用第一个模块的标题作为头部
            // Without a brand title, the header is built from a new brand model that carries the
            // group title, and no separate title is added. With neither title, no header is added.
            RecommendBrandModel brandModel = new RecommendBrandModel();
            brandModel.title = resultModel.getGroupTitle();
            BrandTitleViewModel brandVM = new BrandTitleViewModel(mContext, brandModel);
            viewModelList.add(brandVM);
        }
    }

    /**
     * Returns null when no model is set or the model has no brand.
     */
    public String getBrandTip() {
        return mModel != null
                && mModel.getBrand() != null ? mModel.getBrand().tips : null;
    }

    /**
     * Afterwards getSize returns 0 and getScm, getBrandTip and getModel return null.
     */
    public void destory() {
        if(recommendController!=null){
            recommendController.destory();
        }
        if (viewModelList != null) {
            viewModelList.clear();
        }
        mContext = null;
        mModel = null;
    }

    public void setEventListener(EventListener listener) {
        recommendController.setEventListener(listener);
    }

    public String getScm() {
        return mModel != null ? mModel.getScm() : null;
    }

    /**
     * Replaces the model without rebuilding viewModelList, so the list and the model can then come
     * from different responses.
     */
    protected void setModel(RecommendDataModel.RecommendModel.ResultModel model) {
        mModel = model;
    }

    public RecommendDataModel.RecommendModel.ResultModel getModel() {
        return mModel;
    }

    public RecommendMainMeetingModel getMainMeeting() {
        return mModel.getMainMeeting();
    }

}
