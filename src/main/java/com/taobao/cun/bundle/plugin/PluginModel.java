package com.taobao.cun.bundle.plugin;

/**
 * One plugin entry as the plugin list stores it in JSON: what it is called and shows (name,
 * introduction, iconUri), where it leads (uri), its group, its place in the list (order, ascending)
 * and free-form ext JSON such as {"section": "..."}. Entries that are not available stay out of the
 * cached list.
 */
public class PluginModel {

    public String id;

    public String name;

    public String introduction;

    public String iconUri;

    public String uri;

    public String group;

    public String ext;

    public int order;

    public boolean avaliable = true;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getUri() {
        return uri;
    }

    public String getGroup() {
        return group;
    }

    public String getExt() {
        return ext;
    }

    public int getOrder() {
        return order;
    }

    public boolean isAvaliable() {
        return avaliable;
    }
}
