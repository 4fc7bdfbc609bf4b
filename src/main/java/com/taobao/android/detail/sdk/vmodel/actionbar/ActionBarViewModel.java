/*
 * View model for a bar with left, center, right and custom item slots. The no-argument constructor
 * builds only default left and right items, each given a glyph text and a size ratio of 0.375. The
 * other constructor reads a title and an optional background colour from the component's model,
 * then fills the slots from the component's children through ViewModelFactoryManager. A child is
 * skipped if its widget is not an ActionBarItemViewModel or its position names none of the four
 * slots.
 */
package com.taobao.android.detail.sdk.vmodel.actionbar;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * @desc 悬浮框头，有左中右分布
 */
public class ActionBarViewModel extends MainViewModel {

    public ActionBarItemViewModel leftItem;

    public ActionBarItemViewModel centerItem;

    public ActionBarItemViewModel rightItem;

    public ActionBarItemViewModel customItem;

    public String titleText;

    public int bgColor; // 背景色
    /**
     * Set whenever a non-empty colour string is present, even if parsing fails and bgColor falls
     * back to 0.
     */
    public boolean hasBgColor = false;

    public ActionBarViewModel() {
        // This constructor never calls initItems, so centerItem and customItem stay null.
        super(null, null);
        leftItem = new ActionBarItemViewModel(null, null);
        leftItem.text = "\ua07a";
        leftItem.sizeRatio = 0.375;

        rightItem = new ActionBarItemViewModel(null, null);
        rightItem.text = "\ua06a";
        rightItem.sizeRatio = 0.375;
    }

    public ActionBarViewModel(ComponentModel model, NodeBundle bundle) {
        super(model, bundle);

        if (model != null && model.model != null) {
            titleText = model.model.getString("title");
            String color = model.model.getString("bgColor");

            if (!TextUtils.isEmpty(color)) {
                hasBgColor = true;
                try {
                    // Color.parseColor throws IllegalArgumentException for an unrecognised string.
                    // The catch then sets bgColor to 0, which as an ARGB value is fully
                    // transparent.
                    bgColor = Color.parseColor(color);
                } catch (Exception e) {
                    bgColor = 0;
                }
            }
        }
        // This runs even without a title or colour. It dereferences model, so model must be
        // non-null.
        initItems();
    }

    protected void initItems() {
        ViewModelFactoryManager factoryManager = ViewModelFactoryManager.getInstance();
        // Children are processed in order, so when two children name the same position, the later
        // one takes the slot.
        for (ComponentModel itemModel : component.children) {
            try {
                WidgetViewModel item = factoryManager.createWidgetViewModel(itemModel, nodeBundle);

                if (!(item instanceof ActionBarItemViewModel)) {
                    continue;
                }

                ActionBarItemViewModel vm = (ActionBarItemViewModel) item;

                if ("left".equals(vm.position)) {
                    leftItem = vm;
                } else if ("center".equals(vm.position)) {
                    centerItem = vm;
                } else if ("custom".equals(vm.position)) {
                    this.customItem = vm;
                } else if ("right".equals(vm.position)) {
                    rightItem = vm;
                }
            } catch (Exception e) {
                Log.d("ActionBarViewModel", "make widget view model exception.", e);
            }
        }
    }

    @Override
    public int getViewModelType() {
        // 20001 is the id that ViewModelType maps to "navi_bar".
        return 20001;
    }
}
