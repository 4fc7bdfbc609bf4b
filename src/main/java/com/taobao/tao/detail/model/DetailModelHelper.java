/*
 * Builds a purchase control view object for a detail result and SKU. The inherited calculation
 * fills it first; then a seckill feature carrying a "time" string of epoch milliseconds sets the
 * formatted start time, its raw value and the buy text.
 */
package com.taobao.tao.detail.model;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.wireless.detail.model.helper.DetailVOHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class DetailModelHelper extends DetailVOHelper {

	public static ControlVO getControl(TBDetailResultVO clientDo, String skuId) {
		ControlVO vo = new ControlVO();
		calControl(vo, clientDo, skuId);
		processSeckill(clientDo, vo);
		return vo;
	}

	private static void processSeckill(TBDetailResultVO clientDo, ControlVO vo) {
		if (hasFeatureType(clientDo, "seckill")) {
			HashMap seckill = getFeatureObj(clientDo,
					"seckill", HashMap.class);
			if (seckill != null && seckill.containsKey("time")) {
				Object time = seckill.get("time");
				if (time != null) {
					try {
						vo.isSkill = true;
						long timeLong = Long.valueOf((String) time);
						long surplusTime = timeLong - System.currentTimeMillis();
						SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
						String data = format.format(new Date(timeLong));
						vo.time = data;
						vo.seckllTime = timeLong;
						// 距开始4分钟内可刷新抢宝
						if (240000L >= surplusTime) {
							// Reached when the start is 240000 ms or less away, including starts
							// already past; e.g. a start 200000 ms ahead leaves surplusTime 200000
							// and enables buying.
							vo.buySupport = true;
							vo.buyText = "刷新抢宝";
						} else {
							vo.buyText = "即将开始";
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

}
