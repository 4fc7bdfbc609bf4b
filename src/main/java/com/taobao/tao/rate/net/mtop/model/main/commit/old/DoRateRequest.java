/*
 * Builds the doRate submit request from the page's list of rate cells. readFrom walks the cells in
 * list order. Each shop-rate cell becomes the main-order JSON through getShopRateInfo. Each
 * item-rate cell adds one JSON object through getAuctionRateInfo. A commit cell copies its check
 * boxes onto every object gathered so far. A component-data cell supplies raw component text. The
 * results go into four string params, and a missing shop cell falls back to all-null scores.
 */
package com.taobao.tao.rate.net.mtop.model.main.commit.old;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.basic.CheckComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.data.component.biz.SelectRateComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;

public class DoRateRequest extends MtopRequest {

    public DoRateRequest() {
        setApiName("mtop.createrate.doRate");
        setVersion("3.0");
        setNeedEcode(true);
        setNeedSession(true);

        // The setters write straight into this map, so it is created here before any of them can
        // run.
        dataParams = new HashMap<String, String>();
    }

    public void setOrderId(String orderId) {
        dataParams.put("orderId", orderId);
    }

    /**
     * Returns the stored order id, or null if none was set.
     */
    public String getOrderId() {
        return dataParams != null ? dataParams.get("orderId") : null;
    }

    public void setMainOrderRateInfo(String mainOrderRateInfo) {
        dataParams.put("mainOrderRateInfo", mainOrderRateInfo);
    }

    public void setSubOrderRateInfo(String subOrderRateInfo) {
        dataParams.put("subOrderRateInfo", subOrderRateInfo);
    }

    public void setComponentData(String componentData) {
        dataParams.put("componentData", componentData);
    }

    /**
     * 从cell数据中创建提交请求
     */
    public static DoRateRequest readFrom(List<RateCell> cellList) {
        // Stays null for a null or empty list, so the caller gets no request rather than an empty
        // one.
        DoRateRequest request = null;
        if (cellList != null && !cellList.isEmpty()) {
            request = new DoRateRequest();
            // Set by the last shop-rate cell seen; it stays null when there is none, which
            // triggers the default below.
            String shopInfos = null;
            JSONArray rateInfos = new JSONArray();

            // Overwritten by every shop or item cell, so the main order id of the last such cell
            // is the one sent.
            String orderId = null;
            String componentData = null;
            for (RateCell cell : cellList) {
                // Cells of any type other than these four are skipped.
                if (cell.getType() == CellType.SHOP_RATE) {
                    //店铺评分节点
                    shopInfos = DoRateRequest.getShopRateInfo(cell);
                    orderId = cell.info.mainOrderId;
                } else if (cell.getType() == CellType.AUCTION_RATE) {
                    //商品评论节点
                    JSONObject obj = getAuctionRateInfo(cell);
                    // getAuctionRateInfo returns null when the cell has no component list; such
                    // cells add nothing.
                    if (obj != null) {
                        rateInfos.add(obj);
                    }
                    orderId = cell.info.mainOrderId;
                } else if (cell.getType() == CellType.COMMIT_OP) {
                    //提交节点，勾选项写入所有商品评论
                    for (RateComponent component : cell.getComponentList()) {
                        if (component instanceof CheckComponent) {
                            CheckComponent checkComponent = (CheckComponent) component;
                            // Only objects added before this commit cell get the flag. For
                            // example, with two item objects already collected, a checked box
                            // writes "1" under its commitId in both, and item cells after it get
                            // nothing.
                            int size = rateInfos.size();
                            String value = checkComponent.isChecked ? "1" : "0";
                            for (int i = 0; i < size; i++) {
                                rateInfos.getJSONObject(i).put(checkComponent.commitId, value);
                            }
                        }
                    }
                } else if (cell.getType() == CellType.COMPONENT_DATA) {
                    //数据节点
                    componentData = cell.componentStr;
                }
            }

            // The fallback keeps mainOrderRateInfo filled even when the list had no shop-rate
            // cell.
            shopInfos = shopInfos != null ? shopInfos : DoRateRequest.getDefaultShopRateInfo();
            // With no item cells this is an empty JSON array, "[]".
            String rateInfo = rateInfos.toString();
            request.setOrderId(orderId);
            request.setMainOrderRateInfo(shopInfos);
            request.setSubOrderRateInfo(rateInfo);
            // Stays null when no component-data cell was in the list.
            request.setComponentData(componentData);
        }
        return request;
    }

