/*
 * Builds the action bar under a rate detail, with edit, like and comment entries, and keeps it in
 * step with the cell's button components. bindDataInternal collects the cell's buttons and main
 * review, then decides which entries and dividers are visible. Tapping edit passes the review
 * info, the main component and the remaining buttons to a command page. A local broadcast receiver
 * drops the button that matches a completed anonymous, append or modify action for this rate, and
 * hides the edit entry once no buttons remain.
 */
package com.taobao.tao.rate.kit.holder.ratedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.holder.AbsRateOpHolder;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;

import java.util.ArrayList;

public class RateOpHolder extends AbsRateOpHolder {

    private TextView mRateEditTextView;
    private TextView mRateLikeTextView;
    private TextView mRateCommentTextView;
    private View mRateEditDivider;
    private View mRateLikeDivider;

    /**
     * Rebuilt on each bind from the cell's ButtonComponents, and shrunk by the broadcast receiver
     * as actions are completed.
     */
    private ArrayList<ButtonComponent> mButtonComponents = new ArrayList<>();
    /**
     * Set when the bound cell contains a MainRateComponent. The edit tap needs it before it will
     * navigate.
     */
    private MainRateComponent mMainComponent;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rate_detail_op_edit) {
                RateKit.getInstance().onButtonClick("Edit");
                // The edit tap is reported to RateKit every time, but the page opens only when a
                // main component has been bound.
                if (mButtonComponents != null && mMainComponent != null) {
                    Bundle bundle = new Bundle();
                    // mData is the bound cell, so its info is passed along with the current button
                    // list under fixed bundle keys.
                    bundle.putParcelable("rate_info", ((RateCell) mData).info);
                    bundle.putParcelable("main_component", mMainComponent);
                    bundle.putParcelableArrayList("command_button_list", mButtonComponents);

                    getRateContext().onNavigate("http://native.shop.example/go/showcommand.html?spm=a2141.7773457.3.2", bundle);
                }
            } else if (id == R.id.rate_detail_op_like) {
                onLike();
            } else if (id == R.id.rate_detail_op_comment) {
                onComment();
            }
        }
    };
    private BroadcastReceiver mRateOpBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stays null when the action is not one of the three handled kinds or no button
            // carries the matching id.
            ButtonComponent match = null;
            if (intent != null) {
                String action = intent.getAction();
                String rateID;
                // If reading the extra throws, rateID becomes null and the broadcast is ignored.
                try {
                    rateID = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                } catch (Exception e) {
                    e.printStackTrace();
                    rateID = null;
                }
                // Only broadcasts about the rate this holder shows are handled.
                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(rateID) &&
                        rateID.equals(getRateId())) {
                    String matchKey = null;
                    // Actions are compared without regard to case, and each maps to a button id.
                    // For example, the append action maps to "append".
                    if (action.equalsIgnoreCase(RateOpAPI.RATE_ANNOY_ACTION_NAME)) {
                        matchKey = "anony";
                    } else if (action.equalsIgnoreCase(RateOpAPI.RATE_APPEND_ACTION_NAME)) {
                        matchKey = "append";
                    } else if (action.equalsIgnoreCase(RateOpAPI.RATE_EDIT_ACTION_NAME)) {
                        matchKey = "modify";
                    } else {
                        return;
                    }

                    // Only the first button with that id is taken.
                    for (ButtonComponent button : mButtonComponents) {
                        if (matchKey.equals(button.id)) {
                            match = button;
                            break;
                        }
                    }

                    if (match != null) {
                        // The button is removed from the cell's component list as well, so binding
                        // the same cell again does not bring it back.
                        mButtonComponents.remove(match);
                        if (mData != null) {
                            ((RateCell) mData).getComponentList().remove(match);
                        }
                        // With the last button gone there is nothing left to edit, so the edit
                        // entry and its divider are hidden.
                        if (mButtonComponents.isEmpty()) {
                            hideEditArea();
                        }
                    }
                }

            }
        }
    };

    public RateOpHolder(IRateContext rateContext) {
        super(rateContext);
        // One receiver covers all three actions, and onReceive tells them apart.
        IntentFilter filter = new IntentFilter(RateOpAPI.RATE_ANNOY_ACTION_NAME);
        filter.addAction(RateOpAPI.RATE_EDIT_ACTION_NAME);
        filter.addAction(RateOpAPI.RATE_APPEND_ACTION_NAME);
        // mBroadcastManager is inherited from the base holder. This registration is undone in
        // onDestroy.
        mBroadcastManager.registerReceiver(mRateOpBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBroadcastManager.unregisterReceiver(mRateOpBroadcastReceiver);
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        // The three entries share one listener, which dispatches on the view id.
        ViewGroup viewGroup = (ViewGroup) inflate(R.layout.rate_ratedetail_rate_op, parent, false);

        mRateEditTextView = (TextView) viewGroup.findViewById(R.id.rate_detail_op_edit);
        mRateEditTextView.setOnClickListener(mClickListener);

        mRateLikeTextView = (TextView) viewGroup.findViewById(R.id.rate_detail_op_like);
        mRateLikeTextView.setOnClickListener(mClickListener);

        mRateCommentTextView = (TextView) viewGroup.findViewById(R.id.rate_detail_op_comment);
        mRateCommentTextView.setOnClickListener(mClickListener);

        mRateEditDivider = viewGroup.findViewById(R.id.rate_detail_op_edit_divider);
        mRateLikeDivider = viewGroup.findViewById(R.id.rate_detail_op_like_divider);

        return viewGroup;

    }

    @Override
    protected boolean bindDataInternal(RateCell data) {
        super.bindDataInternal(data);
        if (data == null || data.info == null) {
            return false;
        } else {
            // Clearing first keeps buttons from a previously bound cell out of this one.
            mButtonComponents.clear();
            for (RateComponent component : data.getComponentList()) {
                if (component instanceof ButtonComponent) {
                    mButtonComponents.add((ButtonComponent) component);
                } else if (component instanceof MainRateComponent) {
                    mMainComponent = (MainRateComponent) component;
                }
            }
            // Example: interaction allowed with buttons [append] shows edit, like and comment.
            // With no buttons, edit and its divider are hidden.
            if (data.info.allowInteract) {
                // 判断如果不能编辑则隐藏
                if (mButtonComponents.size() == 0) {
                    hideEditArea();
                } else {
                    showEditArea();
                }
            } else {
                // Without interaction and without buttons there is nothing to show, so the whole
                // bar is removed.
                if (mButtonComponents.size() == 0) {
                    mView.setVisibility(View.GONE);
                } else {
                    // Without interaction but with buttons, only the edit entry stays visible, and
                    // like, comment and both dividers are hidden.
                    mRateCommentTextView.setVisibility(View.GONE);
                    mRateLikeDivider.setVisibility(View.GONE);
                    mRateLikeTextView.setVisibility(View.GONE);
                    mRateEditDivider.setVisibility(View.GONE);
                }
            }
            return true;
        }
    }

    /**
     * Hides the divider together with the edit entry so no stray separator is left.
     */
    private void hideEditArea() {
        mRateEditDivider.setVisibility(View.GONE);
        mRateEditTextView.setVisibility(View.GONE);
    }

    private void showEditArea() {
        mRateEditDivider.setVisibility(View.VISIBLE);
        mRateEditTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateInteractInfo(InteractInfo interactInfo) {
        // The like view exists only after makeViewInternal, so calls made before it are ignored.
        if (interactInfo != null && mRateLikeTextView != null) {
            // Switches between the liked label with the selected color and the not-liked label
            // with the normal color.
            if (interactInfo.isLike) {
                mRateLikeTextView.setText("已赞");
                mRateLikeTextView.setTextColor(getColor(R.color.rate_select_text_color));
            } else {
                mRateLikeTextView.setText("赞TA");
                mRateLikeTextView.setTextColor(getColor(R.color.rate_normal_text_color));
            }
        }
    }

}
