/*
 * Supplies the purchase page's list adapter and extra view holders to the purchase kit, which
 * picks up this class through the static injection annotation that targets
 * PurchaseViewInterceptor. One adapter is built lazily and cached in a field, so createAdapter,
 * getAdapter, refreshAdapter and resetAdapter all work on the same instance until it is reset.
 * Inside that adapter, each row's holder is chosen first by the component's tag, then by view type
 * through CTPurchaseViewFactory, and last by the base adapter. View types are widened so that
 * CTVillagerAddressComponent rows get a type of their own.
 */
package com.taobao.cun.bundle.purchase.provider;

import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.adapter.PurchaseAdapter;
import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.android.purchase.protocol.inject.wrapper.PurchaseViewInterceptor;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.cun.bundle.purchase.expand.CTPurchaseViewFactory;
import com.taobao.cun.bundle.purchase.expand.CTVillagerAddressComponent;
import com.taobao.cun.bundle.purchase.expand.DecorActionBarViewHolder;
import com.taobao.cun.bundle.purchase.expand.ProgressExtViewHolder;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.ui.holder.FixedViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

@Implementation(injectType = InjectType.STATIC, target = PurchaseViewInterceptor.class)
public class ViewProvider implements ViewInterceptor {
    /**
     * Cached adapter; null until the first getAdapter call and null again after resetAdapter.
     */
    private PurchaseAdapter adapter;

    @Override
    public PurchaseAbstractAdapter createAdapter(Context context) {
        // Delegates to getAdapter, so repeated calls from the kit get the cached instance rather
        // than a new one.
        return getAdapter(context);
    }

    /**
     * 手动刷新adapter
     */
    public void refreshAdapter() {
        // Does nothing when no adapter has been built yet, or after resetAdapter has cleared it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public PurchaseViewHolder createViewHolder(Context context, int type) {
        FixedViewHolder holder = null;
        // Only types 1 and 3 produce a holder; any other type returns null.
        switch (type) {
            case 1:
                // 创建装饰栏
                holder = new DecorActionBarViewHolder(context);
                break;
            // 创建自定义进度条
            case 3:
                holder = new ProgressExtViewHolder(context);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * 创建Adapter
     */
    public PurchaseAdapter getAdapter(Context context) {
        // The anonymous adapter captures the context of the first call; later calls with another
        // context still return that first adapter.
        if (adapter == null) {
            adapter = new PurchaseAdapter(context) {
                @Override
                public PurchaseViewHolder createViewHolder(int position) {
                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                    PurchaseViewHolder holder = null;
                    // 根据组件的tag创建ViewHolder
                    Component component = components.get(position);
                    // Tag lookup runs first, so a tagged component wins over whatever view type it
                    // would map to.
                    holder = CTPurchaseViewFactory.createHolderByTag(context, component.getTag());
                    // 生成自定义ViewHolder
                    if (holder == null) {
                        int viewType = getItemViewType(position);
                        holder = CTPurchaseViewFactory.createHolder(context, viewType);
                    }
                    // 默认
                    return holder != null ? holder : super.createViewHolder(position);
                }

                @Override
                public int getItemViewType(int position) {
                    // Positions with no component fall back to type 33 instead of asking the base
                    // adapter.
                    if (components == null || position >= components.size()) {
                        return 33;
                    }

                    // ViewType扩充
                    Component component = (Component) components.get(position);
                    // Checked before the base mapping, so villager address components always get
                    // type 35.
                    if (component instanceof CTVillagerAddressComponent) {
                        return 35;
                    }

                    return super.getItemViewType(position);
                }

                @Override
                public int getViewTypeCount() {
                    // Must stay above every type returned above; 36 keeps 33 and 35 in range.
                    return 36;
                }
            };
        }

        return adapter;
    }

    /**
     * 重置adapter
     */
    public void resetAdapter() {
        // The next getAdapter call builds a fresh adapter; until then refreshAdapter does nothing.
        adapter = null;
    }
}
