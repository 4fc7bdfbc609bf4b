package com.alibaba.icbu.openatm.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.R;

/**
 * The profile page's member rows: the golden-member badge with its year count, and the flags of
 * the registration and login countries.
 */
public class ProfileUtil {

    /**
     * The badge shows for a member of one year or more; the year image's level is the year count.
     */
    public static void showYearImage(FrameLayout goldenMember, ImageView yrs, int years) {
        goldenMember.setVisibility(years > 0 ? View.VISIBLE : View.GONE);
        yrs.setImageLevel(years);
    }

    public static String formatYears(String years) {
        return AppRuntime.getApplication().getString(R.string.account_x_yrs, years);
    }

    /**
     * The app ships no flag pictures and has no flag server, so there is no address: the caller
     * then shows the country's name alone.
     */
    public static String getFlagUrl(String countryCode) {
        return null;
    }
}
