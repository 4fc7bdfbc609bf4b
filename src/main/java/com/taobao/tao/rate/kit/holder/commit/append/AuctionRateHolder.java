/*
 * Gives the append-screen auction row its append layout and leaves photo count changes with no
 * effect, so nothing in this row reacts to photos being added or removed.
 */
package com.taobao.tao.rate.kit.holder.commit.append;

import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.commit.AbsAuctionRateHolder;

public class AuctionRateHolder extends AbsAuctionRateHolder {

    public AuctionRateHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rate_commit_auction_append;
    }

    @Override
    public void onPhotoCountChanged(int count) {

    }
}
