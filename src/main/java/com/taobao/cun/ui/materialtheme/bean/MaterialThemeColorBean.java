/*
 * Holds one immutable set of theme colours as packed ARGB ints. Callers fill them through the
 * nested Builder, which starts every colour at a fixed default and parses only the strings that
 * are non-empty. Calling build copies the builder's current values into a new bean, and the bean
 * exposes them through getters. The builder can keep changing after a bean is built without
 * affecting that bean, because each field is a primitive int copied at construction.
 */
package com.taobao.cun.ui.materialtheme.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.pnf.dex2jar0;

/**
 * 主题色值配置
 */
public class MaterialThemeColorBean {
    /**
     * 主色调
     */
    private final int primaryColor;
    /**
     * 深主色调
     */
    private final int primaryDarkColor;
    /**
     * 浅主色调
     */
    private final int primaryLightColor;
    /**
     * 强调色
     */
    private final int accentColor;

    /**
     * 亮色背景上的文本/图标
     */
    private final int lightTextColor;
    /**
     * toolbar的文本/图标
     */
    private final int toolbarTextColor;
    /**
     * Primary 文本
     */
    private final int darkTextColor;
    /**
     * Secondary 文本
     */
    private final int secondaryTextColor;
    /**
     * Disabled/Hint 文本
     */
    private final int disabledTextColor;

    /**
     * 分隔符，分隔线
     */
    private final int dividerColor;
    /**
     * 背景
     */
    private final int backgroundColor;
    /**
     * 占位符文本
     */
    private final int hintColor;
    /**
     * 正文文本 Body
     */
    private final int bodyTextColor;
    /**
     * Headline an drender-block headline
     */
    private final int headlineTextColor;
    /**
     * Title
     */
    private final int titleTextColor;
    /**
     * Subtitle
     */
    private final int subtitleTextColor;
    /**
     * Caption
     */
    private final int captionTextColor;

    /**
     * Private, so Builder.build is the only way to create a bean. Each int is copied once and the
     * fields are final, so the bean's colours are fixed from here on.
     */
    private MaterialThemeColorBean(Builder builder) {
        this.primaryColor = builder.primaryColor;
        this.primaryDarkColor = builder.primaryDarkColor;
        this.primaryLightColor = builder.primaryLightColor;
        this.accentColor = builder.accentColor;
        this.lightTextColor = builder.lightTextColor;
        this.toolbarTextColor = builder.toolbarTextColor;
        this.darkTextColor = builder.darkTextColor;
        this.secondaryTextColor = builder.secondaryTextColor;
        this.disabledTextColor = builder.disabledTextColor;
        this.dividerColor = builder.dividerColor;
        this.backgroundColor = builder.backgroundColor;
        this.hintColor = builder.hintColor;
        this.bodyTextColor = builder.bodyTextColor;
        this.headlineTextColor = builder.headlineTextColor;
        this.titleTextColor = builder.titleTextColor;
        this.subtitleTextColor = builder.subtitleTextColor;
        this.captionTextColor = builder.captionTextColor;
    }

    /**
     * Each getter returns the int that Color.parseColor produced, or the builder default, in ARGB
     * form with alpha in the top byte, ready for Android colour APIs.
     */
    public int getAccentColor() {
        return accentColor;
    }

