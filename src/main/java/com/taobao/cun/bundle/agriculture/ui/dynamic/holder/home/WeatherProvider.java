/*
 * Supplies a holder for a weather card. The card shows a location label from the account service's
 * station, the solar-term name with spaces added, today's icon, weather text and temperature
 * range, and one cell per forecast entry. createHolder stores its context on the provider, and
 * every holder reads the latest stored value when building forecast cells. renderContent clears
 * the card and shows the default icon when the forecasts or solar term are missing. Otherwise it
 * fills the station, solar term and first forecast, then rebuilds the forecast row. getWeatherIcon
 * maps the numeric code string to an icon by range.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.mtop.model.WeatherDataModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.WeatherHolderModel;
import com.taobao.cun.bundle.agriculture.ui.widget.AgricultureWeatherCell;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseViewHolder;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class WeatherProvider implements IComponentHolderProvider {
    /**
     * Shared by all holders from this provider and overwritten on each createHolder call.
     */
    Context context;

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_holder_weather, parent, false);

        return new WeatherHolder(view);
    }

    public class WeatherHolder extends NativeComponentBaseViewHolder<WeatherHolderModel> {

        TextView solarTermText = null;
        TextView stationText = null;
        TextView weatherText = null;
        TextView temperatureText = null;
        ImageView weatherImage = null;
        ImageView addressIcon = null;
        private LinearLayout futureWeatherLayout;

        public WeatherHolder(View itemView) {
            super(itemView);
            initViews();
        }

        public void initViews() {
            weatherImage= (ImageView) itemView.findViewById(R.id.cun_agriculture_holder_weather_img);
            addressIcon= (ImageView) itemView.findViewById(R.id.agriculture_home_weather_address_icon);
            solarTermText = (TextView) itemView.findViewById(R.id.cun_agriculture_solarterm_text);
            stationText = (TextView) itemView.findViewById(R.id.cun_agriculture_station_text);
            weatherText = (TextView) itemView.findViewById(R.id.cun_agriculture_weather_text);
            temperatureText = (TextView) itemView.findViewById(R.id.cun_agriculture_temperature_text);
            futureWeatherLayout = (LinearLayout) itemView.findViewById(R.id.cun_agriculture_future_weather);
        }

        @Override
        public void renderContent(int position, ComponentDataWrapper<WeatherHolderModel> wrapper, IComponentFeature feature) {
            if (wrapper != null && wrapper.getData() != null) {
                WeatherHolderModel dataModel = wrapper.getData();

                if(dataModel== null || dataModel.weatherForecasts == null || dataModel.solarTerm == null){
                    // Every field is reset, so a reused holder shows no values from an earlier
                    // binding.
                    weatherText.setText("");
                    temperatureText.setText("");
                    solarTermText.setText("");
                    stationText.setText("");
                    addressIcon.setVisibility(View.INVISIBLE);
                    futureWeatherLayout.removeAllViews();
                    weatherImage.setImageResource(R.drawable.cun_agriculture_weather_default);
                    return;
                }

                // The location comes from the account service, not from the model. Area is
                // preferred, then city, and otherwise the label is blank with the icon hidden;
                // INVISIBLE keeps its space in the layout.
                CunAddress.Station station = BundlePlatform.getService(AccountService.class).getStation();

                if(station != null){
                    String area = station.area;
                    if(!TextUtils.isEmpty(area)){
                        stationText.setText(area);
                        addressIcon.setVisibility(View.VISIBLE);
                    }else{
                        String city = station.city;
                        if(!TextUtils.isEmpty(city)){
                            stationText.setText(city);
                            addressIcon.setVisibility(View.VISIBLE);
                        }else{
                            stationText.setText("");
                            addressIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    stationText.setText("");
                    addressIcon.setVisibility(View.INVISIBLE);
                }

                //设置节气 立春 设置两个空格
                if (!TextUtils.isEmpty(dataModel.solarTerm.getName())) {
                    // A space follows every character, the last included. Example: a two-character
                    // name gives character, space, character, space. An empty name leaves the
                    // previous text in place.
                    StringBuilder solarTermBuilder = new StringBuilder();
                    char[] solarTermChars = dataModel.solarTerm.getName().toCharArray();
                    for (int i = 0; i < solarTermChars.length; i++) {
                        solarTermBuilder.append(solarTermChars[i]);
                        solarTermBuilder.append(" ");
                    }
                    solarTermText.setText(solarTermBuilder.toString());
                }
                // An empty forecast list leaves icon, weather text, temperature and forecast cells
                // as they were.
                if (dataModel.weatherForecasts.size() > 0) {
                    WeatherDataModel weatherDataModel = dataModel.weatherForecasts.get(0);
                    // Both texts are cleared first, so a missing name or temperature shows blank
                    // rather than the old value. The icon is only replaced when weather data
                    // exists.
                    weatherText.setText("");
                    temperatureText.setText("");
                    if (weatherDataModel.getWeather() != null) {
                        weatherImage.setImageResource(getWeatherIcon(weatherDataModel.getWeather().getCode()));
                        if (!TextUtils.isEmpty(weatherDataModel.getWeather().getName())) {
                            weatherText.setText(weatherDataModel.getWeather().getName());
                        }
                    }

                    if (weatherDataModel.getTemp() != null) {
                        String min = weatherDataModel.getTemp().getMinTemp();
                        String max = weatherDataModel.getTemp().getMaxTemp();
                        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                            // Shown only when both ends are present. Example: min "3" and max "12"
                            // give "3~12°".
                            temperatureText.setText(min + "~" + max + "\u00b0");
                        }
                    }

                    int size = dataModel.weatherForecasts.size();
                    // Clearing before adding stops re-renders from stacking cells. The first
                    // entry, which also fills the header, gets a cell too.
                    futureWeatherLayout.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        WeatherDataModel model = dataModel.weatherForecasts.get(i);
                        AgricultureWeatherCell cell = new AgricultureWeatherCell(WeatherProvider.this.context);
                        cell.bindData(model);
                        futureWeatherLayout.addView(cell);
                    }

                }
            }
        }

        // maps the weather code ranges to their icons
        private int getWeatherIcon(String code) {
            if (TextUtils.isEmpty(code)) {
                return R.drawable.cun_agriculture_weather_default;
            } else {
                // Integer.parseInt throws NumberFormatException for a non-numeric code. Example:
                // "250" falls in 200–299 and gives the rain icon; "650" is above 599 and gives the
                // default; any value up to 99, negatives included, gives the sun icon.
                int value = Integer.parseInt(code);
                if (value <= 99) {
                    return R.drawable.cun_agriculture_weather_sun;
                } else if (value >= 100 && value <= 199) {
                    return R.drawable.cun_agriculture_weather_cloud;
                } else if (value >= 200 && value <= 299) {
                    return R.drawable.cun_agriculture_weather_rain;
                } else if (value >= 300 && value <= 399) {
                    return R.drawable.cun_agriculture_weather_snow;
                } else if (value >= 400 && value <= 599) {
                    return R.drawable.cun_agriculture_weather_wu;
                } else {
                    return R.drawable.cun_agriculture_weather_default;
                }
            }
        }

        @Override
        public void recycle() {

        }
    }
}
