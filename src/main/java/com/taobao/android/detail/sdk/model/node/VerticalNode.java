/*
 * Reads the vertical-business part of the detail answer. The whole object is kept as verticalData,
 * and each known sub-object is turned into its own typed node only when its key is present. Every
 * typed field is null when its key is absent, so each one is checked on its own.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 垂直业务节点：商品所属的垂直业务（如热卖秒杀）的数据；verticalData 为 null 时商品不属于任何垂直业务。
 */
public class VerticalNode extends DetailNode {

    public JSONObject verticalData;
    public HotNode hotNode;
    /** the flash sale, or null */
    public QiangGouNode qiangGou;
    /** 中国质造, or null */
    public ChinaQualityNode chinaQuality;
    /** the international size chart, or null */
    public SizeChart chart;
    /** the supermarket's not-yet-started sale, or null */
    public JSONObject waitForStartSm;

    public VerticalNode(JSONObject data) {
        super(data);
        // An empty object counts as no vertical business, so verticalData becomes null rather than
        // an empty map.
        verticalData = this.data.isEmpty() ? null : this.data;
        JSONObject hot = this.data.getJSONObject("hot");
        hotNode = hot == null ? null : new HotNode(hot);
        JSONObject qiangGouJson = this.data.getJSONObject("qiangGou");
        qiangGou = qiangGouJson == null ? null : new QiangGouNode(qiangGouJson);
        JSONObject chinaQualityJson = this.data.getJSONObject("chinaQuality");
        chinaQuality = chinaQualityJson == null ? null : new ChinaQualityNode(chinaQualityJson);
        JSONObject chartJson = this.data.getJSONObject("chart");
        chart = chartJson == null ? null : new SizeChart(chartJson);
        // The supermarket's waiting sale is kept as raw JSON and is not wrapped in a node.
        waitForStartSm = this.data.getJSONObject("waitForStartSm");
    }

    /** 尺码表 */
    public static class SizeChart {
        public String chartUrl;

        public SizeChart(JSONObject data) {
            // chartUrl is null when the chart object has no chartUrl key.
            chartUrl = data.getString("chartUrl");
        }
    }
}
