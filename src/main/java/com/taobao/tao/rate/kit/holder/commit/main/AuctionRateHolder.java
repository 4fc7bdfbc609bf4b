/*
 * Main-screen auction row where the buyer scores an item and may tick a share checkbox that
 * depends on photos. Binding first clears the share state and hides the share area, then runs the
 * base bind, while bindComponent handles each component it receives. An auction component sets the
 * picture. A star or select component puts its lazily created widget into the single-slot score
 * container. A check component shows the share row only when the cell carries share info. Later
 * photo count changes hide or reshow that row, and the select widget's value sets the hint of the
 * edit box.
 */
package com.taobao.tao.rate.kit.holder.commit.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.data.component.basic.CheckComponent;
import com.taobao.tao.rate.data.component.biz.AuctionComponent;
import com.taobao.tao.rate.data.component.biz.SelectRateComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.event.EventManager;
import com.taobao.tao.rate.kit.holder.commit.AbsAuctionRateHolder;
import com.taobao.tao.rate.kit.widget.SelectView;
import com.taobao.tao.rate.kit.widget.StarView;
import com.taobao.tao.rate.kit.widget.TextDialog;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class AuctionRateHolder extends AbsAuctionRateHolder {

    private TUrlImageView mAuctionImageView;
    private FrameLayout mScoreContainer;
    private StarView mStarView;
    private SelectView mSelectView;
    private View mShareContainer;
    private View mShareDivider;
    private CheckBox mShareCheckBox;
    private View mShareQuestion;

    /**
     * Check component behind the share checkbox; set only when the current cell carries share
     * info, otherwise null.
     */
    private CheckComponent mCheckComponent;
    /**
     * Share info from the current cell; null after binding means the share row stays hidden.
     */
    private ShareInfo mShareInfo;

    public AuctionRateHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rate_commit_auction_main;
    }

    @Override
    protected void findAllViews(ViewGroup mainView) {
        super.findAllViews(mainView);

        if (mainView != null) {
            mAuctionImageView = (TUrlImageView) mainView.findViewById(R.id.iv_rate_auction_pic);
            mScoreContainer = (FrameLayout) mainView.findViewById(R.id.fl_rate_score_container);
            mShareDivider = mainView.findViewById(R.id.v_share_divider);
            mShareContainer = mainView.findViewById(R.id.ll_share_container);
            mShareCheckBox = (CheckBox) mainView.findViewById(R.id.cb_rate_share);
            mShareQuestion = mainView.findViewById(R.id.iv_share_question);

            // Forwards every state change, including changes caused by setChecked during binding,
            // to the event manager together with the current check component, which may be null.
            mShareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    EventManager.onCheckClick(mCheckComponent, isChecked);
                }
            });

            // Only the question icon uses this listener, so the id switch below has a single live
            // case.
            mShareQuestion.setOnClickListener(mOnShareClick);
        }
    }

    private View.OnClickListener mOnShareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until a bind has found both share info and its check component.
            if (mShareInfo != null && mCheckComponent != null) {
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.iv_share_question:
                        // The dialog title is the check component's name plus a fixed suffix, and
                        // the body is the share description.
                        new TextDialog(getRateContext().getRateActivity()).showText(mCheckComponent.name + "是指：", mShareInfo.shareDesc);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected boolean bindDataInternal(RateCell lastData) {
        // Reset before the base bind so share state from a previous cell cannot carry over;
        // bindComponent sets both again only when the new cell has share info.
        mCheckComponent = null;
        mShareInfo = null;

        updateShareView(false, null);
        boolean ret = super.bindDataInternal(lastData);

        // 没有晒单信息，就隐藏晒单区域
        if (mShareInfo == null) {
            mShareDivider.setVisibility(View.GONE);
            mShareContainer.setVisibility(View.GONE);
        }

        return ret;
    }

    @Override
    protected void bindComponent(RateComponent component) {
        super.bindComponent(component);

        if (component != null) {
            if (component instanceof AuctionComponent) {
                mAuctionImageView.setImageUrl(((AuctionComponent) component).auction.pic);
            } else if (component instanceof StarRateComponent) {// 评分
                // Created once per holder and reused across binds, so its padding is set only on
                // creation.
                if (mStarView == null) {
                    mStarView = new StarView(getRateContext().getRateActivity());
                    mStarView.setPadding(getDimensionPixelSize(R.dimen.commit_star_left_margin), 0, getDimensionPixelSize(R.dimen.commit_star_right_margin), 0);
                }

                // Leaves the container alone if this widget is already shown there, otherwise
                // replaces whatever it holds.
                addScoreView(mStarView);

                mStarView.setComponent((StarRateComponent) component);
            } else if (component instanceof SelectRateComponent) {// 评级
                if (mSelectView == null) {
                    // Created once, so the hint listener is attached a single time and keeps
                    // working for later binds.
                    mSelectView = new SelectView(getRateContext().getRateActivity());
                    mSelectView.setPadding(getDimensionPixelSize(R.dimen.commit_select_left_margin), 0, getDimensionPixelSize(R.dimen.commit_select_left_margin), 0);

                    mSelectView.setOnSelectChangedListener(new SelectView.OnSelectChangedListener() {
                        @Override
                        public void OnSelectedChanged(String value) {
                            // For example, selecting "1" sets the hint from rate_hint_with_speech
                            // on the edit view.
                            String hint = getTaoHint(value);

                            setEditViewHint(hint);
                        }
                    });
                }

                addScoreView(mSelectView);

                mSelectView.setComponent((SelectRateComponent) component);
            } else if (component instanceof CheckComponent) {
                CheckComponent check = (CheckComponent) component;

                RateCell cell = getData();
                // Share info is read from the cell, not the component. Without it, the check
                // component is ignored and mCheckComponent stays null.
                mShareInfo = ((cell != null && cell.info != null) ? cell.info.share : null);
                if (mShareInfo != null) {
                    mCheckComponent = check;

                    updateShareView(true, mCheckComponent);
                }
            }
        }
    }

    /**
     * Showing needs both the flag and a component. For example, after a cell without share info is
     * bound, onPhotoCountChanged(3) passes a null component and the row stays hidden.
     */
    private void updateShareView(boolean isShow, CheckComponent check) {
        if (isShow && check != null) {
            mShareDivider.setVisibility(View.VISIBLE);
            mShareContainer.setVisibility(View.VISIBLE);

            mShareCheckBox.setText(check.name);
            // setChecked fires the checkbox listener whenever this changes the checkbox's state.
            mShareCheckBox.setChecked(check.isChecked);
            mShareCheckBox.setEnabled(!check.isDisabled);
        } else {
            mShareDivider.setVisibility(View.GONE);
            mShareContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a select value to a hint string: "1" gives rate_hint_with_speech, "0" and "-1" both
     * give rate_mid_bad_hint, and any other value, including null, gives an empty string.
     */
    protected String getTaoHint(String value) {
        String hint = "";
        if ("1".equals(value)) {
            hint = getRateContext().getRateActivity().getString(R.string.rate_hint_with_speech);
        } else if ("0".equals(value)) {
            hint = getRateContext().getRateActivity().getString(R.string.rate_mid_bad_hint);
        } else if ("-1".equals(value)) {
            hint = getRateContext().getRateActivity().getString(R.string.rate_mid_bad_hint);
        }
        return hint;
    }

    /**
     * Keeps exactly one score widget in the container. A null view is ignored, and adding the view
     * already shown does nothing. For example, binding a star cell and then a select cell removes
     * the star widget and adds the select widget.
     */
    private void addScoreView(View view) {
        if (view != null) {
            // 评分容器里没有子View，就添加
            if (mScoreContainer.getChildCount() == 0) {
                mScoreContainer.addView(view);
            } else {// 有子View并且不是我们添加的都清掉，然后再添加
                if (mScoreContainer.getChildAt(0) != view) {
                    mScoreContainer.removeAllViews();
                    mScoreContainer.addView(view);
                }
            }
        }
    }

    @Override
    public void onPhotoCountChanged(int count) {//没有照片，隐藏晒单并取消勾选
        // With no photos, the share row hides and the checked flag is cleared on the component
        // itself. The checkbox widget is not touched until the row is shown again.
        if (count == 0) {
            updateShareView(false, null);

            if (mCheckComponent != null) {
                mCheckComponent.isChecked = false;
            }
        } else {
            // Any nonzero count reshows the row from the component, so a flag cleared earlier
            // shows as unchecked. The row stays hidden when no check component was bound.
            updateShareView(true, mCheckComponent);
        }
    }
}
