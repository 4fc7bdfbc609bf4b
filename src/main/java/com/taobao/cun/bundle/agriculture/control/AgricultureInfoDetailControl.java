/*
 * Drives a post detail screen: it holds a post, asks CommunityService for the post's full content
 * with itself as the callback, and turns the result into a list of component wrappers that it
 * hands to the activity. The activity is held weakly, and each callback and refresh checks it
 * first, so a closed screen gets no updates. setPostDetail has to come before the other calls,
 * because the title block and the image list are read from the stored post. The constructor
 * registers on the default EventBus, and release unregisters it.
 */
package com.taobao.cun.bundle.agriculture.control;

import com.taobao.cun.bundle.agriculture.event.AgricultureBigImgClickEvent;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureInfoDetailActivity;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureDashSeparateModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoDetailTitleModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureSeparateModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.community.IPostDetailCallback;
import com.taobao.cun.bundle.community.helper.MixContentHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.mix.IItemModel;
import com.taobao.cun.bundle.community.model.mix.ImageItemModel;
import com.taobao.cun.bundle.community.model.mix.SeparateModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AgricultureInfoDetailControl implements IPostDetailCallback{
    /**
     * Held weakly so that this control does not keep the activity alive; getActivity returns null
     * after release or after the activity is collected.
     */
    private final WeakReference<AgricultureInfoDetailActivity> activityRef;
    /**
     * Supplies the title, date, read count and image list; onDetailLoaded does not replace it, so
     * the title block keeps coming from this model even after the full detail arrives.
     */
    private PostDetailModel postDetail;

    public AgricultureInfoDetailControl(AgricultureInfoDetailActivity activity) {
        activityRef = new WeakReference<AgricultureInfoDetailActivity>(activity);
        EventBus.getDefault().register(this);
    }

    protected AgricultureInfoDetailActivity getActivity(){
        return activityRef.get();
    }

    /**
     * After this call, every callback finds no activity and does nothing, and big image events
     * stop arriving.
     */
    public void release() {
        activityRef.clear();
        EventBus.getDefault().unregister(this);
    }

    public void setPostDetail(PostDetailModel postDetail){
        this.postDetail = postDetail;
    }

    /**
     * Redraws from the post already held, using its image list, with no network request; it does
     * nothing when no post has been set or the activity is gone.
     */
    public void refreshWithImages() {
        if(postDetail != null && getActivity()!=null) {
            getActivity().onRefreshSuccess(buildImageComponents());
        }
    }

    public void loadPostDetail(){
        if(postDetail == null){
            return;
        }
        // Request type 1 is passed back unchanged as requestType in onDetailLoaded or
        // onDetailFailure.
        BundlePlatform.getService(CommunityService.class).getPostDetail(1, postDetail.id, this);
    }
    
    @Override
    public void onDetailFailure(int requestType, ResponseMessage error) {
        // The failure is traced with the error's message, or with null when no error object was
        // given.
        AgricultureUtUtil.traceFail("InfoDetail", null, "101", error==null?null:error.getMessage());
        if(getActivity()!=null) {
            getActivity().onRefreshFailure(error);
        }
    }

    @Override
    public void onDetailLoaded(int requestType, PostDetailModel model) {
        AgricultureUtUtil.traceSuccess("InfoDetail", null);
        List<IItemModel> itemModelList = MixContentHelper.buildSeparatedItems(model);
        if(getActivity()!=null) {
            // Success is followed by onRefreshComplete here, while the failure path only calls
            // onRefreshFailure.
            getActivity().onRefreshSuccess(buildItemComponents(itemModelList));
            getActivity().onRefreshComplete();
        }
    }

    /**
     * Builds, in order, the title and dash separator, one wrapper for each item in input order,
     * and one closing AgricultureSeparateModel; for example, 3 items give 2 + 3 + 1 = 6 wrappers.
     * itemModels must not be null, since the for-each loop would throw.
     */
    public List<ComponentDataWrapper> buildItemComponents(List<IItemModel> itemModels){
        List<ComponentDataWrapper> result = new ArrayList<>();
        result.addAll(buildTitleComponents());

        for(IItemModel model:itemModels){
            result.add(ModelHelper.wrapData(model));
        }

        AgricultureSeparateModel separateModel = new AgricultureSeparateModel(48, "#f9f9f9", 0);
        result.add(ModelHelper.wrapData(separateModel));
        return result;
    }

    /**
     * With no images, only the two title wrappers are returned; otherwise each URL adds an image
     * wrapper followed by a separator, so 2 images give 2 + 4 = 6 wrappers.
     */
    public List<ComponentDataWrapper> buildImageComponents(){
        List<ComponentDataWrapper> result = new ArrayList<>();
        result.addAll(buildTitleComponents());

        if(postDetail.getImageList() == null || postDetail.getImageList().size() == 0){
            return result;
        }

        for(String picUrl : postDetail.getImageList()){
            ImageItemModel imageItem =  new ImageItemModel(picUrl);
            SeparateModel separateModel = new SeparateModel();
            ComponentDataWrapper imageComponent = ModelHelper.wrapData(imageItem);
            ComponentDataWrapper separateComponent = ModelHelper.wrapData(separateModel);
            result.add(imageComponent);
            result.add(separateComponent);
        }

        return result;
    }

    public List<ComponentDataWrapper> buildTitleComponents(){
        List<ComponentDataWrapper> result = new ArrayList<>();
        AgricultureInfoDetailTitleModel titleModel = new AgricultureInfoDetailTitleModel();
        // The model's content receives the post title, its subtitle receives displayGmtCreate, and
        // its title receives readNum.
        titleModel.setContent(this.postDetail.title);
        titleModel.setSubtitle(this.postDetail.displayGmtCreate);
        titleModel.setTitle(this.postDetail.readNum);
        AgricultureDashSeparateModel separateModel = new AgricultureDashSeparateModel();
        result.add(ModelHelper.wrapData(titleModel));
        result.add(ModelHelper.wrapData(separateModel));
        return result;
    }
    
    /**
     * EventBus delivers this on the main thread; the activity receives the whole image list
     * together with the URL that was clicked.
     */
    public void onEventMainThread(AgricultureBigImgClickEvent e) {
        if(getActivity() == null){
            return;
        }
        getActivity().onBigImgClick(postDetail.getImageList(), e.imageUrl);
    }
}
