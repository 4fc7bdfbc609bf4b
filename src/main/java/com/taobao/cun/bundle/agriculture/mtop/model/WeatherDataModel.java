package com.taobao.cun.bundle.agriculture.mtop.model;

import java.io.Serializable;

/**
 * One day of the weather forecast: the day ("yyyyMMdd..."), the weather (code and name) and the
 * lowest and highest temperature.
 */
public class WeatherDataModel implements Serializable {
	private String dateTime;
	private Weather weather;
	private Temp temp;

	public String getDateTime() {
		return dateTime;
	}

	public Weather getWeather() {
		return weather;
	}

	public Temp getTemp() {
		return temp;
	}

	public static class Weather implements Serializable {
		private String code;
		private String name;

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	public static class Temp implements Serializable {
		private String minTemp;
		private String maxTemp;

		public String getMinTemp() {
			return minTemp;
		}

		public String getMaxTemp() {
			return maxTemp;
		}
	}
}
