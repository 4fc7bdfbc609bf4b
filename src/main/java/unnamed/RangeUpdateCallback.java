/*
 * Updates the ProximityModule's rangeThreshold from the reported max_range, then forwards the
 * current range to the wrapped ApiCallback.
 */
package unnamed;

/**
 * 距离范围回调
 *
 *
 */
class RangeUpdateCallback extends UuidIdentityProvider{
    /**
     * 包装的callback
     */
    final ApiCallback listener;
    /**
     * 外部类引用
     */
    final ProximityModule outer;

    /**
     * @param api 外部类对象引用
     * @param listener  包装的回调函数
     */
    RangeUpdateCallback(ProximityModule api, ApiCallback listener) {
        this.outer = api;
        this.listener = listener;
    }

    /**
     * 距离范围更新回调
     *
     * @param data 附带距离范围数据
     */
    @Override
    public void onRangeResult(EventData data) {
        float range = data.getFloat("range");
        float maxRange = data.getFloat("max_range");
        // For example, with max_range 30, a threshold of 0 or 50 becomes 30, while a threshold of
        // 20 stays 20.
        if (outer.rangeThreshold == 0 || outer.rangeThreshold > maxRange) {
            // 未设置或超出最大范围时取最大范围
            outer.rangeThreshold = maxRange;
        }

        // The module's toResult converts the state, so the listener gets the module's result form
        // and not the raw EventData.
        NearbyState info = new NearbyState(RangeUpdateCallback.this, range);
        // 转发回调
        listener.onResult(outer.toResult(info));
    }
}