    /**
     * Returns whatever darkTextColor held in the builder when build ran, whether set or left at
     * its default.
     */
    public int getDarkTextColor() {
        return darkTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getDisabledTextColor() {
        return disabledTextColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    /**
     * Default comes from "#FFF8F8F8", an eight-digit string, so its alpha byte is taken as written
     * rather than filled in.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * bodyTextColor, subtitleTextColor and captionTextColor share the same default string, so they
     * return equal ints unless a setter changes one of them.
     */
    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public int getHeadlineTextColor() {
        return headlineTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    public int getCaptionTextColor() {
        return captionTextColor;
    }

    /**
     * Each field initializer runs Color.parseColor when a Builder is constructed, so a fresh
     * Builder already holds a complete palette and build can be called with no setters. Setters
     * may be called in any order, and a later call to the same setter replaces an earlier value.
     */
    public static class Builder {
        /**
         * 主色调
         */
        private int primaryColor = Color.parseColor("#03A9F4");
        /**
         * 深主色调
         */
        private int primaryDarkColor = Color.parseColor("#0288D1");
        /**
         * 浅主色调
         */
        private int primaryLightColor = Color.parseColor("#B3E5FC");
        /**
         * 强调色
         */
        private int accentColor = Color.parseColor("#03A9F4");

        /**
         * 亮色背景上的文本/图标
         */
        private int lightTextColor = Color.parseColor("#FFFFFF");

        /**
         * toolbar的文本/图标
         */
        private int toolbarTextColor = Color.parseColor("#FFFFFF");
        /**
         * Primary 文本
         */
        private int darkTextColor = Color.parseColor("#212121");
        /**
         * Secondary 文本
         */
        private int secondaryTextColor = Color.parseColor("#757575");
        /**
         * Disabled/Hint 文本
         */
        private int disabledTextColor = Color.parseColor("#BDBDBD");

        /**
         * 分隔符，分隔线
         */
        private int dividerColor  = Color.parseColor("#FFB5B5B5");
        /**
         * 背景
         */
        private int backgroundColor = Color.parseColor("#FFF8F8F8");
        /**
         * 占位符文本
         */
        private int hintColor = Color.parseColor("#B5B5B5");

        /**
         * 正文文本 Body
         */
        private int bodyTextColor = Color.parseColor("#555555");
        /**
         * Headline an drender-block headline
         */
        private int headlineTextColor = Color.parseColor("#222222");
        /**
         * Title
         */
        private int titleTextColor = Color.parseColor("#222222");
        /**
         * Subtitle
         */
        private int subtitleTextColor = Color.parseColor("#555555");
        /**
         * Caption
         */
        private int captionTextColor = Color.parseColor("#555555");

        /**
         * TextUtils.isEmpty is true for both null and "", so either input keeps the current value,
         * which is the default or an earlier setting. Any other text goes to Color.parseColor,
         * which throws IllegalArgumentException if it cannot parse it, for example " " or "#12".
         * In that case the field is left unchanged and the chain stops. Returns this so calls can
         * be chained.
         */
        public Builder setPrimaryColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.primaryColor = Color.parseColor(colorValue);
            }
            return this;
        }


        /**
         * Same null-or-empty skip and parse-or-throw rule as setPrimaryColor.
         */
        public Builder setPrimaryDarkColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.primaryDarkColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setPrimaryLightColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.primaryLightColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * Same null-or-empty skip and parse-or-throw rule as setPrimaryColor. The value is read
         * back later through getAccentColor.
         */
        public Builder setAccentColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.accentColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setLightTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.lightTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setToolbarTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.toolbarTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * A value set here reaches callers through getDarkTextColor.
         */
        public Builder setDarkTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.darkTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setSecondaryTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.secondaryTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setDisabledTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.disabledTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * Six-digit strings get alpha 0xFF from Color.parseColor. So the default here,
         * "#FFB5B5B5", and the hint default, "#B5B5B5", both give 0xFFB5B5B5, and passing either
         * form yields the same int.
         */
        public Builder setDividerColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.dividerColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setBackgroundColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.backgroundColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * An empty string does not clear the hint colour. It keeps the current value, so there is
         * no way to reset it to the default once set except with a new Builder.
         */
        public Builder setHintColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.hintColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * Set independently of subtitle and caption even though the three share a default, so
         * changing one leaves the others at "#555555".
         */
        public Builder setBodyTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.bodyTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * Headline and title share the default "#222222". Each has its own field and setter.
         */
        public Builder setHeadlineTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.headlineTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setTitleTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.titleTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        public Builder setSubtitleTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.subtitleTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * Last of the setters, with the same null-or-empty skip and parse-or-throw rule as
         * setPrimaryColor.
         */
        public Builder setCaptionTextColor(String colorValue) {
            if (!TextUtils.isEmpty(colorValue)) {
                this.captionTextColor = Color.parseColor(colorValue);
            }
            return this;
        }

        /**
         * May be called more than once. Each call returns a distinct bean holding the builder's
         * values at that moment, so a builder can be adjusted and built again to produce variants.
         */
        public MaterialThemeColorBean build() {
            // packer-injected hook
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Passes this builder to the private constructor, which reads every field directly, so
            // all parsing has already happened in the initializers and setters.
            return new MaterialThemeColorBean(this);
        }
    }
}
