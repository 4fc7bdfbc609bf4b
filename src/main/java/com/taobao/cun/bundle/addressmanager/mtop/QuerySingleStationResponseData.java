package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Flat station record: every field is a String, the region and owner account fields included.
 */
public class QuerySingleStationResponseData implements IMTOPDataObject {

    public String id; //商家id
    public String name; //服务站名称
    public String address;// 地址
    public String province; //省
    public String city; //城市
    public String county;//区县
    public String town; //乡镇
    public String taobaoNick;//服务站负责人旺旺号
    public String alipayLoginId;//服务站负责人支付宝账号
    public String alipayAccountNo;//服务站负责人支付宝帐号ID
    public String userName; //服务站负责人姓名
    public String userId; //服务站负责人id
    public String userType; //服务站负责人类型
    public String moblie; //服务站负责人电话
}
