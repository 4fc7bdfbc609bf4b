/*
 * Extends the append-rate holder to show an item's main rate. Besides the inherited feedback,
 * reply and pictures, it shows the item image, title, SKU and a coloured label for the rate level.
 * bindComponent dispatches only MainRateComponent, which is also passed to the parent's
 * bindAppendComponent, so the fields of both classes refer to the same component. The label text
 * and colour come from taoRateLevel or taoRateLevelId. Optional click handling on the image opens
 * an item page built from the item's fields.
 */
package com.taobao.tao.rate.kit.holder;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public abstract class AbsMainRateHolder extends AbsAppendRateHolder {
    public TUrlImageView mAuctionImageView;
    public TextView mAuctionTitleTextView;
    public TextView mTaoRateTextView;
    public MainRateComponent mMainComponent;
    private TextView mAuctionSkuTextView;
    private ColorStateList mTaoRateDefaultColors;

    public AbsMainRateHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected void findAllViews(ViewGroup view) {
        super.findAllViews(view);
        if (view != null) {
            mTaoRateTextView = (TextView) view.findViewById(R.id.tv_rate_tao_rate_text);
            if (mTaoRateTextView != null) {
                // The layout's own colours are saved once, so a later bind with an unknown level
                // can restore them on a view that was tinted for an earlier cell.
                mTaoRateDefaultColors = mTaoRateTextView.getTextColors();
            }

            mAuctionImageView = (TUrlImageView) view.findViewById(R.id.iv_rate_auction_pic);
            if (mAuctionImageView != null) {
                mAuctionImageView.setContentDescription("商品图片");
            }
            mAuctionTitleTextView = (TextView) view.findViewById(R.id.tv_rate_auction_title);
            mAuctionSkuTextView = (TextView) view.findViewById(R.id.tv_rate_auction_sku);
        }
    }

    public void setJumpItemDetail(boolean needRedirect) {
        if (mAuctionImageView != null) {
            // The listener reads mMainComponent at tap time, so it uses whichever component was
            // bound last. With no component or no item bound, a tap does nothing.
            if (needRedirect == true) {
                mAuctionImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mMainComponent != null && mMainComponent.auction != null) {
                            Bundle data = new Bundle();
                            data.putString("id", mMainComponent.auction.auctionId);
                            data.putString("title", mMainComponent.auction.title);
                            data.putString("reservePrice", mMainComponent.auction.price);
                            data.putString("picurl", mMainComponent.auction.pic);
                            // The bundle carries the item id, title, price (as reservePrice) and
                            // picture URL, and is sent with a fixed item page URL for the context
                            // to open.
                            getRateContext().onNavigate("http://item.taobao.com/item.htm", data);
                        }
                    }
                });
            } else {
                mAuctionImageView.setOnClickListener(null);
            }
        }
    }

    @Override
    protected void bindComponent(RateComponent component) {
        if (component == null) {
            return;
        }
        // Only MainRateComponent is handled here. Because super is not called, a plain
        // AppendRateComponent in the cell is skipped.
        if (component instanceof MainRateComponent) {
            bindMainRateComponent((MainRateComponent) component);
        }
    }

    protected void bindMainRateComponent(MainRateComponent mainRateComponent) {
        if (mainRateComponent == null) {
            return;
        }

        mMainComponent = mainRateComponent;

        // The parent bind fills feedback, pictures and reply. Its getFeedBack call lands in this
        // class's override, which is why mMainComponent must be set first.
        super.bindAppendComponent(mainRateComponent);

        if (mAuctionImageView != null) {
            mAuctionImageView.setImageUrl(mainRateComponent.auction == null ? null : mainRateComponent.auction.pic);
        }

        if (mTaoRateTextView != null) {
            String text = getTaoRateText(mainRateComponent);
            if (TextUtils.isEmpty(text)) {
                mTaoRateTextView.setVisibility(View.GONE);
            } else {
                mTaoRateTextView.setVisibility(View.VISIBLE);
                mTaoRateTextView.setText(text);
                int color = getTaoRateTextColor(mainRateComponent);
                // A colour of zero means the level is unknown, for example an id of "2". The saved
                // default colours then return, so the label does not keep a tint from a previous
                // cell.
                if (color != 0) {
                    mTaoRateTextView.setTextColor(color);
                } else if (mTaoRateDefaultColors != null) {
                    mTaoRateTextView.setTextColor(mTaoRateDefaultColors);
                }
            }
        }

        setTextOrHide(mAuctionTitleTextView, mainRateComponent.auction == null ? null : mainRateComponent.auction.title);
        setTextOrHide(mAuctionSkuTextView, mainRateComponent.auction == null ? null : mainRateComponent.auction.sku);
    }

    @Override
    protected String getFeedBack() {
        // Unlike the parent, empty feedback on a bound component shows fixed placeholder text
        // instead of hiding the view. The result is null only when no main component is bound.
        return mMainComponent == null ? null : TextUtils.isEmpty(mMainComponent.feedback) ? "未作出评价"
                : mMainComponent.feedback;
    }

    protected int getTaoRateTextColor(MainRateComponent component) {
        return getTaoRateTextColor(component.taoRateLevelId);
    }

    private int getTaoRateTextColor(String levelId) {
        if ("1".equals(levelId)) {
            return getColor(R.color.rate_tao_good_rate);
        } else if ("0".equals(levelId)) {
            return getColor(R.color.rate_tao_mid_rate);
        } else if ("-1".equals(levelId)) {
            return getColor(R.color.rate_tao_bad_rate);
        }

        // An unknown level gives 0, for which the bind keeps the label's own layout colours.
        return 0;
    }

    protected String getTaoRateText(MainRateComponent mainRateComponent) {
        // A non-empty server label wins. Otherwise the id maps to fixed texts, so an empty label
        // with id "-1" gives the negative text, and an unknown id gives null, which hides the
        // label.
        return TextUtils.isEmpty(mainRateComponent.taoRateLevel) ?
                getTaoRateText(mainRateComponent.taoRateLevelId) :
                mainRateComponent.taoRateLevel;
    }

    private String getTaoRateText(String levelId) {
        if ("1".equals(levelId)) {
            return "已好评";
        } else if ("0".equals(levelId)) {
            return "已中评";
        } else if ("-1".equals(levelId)) {
            return "已差评";
        }

        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
