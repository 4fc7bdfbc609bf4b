/*
 * Filters, orders and counts cart components for display, and reads selection state, page number
 * and footers through the engine singleton returned by CartEngineForMtop.a().
 * filterDisplayComponents sorts a raw list into kept components and invalid goods, then passes
 * both to assembleComponents. assembleComponents holds back the page-end and clear-invalid
 * entries, marks bundle tails, appends invalid goods and recounts goodsCount. The static
 * goodsCount is shared state that every assembleComponents call resets and refills, so it reflects
 * only the latest filtered list. The remaining methods read the engine's current structure (d())
 * or context (e()) and walk components, checking or unchecking goods and shops in place.
 */
package com.taobao.cart.protocol.business;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cart.protocol.model.CartBundleBottomComponent;
import com.taobao.cart.protocol.model.CartClearInvalidComponent;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.model.CartPageEndComponent;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ExhibitionbarComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的一些统计结果查询的方法
 * 
 */
public class CartUIBusiness {

    /**
     * Count of goods components in the list last built by assembleComponents, including any
     * invalid goods it appended; every call resets it, so a later filter overwrites an earlier
     * result.
     */
    public static int goodsCount = 0;
    
    /**
     * 过滤出购物车里有用的组件(商品，店铺，营销条)
     * @param components 购物车组件列表
     * @param isExpand 是否加入失效商品及“清空失效宝贝”组件
     */
    public static List<Component> filterDisplayComponents(List<Component> components, boolean isExpand){
        
        // Stays null when components is null, so callers get null rather than an empty list in
        // that case.
        List<Component> mComponents = null;
        if(components != null) {
            List<Component> tmp = new ArrayList<Component>();
            List<Component> invalidItems = new ArrayList<Component>();
            for (Component subComponent : components) {
                // Null entries are skipped rather than passed on to assembly.
                if (subComponent == null) {
                    continue;
                }
                if (subComponent instanceof CartShopComponent) {
                    tmp.add(subComponent);
                }
                else if (subComponent instanceof CartGoodsComponent) {
                    CartGoodsComponent goodsComp = (CartGoodsComponent)subComponent;
                    
                    // Goods whose item n() is true are kept for display; goods with n() false and
                    // a non-null I() are collected separately, and goods with a null item
                    // component are dropped.
                    if(goodsComp.getItemComponent() != null && goodsComp.getItemComponent().n()) {
                        tmp.add(subComponent);
                    }
                    
                    // The two tests need opposite n() results, so no goods entry lands in both
                    // lists.
                    if(goodsComp.getItemComponent() != null && !goodsComp.getItemComponent().n() && goodsComp.getItemComponent().I() != null) {
                        invalidItems.add(subComponent);
                    }
                }
                else if (subComponent instanceof GroupComponent) {
                    // A group is kept when b() is true, or otherwise when d() is non-null; any
                    // other group is dropped.
                    if(((GroupComponent) subComponent).b()) {
                        tmp.add(subComponent);
                    }
                    else if (((GroupComponent) subComponent).d() != null) {
                        tmp.add(subComponent);
                    }
                    
                } else if (subComponent instanceof ExhibitionbarComponent) {
                    tmp.add(subComponent);
                } else if (subComponent instanceof CartBundleBottomComponent) {
                    tmp.add(subComponent);
                } else if (subComponent instanceof BundleComponent) {
                    BundleComponent bundle = (BundleComponent) subComponent;
                    // The bundle itself is never kept; in expanded mode with a() false, a new
                    // enabled clear-invalid marker takes its place. Each such bundle adds one
                    // marker, but assembleComponents keeps only the last one it sees.
                    if (bundle != null && !bundle.a() && isExpand) {
                        CartClearInvalidComponent clearInvalid = new CartClearInvalidComponent();
                        clearInvalid.setEnabled(Boolean.valueOf(true));
                        tmp.add(clearInvalid);
                    }
                } else if (subComponent instanceof CartPageEndComponent){
                    tmp.add(subComponent);
                }

            }
            
            // Invalid goods are passed only when expanding; with null, assembleComponents appends
            // neither invalid goods nor the clear-invalid marker.
            mComponents=assembleComponents(tmp,isExpand ? invalidItems : null);
        }
        
        return mComponents;
    }
    
