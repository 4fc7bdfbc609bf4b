/*
 * Registers split-join rules with the cart engine, keyed by ComponentTag, that regroup a flat list
 * of cart components. The item rule folds every ITEM component into one goods component. The
 * bundle rule wraps the shop in a shop component, removes promotions, and appends a bottom
 * component that holds the promotion and the shop. Each rule builds its aggregates in a first pass
 * over the list and rebuilds the list in a second pass.
 */
package com.taobao.android.cart.core.business;

import com.pnf.dex2jar2;
import com.taobao.cart.protocol.model.CartBundleBottomComponent;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.List;

public class CartViewBuilderRegister {

	/**
	 * The bundle rule is registered before the item rule, on the shared engine instance.
	 */
	public static void registerAll() {
		registerBundleRule();
		registerItemRule();
		registerMiscRules();
		registerExtraRules();
	}

	private static void registerExtraRules() {
	}

	private static void registerMiscRules() {
	}

	private static void registerItemRule() {
		CartEngineForMtop.getInstance().registerSplitJoinRule(ComponentTag.ITEM, new SplitJoinRule() {

			@Override
			public List<Component> execute(final List<Component> whole) {
				dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
				final CartGoodsComponent root = new CartGoodsComponent();
				// First pass: every ITEM is added to the single root, in list order.
				for (final Component component : whole) {
					final ComponentTag tag = ComponentTag.fromTag(component.getTag());
					switch (tag) {
						case ITEM:
							root.addItemComponent((ItemComponent) component);
							break;

						default:
							break;
					}
				}

				final List<Component> ret = new ArrayList<Component>(whole.size());
				// Second pass: each ITEM position gets the same root, and other components keep
				// their places. Example: [SHOP s, ITEM a, ITEM b] becomes [s, root, root], with
				// root holding a and b.
				for (final Component component : whole) {
					final ComponentTag tag = ComponentTag.fromTag(component.getTag());
					switch (tag) {
						case ITEM:
							ret.add(root);
							break;

						default:
							ret.add(component);
							break;
					}
				}

				return ret;
			}
		});
	}

	private static void registerBundleRule() {
		CartEngineForMtop.getInstance().registerSplitJoinRule(ComponentTag.BUNDLE, new SplitJoinRule() {
			@Override
			public List<Component> execute(final List<Component> whole) {
				dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
				final CartShopComponent shop = new CartShopComponent();
				final CartBundleBottomComponent bottom = new CartBundleBottomComponent();
				// Set when a PROMOTION or SHOP is seen. A list with neither gets no bottom
				// component.
				boolean hasBottom = false;
				for (final Component component : whole) {
					final ComponentTag tag = ComponentTag.fromTag(component.getTag());
					switch (tag) {
						case PROMOTION:
							hasBottom = true;
							bottom.setPromotionComponent((PromotionComponent) component);
							break;

						case SHOP:
							hasBottom = true;
							shop.setShopComponent((ShopComponent) component);
							// The same shop component goes into both the header wrapper and the
							// bottom.
							bottom.setShopComponent((ShopComponent) component);
							break;

						default:
							break;
					}
				}

				final List<Component> ret = new ArrayList<Component>(whole.size());
				for (final Component component : whole) {
					final ComponentTag tag = ComponentTag.fromTag(component.getTag());
					switch (tag) {
						// Promotions are removed from the list and appear only inside the bottom
						// component.
						case PROMOTION:
							break;

						case SHOP:
							ret.add(shop);
							break;

						default:
							ret.add(component);
							break;
					}
				}

				// The bottom is appended once, at the end. Example: [SHOP s, ITEM i, PROMOTION p]
				// becomes [shop(s), i, bottom(p, s)].
				if (hasBottom) {
					ret.add(bottom);
				}

				return ret;
			}
		});
	}

}
