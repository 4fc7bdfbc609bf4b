/*
 * Turns a recommendation response into a flat list of row view models for a list adapter, and
 * builds a view holder for any row on request. The constructor maps the channel id to a page name
 * and stores both in the static CommConfig, which view holders such as the brand title read later.
 * build() must run before any rows exist. It walks each result group, puts a title row first,
 * packs ordinary items two per ItemContainerViewModel row, and gives shop-activity items a row of
 * their own. The adapter methods take a base offset so these rows can follow the host's own rows.
 */
package com.taobao.tao.recommend.core;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.tao.recommend.core.factory.ViewHolderFactory;
import com.taobao.tao.recommend.core.viewholder.RecommendViewHolder;
import com.taobao.tao.recommend.core.viewmodel.BrandTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.ItemContainerViewModel;
import com.taobao.tao.recommend.core.viewmodel.ItemInfoViewModel;
import com.taobao.tao.recommend.core.viewmodel.PicTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.RecommendViewModel;
import com.taobao.tao.recommend.core.viewmodel.ShopActivityViewModel;
import com.taobao.tao.recommend.core.viewmodel.TextTitleViewModel;
import com.taobao.tao.recommend.core.viewmodel.VenueInfoViewModel;
import com.taobao.tao.recommend.model.RecommendBrandModel;
import com.taobao.tao.recommend.model.RecommendDataModel;
import com.taobao.tao.recommend.model.RecommendItemModel;
import com.taobao.tao.recommend.model.RecommendMainMeetingModel;
import com.taobao.tao.recommend.model.RecommendResultModel;
import com.taobao.tao.recommend.util.CommConfig;
import com.taobao.tao.recommend.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendContent {

    /**
     * Number of view type ids reserved for this content; ViewHolderFactory uses codes 0 to 6.
     */
    private static final int MAX_VIEW_TYPE_COUNT = 10;
    private Context mContext;
    private ArrayList<RecommendViewModel> viewModelList;
    /**
     * Items per container row; build() closes a container once it holds this many children.
     */
    private int column;
    /**
     * Makes getViewHolder report entering the recommendations only once per instance.
     */
    private boolean hasShowRecomm;
    private ViewHolderFactory factory;
    private String pageName;
    /**
     * Result of the last successful build() or setModel(); null before either runs and after
     * destory().
     */
    private RecommendDataModel.RecommendModel.ResultModel mModel;

    /**
     * An unknown or null channel id leaves pageName null, and CommConfig.pageName is overwritten
     * with that null. A null channel id leaves CommConfig.currentChannelId as it was.
     */
    public RecommendContent(String currentChannelId, Context context) {
        viewModelList = new ArrayList<RecommendViewModel>();
        column = 2;
        hasShowRecomm = false;
        factory = new ViewHolderFactory();
        this.mContext = context;
        // CommConfig is set up from the context before its static page fields are written.
        CommConfig.init(mContext);
        if (currentChannelId != null) {
            if (currentChannelId.equals("REC_ONLINE_CAR")) {
                pageName = "Page_ShoppingCart";
            } else if (currentChannelId.equals("REC_ORDER_LIST_NULL")) {
                pageName = "Page_OrderDetail";
            } else if (currentChannelId.equals("REC_WULIU")) {
                pageName = "Page_LogisticDetail";
            } else if (currentChannelId.equals("REC_ONLINE_MC_CAR")) {
                pageName = "Page_MarketCart";
            } else if (currentChannelId.equals("REC_ORDER_BUY")) {
                pageName = "Page_orderList";
            }
            CommConfig.currentChannelId = currentChannelId;
        }
        CommConfig.pageName = pageName;

    }

    /**
     * Overrides the page name chosen from the channel id, both here and in the shared CommConfig.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
        CommConfig.pageName = this.pageName;
    }

    public int getSize() {
        return viewModelList.size();
    }

    /**
     * Returns null for a position outside 0..getSize()-1 rather than throwing.
     */
    public RecommendViewModel getViewModel(int position) {
        if (position >= 0 && position < viewModelList.size()) {
            return viewModelList.get(position);
        }
        return null;
    }

    /**
     * The first call records entry into the recommendations through TrackUtil. A new holder is
     * built on every call. For an out-of-range position the factory receives null and returns
     * null.
     */
    public RecommendViewHolder getViewHolder(int position) {
        if (!hasShowRecomm) {
            TrackUtil.trackEnterRecomm();//统计
            hasShowRecomm = true;
        }
        RecommendViewModel viewModel = getViewModel(position);
        return factory.make(mContext,viewModel);
    }

    /**
     * A null or empty response returns before the list is cleared, so the rows of the previous
     * build stay. index runs across all groups, so each item view model gets a position that is
     * unique within this build. Any Throwable stops the loop and keeps the rows added so far.
     */
    public void build(RecommendDataModel.RecommendModel recommendModel) {
        if (recommendModel == null || recommendModel.getResult() == null
                || recommendModel.getResult().getRecommedResult() == null || recommendModel.getResult().getRecommedResult().isEmpty()) {
            return;
        }
        mModel = recommendModel.getResult();
        viewModelList.clear();
        List<RecommendResultModel> resultList = recommendModel.getResult().getRecommedResult();
        int index = 0;
        try {
            int length2 = resultList.size();
            for (int i = 0; i < length2; i++) {
                RecommendResultModel recommendResultModel = resultList.get(i);
                // Groups without items add no rows, not even a title.
                if (recommendResultModel.getItemList() == null || recommendResultModel.getItemList().size() <= 0) {
                    continue;
                }
                // The first group that has items gets the brand header through initBrandTitle.
                // Each later group gets a picture title if it has a trigger item picture, else a
                // text title, and no title at all if its group title is empty.
                if(viewModelList.size() <= 0) {
                    initBrandTitle(recommendResultModel);
                } else if(!TextUtils.isEmpty(recommendResultModel.getGroupTitle())){
                    RecommendViewModel categoryTitleViewModel = TextUtils.isEmpty(recommendResultModel.getTriggerItemPic()) ? new TextTitleViewModel(mContext,recommendResultModel) : new PicTitleViewModel(mContext,recommendResultModel);
                    viewModelList.add(categoryTitleViewModel);
                }
                List<RecommendItemModel> list = recommendResultModel.getItemList();
                ItemContainerViewModel itemContainerViewModel = new ItemContainerViewModel(mContext,null);
                int length3 = list.size();
                for (int j = 0; j < length3; j++) {
                    RecommendViewModel childViewModel = null;
                    // Type 2 becomes a venue, type 3 a shop activity, and any other type an
                    // ordinary item.
                    if (list.get(j).getType() == 2) {
                        childViewModel = new VenueInfoViewModel(mContext,list.get(j));
                    } else if (list.get(j).getType() == 3) {
                        childViewModel = new ShopActivityViewModel(mContext,list.get(j));
                    } else {
                        childViewModel = new ItemInfoViewModel(mContext,list.get(j),recommendModel.getResult());
                    }
                    childViewModel.index = index++;
                    childViewModel.scm = mModel.getScm();
                    childViewModel.pvid = mModel.getPvid();
                    // Shop-activity rows are added straight away and never enter the container.
                    // With types 1, 3, 1 the rows come out as the shop activity, then one
                    // container holding both ordinary items. If the last item is type 3, a partly
                    // filled container is added after it.
                    if (list.get(j).getType() == 3) {
                        viewModelList.add(childViewModel);
                        if (j == list.size() - 1 && itemContainerViewModel.getChildren().size() > 0) {
                            viewModelList.add(itemContainerViewModel);
                        }
                    } else {
                        itemContainerViewModel.addViewModel(childViewModel);
                        // With column 2 and three ordinary items, the first two fill a container
                        // that is added and then replaced. The third item is last in the list, so
                        // its container is added holding one child.
                        if (itemContainerViewModel.getChildren().size() == column) {
                            viewModelList.add(itemContainerViewModel);
                            itemContainerViewModel = new ItemContainerViewModel(mContext,null);
                        } else if (j == list.size() - 1) {
                            viewModelList.add(itemContainerViewModel);
                        }
                    }

                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * There are four cases. A brand title together with a group title gives the brand row, built
     * with the extra true flag, followed by a category title row. A brand title alone gives just
     * the brand row. A group title with no brand title gives a brand row whose title is the group
     * title. With neither title nothing is added.
     */
    private void initBrandTitle(RecommendResultModel recommendResultModel) {
        if(mModel.getBrand() != null && !TextUtils.isEmpty(mModel.getBrand().title)) {
            if(recommendResultModel.getItemList() !=null && recommendResultModel.getItemList().size()>0 && !TextUtils.isEmpty(recommendResultModel.getGroupTitle())){
                BrandTitleViewModel brandTitleViewModel = new BrandTitleViewModel(mContext,mModel.getBrand(),true);
                viewModelList.add(brandTitleViewModel);
                RecommendViewModel categoryTitleViewModel = TextUtils.isEmpty(recommendResultModel.getTriggerItemPic()) ? new TextTitleViewModel(mContext,recommendResultModel) : new PicTitleViewModel(mContext,recommendResultModel);
                viewModelList.add(categoryTitleViewModel);
            }else {
                BrandTitleViewModel brandTitleViewModel = new BrandTitleViewModel(mContext,mModel.getBrand());
                viewModelList.add(brandTitleViewModel);
            }
        } else if(recommendResultModel.getItemList() !=null && recommendResultModel.getItemList().size()>0 && !TextUtils.isEmpty(recommendResultModel.getGroupTitle())){
            RecommendBrandModel recommendBrandModel = new RecommendBrandModel();
            recommendBrandModel.title = recommendResultModel.getGroupTitle();
            BrandTitleViewModel brandTitleViewModel = new BrandTitleViewModel(mContext,recommendBrandModel);
            viewModelList.add(brandTitleViewModel);
        }
    }

    /**
     * Null until a model carrying a brand has been set.
     */
    public String getBrandTip(){
        return mModel != null && mModel.getBrand() != null ? mModel.getBrand().tips : null;
    }

    public String getScm(){

        if(mModel != null){
            return mModel.getScm();
        }
        return null;
    }

    protected void setModel(RecommendDataModel.RecommendModel.ResultModel mModel) {
        this.mModel = mModel;
    }

    public RecommendDataModel.RecommendModel.ResultModel getModel(){
        return mModel;
    }
    /**
     * Needs build() or setModel() to have set the model first.
     */
    public RecommendMainMeetingModel getMainMeeting() {
        return mModel.getMainMeeting();
    }

    /**
     * base counts the host adapter's own rows placed before these.
     */
    public int getCount(int base) {
        return base + getSize();
    }
    /**
     * Reserves MAX_VIEW_TYPE_COUNT type ids on top of the host's base count.
     */
    public int getViewTypeCount(int base){
        return base + MAX_VIEW_TYPE_COUNT;
    }

    /**
     * Returns the factory type code of the row; position must be below getSize().
     */
    public int getItemViewType(int position) {
        return getViewModel(position).getViewModelType();
    }

    /**
     * Afterwards getSize() is 0, the model getters return null and the instance holds no context.
     */
    public void destory() {
        if (viewModelList!= null) {
            viewModelList.clear();
        }
        this.mContext=null;
        this.mModel=null;
    }
}
