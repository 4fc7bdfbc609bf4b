/*
 * Flattens order cells into the row sequence the list renders. split passes each cell through
 * expandCell, which may unwrap holder and container cells into new cells, drop unknown ones, and
 * surround cells with line, bundle or item divider cells. split then removes every resulting cell
 * whose type string is empty, or is not indexed by CellHolderIndexImp and is not RECOMMEND or
 * LOGISTICS. Cells built from a parent reuse its StorageComponent, so holders that read storage
 * data, as LabelHolder does for its events, still see it.
 */
package com.taobao.android.order.kit.adapter;

import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

public class SplitJoinRuleImpl implements SplitJoinRule {

    @Override
    public List<OrderCell> split(List<OrderCell> cells) {
        // Null or empty input yields an empty list; otherwise cells keep their order, each
        // replaced by its expansion.
        List<OrderCell> ret = new ArrayList<OrderCell>();
        if (cells != null && cells.size() > 0) {
            for (OrderCell cell : cells) {
                ret.addAll(expandCell(cell));
            }
        }
        //check invalid
        List<OrderCell> removeList = new ArrayList<OrderCell>();
        // Rejected cells are collected first and removed after the loop, since removing from ret
        // while iterating over it would throw ConcurrentModificationException.
        for (OrderCell cell : ret) {
            if (cell != null) {
                String cellType = cell.getCellTypeString();
                if (TextUtils.isEmpty(cellType)) {
                    // Empty type strings are dropped without consulting the index.
                    removeList.add(cell);
                } else if (-1 == CellHolderIndexImp.INSTANCE.indexOf(cellType)
                           && !CellType.RECOMMEND.desc.equals(cellType)
                           && !CellType.LOGISTICS.desc.equals(cellType)) {
                    // Reached when the index returns -1 and the type is neither recommend nor
                    // logistics; the divider cells created in expandCell survive only if their
                    // types are indexed too.
                    removeList.add(cell);
                }
            }
        }
        ret.removeAll(removeList);
        return ret;
    }

