package com.taobao.cun.bundle.plugin;

/**
 * One plugin entry as the plugin list stores it in JSON: what it is called and shows (name,
 * introduction, iconUri), where it leads (uri), its group, its place in the list (order, ascending)
 * and free-form ext JSON such as {"section": "..."}. Entries that are not available stay out of the
 * cached list.
 */
public class PluginModel {

    private String id;

    private String name;

    private String introduction;

    private String iconUri;

    private String uri;

    private String group;

    private String ext;

    private int order;

    private boolean avaliable = true;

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
