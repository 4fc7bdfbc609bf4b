/*
 * Turns a layout info's JSON text into a LayoutVO and splits its top-level children into header,
 * main components and bottom bar. parseLayoutData parses the JSON, copies the replacement map,
 * looks up the three reserved children, then asks parseExtraMainLayout for other children marked
 * to sit in the main layout and puts them ahead of the main layout's own children.
 */
package com.taobao.tao.detail.layout;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.LayoutInfo;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.template.android.LayoutVO;

import java.util.ArrayList;
import java.util.Arrays;

public class LayoutFactory {

    /**
     * Child IDs excluded from the extra main-layout scan, since they already become header,
     * components and bottom.
     */
    private final static ArrayList<String> RESERVED_CHILDREN = new ArrayList<String>(Arrays.asList(
                                                                     LayoutConstants.MAIN_LAYOUT_NAVIBAR, 
                                                                     LayoutConstants.MAIN_LAYOUT_COMPONENTS, 
                                                                     LayoutConstants.MAIN_LAYOUT_BOTTOMBAR));

    public static LayoutVO parseLayoutData(LayoutInfo layoutInfo) {

        if(layoutInfo == null || TextUtils.isEmpty(layoutInfo.data))
            return null;

        LayoutVO layoutVO = null;

        // A parse failure is printed and leaves layoutVO null, so the method returns null instead
        // of throwing.
        try {
            layoutVO = JSONObject.parseObject(layoutInfo.data, LayoutVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (layoutVO != null) {
            layoutVO.replaceDataset = layoutInfo.replaceDataMap;
            if (layoutVO.replaceDataset != null && !layoutVO.replaceDataset.isEmpty()) {
                Log.d("LayoutFactory", layoutVO.replaceDataset.toString());
            }
            
            layoutVO.header = layoutVO.getChild(LayoutConstants.MAIN_LAYOUT_NAVIBAR);
            ComponentVO mainLayout = layoutVO.getChild(LayoutConstants.MAIN_LAYOUT_COMPONENTS);
            // components is the main layout child's own list, not a copy, so adding to it below
            // also changes that child's children.
            layoutVO.components = (mainLayout==null) ? null : mainLayout.children;
            layoutVO.bottom = layoutVO.getChild(LayoutConstants.MAIN_LAYOUT_BOTTOMBAR);
            
            // Without a main layout child there is nowhere to put extra components, so flagged
            // children are not collected.
            if(layoutVO.components != null) {
                ArrayList<ComponentVO> extraComponents = parseExtraMainLayout(layoutVO);
                if(extraComponents != null && !extraComponents.isEmpty()) {
                    // Inserted at index 0 in their original child order; for children [navi_bar,
                    // X(inMainLayout=true), main_layout[A, B]] the result is [X, A, B].
                    layoutVO.components.addAll(0, extraComponents);
                }
            }
        }

        return layoutVO;
    }
    
    // Collects non-reserved top-level children flagged to be shown inside the main layout
    private static ArrayList<ComponentVO> parseExtraMainLayout(LayoutVO layoutVO) {
        
        if(layoutVO == null || layoutVO.children == null || layoutVO.children.isEmpty())
            return null;
        
        ArrayList<ComponentVO> customs = null;
        
        for (ComponentVO child : layoutVO.children) {
            if(!RESERVED_CHILDREN.contains(child.ID)) {
                String inMainLayout = child.getParams(LayoutConstants.IN_MAIN_LAYOUT);
                if("true".equals(inMainLayout)) {
                    if(customs == null)
                        customs = new ArrayList<ComponentVO>();
                    customs.add(child);
                }
            }
        }
        
        return customs;
    }
}
