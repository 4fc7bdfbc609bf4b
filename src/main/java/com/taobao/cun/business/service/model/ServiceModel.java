/*
 * Holds the data behind the service screen: plugin-derived service items grouped by section, and
 * convenience categories fetched for the user's region. reload starts an asynchronous plugin
 * refresh, then synchronously reads a config value and the account region to decide whether to
 * clear or fetch convenience data. Each completed load posts a ServiceDataUpdateEvent on the
 * default EventBus so listeners can rebuild. Each plugin callback and each convenience result that
 * reaches the model decrements the ForceLoad counter, which refreshIfExpired uses to throttle
 * forced reloads.
 */
package com.taobao.cun.business.service.model;

import android.os.SystemClock;
import android.util.Pair;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.plugin.PluginCallback;
import com.taobao.cun.bundle.plugin.PluginModel;
import com.taobao.cun.bundle.plugin.PluginService;
import com.taobao.cun.business.service.ServiceEntrance;
import com.taobao.cun.business.service.data.ConvenienceCategory;
import com.taobao.cun.business.service.data.ConvenienceData;
import com.taobao.cun.business.service.data.ConvenienceResponse;
import com.taobao.cun.business.service.data.ServiceItem;
import com.taobao.cun.business.service.event.ServiceDataUpdateEvent;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceModel {

    public ConvenienceData convenienceData = new ConvenienceData();
    public LinkedHashMap<String, ArrayList<ServiceItem>> serviceGroups = new LinkedHashMap<>();
    /**
     * Starts 30 minutes in the past, so the first elapsed-time check in refreshConfig sees more
     * than 30 minutes once uptime is above zero; refreshIfExpired resets it to the same value to
     * force a fetch.
     */
    private long lastLoadTime = -30 * 60 * 1000;
    private String localLifeConfig;
    /**
     * The in-flight convenience request, or null; loadConvenience uses it to skip duplicates and
     * cancel superseded requests, and onConvenienceLoaded clears it.
     */
    private ConvenienceLastRequest lastRequest;
    private ForceLoad forceLoad = new ForceLoad();

    public ServiceModel() {
        init();
    }

    /**
     * Returns null rather than an empty holder when there are no categories, which
     * ServiceComponentEngine uses to leave out the convenience block.
     */
    public ConvenienceData getConvenienceData() {
        return convenienceData.hasCategories() ? convenienceData : null;
    }

    /**
     * Example: a first call with remainingLoads 0 passes and sets it to 2, and calls within 30
     * seconds are skipped until both the plugin and convenience callbacks have consumed a slot. If
     * refreshConfig starts no convenience request, only one slot is consumed and callers wait out
     * the 30 seconds.
     */
    public void refreshIfExpired() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (forceLoad.isStale()) {
            forceLoad.markLoaded();
            lastLoadTime = -30 * 60 * 1000;
            reload(true);
        }
    }

    /**
     * ttlCache only reaches the plugin refresh; the convenience path judges freshness from
     * lastLoadTime and the region.
     */
    public void reload(boolean ttlCache) {
        loadPlugins(ttlCache);
        refreshConfig();
    }

    private void loadPlugins(boolean ttlCache) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        final PluginService pluginService = BundlePlatform.getService(PluginService.class);
        // Both outcomes consume one ForceLoad slot; on error the existing groups stay as they are
        // and listeners get a failed update event.
        pluginService.refreshPlugins(false, ttlCache, new PluginCallback() {
            @Override
            public void onResult(boolean changed) {
                dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                forceLoad.consume();
                onPluginsLoaded(pluginService.getPlugins("cuntao-service", false));
                if (changed) {
                    BundlePlatform.getService(TraceService.class)
                            .setGlobalProperty("CUN_BUNDLE_SERVICECENTER", "Load");
                }
            }

            @Override
            public void onError(ResponseMessage error) {
                dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                forceLoad.consume();
                BundlePlatform.getService(TraceService.class)
                        .sendFullEvent("CUN_BUNDLE_SERVICECENTER", "Load", null, "101", null);
                EventBus.getDefault().post(new ServiceDataUpdateEvent(false));
            }
        });
    }

    /**
     * Posts the update even when fillServiceGroups kept the old groups because the list was null
     * or empty.
     */
    private void onPluginsLoaded(List<PluginModel> plugins) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        fillServiceGroups(plugins);
        EventBus.getDefault().post(new ServiceDataUpdateEvent());
    }

    /**
     * A failure only releases the slot and the pending request; categories and lastLoadTime stay
     * unchanged, so a later refreshConfig can retry. On success lastLoadTime restarts the
     * 30-minute window.
     */
    private void onConvenienceLoaded(boolean success, String regionId, String regionName,
        List<ConvenienceCategory> categories) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        forceLoad.consume();
        lastRequest = null;

        if (success) {
            lastLoadTime = SystemClock.uptimeMillis();
            convenienceData.update(regionId, regionName, categories);
            EventBus.getDefault().post(new ServiceDataUpdateEvent());

            if (categories.isEmpty()) {
                onEmptyConvenience();
            } else {
                onNonEmptyConvenience();
            }
        }
    }

    private void onEmptyConvenience() {

    }

    private void onNonEmptyConvenience() {

    }

    private void init() {

    }

    /**
     * A blank config value clears the convenience block, a missing region clears it, a region that
     * differs from the cached one clears and refetches, and the same region refetches only after
     * 30 minutes since the last successful load.
     */
    private void refreshConfig() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        localLifeConfig = StringUtil
            .emptyIfBlank(BundlePlatform.getService(ConfigCenterService.class)
                .getConfig("service_localLife_config_5.0", ""))
            .trim();

        ServiceEntrance.getInstance().setCityCode(localLifeConfig);

        if (StringUtil.isEmptyOrWhitespace(localLifeConfig)) {
            resetConvenience();

        } else {
            Pair<String, String> region = getUserRegion();

            String regionId = region.first, regionName = region.second;
            if (StringUtil.isEmptyOrWhitespace(regionId)) {
                // 如果没有用户信息
                resetConvenience();

            } else {

                // A mismatch with convenienceData.categoryName counts as a region change, so the
                // old categories are cleared before any new request starts.
                if (!regionId.equals(convenienceData.categoryName)) {
                    resetConvenience();
                }

                // The same comparison is repeated after the reset; loading runs on a mismatch or
                // when more than 30 minutes (1,800,000 ms) have passed since lastLoadTime.
                if (!regionId.equals(convenienceData.categoryName) || SystemClock.uptimeMillis()
                    - lastLoadTime > 30 * 60 * 1000) {
                    loadConvenience(regionId, regionName);
                }
            }
        }
    }

    /**
     * Prefers the default address's station, then the account's own station; with neither, both
     * values are empty and refreshConfig treats that as no user information. regionId goes from
     * areaCode to cityCode and regionName from area to city through defaultIfBlank.
     */
    private Pair<String, String> getUserRegion() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        AccountProfile account = BundlePlatform.getService(AccountService.class).getUserProfile();

        CunAddress.Station station = null;
        if (account != null && account.defaultAddress != null && account.defaultAddress.station != null) {
            station = account.defaultAddress.station;
        } else if (account != null && account.station != null) {
            station = account.station;
        }

        String regionId, regionName;
        if (station != null) {
            regionId = StringUtil.defaultIfBlank(station.areaCode, station.cityCode);
            regionName = StringUtil.defaultIfBlank(station.area, station.city);
        } else {
            regionId = regionName = "";
        }

        return new Pair<>(regionId, regionName);
    }

    private void loadConvenience(String regionId, String regionName) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // A pending request for the same region is kept and this call returns; one for another
        // region is cancelled before the new one starts.
        if (lastRequest != null) {
            if (regionId.equals(lastRequest.regionId)) {
                return;
            } else {
                lastRequest.executor.cancel();
            }
        }

        ConvenienceLastRequest request = new ConvenienceLastRequest();

        Map<String, Object> params = new HashMap<>();
        params.put("regionId", regionId);

        // The callback holds the model weakly, and the returned executor is stored so a later
        // region change can cancel it.
        request.executor = BundlePlatform.getService(ApiService.class)
            .executeApiWithParams(0, "mtop.taobao.cun.ctshop.catsofregion",
                "1.0", new ConvenienceApiCallback(this, regionId, regionName), params, ConvenienceResponse.class);

        request.regionId = regionId;

        lastRequest = request;
    }

    /**
     * Posts an update only when categories were actually cleared, so repeated resets do not notify
     * listeners for nothing.
     */
    private void resetConvenience() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (convenienceData.hasCategories()) {
            convenienceData.clear();
            EventBus.getDefault().post(new ServiceDataUpdateEvent());
        }
    }

    /**
     * A null or empty plugin list leaves the current groups untouched instead of clearing them;
     * otherwise the groups are rebuilt from scratch in plugin order.
     */
    public void fillServiceGroups(List<PluginModel> plugins) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (plugins == null || plugins.size() == 0) {
            return;
        }

        serviceGroups.clear();

        for (PluginModel plugin : plugins) {
            ServiceItem item = ServiceItem.fromPluginModel(plugin);
            addServiceItem(item);
        }
    }

    /**
     * Groups by item.section; the LinkedHashMap keeps sections in first-seen order and each list
     * keeps insertion order, e.g. sections A, B, A give group A with two items followed by group
     * B. Null items are skipped.
     */
    public void addServiceItem(ServiceItem item) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (item != null) {
            ArrayList<ServiceItem> serviceItems = serviceGroups.get(item.section);
            if (serviceItems == null) {
                serviceItems = new ArrayList<>();
                serviceGroups.put(item.section, serviceItems);
            }
            serviceItems.add(item);
        }
    }

    /**
     * Static and holding the model through a WeakReference, so a pending request does not keep the
     * model reachable; once the model is collected, replies no longer reach it.
     */
    public static class ConvenienceApiCallback implements ApiFailureCallback, ApiSuccessCallback {

        WeakReference<ServiceModel> modelRef;
        String regionId, regionName;

        ConvenienceApiCallback(ServiceModel model, String regionId, String regionName) {
            modelRef = new WeakReference<>(model);
            this.regionId = regionId;
            this.regionName = regionName;
        }

        @Override
        public void onFailure(int requestType, ResponseMessage error) {
            dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
            ServiceModel model = modelRef.get();
            if (model != null) {
                model.onConvenienceLoaded(false, regionId, regionName, null);
            }
            BundlePlatform.getService(TraceService.class)
                .sendFullEvent("CUN_BUNDLE_SERVICECENTER", "LoadConvenience", null, "101", null);
        }

        @Override
        public void onSuccess(int requestType, Object result, Object... args) {
            dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
            ServiceModel model = modelRef.get();
            if (model != null) {
                ConvenienceResponse response = (ConvenienceResponse)result;
                List<ConvenienceCategory> categories = ConvenienceCategory
                    .listFromJson(response.getData());
                model.onConvenienceLoaded(true, regionId, regionName, categories);
            } else {
                BundlePlatform.getService(TraceService.class)
                    .setGlobalProperty("CUN_BUNDLE_SERVICECENTER", "LoadConvenience");
            }
        }
    }

    // Throttles forced reloads; each of the two pending loads consumes one slot.
    static class ForceLoad {
        /**
         * uptimeMillis of the last markLoaded, 0 until the first one.
         */
        private long loadedAt;
        /**
         * Callbacks left in the current window; it starts at 0 so the first isStale returns true,
         * and it can go below zero when reload is called directly, since every callback decrements
         * it.
         */
        private int remainingLoads;

        private ForceLoad() {
        }

        private boolean isStale() {
            dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
            long now = SystemClock.uptimeMillis();
            // Stale after 30 seconds or once no callbacks remain, whichever comes first.
            return now - loadedAt > 30 * 1000 || remainingLoads <= 0;
        }

        private void markLoaded() {
            dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
            loadedAt = SystemClock.uptimeMillis();
            remainingLoads = 2;
        }

        private void consume() {
            remainingLoads--;
        }
    }

    /**
     * Pairs the pending request's region with its executor so both the duplicate check and
     * cancellation work from one field.
     */
    static class ConvenienceLastRequest {
        String regionId;
        ApiExecutor executor;

        private ConvenienceLastRequest() {
        }
    }
}
