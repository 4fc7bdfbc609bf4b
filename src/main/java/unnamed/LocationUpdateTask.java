/*
 * Tracks a detail-page view with location: reads the cached location map, tracks click params,
 * then parses coordinates for trackItemView.
 */
package unnamed;

import com.taobao.tao.detail.activity.DetailActivity;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class LocationUpdateTask
		implements Runnable
{
	final DetailActivity activity;
	public LocationUpdateTask(DetailActivity paramDetailActivity)
	{
		this.activity = paramDetailActivity;
	}

	@Override
	public void run()
	{
		Exist.b(Exist.a() ? 1 : 0);
		Map location = LocationCache.getLocation(this.activity.getApplicationContext());
		TrackUtils2.trackClickParams(this.activity.parameterModel, DetailActivity.access$000(this.activity));
		double longitude = 0.0D;
		double latitude = 0.0D;
		// Any failure here (null map, missing key, non-numeric text) is logged and leaves the
		// unparsed value at 0.0; for example, a valid longitude with latitude "abc" is tracked as
		// the real longitude and latitude 0.0.
		try
		{
			longitude = Double.valueOf((String)location.get("longitude")).doubleValue();
			latitude = Double.valueOf((String)location.get("latitude")).doubleValue();
		}
		catch (Exception localException)
		{
			TrackLogger.logThrowable(localException);
		}
		TrackUtils2.trackItemView(this.activity.parameterModel, longitude, latitude);
	}
}