    /**
     * 默认店铺评分，各项均为空
     */
    private static String getDefaultShopRateInfo() {
        // The four fixed score keys are all set to null, standing for a shop rating with no scores
        // given.
        JSONObject shopRateInfoObj = new JSONObject();
        shopRateInfoObj.put("orderMerchandiseScore", null);
        shopRateInfoObj.put("logisticsServiceScore", null);
        shopRateInfoObj.put("saleConsignmentScore", null);
        shopRateInfoObj.put("serviceQualityScore", null);
        return shopRateInfoObj.toString();
    }

    private static JSONObject getAuctionRateInfo(RateCell cell) {
        // Stays null when the cell or its component list is null. Otherwise one object collects
        // each component's value under its commitId.
        JSONObject auctionRateInfoObj = null;
        if (cell != null) {
            List<RateComponent> components = cell.getComponentList();
            if (components != null) {
                auctionRateInfoObj = new JSONObject();
                try {
                    for (RateComponent component : components) {
                        if (component instanceof TextRateComponent) {
                            TextRateComponent textComponent = (TextRateComponent) component;
                            // The sub-order id goes under "key" only when the cell has a text
                            // component.
                            auctionRateInfoObj.put("key", cell.info.subOrderId);
                            auctionRateInfoObj.put(textComponent.commitId, textComponent.value);
                        } else if (component instanceof StarRateComponent) {
                            StarRateComponent starComponent = (StarRateComponent) component;
                            auctionRateInfoObj.put(starComponent.commitId, starComponent.value);
                        } else if (component instanceof SelectRateComponent) {
                            SelectRateComponent selectComponent = (SelectRateComponent) component;
                            auctionRateInfoObj.put(selectComponent.commitId, selectComponent.value);
                        } else if (component instanceof PicRateComponent) {
                            //添加上传图片的对象信息
                            PicRateComponent textComponent = (PicRateComponent) component;
                            JSONArray picList = new JSONArray();
                            // Builds one object per uploaded pic id. The stored key comes from
                            // RateSDK for that id, and the three field names are read from
                            // subCommitKeys.
                            for (String id : textComponent.uploadPics) {
                                JSONObject picRealObj = new JSONObject();
                                picRealObj.put(textComponent.subCommitKeys.get("tfsKey"), RateSDK.getInstance().getUploadedTFSKey(id));
                                //后缀和大小为固定值
                                picRealObj.put(textComponent.subCommitKeys.get("fileExt"), ".jpg");
                                picRealObj.put(textComponent.subCommitKeys.get("fileSize"), "62189");
                                picList.add(picRealObj);
                            }
                            // Stored as an Object array of the pic objects rather than as the
                            // JSONArray itself.
                            auctionRateInfoObj.put(textComponent.commitId, picList.toArray());
                        } else if (component instanceof CheckComponent) {
                            CheckComponent checkComponent = (CheckComponent) component;
                            // Here the flag is stored as a boolean, whereas the commit cell in
                            // readFrom writes the strings "1" or "0".
                            auctionRateInfoObj.put(checkComponent.commitId, checkComponent.isChecked);
                        }
                    }
                } catch (JSONException ex) {
                }
            }
        }
        // On a JSON error the loop stops early, and the partly filled object is still returned.
        return auctionRateInfoObj;
    }

    private static String getShopRateInfo(RateCell cell) {
        // Stays null when the cell or its component list is null. Otherwise only star components
        // count, each stored as commitId to value.
        String shopRateInfo = null;
        if (cell != null) {
            List<RateComponent> components = cell.getComponentList();
            if (components != null) {
                JSONObject shopRateInfoObj = new JSONObject();
                try {
                    for (RateComponent component : components) {
                        if (component instanceof StarRateComponent) {
                            StarRateComponent starComponent = (StarRateComponent) component;
                            shopRateInfoObj.put(starComponent.commitId, starComponent.value);
                        }
                    }
                } catch (JSONException ex) {
                    // After a JSON error the partly filled object is still serialized below.
                    ex.printStackTrace();
                }
                shopRateInfo = shopRateInfoObj.toString();
            }
        }
        return shopRateInfo;
    }
}
