/*
 * Binds the main review cell in the user's own review list, collects its button components, and
 * keeps them in step with operations done elsewhere. Binding first clears the button list, then
 * lets the base class bind each component, and bindComponent keeps every ButtonComponent it sees.
 * The more-options icon is then shown only if any buttons were found. Tapping that icon hands the
 * review info, main component and button list to a navigation target. A local broadcast receiver,
 * registered in the constructor and released in onDestroy, removes the matching button when an
 * anonymous, append or edit operation is done on the same review.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.databoard.utils.DataBoardUtil;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.event.EventManager;
import com.taobao.tao.rate.kit.holder.AbsMainRateHolder;
import com.taobao.tao.rate.kit.widget.PicGridView;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;
import com.taobao.tao.util.DataBoardConfig;

import java.util.ArrayList;

public class MainRateHolder extends AbsMainRateHolder {
    private ImageView mOpMoreImageView;
    private LocalBroadcastManager mBroadcastManager;
    private ArrayList<ButtonComponent> mButtonComponents;
    private TextView mAuctionSkuTextView;
    private TextView mAuctionTitleTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.rate_myrate_main_rate;
    }

    @Override
    protected int getTaoRateTextColor(MainRateComponent component) {
        // The component is ignored, so every review in this list uses the good-review color.
        return getColor(R.color.rate_tao_good_rate);
    }

    public MainRateHolder(IRateContext context) {
        super(context);

        // Receivers go on the rate activity's local broadcast manager, so only broadcasts sent
        // in-process through LocalBroadcastManager reach this holder.
        mBroadcastManager = LocalBroadcastManager.getInstance(context.getRateActivity());
        mButtonComponents = new ArrayList<ButtonComponent>();

        mOnOpMoreClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateKit.getInstance().onButtonClick("Edit");
                if (mButtonComponents != null) {
                    Bundle bundle = new Bundle();
                    // These three extras are what the command page receives, and the button list
                    // is the same list that the broadcast receiver later trims.
                    bundle.putParcelable("rate_info", ((RateCell)mData).info);
                    bundle.putParcelable("main_component", mMainComponent);
                    bundle.putParcelableArrayList("command_button_list", mButtonComponents);
                    getRateContext().onNavigate("http://native.taobao.com/go/showcommand.html?spm=a2141.7773457.3.2",bundle);
                    if (DataBoardConfig.isDataBoardActive()) {
                        try {
                            DataBoardUtil.setSpmTag(mOpMoreImageView, "a2141.7773457.3.2");
                        } catch (Exception e) {

                        }
                    }

                }
            }
        };

        IntentFilter intentFilter = new IntentFilter(RateOpAPI.RATE_ANNOY_ACTION_NAME);
        intentFilter.addAction(RateOpAPI.RATE_APPEND_ACTION_NAME);
        intentFilter.addAction(RateOpAPI.RATE_EDIT_ACTION_NAME);
        // Field initializers run right after super(), so mRateOpBroadcastReceiver is already
        // non-null here. It stays registered, once per holder, until onDestroy unregisters it.
        mBroadcastManager.registerReceiver(mRateOpBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBroadcastManager.unregisterReceiver(mRateOpBroadcastReceiver);
    }

    @Override
    protected void findAllViews(ViewGroup cellView) {
        super.findAllViews(cellView);
        setJumpItemDetail(true);
        setPhotoPreview(true);
        AbsListView picList = getPrePicListView();
        if (picList instanceof PicGridView) {
            ((PicGridView) picList).setNoItemClickListener(new PicGridView.OnNoItemClickListener() {
                @Override
                public void onNoItemClick() {
                    EventManager.onRateDetail(getRateContext(), mRateInfo, RateDetailSourceType.MYRATE.getValue());
                }
            });
        }
        mOpMoreImageView = (ImageView) cellView.findViewById(R.id.iv_rate_op_more);
        mOpMoreImageView.setOnClickListener(mOnOpMoreClick);
        cellView.setOnClickListener(mOnMainRateClickListener);
    }

    private View.OnClickListener mOnOpMoreClick;

    private View.OnClickListener mOnMainRateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventManager.onRateDetail(getRateContext(), mRateInfo, RateDetailSourceType.MYRATE.getValue());
            if (DataBoardConfig.isDataBoardActive()) {
                try {
                    // The spm tag is read from the share URL's query string. Any exception here,
                    // including one from a null share object, is swallowed after the detail screen
                    // has already been opened.
                    DataBoardUtil.setSpmTag(v,Uri.parse(mRateInfo.share.shareUrl).getQueryParameter("spm"));
                } catch (Exception e) {

                }
            }
        }
    };

    private BroadcastReceiver mRateOpBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String opCmd = intent.getAction();                
                String rateId = null;
                try {
                    rateId = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only broadcasts carrying this holder's own rate id are handled, compared against
                // whichever rate info was bound last.
                if (!TextUtils.isEmpty(opCmd) && !TextUtils.isEmpty(rateId) && rateId.equals(mRateInfo.rateId)) {


                    String buttonId = null;
                    // Each action maps to the id of the button it uses up; for example, an append
                    // broadcast retires the button whose id is append. Unknown actions return
                    // before anything changes.
                    if (opCmd.equalsIgnoreCase(RateOpAPI.RATE_ANNOY_ACTION_NAME)) {
                        buttonId = "anony";
                    } else if (opCmd.equalsIgnoreCase(RateOpAPI.RATE_APPEND_ACTION_NAME)) {
                        buttonId = "append";
                    } else if (opCmd.equalsIgnoreCase(RateOpAPI.RATE_EDIT_ACTION_NAME)) {
                        buttonId = "modify";
                        String feedbackText = null;
                        ArrayList<String> picUrlList = null;
                        try {
                            feedbackText = intent.getStringExtra(RateOpAPI.RATE_EDIT_FEEDBACK_NAME);
                            picUrlList = intent.getStringArrayListExtra(RateOpAPI.RATE_EDIT_PIC_LIST_NAME);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // For an edit, the new text and picture urls are applied to the main
                        // component and it is rebound at once, before the button is removed.
                        // Either value is null if its extra could not be read.
                        mMainComponent.modifyToGood(feedbackText,picUrlList);
                        bindMainRateComponent(mMainComponent);
                    } else {
                        return;
                    }

                    // Only the first button with a matching id is removed.
                    ButtonComponent opButton = null;
                    for (ButtonComponent button : mButtonComponents) {
                        if (buttonId.equals(button.id)) {
                            opButton = button;
                            break;
                        }
                    }
                    if (opButton != null) {
                        mButtonComponents.remove(opButton);
                        // Removing the button from the cell's own component list as well keeps a
                        // later rebind of this cell from collecting it again.
                        if (mData != null) {
                            ((RateCell)mData).getComponentList().remove(opButton);
                        }

                        // With no buttons left, the more icon is hidden but keeps its layout
                        // space.
                        if (mButtonComponents.isEmpty()) {
                            mOpMoreImageView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected boolean bindDataInternal(RateCell rateCell) {
        // The list is cleared before the base binding, so the visibility check below counts only
        // buttons added during this bind.
        mButtonComponents.clear();
        super.bindDataInternal(rateCell);
        if (mButtonComponents.size() > 0) {
            mOpMoreImageView.setVisibility(View.VISIBLE);
        } else {
            mOpMoreImageView.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    protected void bindComponent(RateComponent component) {
        super.bindComponent(component);
        // Every component still goes to the base class; buttons are also kept here for the command
        // page and the receiver.
        if (component instanceof ButtonComponent) {
            mButtonComponents.add((ButtonComponent)component);
        }
    }

}