    /**
     * Returns zero or more cells for one input cell; a null cell or an UNKNOWN type gives an empty
     * list. The input cell itself is kept for most types, but not for HOLDER and CONTAINER, whose
     * content is moved into new cells.
     */
    public List<OrderCell> expandCell(OrderCell cell) {
        List<OrderCell> ret = new ArrayList<OrderCell>();
        if (cell != null) {
            switch (cell.getCellType()) {
                case HOLDER: {
                    // A logistics holder takes precedence, and the recommend holder is looked up
                    // only when it is absent. Logistics is framed by dividers on both sides,
                    // recommend only above.
                    LogisticsHolderComponent logisticsHolder = (LogisticsHolderComponent) cell
                        .getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                    if (logisticsHolder != null) {
                        OrderCell logisticsCell = new OrderCell(CellType.LOGISTICS);
                        logisticsCell.addComponent(logisticsHolder);
                        logisticsCell.setStorageComponent(cell.getStorageComponent());
                        ret.add(new OrderCell(CellType.LINE_DIVIDER));
                        ret.add(logisticsCell);
                        ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    } else {
                        RecommendHolderComponent recommendHolder = (RecommendHolderComponent) cell
                            .getComponent(ComponentType.BIZ, ComponentTag.RECOMMEND_HOLDER);
                        if (recommendHolder != null) {
                            OrderCell recommendCell = new OrderCell(CellType.RECOMMEND);
                            recommendCell.addComponent(recommendHolder);
                            recommendCell.setStorageComponent(cell.getStorageComponent());
                            ret.add(new OrderCell(CellType.LINE_DIVIDER));
                            ret.add(recommendCell);
                        } else {
                            // With neither holder present, this emits an empty cell whose type
                            // string is the first component's tag and which carries only the
                            // storage, so it survives split only when that tag is an indexed cell
                            // type.
                            List<Component> allComponents = cell.getComponentList();
                            if (allComponents != null && allComponents.size() > 0) {
                                Component targetComponent = allComponents.get(0);
                                String type = targetComponent.getTag();
                                OrderCell newCell = new OrderCell(type);
                                newCell.setStorageComponent(cell.getStorageComponent());
                                ret.add(newCell);
                            }
                        }
                    }
                    break;
                }
                case CONTAINER: {
                    // Each LabelComponent becomes its own LABEL row followed by a line divider;
                    // other components and the container cell itself are dropped. Example: [label
                    // A, non-label, label B] gives LABEL(A), LINE, LABEL(B), LINE.
                    List<Component> allComponents = cell.getComponentList();
                    if (allComponents != null && allComponents.size() > 0) {
                        for (Component comp : allComponents) {
                            if ((comp != null && comp instanceof LabelComponent)) {
                                LabelComponent labelComponent = (LabelComponent) comp;
                                OrderCell newCell = new OrderCell(CellType.LABEL);
                                newCell.addComponent(labelComponent);
                                newCell.setStorageComponent(cell.getStorageComponent());
                                ret.add(newCell);
                                ret.add(new OrderCell(CellType.LINE_DIVIDER));
                            }
                        }
                    }
                    break;
                }
                // Banners are passed through with no divider.
                case BANNER:
                    ret.add(cell);
                    break;
                case HEAD:
                case SELLER:
                    // Head and seller rows open a new bundle, so the bundle gap goes above them.
                    ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                    ret.add(cell);
                    break;
                case ORDER_INFO:
                    // Bundle gap above and a thin line below.
                    ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                    ret.add(cell);
                    ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    break;
                case SUB:
                    ret.add(cell);
                    // The sub-order's operation component, if present, is copied into a separate
                    // ORDER_OP row directly after the item row.
                    OrderOpComponent opComponent = (OrderOpComponent) cell
                        .getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                    if (opComponent != null) {
                        OrderCell newCell = new OrderCell(CellType.ORDER_OP);
                        newCell.addComponent(opComponent);
                        newCell.setStorageComponent(cell.getStorageComponent());
                        ret.add(newCell);
                    }
                    ItemComponent itemComponent = (ItemComponent) cell
                        .getComponent(ComponentType.BIZ, ComponentTag.ITEM);
                    StorageComponent storageComponent = cell.getStorageComponent();

                    // An item divider separates consecutive sub-orders but is skipped after the
                    // last one: with three sub-order ids, indexes 0 and 1 get a divider and index
                    // 2 does not. No item component means no divider.
                    if (itemComponent != null && storageComponent.getSubOrderIds() != null
                        && itemComponent.getIndex() != storageComponent.getSubOrderIds().size() - 1) {
                        ret.add(new OrderCell(CellType.ITEM_DIVIDER));
                    }

                    break;
                case STEP:
                case PAY_DETAIL:
                case PAY_DETAIL_V2:
                    // Step and payment rows close a bundle, so the gap follows them.
                    ret.add(cell);
                    ret.add(new OrderCell(CellType.BUNDLE_DIVIDER));
                    break;
                case STATUS:
                    StatusComponent statusComponent = (StatusComponent) cell
                        .getComponent(ComponentType.BIZ, ComponentTag.STATUS);
                    ret.add(cell);
                    // Without a status component only the cell is added; otherwise the rainbow
                    // flag chooses the background divider over the plain line.
                    if (statusComponent != null) {
                        if (statusComponent.isShowRainbowBar()) {
                            ret.add(new OrderCell(CellType.ITEM_DIVIDER_BG));
                        } else {
                            ret.add(new OrderCell(CellType.LINE_DIVIDER));
                        }
                    }
                    break;
                // Unknown cells are dropped entirely.
                case UNKNOWN:
                    break;
                default:
                    // Any other type gets a thin line below.
                    ret.add(cell);
                    ret.add(new OrderCell(CellType.LINE_DIVIDER));
                    break;
            }

        }
        return ret;
    }
}
