/*
 * Prunes and rewrites a parsed layout against the loaded detail model before it is shown.
 * filterLayoutData picks the placeholder map and fills placeholders in the header, then
 * filterComponents keeps only components whose type-specific check passes against the model, fills
 * their placeholders, adds weapp or H5 params, and collapses adjacent dividers. Components, their
 * params and the layout's component list are changed in place and the same LayoutVO is returned.
 */
package com.taobao.tao.detail.layout;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.TipDO;
import com.taobao.detail.domain.meal.ComboInfo;
import com.taobao.detail.domain.template.android.BaseDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.template.android.LayoutVO;
import com.taobao.tao.detail.model.DetailModel;
import com.taobao.tao.detail.uimodel.CommentVO;
import com.taobao.tao.detail.uimodel.GuaranteeItemVO;
import com.taobao.tao.detail.uimodel.SellerVO;
import com.taobao.tao.detail.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutFilter {
    
    private static final String TAG = "LayoutFilter";

    public static LayoutVO filterLayoutData(LayoutVO layoutVO, DetailModel model) {
        
        if (layoutVO == null) {
            return null;
        }
        
        // Without a model nothing can be checked, so the layout is returned unfiltered,
        // placeholders included.
        if (model == null) {
            return layoutVO;   
        }
        
        Map<String, String> replaceData = layoutVO.replaceDataset;
        // The layout's own map wins; otherwise the model's layout data map is used, and any
        // exception on that chain (such as a null link) leaves replaceData null, which disables
        // substitution.
        if (replaceData == null || replaceData.isEmpty()) {
            replaceData = null;
            try {
                replaceData = model.getDetailVO()
                                   .layoutData
                                   .replaceDataMap;
            } catch (Exception e) {
            }
        }
        
        filterHeader(layoutVO, model, replaceData);
        filterComponents(layoutVO, model, replaceData);

        return layoutVO;
    }

    /**
     * The header gets placeholder substitution only; it is never removed.
     */
    private static void filterHeader(LayoutVO layoutVO, DetailModel model, Map<String, String> replaceData) {
        if (layoutVO.header != null) {
            replaceElementParams(layoutVO.header, replaceData);
        }
    }

    private static void filterComponents(LayoutVO layoutVO, DetailModel model, Map<String, String> replaceData) {

        if (layoutVO.components == null || layoutVO.components.isEmpty()) {
            return;
        }

        // Kept components are collected in a new list that replaces layoutVO.components at the
        // end, so dropped ones never need removing mid-loop.
        ArrayList<ComponentVO> components = new ArrayList<ComponentVO>();
        ComponentVO component = null;
        int len = layoutVO.components.size();

        for (int i = 0; i < len; i++) {
            component = layoutVO.components.get(i);
            // Each clause tests the type first, so only the check for the component's own type
            // runs; any other type, including null, fails all four and is dropped.
            if ((LayoutConstants.NATIVE.equals(component.type) && filterNativeComponent(component, model))
                    || (LayoutConstants.PUTI.equals(component.type) && filterPutiComponent(component, model))
                    || (LayoutConstants.WEAPP.equals(component.type) && filterWeappComponent(component, model))
                    || (LayoutConstants.H5.equals(component.type) && filterH5Component(component, model))) {

                // Substitution runs before the H5 update because that update folds params into the
                // URL and then clears them; params added by the weapp update are not substituted.
                replaceElementParams(component, replaceData);

                if (LayoutConstants.WEAPP.equals(component.type)) {
                    updateWeappComponent(component, model);
                } else if (LayoutConstants.H5.equals(component.type)) {
                    updateH5Component(component);
                }

                components.add(component);
            } else {
                Log.w(TAG, String.format("Component removed : id=%s, type=%s, key=%s", component.ID, component.type, component.key));
            }
        }

        // Divider collapsing runs on the survivors, so dividers that became adjacent once a
        // component between them was dropped are also merged.
        layoutVO.components = filterDivision(components);
    }

    /**
     * A component counts as a divider by its key alone, whatever its type.
     */
    private static boolean isDivision(ComponentVO component) {
        return LayoutConstants.DIVIDER.equals(component.key) || LayoutConstants.DIVIDER2.equals(component.key);
    }
    
    // Drops one of each pair of adjacent dividers
    private static ArrayList<ComponentVO> filterDivision(ArrayList<ComponentVO> components) {
        
        // Lists of two or fewer are returned as they are, even if both are dividers.
        if(components == null || components.size() <= 2)
            return components;
        
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        
        // Walks backwards recording i-1 for each divider pair, so indexes come out descending and
        // earlier removals don't shift later ones. For [A, D1, D2, D3, B] this records 2 then 1,
        // leaving [A, D3, B]: a run keeps only its last divider.
        for(int i = components.size() - 1; i > 0; i--) {
            if(isDivision(components.get(i)) && isDivision(components.get(i-1))) {
                indexes.add(i-1);
            }
        }
        
        for(Integer index : indexes) {
            components.remove(components.get(index.intValue()));
        }
        
        return components;
    }

    private static boolean filterNativeComponent(ComponentVO component, DetailModel model) {

        // A component with no key is dropped; a key with no rule below passes.
        if (component == null || !LayoutConstants.NATIVE.equals(component.type) || TextUtils.isEmpty(component.key)
                || model == null) {
            return false;
        }

        if (LayoutConstants.EBOOK.equals(component.key)) {
            if (model.getEbook() == null) {
                return false;
            }
        } else if (LayoutConstants.BANNER.equals(component.key)) {
            if (component.params == null) {
                return false;
            }
            String dataKey = component.params.get(LayoutConstants.DATAKEY);
            if (TextUtils.isEmpty(dataKey)) {
                return false;
            }
            // Banner kept only when the tips map has a non-empty list under the component's
            // dataKey param.
            Map<String, List<TipDO>> tips = model.getDetailVO().tips;
            List<TipDO> banners = (tips == null) ? null : tips.get(dataKey);
            if(banners == null || banners.isEmpty()) {
                return false;
            }
        } else if (LayoutConstants.SKU.equals(component.key)) {
            if(!model.hasSkuFragment()) {
                return false;
            }
        } else if (LayoutConstants.HOTACTIVITY_MARKET.equals(component.key)
                || LayoutConstants.SEEBUYMORE_MARKET.equals(component.key)) {
            if (!model.isSuperMarket()) {
                return false;
            }
        } else if (LayoutConstants.PROMOTION.equals(component.key)) {
            TipDO tip = model.getBigSaleTip();
            if(tip == null || TextUtils.isEmpty(tip.logo) || TextUtils.isEmpty(tip.txt)) {
                return false;
            }
        } else if (LayoutConstants.SALEINFO.equals(component.key)) {
            List<GuaranteeItemVO> guarantees = model.getGuarantees();
            // Sale info stays when there are guarantees or a promotion; it goes only when both are
            // missing.
            if((guarantees == null || guarantees.isEmpty()) && model.getPromotion() == null) {
                return false;
            }
        } else if (LayoutConstants.SUBINFO.equals(component.key)) {
            List<String> subInfos = model.getSubInfos();
            if(subInfos == null || subInfos.isEmpty()) {
                return false;
            }
        } else if (LayoutConstants.RATEHEADER.equals(component.key)) {
            if(model.getComment() == null) {
                return false;
            }
        } else if (LayoutConstants.RATETAGS.equals(component.key)) {
            CommentVO commentVO = model.getComment();
            if(commentVO == null || commentVO.tagList == null || commentVO.tagList.isEmpty()) {
                return false;
            }
        } else if (LayoutConstants.RATESINGLE.equals(component.key)) {
            CommentVO commentVO = model.getComment();
            if(commentVO == null || commentVO.rateList == null || commentVO.rateList.isEmpty()) {
                return false;
            }
        } else if (LayoutConstants.RATEBOTTOM.equals(component.key)) {
            CommentVO commentVO = model.getComment();
            if(commentVO == null) {
                return false;
            } else {
                try {
                    // Rate bottom needs commentNum above 1: "1" or "0" drop it, "2" keeps it, and
                    // a null or non-numeric count throws and also drops it.
                    int num = Integer.parseInt(commentVO.commentNum);
                    if(num <= 1)
                        return false;
                } catch (Exception e) {
                    return false;
                }
            }
        } else if (LayoutConstants.SHOPHEADER.equals(component.key)) {
            SellerVO seller = model.getSeller();
            if(seller == null || !seller.visuable) {
                return false;
            }
        } else if (LayoutConstants.SHOPDSR.equals(component.key)) {
            SellerVO seller = model.getSeller();
            if(seller == null || seller.evaluateInfo == null) {
                return false;
            }
        } else if (LayoutConstants.SHOPINFO.equals(component.key)) {
            SellerVO seller = model.getSeller();
            if(seller == null || seller.counts == null || seller.counts.isEmpty()) {
                return false;
            }
        } else if (LayoutConstants.SHOPBOTTOM.equals(component.key)) {
            // Shop bottom is judged by the component's own children, not by model data.
            if(component.children == null || component.children.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    private static boolean filterPutiComponent(ComponentVO component, DetailModel model) {

        // Any puti component with a key is kept; the model is not consulted.
        if (component == null || !LayoutConstants.PUTI.equals(component.type) 
        		|| TextUtils.isEmpty(component.key)
        		|| TextUtils.isEmpty(component.key)) {
            return false;
        }

        return true;
    }

    private static boolean filterWeappComponent(ComponentVO component, DetailModel model) {

        if (component == null || !LayoutConstants.WEAPP.equals(component.type) || TextUtils.isEmpty(component.ID)
                || model == null) {
            return false;
        }

        // A weapp component is kept only if some weapp in the model's list has an identifier equal
        // to its ID; a null list drops it.
        List<TBDetailResultVO.WeAppItemModel> weapps = model.getWeappList();
        if (weapps == null) {
            return false;
        }

        for (TBDetailResultVO.WeAppItemModel weapp : weapps) {
            if (component.ID.equals(weapp.identifier)) {
                return true;
            }
        }

        return false;
    }

    private static void updateWeappComponent(ComponentVO component, DetailModel model) {

        // O2O: the "o2o" extra is stringified and reparsed as JSON to read weapp_name; if that
        // extra or its weapp_name is missing, the throwable is printed before params are touched.
        if (LayoutConstants.O2O.equals(component.key)) {
            TBDetailResultVO result = model.getDetailVO();
            try {
                JSONObject data = JSONObject.parseObject(result.extras.get("o2o").toString());
                String weappName = data.get("weapp_name").toString();

                if (component.params == null) {
                    component.params = new HashMap<String, String>();
                }

                component.params.put(LayoutConstants.WEAPP_NAME, weappName);
                component.params.put(LayoutConstants.WEAPP_TRACKNAME, "TBTradeDetail_POI");
                component.params.put(LayoutConstants.WEAPP_ASYNC, "false");

                Map<String, Object> paramsMap = new HashMap<String, Object>();
                // weapp_params holds the model params wrapped as {"params": ...} in JSON.
                paramsMap.put("params", model.getParams());
                component.params.put(LayoutConstants.WEAPP_PARAMS, JSON.toJSONString(paramsMap));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else if (LayoutConstants.COMBO.equals(component.key)) {

            if (component.params == null) {
                component.params = new HashMap<String, String>();
            }

            component.params.put(LayoutConstants.WEAPP_NAME, LayoutConstants.DYNAMIC_COMBO);
            component.params.put(LayoutConstants.WEAPP_TRACKNAME, "TBTradeDetail_Collection");

            ComboInfo meal = model.getComboInfo();
            // A combo without asynUrl is marked synchronous and gets no weapp_params from here;
            // otherwise the whole ComboInfo is serialized into weapp_params.
            if (meal.asynUrl == null) {
                component.params.put(LayoutConstants.WEAPP_ASYNC, "false");
            } else {
                component.params.put(LayoutConstants.WEAPP_ASYNC, "true");
                component.params.put(LayoutConstants.WEAPP_PARAMS, JSON.toJSONString(meal));
            }
        }
    }

    private static boolean filterH5Component(ComponentVO component, DetailModel model) {

        // H5 needs a non-empty key, because the key is used as the page URL.
        if (component == null || !LayoutConstants.H5.equals(component.type) || TextUtils.isEmpty(component.key)) {
            return false;
        }

        return true;
    }

    // The component key is the page URL; params are folded into its query string
    private static void updateH5Component(ComponentVO component) {
        String url = component.key;

        if (component.params == null) {
            component.params = new HashMap<String, String>();
            component.params.put("url", url);
        } else {
            // Each param is appended with UrlUtils.appendQuery in the map's iteration order; an
            // empty map leaves the URL as the bare key.
            for (String name : component.params.keySet()) {
                String param = component.params.get(name);
                url = UrlUtils.appendQuery(url, name, param);
            }
            // Afterwards params hold only "url", so the original params no longer appear on their
            // own.
            component.params.clear();
            component.params.put("url", url);
        }

        Log.d(TAG, String.format("H5 component : id=%s, url=%s", component.ID, url));
    }
    
    private static void replaceElementParams(BaseDataVO component, Map<String, String> replaceData) {
        
        // With no replacement data, placeholders stay unfilled and empty params are not pruned,
        // for this element and its whole subtree.
        if(component == null || replaceData == null || replaceData.isEmpty())
            return;
        
        doReplaceParams(component, replaceData);
        
        // Recurses into children and actions, so every nested element gets the same substitution;
        // depth follows the nesting of the layout.
        if(component instanceof ComponentVO) {
            ComponentVO parent = (ComponentVO)component;
            if(parent.children != null && !parent.children.isEmpty()) {
                for(int i = 0; i < parent.children.size(); i++) {
                    replaceElementParams(parent.children.get(i), replaceData);
                }
            }
            
            if(parent.actions != null && !parent.actions.isEmpty()) {
                for(int i = 0; i < parent.actions.size(); i++) {
                    replaceElementParams(parent.actions.get(i), replaceData);
                }
            }
        }
    }

    // Substitutes ${name} placeholders in param values and drops empty params
    private static void doReplaceParams(BaseDataVO component, Map<String, String> replaceData) {
        
        if(component.params == null || component.params.isEmpty())
            return;
        
        ArrayList<String> removalList = new ArrayList<String>();
        // Non-greedy, so "a=${x}&b=${y}" yields the two matches ${x} and ${y} instead of one
        // spanning both.
        Pattern pattern = Pattern.compile("\\$\\{.*?\\}");
        StringBuffer buffer = new StringBuffer();
        
        for(String key : component.params.keySet()) {
            String value = component.params.get(key);
            if(TextUtils.isEmpty(value)) {
                removalList.add(key);
            } else {
                // The buffer is shared across keys and must be reset, or the previous value would
                // be prefixed.
                buffer.setLength(0);
                Matcher m = pattern.matcher(value);
                while(m.find()) {
                    String expr = m.group();
                    // Strips the leading "${" and trailing "}" to get the lookup name.
                    String param = expr.substring(2, expr.length() - 1);
                    String replacement = replaceData.get(param);
                    Log.d("LayoutFilter", String.format("dynamic param replaced = \"%s\":(\"%s\", \"%s\")", key, param, replacement));
                    // Missing or empty replacements become "", so "id=${itemId}" becomes "id=123"
                    // with itemId=123 and "id=" without it.
                    if(TextUtils.isEmpty(replacement)) {
                        replacement = "";
                    } 
                    // quoteReplacement keeps '$' and '\' in the value literal instead of being
                    // read as group references.
                    m.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
                }
                m.appendTail(buffer);
                
                // Overwriting the value of a key already present is not a structural change, so
                // iterating the key set can go on; removals are structural for the standard maps,
                // hence collected and applied after the loop.
                component.params.put(key, buffer.toString());
            }
        }
        
        if(!removalList.isEmpty()) {
            for(int i = 0; i < removalList.size(); i++) {
                component.params.remove(removalList.get(i));
            }
            removalList.clear();
            // A map emptied by removal becomes null, so later code must handle null params.
            if(component.params.isEmpty())
                component.params = null;
        }
    }
}
