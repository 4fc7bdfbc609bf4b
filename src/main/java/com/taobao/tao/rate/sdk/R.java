package com.taobao.tao.rate.sdk;

public final class R {
	public static final class drawable {
		public static final int ic_launcher=0x7f020498;
	}
	public static final class layout {
		public static final int main=0x7f03021e;
	}
	public static final class string {
		public static final int app_name=0x7f08050d;
	}
}
