/*
 * Holds one hot community entry from the server: its id, name, discussion count and discussion
 * image addresses. Unlike RegionCommunityModel, it is not Serializable.
 */
package com.taobao.cun.bundle.community.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class HotCommunityModel implements IMTOPDataObject {
    @JSONField(name = "discuss_count")
    public int discussCount;
    @JSONField(name = "discuss_images")
    public List<String> discussImages;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
}
