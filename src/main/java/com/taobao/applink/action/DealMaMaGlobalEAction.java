/*
 * Keeps an e parameter for a limited time after an app-link launch and attaches it to detail and
 * shop pages opened during that time. handleFlag starts the flow: it resets the parameters and,
 * for flag 1 with a permission eValue, installs an Application lifecycle listener and takes e and
 * type from the permission info. Each created activity then has its data URI parsed by parseUri,
 * which can replace or clear eParam. A DetailActivity or ShopHomePageActivity receives the current
 * eParam as the mama_addable_e intent extra. When isWithinDeadline reports that the deadline set
 * by refreshDeadline has passed, the listener clears active and removes itself.
 */
package com.taobao.applink.action;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.taobao.applink.TBOpenContext;
import com.taobao.tao.Globals;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;

import java.math.BigDecimal;
import java.net.URLEncoder;

public class DealMaMaGlobalEAction {

    private static DealMaMaGlobalEAction instance;

    /**
     * Reset to "2" by clearParams, then set from the permission info's type on a flag 1 launch.
     */
    public String typeParam;
    /**
     * Holds either the permission info's eValue or a URL-encoded e from a tkFlag=1 link; null when
     * no value applies.
     */
    public String eParam;
    public BigDecimal deadline;
    /**
     * Set when handleFlag installs the listener and cleared when the listener finds the deadline
     * passed.
     */
    public boolean active;

    private Application.ActivityLifecycleCallbacks activityCallbacks;

    public static DealMaMaGlobalEAction getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DealMaMaGlobalEAction.class) {
            if (instance == null) {
                instance = new DealMaMaGlobalEAction();
            }
        }
        return instance;
    }

    private DealMaMaGlobalEAction() {
        // -1 keeps isWithinDeadline false, and so keeps the listener running, until
        // refreshDeadline sets a positive deadline.
        deadline = BigDecimal.valueOf(-1);
    }

    public void refreshDeadline() {
        try {
            if ((TBOpenContext.appPermissionInfo != null) && (TBOpenContext.appPermissionInfo.isPermission) && (TBOpenContext.appPermissionInfo.isBack)) {
                long currentTimestamp = TimestampSynchronizer.currentTimeStamp();
                deadline = BigDecimal.valueOf(currentTimestamp + ((TBOpenContext.appPermissionInfo.time > 0) ? TBOpenContext.appPermissionInfo.time * 1000L : 10 * 1000L));
            }
        } catch (Throwable e) {
        }
    }

    private void clearParams() {
        eParam = null;
        typeParam = "2";
    }

    public void handleFlag(int flag) {
        // -1 leaves all state untouched; any value other than 1 or -1 only resets the parameters.
        if (flag == -1) {
            return;
        }

        boolean isWithinDeadline = (flag == 1);

        clearParams();

        if (isWithinDeadline && !StringUtil.isEmpty(TBOpenContext.appPermissionInfo.eValue)) {
            registerCallbacks();
            active = true;
            if (TBOpenContext.openParam != null) {
                // parseUri runs first, so e and type from the permission info overwrite whatever
                // the original URL set, including a tkFlag=0 clear.
                parseUri(TBOpenContext.openParam.originalUrl);
            }
            if (TBOpenContext.appPermissionInfo != null) {
                eParam = TBOpenContext.appPermissionInfo.eValue;
                typeParam = TBOpenContext.appPermissionInfo.type;
            }
        }
    }

    // true once a positive deadline has been reached
    public boolean isWithinDeadline() {
        try {
            BigDecimal currentTimestamp = BigDecimal.valueOf(TimestampSynchronizer.currentTimeStamp());
            // Example: deadline 1000030000 with current time 1000040000 gives 10000 >= 0, so the
            // method returns true; with current time 1000020000 the difference is -10000 and it
            // returns false.
            if (deadline.longValue() > 0 && currentTimestamp.subtract(deadline).longValue() >= 0) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private void registerCallbacks() {
        if (activityCallbacks == null) {
            activityCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    try {
                        // Once the deadline has passed, the activity being created gets no extra.
                        if (isWithinDeadline()) {
                            active = false;
                            unregisterCallbacks();
                        } else {
                            String uri = null;
                            if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                                uri = activity.getIntent().getData().toString();
                                // Parsing happens before the eParam check, so a tkFlag=0 link
                                // clears the value for this activity and every later one, and a
                                // tkFlag=1 link replaces it.
                                parseUri(uri);
                            }
                            if (!StringUtil.isEmpty(eParam)) {
                                if ((!(activity.isFinishing()) && "DetailActivity".equals(activity.getClass().getSimpleName()))
                                        || (!(activity.isFinishing()) && "ShopHomePageActivity".equals(activity.getClass().getSimpleName()))) {
                                    activity.getIntent().putExtra("mama_addable_e", eParam);
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            Globals.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        }
    }

    public void unregisterCallbacks() {
        if (activityCallbacks != null) {
            Globals.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
            activityCallbacks = null;
        }
    }

    private void parseUri(String uri) {
        try {
            String url = null;
            if (!StringUtil.isEmpty(uri)) {
                Uri u = Uri.parse(uri);
                try {
                    // A missing tkFlag leaves url null and nothing changes.
                    url = u.getQueryParameter("tkFlag");
                } catch (Throwable e) {
                }
                if (!StringUtil.isEmpty(url)) {
                    // A non-numeric tkFlag throws here and the outer catch leaves eParam as it
                    // was; values other than 0 and 1 also leave it unchanged.
                    int flag = Integer.valueOf(url);
                    if (flag == 1) {
                        String eParam = u.getQueryParameter("e");
                        if (!StringUtil.isEmpty(eParam)) {
                            // For example, e=a b is stored as a+b, since URLEncoder encodes a
                            // space as a plus sign.
                            getInstance().eParam = URLEncoder.encode(eParam, "utf-8");
                        }
                    } else if (flag == 0) {
                        getInstance().eParam = null;
                    }
                }
            }
        } catch (Throwable e) {
        }
    }
}
