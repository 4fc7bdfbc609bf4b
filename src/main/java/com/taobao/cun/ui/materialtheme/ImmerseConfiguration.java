/*
 * Builder-based value object that turns mode numbers and two flags per bar into two ImmerseType
 * values, one from the status-bar settings and one from the navigation-bar settings. ImmerseHelper
 * chooses between them by platform version.
 */
package com.taobao.cun.ui.materialtheme;

import com.pnf.dex2jar3;
import com.taobao.cun.ui.materialtheme.enumeration.ImmerseType;

/**
 * 通过此类配置沉浸式模式，使用Builder生成一个ImmerseConfiguration对象，供ImmerseHelper使用
 */
public final class ImmerseConfiguration {
    /**
     * Package-private final fields that ImmerseHelper reads directly; they are fixed once build
     * returns.
     */
    final ImmerseType statusBarType;
    final ImmerseType navigationBarType;

    private ImmerseConfiguration(ImmerseType statusBarType, ImmerseType navigationBarType) {
        this.statusBarType = statusBarType;
        this.navigationBarType = navigationBarType;
    }

    public static class Builder {
        /**
         * All modes default to 1, and any value other than 2 (or 3 for the nav mode) ends in
         * NSB_NNB, so an untouched builder yields NSB_NNB for both bars.
         */
        private int statusMode = 1;
        private int statusFallbackMode = 1;
        private boolean statusTranslucent = false;
        private boolean statusFullScreen = false;

        private int navMode = 1;
        private int navFallbackMode = 1;
        private boolean navTranslucent = false;
        private boolean navFullScreen = false;

        public Builder setStatusMode(@ImmerseConfigType4KK int statusMode) {
            this.statusMode = statusMode;
            return this;
        }

        public Builder setStatusFallbackMode(@ImmerseConfigType4KK int statusFallbackMode) {
            this.statusFallbackMode = statusFallbackMode;
            return this;
        }

        public Builder setStatusTranslucent(boolean statusTranslucent) {
            this.statusTranslucent = statusTranslucent;
            return this;
        }

        public Builder setStatusFullScreen(boolean statusFullScreen) {
            this.statusFullScreen = statusFullScreen;
            return this;
        }

        public Builder setNavMode(@ImmerseConfigType4L int navMode) {
            this.navMode = navMode;
            return this;
        }

        public Builder setNavFallbackMode(@ImmerseConfigType4L int navFallbackMode) {
            this.navFallbackMode = navFallbackMode;
            return this;
        }

        public Builder setNavTranslucent(boolean navTranslucent) {
            this.navTranslucent = navTranslucent;
            return this;
        }

        public Builder setNavFullScreen(boolean navFullScreen) {
            this.navFullScreen = navFullScreen;
            return this;
        }

        public ImmerseConfiguration build() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            ImmerseType statusBarType;
            // Order matters: the full-screen case is checked first, then fallback mode 2, then
            // plain mode 2. Example: statusMode 2 with translucent true, fullScreen false and
            // fallback 1 gives TLSB_NNB_FC; with fallback 2 it gives TLSB_TLNB_FC.
            // statusFallbackMode counts only when statusMode is 2.
            if (statusMode == 2 && statusTranslucent && statusFullScreen) {
                statusBarType = ImmerseType.TLSB_NNB_FC_AR;
            } else if (statusMode == 2 && statusFallbackMode == 2) {
                statusBarType = statusTranslucent ? ImmerseType.TLSB_TLNB_FC : ImmerseType.TLSB_TLNB;
            } else if (statusMode == 2) {
                statusBarType = statusTranslucent ? ImmerseType.TLSB_NNB_FC : ImmerseType.TLSB_NNB;
            } else {
                statusBarType = ImmerseType.NSB_NNB;
            }

            ImmerseType navigationBarType;
            // Mode 3 maps to the TPSB family and mode 2 to TLSB, each with the same precedence as
            // the status bar. Example: navMode 3 with translucent true, fullScreen false and
            // fallback 2 gives TPSB_TLNB_FC; with fullScreen also true it gives TPSB_NNB_FC_AR
            // whatever the fallback.
            if (navMode == 2 && navTranslucent && navFullScreen) {
                navigationBarType = ImmerseType.TLSB_NNB_FC_AR;
            } else if (navMode == 3 && navTranslucent && navFullScreen) {
                navigationBarType = ImmerseType.TPSB_NNB_FC_AR;
            } else if (navMode == 3 && navFallbackMode == 2) {
                navigationBarType = navTranslucent ? ImmerseType.TPSB_TLNB_FC : ImmerseType.TPSB_TLNB;
            } else if (navMode == 3) {
                navigationBarType = navTranslucent ? ImmerseType.TPSB_NNB_FC : ImmerseType.TPSB_NNB;
            } else if (navMode == 2 && navFallbackMode == 2) {
                navigationBarType = navTranslucent ? ImmerseType.TLSB_TLNB_FC : ImmerseType.TLSB_TLNB;
            } else if (navMode == 2) {
                navigationBarType = navTranslucent ? ImmerseType.TLSB_NNB_FC : ImmerseType.TLSB_NNB;
            } else {
                navigationBarType = ImmerseType.NSB_NNB;
            }

            return new ImmerseConfiguration(statusBarType, navigationBarType);
        }
    }
}
