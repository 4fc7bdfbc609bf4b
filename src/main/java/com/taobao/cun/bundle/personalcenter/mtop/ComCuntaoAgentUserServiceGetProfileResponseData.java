/*
 * Profile payload carried by the getProfile response, held in public fields with no logic of its
 * own.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceGetProfileResponseData  implements IMTOPDataObject{

	public String userId;
	public String agent;
	public String mobile;
	public String agentList;
	public int userType;
	public String name;//姓名
	public String alipayLoginId;//支付宝id
	public String address;
	public String qrCode;
	public String avatarUrl;
	public String tbNick;
	public boolean cainiaoStationExist;//是否存在快递柜
	/**
	 * Boxed Long, so both station IDs may be null, unlike userType and cainiaoStationExist, which
	 * default to 0 and false.
	 */
	public Long stationId;//服务站ID
	public Long agentStationId;//村小二服务站ID
	public String stationName;//服务站名
}