    /**
     * 重新排列商品组件：先放D()为false的商品，再放D()为true的商品
     * @param components
     * @return 排列后的商品组件，components为null时返回null
     */
    private static List<Component> partitionGoods(List<Component> components){
        
        // Two passes give a stable partition: goods with D() false keep their relative order, then
        // goods with D() true follow in theirs. For example, [A(true), B(false), C(true)] becomes
        // [B, A, C]. Non-goods entries are dropped, and each goods entry needs a non-null item
        // component; the invalid goods from filterDisplayComponents were checked for this before
        // being collected.
        List<Component> res = null;
        
        if(components == null) {
            
        } else {
            // Sized to the input because each goods entry appears exactly once in the result.
            res = new ArrayList<Component>(components.size());
            for(Component comt: components) {
                if(comt instanceof CartGoodsComponent) {
                    CartGoodsComponent mGoods = (CartGoodsComponent)comt;
                    
                    if(!mGoods.getItemComponent().D()) {
                        res.add(mGoods);
                    }
                }
            }
            for(Component comt: components) {
                if(comt instanceof CartGoodsComponent) {
                    CartGoodsComponent mGoods = (CartGoodsComponent)comt;
                    
                    if(mGoods.getItemComponent().D()) {
                        res.add(mGoods);
                    }
                }
            }
        }
        
        return res;
    }
    
    /**
     * 组装商品
     * @param displayableComponents
     * @param invalidItems
     * @return
     */
    private static List<Component> assembleComponents(List<Component> displayableComponents,
                                                      List<Component> invalidItems) {
        // displayableComponents must not be null; filterDisplayComponents always passes its own
        // freshly built list.
        List<Component> finallys = new ArrayList<Component>(displayableComponents.size());

        // Page-end and clear-invalid entries are held back during the walk and appended
        // afterwards. Wherever they were in the input, the clear-invalid marker can only follow
        // the invalid goods, and page-end always comes last.
        CartPageEndComponent pageEndComponent = null;
        CartClearInvalidComponent clearInvalidComponent = null;

        // Tracks the last goods seen; a bundle bottom marks it as its bundle's tail. With [goods
        // A, goods B, bundle bottom], B gets setBundleTail(true). A bottom that comes before any
        // goods marks nothing, and the reference is not cleared, so two bottoms in a row mark the
        // same goods.
        CartGoodsComponent bundleTailTarget = null;
        // Reset before counting so the field describes only this list.
        goodsCount = 0;
        for (Component comt : displayableComponents) {
            if (comt instanceof CartPageEndComponent) {
                pageEndComponent = (CartPageEndComponent) comt;
            } else if (comt instanceof CartClearInvalidComponent) {
                clearInvalidComponent = (CartClearInvalidComponent) comt;
            } else if (comt instanceof CartBundleBottomComponent) {
                finallys.add(comt);

                if (bundleTailTarget != null) {
                    bundleTailTarget.setBundleTail(true);
                }
            } else {
                if (comt instanceof CartGoodsComponent) {
                    bundleTailTarget = (CartGoodsComponent) comt;
                    // Counts valid displayed goods here; invalid goods are added to the count when
                    // they are appended below.
                    ++goodsCount;
                }
                
                finallys.add(comt);
            }
        }

        // Ends true only when invalid goods exist and none of them has D() true.
        boolean noFlaggedItem = false;

        if (invalidItems != null && invalidItems.size() > 0) {
            noFlaggedItem = true;
            for (Component itemOpt : invalidItems) {
                if (itemOpt instanceof CartGoodsComponent) {
                    if (((CartGoodsComponent) itemOpt).getItemComponent().D()) {
                        noFlaggedItem = false;
                        break;
                    }
                }
            }
        } else {
            // An empty list is normalised to null so the append step below is skipped.
            invalidItems = null;
        }

        // Invalid goods are appended only when a clear-invalid marker was seen. Example: invalid
        // [X(D false), Y(D true)] are appended as X then Y, goodsCount rises by 2, and because Y
        // is flagged the marker follows them.
        if (clearInvalidComponent != null && invalidItems != null) {
            for(Component comt: partitionGoods(invalidItems)) {
                finallys.add(comt);
                ++goodsCount;
            }
            
            // 只有存在D()为true的失效商品时，才添加“清空失效宝贝”组件
            if (!noFlaggedItem) {
                finallys.add(clearInvalidComponent);
            }
        }

        // Appended after everything else, so page-end always ends the list.
        if (pageEndComponent != null) {
            finallys.add(pageEndComponent);
        }

        return finallys;
    }

    
    /**
     * 获取购物车里被选中的宝贝
     * @param components
     * @return
     */
    public static List<Component> getSelectedItems(List<Component> components) {

        // Null input yields null, not an empty list.
        List<Component> selectedItems = null;

        if (components == null) {

        } else {
            selectedItems = new ArrayList<Component>(components.size());

            for (Component comp : components) {
                if (comp instanceof CartGoodsComponent) {
                    CartGoodsComponent goodsComponent = (CartGoodsComponent) comp;

                    // The result holds item components, not their goods wrappers; an entry is
                    // included only when its item has both o() and n() true.
                    if (goodsComponent.getItemComponent() != null && goodsComponent.getItemComponent().o()) {
                        if(goodsComponent.getItemComponent().n()) {
                            selectedItems.add(goodsComponent.getItemComponent());
                        }
                    }
                }
            }
        }
        return selectedItems;
    }

