/*
 * Has the same fields as HotCommunityModel for a community listed under a region, but is
 * Serializable, so it can be passed where Java serialization is required.
 */
package com.taobao.cun.bundle.community.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RegionCommunityModel implements Serializable,IMTOPDataObject {
    @JSONField(name = "discuss_count")
    public int discussCount;
    @JSONField(name = "discuss_images")
    public List<String> discussImages;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
}
