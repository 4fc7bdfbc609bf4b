/*
 * Shows the main review in a rate detail page: a header, the review text and its pictures, with
 * the header chosen by the source. setSource must be called before findAllViews, because that
 * choice is made once, when one of two view stubs is inflated. bindComponent fills the user header
 * from a UserComponent. bindMainRateComponent rebuilds the picture list. A local broadcast
 * receiver, registered in the constructor and removed in onDestroy, listens for edits to this same
 * review, updates the main component in place and binds it again.
 */
package com.taobao.tao.rate.kit.holder.ratedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.data.component.biz.UserComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.event.EventManager;
import com.taobao.tao.rate.kit.holder.AbsMainRateHolder;
import com.taobao.tao.rate.kit.widget.AutoAdjustUrlImageView;
import com.taobao.tao.rate.kit.widget.RoundUrlImageView;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;

public class MainRateHolder extends AbsMainRateHolder {

    /**
     * Handles only the edit action this holder registers for, and reacts only when the broadcast's
     * rate ID equals the ID of the review currently shown.
     */
    private BroadcastReceiver mRateEditBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {

                String action = intent.getAction();
                String feedback = null;
                ArrayList<String> picUrlList = null;
                String rateID = null;
                // If reading the extras throws, the values not yet read stay null. A null rateID
                // then fails the check below, so the broadcast is ignored.
                try {
                    feedback = intent.getStringExtra(RateOpAPI.RATE_EDIT_FEEDBACK_NAME);
                    picUrlList = intent.getStringArrayListExtra(RateOpAPI
                            .RATE_EDIT_PIC_LIST_NAME);
                    rateID = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // mRateInfo is null until data is bound, so a broadcast that arrives earlier is
                // dropped.
                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(rateID) &&
                        mRateInfo != null && rateID.equals(mRateInfo.rateId)) {
                    // The edited feedback and picture URLs are written into the shared main
                    // component first, so the rebind that follows draws the new text and pictures.
                    mMainComponent.modifyToGood(feedback, picUrlList);
                    bindMainRateComponent(mMainComponent);
                }
            }
        }
    };
    /**
     * Kept so that onDestroy unregisters from the same manager the receiver was registered with.
     */
    private LocalBroadcastManager mBroadcastManager;
    private UserComponent mUserComponent;
    /**
     * Receives one image view per non-empty review picture URL and is cleared on every rebind and
     * on destroy.
     */
    private LinearLayout mPrePicContainer;
    /**
     * Read only in findAllViews. MYRATE selects the item header and any other value selects the
     * reviewer header.
     */
    private RateDetailSourceType mSource;

    private RoundUrlImageView mUserPicImageView;
    private TUrlImageView mUserStarPicImageView;
    private TextView mUserNickTextView;

    public MainRateHolder(IRateContext rateContext) {
        super(rateContext);
        // Registered for the whole life of the holder, and paired with the unregister call in
        // onDestroy.
        mBroadcastManager = LocalBroadcastManager.getInstance(rateContext.getRateActivity());
        mBroadcastManager.registerReceiver(mRateEditBroadcastReceiver, new IntentFilter
                (RateOpAPI.RATE_EDIT_ACTION_NAME));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBroadcastManager.unregisterReceiver(mRateEditBroadcastReceiver);
        mPrePicContainer.removeAllViews();
    }

    /**
     * Has an effect only if called before findAllViews, which is the only place the source is
     * read.
     */
    public void setSource(RateDetailSourceType source) {
        mSource = source;
    }

    protected int getLayoutId() {
        return R.layout.rate_ratedetail_main_rate;
    }

    protected void findAllViews(ViewGroup view) {
        super.findAllViews(view);
        setPhotoPreview(true);
        if (view != null) {
            mPrePicContainer = (LinearLayout) view.findViewById(R.id.ll_rate_pics_container);
            // Only one of the two stubs is inflated. In MYRATE mode the header shows the reviewed
            // item instead of the reviewer.
            if (mSource == RateDetailSourceType.MYRATE) {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.viewstub_head_auction);
                viewStub.inflate();
                mAuctionImageView = (TUrlImageView) view.findViewById(R.id.iv_rate_auction_pic);
                // Lets taps on the item header open the item detail.
                setJumpItemDetail(true);
                mAuctionTitleTextView = (TextView) view.findViewById(R.id.tv_rate_auction_title);
            } else {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.viewstub_head_user);
                viewStub.inflate();
                mUserPicImageView = (RoundUrlImageView) view.findViewById(R.id.iv_user_pic);
                mUserPicImageView.setStrategyConfig(RateKit.getInstance().getImageStrategy());
                mUserPicImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the profile of the last bound user, or null if no UserComponent
                        // has been bound yet.
                        EventManager.onUserProfile(getRateContext(), (mUserComponent != null) ?
                                ((UserComponent) mUserComponent).info.userProfile : null);
                    }
                });
                mUserNickTextView = (TextView) view.findViewById(R.id.tv_user_nick);
                mUserStarPicImageView = (TUrlImageView) view.findViewById(R.id.iv_user_star_pic);
                mUserStarPicImageView.setStrategyConfig(RateKit.getInstance().getImageStrategy());
            }
            // The rating text view exists in both header variants, so it is looked up after the
            // branch.
            mTaoRateTextView = (TextView) view.findViewById(R.id.tv_rate_tao_rate_text);
        }
    }

    protected void bindComponent(RateComponent component) {
        super.bindComponent(component);

        // Other component types are handled only by the superclass call above.
        if (component instanceof UserComponent) {
            mUserComponent = (UserComponent) component;
            setImageUrl(mUserPicImageView, mUserComponent.info.userPic);
            setImageUrl(mUserStarPicImageView, mUserComponent.info.userStarPic);
            setTextOrHide(mUserNickTextView, mUserComponent.info.userNick);
        }
    }

    @Override
    protected void bindMainRateComponent(MainRateComponent mainRateComponent) {
        super.bindMainRateComponent(mainRateComponent);

        // Clearing first keeps pictures from piling up when the same holder is bound again, for
        // example after an edit broadcast.
        mPrePicContainer.removeAllViews();
        if (mainRateComponent != null) {
            if (mainRateComponent.ratePics != null) {
                for (String picUrl : mainRateComponent.ratePics) {
                    // Null or empty URLs get no view, so three URLs with one empty one produce two
                    // images.
                    if (!TextUtils.isEmpty(picUrl)) {
                        AutoAdjustUrlImageView prePicImageView = new AutoAdjustUrlImageView
                                (getRateContext().getRateActivity());
                        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams
                                .WRAP_CONTENT);
                        prePicImageView.setLayoutParams(params);
                        prePicImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // Pictures in this list do not react to taps.
                        prePicImageView.setClickable(false);
                        prePicImageView.setEnabled(false);
                        prePicImageView.setImageUrl(picUrl);
                        mPrePicContainer.addView(prePicImageView);
                    }
                }
            }
        }
    }

    /**
     * The component is ignored, so the rating text always uses the good-rate color.
     */
    @Override
    protected int getTaoRateTextColor(MainRateComponent mainRateComponent) {
        return getColor(R.color.rate_tao_good_rate);
    }

}
