/*
 * Keeps the cart's derived display state in step with item check flags, working on the rule map of
 * the current config from ComponentConfigManager, and does nothing when that config or map is
 * missing. refreshSubmitBar totals checked items into the pay, quantity and submit components,
 * while the other methods recompute aggregate "checked" flags. Shop membership comes from the
 * common config, a JSON object that maps an order's parent id to a list of order and shop ids, and
 * an order id to its item ids.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class CartHelper {

	
	/**
	 * One pass both finds the target components and gathers totals, so the totals are written only
	 * after every entry is seen; if several components share a target tag, the last one iterated
	 * is kept.
	 */
	public static void refreshSubmitBar() {
		//更新submit信息
		ConfigData config = ComponentConfigManager.getInstance().getConfig();
		if(config!=null) {
			Map<String, Component3> ruleMap = config.getRuleMap();
			if(ruleMap!=null && ruleMap.size() > 0) {
				// Kept in the smallest currency unit, since it is later shown with the currency's
				// fraction digits.
				long price = 0;
				boolean hasChecked = false;
				int checkedQuantity = 0;
				RealPayComponent realPay = null;                            
				RealQuantityComponent realQuantity = null;
				SubmitComponent submit = null;
				for(Map.Entry<String, Component3> rule : ruleMap.entrySet()) {
					Component3 tmpComp = rule.getValue();
					if(tmpComp!=null) {
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.REAL_PAY && tmpComp instanceof RealPayComponent) {
							realPay = (RealPayComponent) tmpComp;
						}
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.REAL_QUANTITY && tmpComp instanceof RealQuantityComponent) {
							realQuantity = (RealQuantityComponent) tmpComp;
						}
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.SUBMIT && tmpComp instanceof SubmitComponent) {
							submit = (SubmitComponent) tmpComp;
						}
						// A price counts only through its parent ITEM component. It is added when
						// that item is checked and checkable, and adds nothing when the item is
						// unchecked or not checkable, or when there is no ITEM parent.
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.ITEM_PAY && tmpComp instanceof ItemPayComponent) {
							ItemPayComponent itemPay = (ItemPayComponent) tmpComp;
							Component3 parent = tmpComp.getParent();
							if(parent!=null) {
								if(ComponentTag.fromString(parent.getTag())==ComponentTag.ITEM && parent instanceof ItemComponent2) {
									ItemComponent2 item = (ItemComponent2) parent;
									if(item.isChecked() && item.isCheckable()) {
										//已经选中且可选中的item才统计价格
										price += itemPay.getTotalFavorablePrice();
									}
								}
							}
						}
						// Adds one per checked, checkable item, so this counts items rather than
						// summing their quantities.
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.ITEM && tmpComp instanceof ItemComponent2) {
							ItemComponent2 tmpItem = (ItemComponent2) tmpComp;
							if(tmpItem.isChecked() && tmpItem.isCheckable()) {
								//统计处于可选中且已经选中状态才统计
								hasChecked = true;
								checkedQuantity += 1;
							}
						}									
					}
				}
				if(realPay!=null) {
					realPay.setPrice(price);
					Currency currency  = Currency.getInstance("CNY");
					// CNY has two default fraction digits, so the long is an unscaled value: 12345
					// becomes "123.45" and the title "￥123.45". Math.max keeps the scale at 0 or
					// more, because getDefaultFractionDigits can return -1.
					String priceTitle = BigDecimal.valueOf(price, Math.max(0, currency.getDefaultFractionDigits())).toString(); 
					realPay.setPriceTitle("￥"+priceTitle);
				}
				if(realQuantity!=null) {
					realQuantity.setValue(checkedQuantity);
				}
				if(submit!=null) {
					if(submit.getFields()!=null) {
						submit.getFields().put("title", "结算"+"("+checkedQuantity+")");
					}
					// With no checked, checkable item the submit component is disabled; for
					// example, 3 such items give the title "结算(3)" and NORMAL status.
					if(!hasChecked) {
						submit.setStatus(ComponentStatus.DISABLE);
					}else {
						submit.setStatus(ComponentStatus.NORMAL);
					}
				}
			}
		}
	}
	
	/**
	 * The check-all flag stays true unless a checkable item is unchecked; non-checkable items are
	 * ignored, so a cart with none checkable, or with no items, reads as all checked.
	 */
	public static void syncCheckAllState() {
		boolean isAllChecked = true;
		
		//同步购物车全选择状态
		CheckAllComponent checkAll = null;		
		ConfigData config = ComponentConfigManager.getInstance().getConfig();
		if(config!=null) {
			Map<String, Component3> ruleMap = config.getRuleMap();
			if(ruleMap!=null && ruleMap.size() > 0) {
				for(Map.Entry<String, Component3> rule : ruleMap.entrySet()) {
					Component3 tmpComp = rule.getValue();
					if(tmpComp!=null) {																		
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.ITEM && tmpComp instanceof ItemComponent2) {
							ItemComponent2 tmpItem = (ItemComponent2) tmpComp;
							if(!tmpItem.isChecked() && tmpItem.isCheckable()) {
								isAllChecked = false;
							}
						}
						if(ComponentTag.fromString(tmpComp.getTag())==ComponentTag.CHECK_ALL && tmpComp instanceof CheckAllComponent) {
							checkAll = (CheckAllComponent) tmpComp;
						}
					}
				}
			}
		}
		// Nothing is written when the map holds no CHECK_ALL component.
		if(checkAll!=null) {
			JSONObject fields = checkAll.getFields();
			if(fields!=null) {
				fields.put("checked", isAllChecked);
			}
		}		
	}
	
	/**
	 * Copies one checked value onto every item the page data index lists for the clicked item's
	 * order, but only when that order is an OrderComponent2 with isRelationItem true; otherwise no
	 * item changes, not even newItem.
	 */
	public static void setOrderItemsChecked(ItemComponent2 newItem, boolean checked) {
		ConfigData config = ComponentConfigManager.getInstance().getConfig();
		if(config!=null) {
			if(newItem!=null) {
				Component3 orderComp = newItem.getParent();
				if(orderComp!=null) {
					if(ComponentTag.fromString(orderComp.getTag())==ComponentTag.ORDER && orderComp instanceof OrderComponent2) {
						OrderComponent2 orderComp2 = (OrderComponent2) orderComp;
						if(orderComp2.isRelationItem()) {
							OrderIndex index = ComponentConfigManager.getInstance().getPageData();
							if(index!=null) {
								 List<ItemComponent2>  orderItems = index.getItemsByOrderId(orderComp2.getId());
								 if(orderItems!=null && orderItems.size() > 0) {
									 for(ItemComponent2 item: orderItems) {
											if(item!=null) {
												JSONObject fields = item.getFields();
												if(fields!=null) {
													fields.put("checked", checked);
												}
											}
										}
								 }
							}
						}
					}
				}
			}
		}		
	}

	/**
	 * Follows item, then its ORDER parent, then that order's parent, and recomputes the shop flag
	 * from there; it stops if a link is missing or the parent is not an ORDER.
	 */
	public static void refreshParentShopChecked(ItemComponent2 newItem) {
		
		ConfigData config = ComponentConfigManager.getInstance().getConfig();
		if(config!=null) {
			if(newItem!=null) {
				Component3 orderComp = newItem.getParent();
				if(orderComp!=null) {
					if(ComponentTag.fromString(orderComp.getTag())==ComponentTag.ORDER && orderComp instanceof OrderComponent2) {
						OrderComponent2 orderComp2 = (OrderComponent2) orderComp;
						Component3 shopComp = orderComp2.getParent();
						if(shopComp!=null) {
							refreshShopChecked(config, shopComp);
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Among the ids listed under the shop's id, the SHOP-tagged entry receives the result and
	 * every ORDER entry must be fully checked; with no SHOP entry nothing is written.
	 */
	private static void refreshShopChecked(ConfigData config, Component3  shop) {
		boolean isAllChecked = true;
		ShopComponent2 tmpShop = null;
		JSONObject common = config.getCommonConfig();
		Map<String, Component3> ruleMap = config.getRuleMap();
		if(common!=null && ruleMap!=null) {
			//商铺	
			JSONArray orders = common.getJSONArray(shop.getId());
			if(orders!=null) {
				for(Object orderObj : orders) {
					if(orderObj!=null) {
						// List elements must be strings; any other element type makes this cast
						// throw ClassCastException.
						String orderId = (String)  orderObj;
						if(orderId!=null) {
							Component3 tmpOrder = ruleMap.get(orderId);
							if(tmpOrder!=null) {
								if(ComponentTag.fromString((tmpOrder).getTag())==ComponentTag.SHOP) {
									tmpShop = (ShopComponent2) tmpOrder;
								}
								// Once one order fails, the rest are skipped; an empty or missing
								// list leaves the flag true.
								if(ComponentTag.fromString((tmpOrder).getTag())==ComponentTag.ORDER && isAllChecked) {
									isAllChecked = isOrderFullyChecked(common, ruleMap, tmpOrder);
								}
							}
						}
					}
				}
			}
			if(tmpShop!=null) {
				JSONObject fields = tmpShop.getFields();
				if(fields!=null) {
					fields.put("checked", isAllChecked);
				}
			}
		}
	}
	

	/**
	 * Returns false at the first checkable, unchecked item listed under the order's id; a missing
	 * list, unknown ids and non-item entries all count as checked.
	 */
	private static boolean isOrderFullyChecked(JSONObject common, Map<String, Component3> ruleMap, Component3 tmpOrder ) {
		JSONArray items = common.getJSONArray(tmpOrder.getId());
		if(items!=null) {
			for(Object itemObj : items) {
				if(itemObj!=null) {
					String itemId = (String)  itemObj;
					if(itemId!=null) {
						Component3 tmpItem = ruleMap.get(itemId);
						if(tmpItem!=null && ComponentTag.fromString(tmpItem.getTag())==ComponentTag.ITEM && tmpItem instanceof ItemComponent2) {
							ItemComponent2 item = (ItemComponent2) tmpItem;
							if(!item.isChecked() && item.isCheckable()) {
								return false;
							}
						}
					}
				}
			}
		}	
		return true;
	}

	/**
	 * Uses the same common-config lookup as refreshShopChecked and returns the first SHOP entry
	 * listed under the item's order's parent id, or null when any link, the list or such an entry
	 * is missing.
	 */
	public static ShopComponent2 findOrderShop(ItemComponent2 newItem) {
		ConfigData config = ComponentConfigManager.getInstance().getConfig();
		if(config!=null) {
			if(newItem!=null) {
				 Component3 comp = newItem.getParent();
				 if(comp!=null && ComponentTag.fromString(comp.getTag())==ComponentTag.ORDER && comp instanceof OrderComponent2) { 
					Component3 shopComp = comp.getParent();
					if(shopComp!=null) {
						JSONObject common = config.getCommonConfig();
						Map<String, Component3> ruleMap = config.getRuleMap();				
						if(common!=null && ruleMap!=null) {
							//商铺	
							JSONArray orders = common.getJSONArray(shopComp.getId());
							if(orders!=null) {
								for(Object orderObj : orders) {
									if(orderObj!=null) {
										String orderId = (String)  orderObj;
										if(orderId!=null) {
											Component3 tmpOrder = ruleMap.get(orderId);
											if(tmpOrder!=null && ComponentTag.fromString((tmpOrder).getTag())==ComponentTag.SHOP) {
												return (ShopComponent2) tmpOrder;
											}
										}
									}
								}
							}							
						}
					}
				}
			}
		}
		return null;
	}
	
	
}
