package com.taobao.cun.bundle.order;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The service station that serves a user: its name and its keeper's name, phone and chat nick.
 */
public class StationResponse extends BaseOutDo {

	private Data data;

	@Override
	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data implements IMTOPDataObject {
		public String name;
		public String userName;
		public String mobile;
		public String taobaoNick;
	}
}
