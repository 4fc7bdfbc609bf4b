/*
 * Serializable holder for share title, description, url, cover and a support flag.
 */
package com.taobao.tao.rate.data.component;

import java.io.Serializable;

public class ShareInfo implements Serializable{
    
    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    public String shareCover;
    public boolean shareSupport;
    
}
