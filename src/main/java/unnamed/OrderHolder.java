/*
 * Fills the main order area, a LinearLayout already in the activity, with one child holder per
 * child cell. bindOrder clears earlier content and stores the order's storage component, and
 * addCells hands it to every holder it builds through CellFactory, placing dividers between rows.
 * Sub cells are collected and bound as a batch to the auction list holder after the loop. A
 * LogisticHolder starts a LogisticClient fetch whose result comes back through onData into
 * setLogistic, which shows or hides that row and its divider. The children list holds the holders
 * that are recycled on each rebind and on onAttach.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.order.sdk.cell.CellType;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.detail.client.LogisticClient;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class OrderHolder extends BaseCell2 implements DataCallback {
    /**
     * Created on the first logistic row and reused for later binds, with this holder as its data
     * callback.
     */
    private LogisticClient logisticClient = null;
    private LogisticHolder logisticHolder = null;
    /**
     * Divider placed above the logistic row and hidden together with it when no logistic data
     * arrives.
     */
    private View logisticDivider = null;
    /**
     * Small divider placed just before the row that follows the auction list; hidden when a sub
     * item has a picture.
     */
    private View memoDivider = null;
    private List<BaseCell2> children = new ArrayList<BaseCell2>();

    @Override
    protected boolean onBind(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindOrder((MainCell) data);
    }

    @Override
    public void onData(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        setLogistic((LogisticBagObject) data);
    }

    public OrderHolder(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        // Reuses a view already in the activity instead of inflating; if it is missing or not a
        // LinearLayout, bindOrder returns false.
        return activity.findViewById(AppResources5.Id.ll_main_order_cell);
    }

    protected boolean bindOrder(MainCell cell) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!(view instanceof LinearLayout))
            return false;

        // Old rows and holders are cleared before the component check, so a cell without a
        // component leaves the area empty.
        removeChildViews();
        if (cell.getComponent() == null)
            return false;

        storageComponent = cell.getComponent();
        if (!SdkInitHelper.isSdkReady()) {
            SdkInitHelper.initSdk(activity);
        }
        // A non-empty order type other than "orderNative" posts a named event built by prefixing
        // "item_", e.g. type "abc" posts "item_abc".
        if (!TextUtils.isEmpty(storageComponent.getOrderType()) && !"orderNative".equals(storageComponent.getOrderType())) {
            OrderEventFacade.getInstance().postNamedEvent(activity, "item_" + storageComponent.getOrderType(), null, storageComponent, ActionFactory2.createDefaultAction(fragment));
        }
        return addCells(cell.getChildren());
    }

    private boolean addCells(List<Cell> cells) {
        if (cells == null || cells.isEmpty())
            return false;

        LinearLayout parent = (LinearLayout) view;
        int size = cells.size();
        List<Cell> subCells = new ArrayList<Cell>();
        // last holder that was created, used to find the divider after the auction list
        BaseCell2 previous = null;
        AuctionListCell auctionCell = null;
        for (int i = 0; i < size; i++) {
            Cell cell = cells.get(i);
            if (cell == null)
                continue;

            BaseCell2 holder;
            // A sub cell gets an empty placeholder holder only while no auction list has appeared;
            // after that it gets no holder and no view of its own.
            if (cell.getCellType() == CellType.SUB) {
                subCells.add(cell);
                if (auctionCell == null) {
                    holder = CellFactory.createEmptyCell(fragment);
                } else {
                    holder = null;
                }
            } else {
                holder = CellFactory.createCell(fragment, cell);
            }

            View child = null;
            if (holder != null) {
                holder.setStorageComponent(storageComponent);
                child = holder.inflate2(parent);
                // Auction list and logistic holders are not bound here: the auction list is bound
                // after the loop and the logistic row waits for the fetched data.
                if (holder instanceof AuctionListCell) {
                    auctionCell = (AuctionListCell) holder;
                } else if (holder instanceof LogisticHolder) {
                    logisticHolder = (LogisticHolder) holder;
                    if (logisticClient == null) {
                        logisticClient = new LogisticClient(fragment, this);
                    }
                    logisticClient.init(storageComponent.getMainOrderId());
                    logisticClient.start();

                } else {
                    holder.bindData10(cell);
                }
                children.add(holder);
            }

            // A view that already has a parent is skipped, since adding it to a second parent
            // would throw.
            if (child != null && child.getParent() == null) {
                View divider = null;
                // Sub rows always get a big divider, even at the top; other rows get a small one
                // only when something is already above them. Example, if each holder returns a
                // view: cells normal, sub, auction list, sub, logistic give the normal row, a big
                // divider and placeholder, a small divider and the auction list, then a small
                // divider and the logistic row, and the second sub adds nothing.
                if (cell.getCellType() == CellType.SUB) {
                    divider = LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_big_divider, parent, false);
                } else if (parent.getChildCount() > 0) {
                    divider = LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_small_divider, parent, false);
                    if (holder instanceof LogisticHolder) {
                        logisticDivider = divider;
                    } else if (previous != null && previous == auctionCell) {
                        memoDivider = divider;
                    }
                }
                if (divider != null) {
                    parent.addView(divider);
                }
                parent.addView(child);
            }

            if (holder != null) {
                previous = holder;
            }
        }

        // Every collected sub cell goes to the auction list, including ones seen before it; for
        // each, its first ItemComponent with a non-empty picture hides the memo divider.
        if (!subCells.isEmpty() && auctionCell != null) {
            for (Cell cell : subCells) {
                if (cell.getComponents() != null) {
                    List<Component> components = cell.getComponents();
                    for (Component component : components) {
                        if (component != null && component instanceof ItemComponent) {
                            ItemComponent item = (ItemComponent) component;
                            if (memoDivider != null && !TextUtils.isEmpty(item.getPic())) {
                                memoDivider.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }

            }
            auctionCell.bindOrderList(subCells);
        }

        // Returns true whenever the list is non-empty, even if every cell in it was null.
        return true;
    }

    public void setLogistic(LogisticBagObject data) {
        Exist.b(Exist.a() ? 1 : 0);
        // Null data hides the divider and the logistic row; other data shows both and rebinds the
        // row.
        if (logisticDivider != null) {
            logisticDivider.setVisibility(data == null ? View.GONE : View.VISIBLE);
        }
        if (logisticHolder != null) {
            if (data == null) {
                logisticHolder.setVisible(false);
            } else {
                logisticHolder.setVisible(true);
                logisticHolder.bindLogistic(data);
            }
        }
    }

    @Override
    public void onAttach() {
        Exist.b(Exist.a() ? 1 : 0);
        // Unlike removeChildViews, this leaves the child views in the layout, and the children
        // list is dropped afterwards.
        recycleChildren();
        children = null;
    }


    private void removeChildViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).removeAllViews();
            recycleChildren();
        }
    }

    private void recycleChildren() {
        Exist.b(Exist.a() ? 1 : 0);
        if (children != null) {
            // Each child receives onAttach, then the list is emptied so the same holders are not
            // recycled again on the next call.
            List<BaseCell2> temp = children;
            for (BaseCell2 holder : temp) {
                holder.onAttach();
            }
            temp.clear();
        }
    }

}
