/*
 * Plain holder for one organization an announcement targets: its id, name and type.
 */
package com.taobao.cun.bundle.business.ann.model;

public class AnnTarget {
    public String orgId;
    public String orgName;
    public String orgType;
}
