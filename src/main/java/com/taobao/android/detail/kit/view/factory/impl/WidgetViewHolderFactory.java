/*
 * Maps a WidgetViewModel to a new holder by its integer type code, mostly bottom bar holders plus
 * two holders from the main package. Each call creates a fresh instance for the given Activity. A
 * null Activity, a null model or an unlisted code returns null. Several codes here, such as 20003,
 * 20014 and 20016, are the same ones BottomBarViewHolderFactory handles, but here each selects its
 * own specialised holder.
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarBuyJhsViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarBuyViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarCartViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarFavViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarHotSpotViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarIconViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarPresaleViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarReminderViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSMCartViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarWaitForStartViewHolder;
import com.taobao.android.detail.kit.view.holder.main.ShopInfoItemViewHolder;
import com.taobao.android.detail.kit.view.holder.main.SysButtonViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class WidgetViewHolderFactory implements IWidgetViewHolderFactory {

    @Override
    public DetailViewHolder<? extends WidgetViewModel> createViewHolder(Activity activity, WidgetViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        // Raw type lets each bottom bar or main holder subclass be stored; stays null unless a
        // case matches.
        DetailViewHolder viewHolder = null;

        // Null arguments skip the switch entirely and produce a null result instead of an
        // exception.
        if (activity != null && viewModel != null) {
            switch (viewModel.getViewModelType()) {
                // Codes 20006 and 20012 select two different buy holders, the second from the Jhs
                // variant.
                case 20006:
                    viewHolder = new BottomBarBuyViewHolder(activity);
                    break;
                case 20012:
                    viewHolder = new BottomBarBuyJhsViewHolder(activity);
                    break;
                // Code 20003 gives BottomBarSeckillViewHolder here, whereas the bottom bar factory
                // gives a plain BottomBarViewHolder for the same code.
                case 20003:
                    viewHolder = new BottomBarSeckillViewHolder(activity);
                    break;
                case 20014:
                    viewHolder = new BottomBarHotSpotViewHolder(activity);
                    break;
                // Codes 20007 and 20013 select two different cart holders.
                case 20007:
                    viewHolder = new BottomBarCartViewHolder(activity);
                    break;
                case 20013:
                    viewHolder = new BottomBarSMCartViewHolder(activity);
                    break;
                case 20016:
                    viewHolder = new BottomBarWaitForStartViewHolder(activity);
                    break;
                case 20015:
                    viewHolder = new BottomBarPresaleViewHolder(activity);
                    break;
                case 20008:
                    viewHolder = new BottomBarFavViewHolder(activity);
                    break;
                case 20018:
                    viewHolder = new BottomBarReminderViewHolder(activity);
                    break;
                // Code 10001 selects SysButtonViewHolder, a holder from the main package rather
                // than the bottombar package.
                case 10001:
                    viewHolder = new SysButtonViewHolder(activity);
                    break;
                case 20017:
                	viewHolder = new BottomBarIconViewHolder(activity);
                    break;
                // Code 48001 likewise selects a main package holder, ShopInfoItemViewHolder.
                case 48001:
                    viewHolder = new ShopInfoItemViewHolder(activity);
                    break;
                // Any other code leaves viewHolder null.
                default:
                    break;
            }
        }

        // Returns a new holder for a listed code, otherwise null.
        return viewHolder;
    }
}
