package com.taobao.tao.recommend.model;

import java.io.Serializable;

/**
 * The brand title over the recommendations, and its tips.
 */
public class RecommendBrandModel implements Serializable {
    public String title;
    public String tips;
}