    /**
     * components must not be null. This is a linear scan that returns the first item whose b()
     * equals skuId, or null when none matches; a null skuId never matches because equals is called
     * on b().
     */
    public static ItemComponent findItemById(List<Component> components, String skuId) {

        ItemComponent item = null;

        for (Component comp : components) {
            if (comp instanceof CartGoodsComponent) {
                CartGoodsComponent goodsComponent = (CartGoodsComponent) comp;

                if (goodsComponent.getItemComponent() != null) {
                    if (goodsComponent.getItemComponent().b() != null && goodsComponent.getItemComponent().b().equals(skuId)) {
                        item = goodsComponent.getItemComponent();
                        break;
                    }
                }
            }
        }

        return item;
    }

    /**
     * 刷新FooterComponent
     */
    public static void refreshFooter() {
        // Does nothing when the engine has no structure; otherwise each component whose h() maps
        // to FOOTER and that is a FooterComponent gets a(false, false) on its non-null m().
        if (CartEngineForMtop.a().d() != null) {
            for (Component c : CartEngineForMtop.a().d().c()) {
                if (ComponentTag.a(c.h()) == ComponentTag.FOOTER) {
                    if (c instanceof FooterComponent) {
                        FooterComponent footer = (FooterComponent) c;
                        if (footer.m() != null) {
                            footer.m().a(false, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取购物车分页接口当前页码
     * 
     * @return 当前页码，没有时返回-1
     */
    public static int getPageNo() {
        // Returns -1 when there is no context, no page parameters, or no pageNo key.
        CartEngineContext context = CartEngineForMtop.a().e();
        if (context != null) {
            JSONObject pageParams = context.e();
            if (pageParams != null && pageParams.containsKey("pageNo")) {
                return pageParams.getInteger("pageNo");
            }
        }
        return -1;
    }

    /**
     * 展开所有组合
     * 
     * @param container
     * @return
     */
    public static List<ItemComponent> expandItems(ItemComponent container) {

        List<ItemComponent> singleList = new ArrayList<ItemComponent>();

        // container must not be null. Only when its parent k() is a GroupComponent with b() true
        // is the result replaced by the engine's c(i()) list; in every other case it is a
        // one-element list holding container.
        Component par = container.k();
        if (par != null && par instanceof GroupComponent) {
            GroupComponent mGroupComponent = (GroupComponent) par;

            // 展开组合内部购物车列表
            if (mGroupComponent.b()) {
                singleList = CartEngineForMtop.a().c(mGroupComponent.i());
            } else {
                singleList.add(container);
            }
        } else {
            singleList.add(container);
        }

        return singleList;
    }

    /**
     * 获取购物车结构中被选中的有效商品
     * 
     * @return
     */
    public static List<Component> getCartGoods() {
        // Null when there is no structure or its b() list is null or empty; otherwise the list
        // holds ItemComponent instances that are both o() and n().
        List<Component> cartGoods = null;

        if (CartEngineForMtop.a().d() != null) {
            List<Component> components = CartEngineForMtop.a().d().b();
            if (components != null && components.size() > 0) {

                cartGoods = getSelectedItems(components);
            }
        }

        return cartGoods;
    }

    /**
     * 过滤掉失效商品等组件后，购物车里的商品是否超过5件
     * @return true购物车中商品个数超过5个
     */
    public static boolean isOverItemLimit(){
        boolean isOverThanFive = false;
        
        CartStructure structure = CartEngineForMtop.a().d();
        
        if(structure != null){
            // Uses the non-expanded filter so invalid goods are excluded; as a side effect this
            // resets and refills the static goodsCount.
            List<Component> components = filterDisplayComponents(structure.b(), false);
            
            if(components != null){
                // This local variable shadows the static field. With 6 displayed goods the method
                // returns true; with 5 it returns false.
                int goodsCount = countGoods(components);
                isOverThanFive = goodsCount > 5;
            }
        }
        
        return isOverThanFive;
    }
    
    /**
     * 获取CartEngineForMtop的实例
     * 
     * @return
     */
    public static CartEngineForMtop getEngine() {
        return CartEngineForMtop.a();
    }

    /**
     * 重置购物车引擎
     */
    public static void resetCartEngine() {
        // Resets both engine singletons, first the Mtop engine through b() and then CartEngine
        // through a(false).
        getEngine().b();
        CartEngine.b().a(false);
    }

    /**
     * 统计列表中的商品组件数量
     */
    public static int countGoods(List<Component> components) {
        // Only CartGoodsComponent entries are counted; shops, bundle bottoms, clear-invalid
        // markers and other components add nothing, and a null list gives 0.
        int count = 0;

        if (components != null) {
            for (Component cmp : components) {
                if (cmp instanceof CartShopComponent) {
                    continue;
                }

                if (cmp instanceof CartGoodsComponent) {
                    ++count;
                }

                if (cmp instanceof CartBundleBottomComponent) {

                }
                
                if(cmp instanceof CartClearInvalidComponent) {
                    
                }
            }
        }
        
        return count;
    }

    
    
    /**
     * 将店铺的选中状态同步到该店铺及其后面的商品
     * @param comps
     * @param mComp
     */
    public static void applyShopCheck(List<Component> comps,CartShopComponent mComp){
        // Relies on shops preceding their goods in comps. findShop turns on at a shop whose i()
        // equals mComp's and turns off at any other shop, so only goods between the matching shop
        // and the next shop take its state. Example: [S1, G1, G2, S2, G3] with mComp matching S1
        // and checked leaves S1, G1 and G2 checked and G3 untouched.
        if(mComp != null && comps != null && comps.size() >= 1){
            boolean isChecked = mComp.isChecked();

            boolean findShop = false;
            
            for(Component comp : comps){
                
                if(comp instanceof CartGoodsComponent){
                    if(findShop){
                        CartGoodsComponent mGoodsComp = (CartGoodsComponent)comp;
                        mGoodsComp.setChecked(isChecked);
                    }
                } else if(comp instanceof CartShopComponent) {
                    CartShopComponent mShopComp = (CartShopComponent)comp;
                    
                    // Every shop in the list needs a non-null i(), since equals is called on it;
                    // shops sharing the same i() are all updated.
                    if(mShopComp.getShopComponent().i().equals(mComp.getShopComponent().i())) {
                        findShop = true;
                        mShopComp.setChecked(isChecked);
                    } else {
                        findShop = false;
                    }
                }
                
            }
        }
    }

    /**
     * 一键全不选
     * @param comps
     */
    public static void uncheckAll(List<Component> comps){
        // Unchecks goods and shops only; other components are left as they are, and a null or
        // empty list does nothing.
        if(comps != null && comps.size() >= 1){
            for(Component comp : comps){
                if(comp instanceof CartGoodsComponent){
                    ((CartGoodsComponent) comp).setChecked(false);
                } else if(comp instanceof CartShopComponent){
                    ((CartShopComponent)comp).setChecked(false);
                }
            }
        }
    }
    
}
