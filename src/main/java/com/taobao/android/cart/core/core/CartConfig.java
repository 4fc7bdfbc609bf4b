/*
 * Immutable bundle of the cart's collaborators and type codes, built through the nested Builder.
 * Chained Builder setters collect values, and build() copies them once into final fields, so later
 * changes to the Builder do not reach a config that was already built. Nothing is validated, so
 * each getter can return null, or 0 for the int codes, when the matching value was never given to
 * the Builder.
 */
package com.taobao.android.cart.core.core;

import com.taobao.android.cart.core.business.CartGetBaseInfo;
import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.cartmodule.CartModuleManager;
import com.taobao.android.cart.core.promotion.CartPromotionAdapter;
import com.taobao.android.cart.core.ui.BaseCartListViewManager;
import com.taobao.android.cart.core.ui.dialog.CartDialogInterface;
import com.taobao.android.cart.core.ui.dialog.DialogManager;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.track.CartTrack;

public class CartConfig {
    /**
     * Every field is final and set only by the private constructor, so a config never changes
     * after build().
     */
    private final CartGetBaseInfo baseInfo;
    private final CartRequestOperate requestOperate;
    private final DialogManager dialogManager;
    private final int pageType;
    private final int bizType;
    private final BaseCartListViewManager listViewManager;
    private final CartTrack track;
    private final ViewEventInterface eventInterface;
    private final CartModuleManager moduleManager;
    private final CartPromotionAdapter promotionAdapter;
    private final CartExtraConfig extraConfig;
    private final int layoutType;
    private final CartDialogInterface dialogInterface;


    /**
     * Getters hand out the stored reference itself, so a caller changing a returned object changes
     * what every holder of this config sees.
     */
    public CartExtraConfig getExtraConfig() {
        return extraConfig;
    }

    public CartGetBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public CartRequestOperate getRequestOperate() {
        return requestOperate;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public int getPageType() {
        return pageType;
    }

    public int getBizType() {
        return bizType;
    }

    public BaseCartListViewManager getListViewManager() {
        return listViewManager;
    }

    public CartTrack getTrack() {
        return track;
    }

    public ViewEventInterface getEventInterface() {
        return eventInterface;
    }

    public CartModuleManager getModuleManager() {
        return moduleManager;
    }

    public CartPromotionAdapter getPromotionAdapter() {
        return promotionAdapter;
    }

    /**
     * Private, so Builder.build() is the only way to create a config; each builder field is copied
     * by reference, meaning the config and the builder share the same collaborator objects.
     */
    private CartConfig(Builder builder) {
        this.baseInfo = builder.baseInfo;
        this.requestOperate = builder.requestOperate;
        this.dialogManager = builder.dialogManager;
        this.track = builder.track;
        this.pageType = builder.pageType;
        this.bizType = builder.bizType;
        this.layoutType = builder.layoutType;
        this.dialogInterface = builder.dialogInterface;
        this.listViewManager = builder.listViewManager;
        this.eventInterface = builder.eventInterface;
        this.moduleManager = builder.moduleManager;
        this.promotionAdapter = builder.promotionAdapter;
        this.extraConfig = builder.extraConfig;
    }

    /**
     * A mutable collector of values; a setter called twice keeps the last value, and null is
     * stored as given.
     */
    public static class Builder {
        private CartGetBaseInfo baseInfo;
        private CartRequestOperate requestOperate;
        private DialogManager dialogManager;
        private int pageType;
        private CartTrack track;
        private int bizType;
        private BaseCartListViewManager listViewManager;
        private ViewEventInterface eventInterface;
        private CartModuleManager moduleManager;
        private CartPromotionAdapter promotionAdapter;
        private CartExtraConfig extraConfig;
        private int layoutType;
        private CartDialogInterface dialogInterface;

        public Builder() {

        }

        /**
         * Each call returns a new config holding the builder's current values, so one builder can
         * produce several configs that differ only in what was set between calls.
         */
        public CartConfig build() {
            return new CartConfig(this);
        }

        /**
         * Returns this so that calls can be chained before build().
         */
        public Builder setBaseInfo(CartGetBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder setRequestOperate(CartRequestOperate requestOperate) {
            this.requestOperate = requestOperate;
            return this;
        }

        public Builder setDialogManager(DialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return this;
        }

        public Builder setTrack(CartTrack track) {
            this.track = track;
            return this;
        }

        public Builder setListViewManager(BaseCartListViewManager listViewManager) {
            this.listViewManager = listViewManager;
            return this;
        }

        public Builder setExtraConfig(CartExtraConfig extraConfig) {
            this.extraConfig = extraConfig;
            return this;
        }

        public Builder setEventInterface(ViewEventInterface viewEventInterface) {
            this.eventInterface = viewEventInterface;
            return this;
        }
    }
}
