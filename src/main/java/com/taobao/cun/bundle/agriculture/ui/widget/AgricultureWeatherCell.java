/*
 * One weather cell that shows a month/day label and a weather icon taken from a single
 * WeatherDataModel. The constructors inflate the cell layout into this LinearLayout and keep its
 * image and text views. bindData then fills them, building the label from the date string and the
 * icon from the numeric weather code.
 */
package com.taobao.cun.bundle.agriculture.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.mtop.model.WeatherDataModel;

public class AgricultureWeatherCell extends LinearLayout  {
	private TextView dateText;
	private ImageView icon;

	public AgricultureWeatherCell(Context context) {
		super(context);
		initView();
	}

	public AgricultureWeatherCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AgricultureWeatherCell(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cun_agriculture_hoder_weather_cell, this);
		icon = (ImageView) contentView.findViewById(R.id.agriculture_weather_cell_img);
		dateText = (TextView) contentView.findViewById(R.id.agriculture_weather_cell_tv);
	}

	public void bindData(WeatherDataModel weatherDataModel) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (weatherDataModel != null) {
			String dateTime = weatherDataModel.getDateTime();
			// Characters 4-5 become the month and 6-7 the day, so a value whose characters 4 to 7
			// are 0315 shows 03/15. Strings shorter than 8 leave the previous label unchanged, and
			// getDateTime must not return null here.
			if (8 <= dateTime.length()) {
				String month = dateTime.substring(4, 6);
				String day = dateTime.substring(6, 8);
				dateText.setText(month + "/" + day);
			}
			// getWeather() must be non-null. Its code string is mapped to a drawable by
			// getWeatherIconRes.
			icon.setImageResource(getWeatherIconRes(weatherDataModel.getWeather().getCode()));
		}

	}

	/**
	 * Codes are grouped by hundreds: up to 99 is sun, 100-199 cloud, 200-299 rain, 300-399 snow,
	 * 400-599 fog. Higher values and null or empty codes get the default icon, so "215" gives
	 * rain. Negative numbers fall into the sun branch, and a non-numeric code makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private int getWeatherIconRes(String weatherCode) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		int accessory_default;
		if (TextUtils.isEmpty(weatherCode)) {
			accessory_default = R.drawable.ic_weather_default;
		} else {
			int code = Integer.parseInt(weatherCode);
			if (code <= 99) {
				accessory_default = R.drawable.ic_weather_sun;
			} else if (code >= 100 && code <= 199) {
				accessory_default = R.drawable.ic_weather_cloud;
			} else if (code >= 200 && code <= 299) {
				accessory_default = R.drawable.ic_weather_rain;
			} else if (code >= 300 && code <= 399) {
				accessory_default = R.drawable.ic_weather_snow;
			} else if (code >= 400 && code <= 599) {
				accessory_default = R.drawable.ic_weather_fog;
			} else {
				accessory_default = R.drawable.ic_weather_default;
			}
		}
		return accessory_default;
	}

}
