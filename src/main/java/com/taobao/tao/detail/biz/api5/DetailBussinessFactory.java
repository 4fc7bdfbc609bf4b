/*
 * Lazily creates and caches one instance of each detail business object, all built with the
 * context given at construction. Repeated calls on one factory therefore return the same object.
 * The null checks carry no locking, so the one-instance rule holds only while the getters are
 * called from a single thread.
 */
package com.taobao.tao.detail.biz.api5;

import android.content.Context;

import com.taobao.tao.detail.biz.api5.area.AllAreaBussiness;
import com.taobao.tao.detail.biz.api5.beforeapi.BeforeAPiBussiness;
import com.taobao.tao.detail.biz.api5.cart.AddCartBussiness;
import com.taobao.tao.detail.biz.api5.combo.DetailComboBussiness;
import com.taobao.tao.detail.biz.api5.desc.DetailDescBusiness;
import com.taobao.tao.detail.biz.api5.desc.DetailDescLayoutBusiness;
import com.taobao.tao.detail.biz.api5.favourite.ItemFavouriteBussiness;
import com.taobao.tao.detail.biz.api5.main.DetailBussiness;

public class DetailBussinessFactory {
    /**
     * Passed to every business object this factory creates.
     */
    private Context context;
    private DetailBussiness detailBussiness;
    private DetailComboBussiness detailComboBussiness;
    private DetailDescBusiness detailDescBussiness;
    private DetailDescLayoutBusiness descLayoutBusiness;
    private AddCartBussiness addCartBussiness;
    private ItemFavouriteBussiness itemFavouriteBussiness;
    private BeforeAPiBussiness beforeAPiBussiness;
    private AllAreaBussiness allAreaBussiness;

    /**
     * Stores the context only, and no business object is built until its getter is first called.
     */
    public DetailBussinessFactory(Context context) {
        this.context=context;
    }
    /**
     * Each getter follows the same pattern: it builds the object on the first call, then returns
     * the cached instance for the life of the factory.
     */
    public DetailBussiness getDetailBussiness() {
        if (detailBussiness==null){
            detailBussiness=new DetailBussiness(context);
        }
        return detailBussiness;
    }

    public DetailComboBussiness getDetailComboBussiness() {
        if (detailComboBussiness==null){
            detailComboBussiness=new DetailComboBussiness(context);
        }
        return detailComboBussiness;
    }

    public DetailDescBusiness getDetailDescBusiness() {
        if (detailDescBussiness==null){
            detailDescBussiness=new DetailDescBusiness(context);
        }
        return detailDescBussiness;
    }

    public DetailDescLayoutBusiness getDescLayoutBusiness() {
        if (descLayoutBusiness==null){
            descLayoutBusiness=new DetailDescLayoutBusiness(context);
        }
        return descLayoutBusiness;
    }


    public AddCartBussiness getAddCartBussiness() {
        if (addCartBussiness==null){
            addCartBussiness=new AddCartBussiness(context);
        }
        return addCartBussiness;
    }

    public ItemFavouriteBussiness getItemFavouriteBussiness() {
        if (itemFavouriteBussiness==null){
            itemFavouriteBussiness=new ItemFavouriteBussiness(context);
        }
        return itemFavouriteBussiness;
    }

    public BeforeAPiBussiness getBeforeAPiBussiness() {
        if (beforeAPiBussiness==null){
            beforeAPiBussiness=new BeforeAPiBussiness(context);
        }
        return beforeAPiBussiness;
    }

    public AllAreaBussiness getAllAreaBussiness() {
        if (allAreaBussiness==null){
            allAreaBussiness=new AllAreaBussiness(context);
        }
        return allAreaBussiness;
    }

}
