/*
 * Shows the rated item's picture, title and price from an AUCTION cell. Tapping the row opens the
 * item page with the item's id, title, price and picture. bindData keeps the matched component in
 * mAuctionComponent so that the click handler reads whatever was bound last.
 */
package com.taobao.tao.rate.kit.holder.ratedetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.AuctionComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.utils.PriceUtils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class AuctionHolder extends RateHolder<RateCell> {

    private TUrlImageView mAuctionImageView;
    private TextView mAuctionTitleTextView;
    private TextView mAuctionPriceTextView;
    /**
     * Read by the click handler at tap time, so a later bind changes where the tap goes.
     */
    private AuctionComponent mAuctionComponent;

    public AuctionHolder(IRateContext rateContext) {
        super(rateContext);
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflate(R.layout.rate_ratedetail_auction, parent, false);
        mAuctionImageView = (TUrlImageView) root.findViewById(R.id.iv_rate_auction_pic);
        mAuctionTitleTextView = (TextView) root.findViewById(R.id.tv_rate_auction_title);
        mAuctionPriceTextView = (TextView) root.findViewById(R.id.tv_rate_auction_price);
        root.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The click is reported even when there is no item to open.
                RateKit.getInstance().onButtonClick("ItemDetail");
                // With no component or no item data, the tap does nothing beyond the report.
                if (mAuctionComponent != null && mAuctionComponent.auction != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mAuctionComponent.auction.auctionId);
                    bundle.putString("title", mAuctionComponent.auction.title);
                    // The price goes out under the "reservePrice" key, and the picture under
                    // "picurl".
                    bundle.putString("reservePrice", mAuctionComponent.auction.price);
                    bundle.putString("picurl", mAuctionComponent.auction.pic);
                    getRateContext().onNavigate("http://item.taobao.com/item.htm", bundle);
                }
            }
        });
        return root;
    }

    @Override
    protected boolean bindDataInternal(RateCell viewData) {
        if (viewData.getType() == CellType.AUCTION) {
            for (RateComponent component : viewData.getComponentList()) {
                if (component instanceof AuctionComponent) {
                    // Stored before the null check below, so a failed bind still replaces the
                    // component the click handler sees.
                    mAuctionComponent = (AuctionComponent) component;
                    if (mAuctionComponent.auction == null) {
                        return false;
                    }
                    setImageUrl(mAuctionImageView, mAuctionComponent.auction.pic);
                    setTextOrHide(mAuctionTitleTextView, mAuctionComponent.auction.title);
                    // The price and its unit are sized separately using two dimension resources.
                    PriceUtils.setPriceView(mAuctionPriceTextView, mAuctionComponent.auction.price, getDimensionPixelSize(R.dimen.ratedetail_price_text_size), getDimensionPixelSize(R.dimen.ratedetail_price_unit_text_size));
                    // Only the first AuctionComponent is used.
                    break;
                }
            }
            // Also true when the cell has no AuctionComponent; in that case nothing is rebound.
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void onDestroy() {
        
    }

}
