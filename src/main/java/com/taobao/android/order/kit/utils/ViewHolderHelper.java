/*
 * Fills the shared CellHolderIndexImp singleton with one factory per cell type the order kit
 * draws, twenty in all. Each factory is keyed by its CellType's description string. Because the
 * index is a single static instance, these registrations are global rather than tied to one screen
 * or list. Business cells (head, pay, address, logistics and so on) and layout cells (the dividers
 * and the label) go through the same index. This means spacing between rows is drawn by cell
 * holders too, not by the list itself.
 */
package com.taobao.android.order.kit.utils;

import com.taobao.android.order.kit.component.basic.BundleDividerView;
import com.taobao.android.order.kit.component.basic.ItemDividerViewBgHolder;
import com.taobao.android.order.kit.component.basic.ItemDividerViewHolder;
import com.taobao.android.order.kit.component.basic.LabelHolder;
import com.taobao.android.order.kit.component.basic.LineDividerViewHolder;
import com.taobao.android.order.kit.component.biz.AddressHolder;
import com.taobao.android.order.kit.component.biz.GalleryHolder;
import com.taobao.android.order.kit.component.biz.HeadHolder;
import com.taobao.android.order.kit.component.biz.LogisticsHolder;
import com.taobao.android.order.kit.component.biz.MemoHolder;
import com.taobao.android.order.kit.component.biz.OperateHolder;
import com.taobao.android.order.kit.component.biz.OrderInfoHolder;
import com.taobao.android.order.kit.component.biz.OrderTimeoutHolder;
import com.taobao.android.order.kit.component.biz.PayDetailHolder;
import com.taobao.android.order.kit.component.biz.PayHolder;
import com.taobao.android.order.kit.component.biz.SellerHolder;
import com.taobao.android.order.kit.component.biz.StatusHolder;
import com.taobao.android.order.kit.component.biz.StepHolder;
import com.taobao.android.order.kit.component.biz.SubHolder;
import com.taobao.android.order.kit.component.biz.TalkSellerHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.CellType;

/**
 * Registers the kit's cell holders, one per cell type; an app may replace any of them afterwards.
 */
public class ViewHolderHelper {

    /**
     * Each call creates new factory objects. Calling it again registers fresh instances under the
     * same keys, and what becomes of the earlier ones is up to register.
     */
    public static void registerFactories() {
        CellHolderIndexImp index = CellHolderIndexImp.INSTANCE;
        // Keys are the getDesc strings, not the enum constants, so a lookup must use that same
        // description string to reach these factories.
        index.register(CellType.HEAD.getDesc(), new HeadHolder.Factory());
        index.register(CellType.SUB.getDesc(), new SubHolder.Factory());
        index.register(CellType.ORDER_OP.getDesc(), new OperateHolder.Factory());
        index.register(CellType.PAY.getDesc(), new PayHolder.Factory());
        index.register(CellType.ADDRESS.getDesc(), new AddressHolder.Factory());
        index.register(CellType.TALK_SELLER.getDesc(), new TalkSellerHolder.Factory());
        index.register(CellType.ORDER_INFO.getDesc(), new OrderInfoHolder.Factory());
        index.register(CellType.PAY_DETAIL.getDesc(), new PayDetailHolder.Factory());
        index.register(CellType.SELLER.getDesc(), new SellerHolder.Factory());
        index.register(CellType.STATUS.getDesc(), new StatusHolder.Factory());
        index.register(CellType.MEMO.getDesc(), new MemoHolder.Factory());
        index.register(CellType.STEP.getDesc(), new StepHolder.Factory());
        index.register(CellType.ORDER_TIMEOUT.getDesc(), new OrderTimeoutHolder.Factory());
        index.register(CellType.LOGISTICS.getDesc(), new LogisticsHolder.Factory());
        index.register(CellType.GALLERY.getDesc(), new GalleryHolder.Factory());
        // From here on the entries are the layout cells: the background and plain item dividers,
        // the label, the line divider and the bundle divider.
        index.register(CellType.ITEM_DIVIDER_BG.getDesc(), new ItemDividerViewBgHolder.Factory());
        index.register(CellType.LABEL.getDesc(), new LabelHolder.Factory());
        index.register(CellType.ITEM_DIVIDER.getDesc(), new ItemDividerViewHolder.Factory());
        index.register(CellType.LINE_DIVIDER.getDesc(), new LineDividerViewHolder.Factory());
        index.register(CellType.BUNDLE_DIVIDER.getDesc(), new BundleDividerView.Factory());
    }
}
