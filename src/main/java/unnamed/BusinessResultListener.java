/*
 * Receives the outcome of a recommendation request and updates the mini-detail page's view. On
 * success it shows the first recommendation group: its title, its items and, if present, its tag
 * map. It then marks the page INITED and shows the main meeting if the page has no meeting layout.
 * On an empty result or a failed request it shows an error message if the page was never
 * initialized; otherwise it only hides the loading indicator, so items already shown stay visible.
 */
package unnamed;

import com.taobao.android.detail.fragment.minidetail.MinidetailMainPage;
import com.taobao.tao.recommend.common.IBusinessListener;
import com.taobao.tao.recommend.model.RecommendDataModel;

import mtopsdk.mtop.domain.MtopResponse;
import com.taobao.cun.bundle.cart.R;

public class BusinessResultListener implements IBusinessListener {

    final MinidetailMainPage page;

    public BusinessResultListener(MinidetailMainPage page){
        this.page = page;
    }

    @Override
    public void onSuccess(Object data) {
        // A null view means there is nothing to update, so the result is dropped.
        if (MinidetailMainPage.getMinidetailView(page) == null){
            return;
        }

        RecommendDataModel recommendDataModel = (RecommendDataModel) data;
        // Each link of the chain is null-checked, and the list must be non-empty before get(0) is
        // read; only the first group is used.
        if (recommendDataModel != null && recommendDataModel.getModel() != null && recommendDataModel.getModel().getResult() != null
                && recommendDataModel.getModel().getResult().getRecommedResult() != null && recommendDataModel.getModel().getResult().getRecommedResult().size() > 0
                && recommendDataModel.getModel().getResult().getRecommedResult().get(0).getItemList() != null) {
            MinidetailMainPage.getMinidetailView(page).setTitle(
                    recommendDataModel.getModel().getResult().getRecommedResult().get(0).getGroupTitle());
            MinidetailMainPage.getMinidetailView(page).setData(
                    recommendDataModel.getModel().getResult().getRecommedResult().get(0).getItemList());
            if(recommendDataModel.getModel().getResult().getTagMap() != null && !recommendDataModel.getModel().getResult().getTagMap().isEmpty()){
                MinidetailMainPage.getMinidetailView(page).setTagMap(recommendDataModel.getModel().getResult().getTagMap());
            }

            // Once INITED, later empty or failed results hide loading instead of replacing the
            // shown items with an error.
            MinidetailMainPage.setState(page, MinidetailMainPage.State.INITED);

            // The meeting is requested only while the page has no meeting layout.
            if(MinidetailMainPage.getMeetingLayout(page) == null){
                MinidetailMainPage.showMeeting(page, recommendDataModel.getModel().getResult().getMainMeeting());
            }
        } else {
            if(MinidetailMainPage.State.INITED != MinidetailMainPage.getState(page)) {
                MinidetailMainPage.getMinidetailView(page).setErrorInfo(MinidetailMainPage.getActivity(page).getResources()
                        .getString(R.string.detail_minidetail_error_tips));
            }else{
                MinidetailMainPage.getMinidetailView(page).hideLoading(true);
            }
        }

    }

    @Override
    public void onError(MtopResponse response) {
        // show errorview
        try {
            // This is the same decision as the empty-result branch of onSuccess, guarded by the
            // null-view check and a catch-all.
            if (MinidetailMainPage.getMinidetailView(page) != null) {
                if(MinidetailMainPage.State.INITED != MinidetailMainPage.getState(page)) {
                    MinidetailMainPage.getMinidetailView(page).setErrorInfo(MinidetailMainPage.getActivity(page).getResources()
                            .getString(R.string.detail_minidetail_error_tips));
                }else{
                    MinidetailMainPage.getMinidetailView(page).hideLoading(true);
                }
            }
        } catch (Exception e1) {
            // errors while showing the error state are ignored
        }
    }

}
