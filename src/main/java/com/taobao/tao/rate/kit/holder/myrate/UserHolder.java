/*
 * Shows the user's picture, star picture and credit line from a USER cell, plus three rate counts
 * that are fetched asynchronously after each bind. bindData fills the header views, then asks
 * RateSDK for the user's rate totals. mOnUserRateCollect receives the reply: on success it writes
 * the counts through updateUserRateCollect, and on error it shows the error message as a toast.
 * The write-rate button reports a "NewRate" click and navigates to a fixed order-list address.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.databoard.utils.DataBoardUtil;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.UserRateCollect;
import com.taobao.tao.rate.data.component.biz.UserComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.engine.RateUtils;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.widget.RoundUrlImageView;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.util.DataBoardConfig;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class UserHolder extends RateHolder<RateCell> {

    /**
     * Takes one %s argument, the user's credit value.
     */
    private static final String RATE_USER_CREDIT_FORMAT_STRING = "亲，当前的累计信用为 %s";

    private RoundUrlImageView mUserPicImageView;
    private TextView mUserCreditTextView;
    private TUrlImageView mUserStarPicImageView;
    private Button mWriteRateButton;
    private TextView mCommitRateNumTextView;
    private TextView mPicRateNumTextView;
    private TextView mLikeNumTextView;
    /**
     * Holds the latest reply from the count query. A null reply also clears it.
     */
    private UserRateCollect mUserRateCollect;

    public UserHolder(IRateContext rateContext) {
        super(rateContext);
    }

    /**
     * The navigation address and the address parsed for the DataBoard tag are the same literal, so
     * a change must be made to both.
     */
    View.OnClickListener mOnWriteCommitClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RateKit.getInstance().onButtonClick("NewRate");
            getRateContext().onNavigate("http://tm.m.taobao.com/list.htm?OrderListType=wait_to_evaluate&spm=a2141.7773457.1.1", null);
            if (DataBoardConfig.isDataBoardActive()) {
                try {
                    Uri uri = Uri.parse("http://tm.m.taobao.com/list.htm?OrderListType=wait_to_evaluate&spm=a2141.7773457.1.1");
                    // Only the spm query parameter of that address is used as the button's tag,
                    // and any error while tagging is ignored.
                    DataBoardUtil.setSpmTag(mWriteRateButton, uri.getQueryParameter("spm"));
                } catch (Exception ignore) { }
            }
        }

    };

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflate(R.layout.rate_myrate_user, parent, false);
        // Consume touch-down so touches don't pass through to views underneath
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        mUserPicImageView = (RoundUrlImageView) root.findViewById(R.id.iv_user_pic);
        // Both image views get the shared image strategy from RateKit before any URL is set.
        mUserPicImageView.setStrategyConfig(RateKit.getInstance().getImageStrategy());
        mUserCreditTextView = (TextView) root.findViewById(R.id.tv_user_credit);
        mUserStarPicImageView = (TUrlImageView) root.findViewById(R.id.iv_user_star_pic);
        mUserStarPicImageView.setStrategyConfig(RateKit.getInstance().getImageStrategy());
        mWriteRateButton = (Button) root.findViewById(R.id.bn_write_rate);
        mWriteRateButton.setOnClickListener(mOnWriteCommitClick);
        mCommitRateNumTextView = (TextView) root.findViewById(R.id.tv_commit_rate_count);
        mPicRateNumTextView = (TextView) root.findViewById(R.id.tv_pic_rate_count);
        mLikeNumTextView = (TextView) root.findViewById(R.id.tv_rate_like_count);
        return root;
    }

    @Override
    protected boolean bindDataInternal(RateCell viewData) {
        if (viewData.getType() == CellType.USER) {
            // Every UserComponent in the cell is applied in turn, so if there are several, the
            // last one decides what is shown.
            for (RateComponent component : viewData.getComponentList()) {
                if (component instanceof UserComponent) {
                    UserComponent userComponent = (UserComponent)component;
                    // A UserComponent without info ends the bind as failed before the count query
                    // is sent.
                    if (userComponent.info == null) {
                        return false;
                    }
                    mUserPicImageView.setImageUrl(userComponent.info.userPic);
                    mUserStarPicImageView.setImageUrl(userComponent.info.userStarPic);
                    // The credit is always formatted into the sentence, so a null credit still
                    // yields text and does not hide the view.
                    setTextOrHide(mUserCreditTextView, String.format(RATE_USER_CREDIT_FORMAT_STRING, userComponent.info.userCredit));
                }
            }
            // Sent on every successful bind, even when the cell held no UserComponent at all.
            RateSDK.getInstance().queryUserRateCollect(mOnUserRateCollect);
            return true;
        } else {
            return false;
        }
    }
    
    IBusinessListener<UserRateCollect> mOnUserRateCollect = new IBusinessListener<UserRateCollect>() {

        @Override
        public void onSuccess(UserRateCollect entity) {
            applyUserRateCollect(entity);
        }

        @Override
        public void onError(IBusinessListener.ErrorType errorType, String errorCode, String errorMsg) {
            // On failure the counts keep their previous text; only a toast with the server's
            // message is shown.
            RateUtils.showToast(getRateContext().getRateActivity(), errorMsg);
        }
        
        // A named step between the callback and the holder method.
        protected void applyUserRateCollect(UserRateCollect entity) {
            updateUserRateCollect(entity);
        }
        
    };
    
    protected void updateUserRateCollect(UserRateCollect entity) {
        mUserRateCollect = entity;
        // A null reply changes no text, so the views keep whatever counts they showed before.
        if (mUserRateCollect != null) {
            // Each view is null-checked because a reply could arrive before makeViewInternal has
            // run.
            if (mCommitRateNumTextView != null) {
                // An empty or null count string is shown as "0". For example, a commitRateCount of
                // "" displays "0", and "12" displays "12".
                mCommitRateNumTextView.setText(TextUtils.isEmpty(entity.commitRateCount) ? "0" : entity.commitRateCount);
            }
            if (mPicRateNumTextView != null) {
                mPicRateNumTextView.setText(TextUtils.isEmpty(entity.picRateCount) ? "0" : entity.picRateCount);
            }
            if (mLikeNumTextView != null) {
                mLikeNumTextView.setText(TextUtils.isEmpty(entity.thankRateCount) ? "0" : entity.thankRateCount);
            }
        }
    }

    @Override
    public void onDestroy() {
        
    }

}
