package com.taobao.android.detail.sdk.structure;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.template.RuleModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.ComponentFilter;

/**
 * 详情主页面的引擎：把接口数据解析成节点（parseNodeBundle），再按页面模板把组件做成视图模型（buildMainStructure）。
 * The template is the asset detail_main_layout.json: "main" lists the main-area components (key,
 * ruleId, children), "bottomBar" is the bottom bar's component (its children are its buttons); "rules" (key -> ruleId -> rule) and "actions" (id -> action) give their rules.
 */
public class MainStructureEngine implements ComponentFilter {

    public static final String LAYOUT_ASSET = "detail_main_layout.json";

    private JSONObject layout = new JSONObject();

    /** The template read once: the asset can't change while the app runs. */
    private static volatile JSONObject loadedLayout;

    /** Loads the page template from the app's assets; answers this engine, so a build can follow. */
    public MainStructureEngine loadLayout(Context context) {
        if (loadedLayout != null) {
            layout = loadedLayout;
            return this;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(LAYOUT_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONObject parsed = JSON.parseObject(new String(out.toByteArray(), "UTF-8"));
            if (parsed != null) {
                layout = parsed;
                loadedLayout = parsed;
            }
        } catch (Exception e) {
            layout = new JSONObject();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return this;
    }

    /** Parses the API's answer; the nodes stand under "data" in a gateway answer, else at the top. */
    public NodeBundle parseNodeBundle(String json) {
        JSONObject root = JSON.parseObject(json);
        if (root == null) {
            return null;
        }
        JSONObject data = root.getJSONObject("data");
        return new NodeBundle(data != null ? data : root);
    }

    /** Builds the main list from the template's components; components without a valid model are left out. */
    public MainStructure buildMainStructure(NodeBundle nodeBundle) {
        if (nodeBundle == null) {
            return null;
        }
        MainStructure structure = new MainStructure(new NodeBundleWrapper(nodeBundle));
        JSONArray components = layout.getJSONArray("main");
        if (components != null) {
            for (int i = 0; i < components.size(); i++) {
                JSONObject component = components.getJSONObject(i);
                if (component == null) {
                    continue;
                }
                MainViewModel viewModel = ViewModelFactoryManager.getInstance()
                        .createMainViewModel(new ComponentModel(component, this), nodeBundle);
                if (viewModel != null && viewModel.isValid()) {
                    structure.mainList.add(viewModel);
                }
            }
        }
        JSONObject bottomBar = layout.getJSONObject("bottomBar");
        if (bottomBar != null) {
            BottomBarBaseViewModel viewModel = ViewModelFactoryManager.getInstance()
                    .createBottomBarViewModel(new ComponentModel(bottomBar, this), nodeBundle);
            if (viewModel != null && viewModel.isValid()) {
                structure.bottomBar = viewModel;
            }
        }
        return structure;
    }

    @Override
    public RuleModel getRule(String key, String ruleId) {
        JSONObject rules = layout.getJSONObject("rules");
        JSONObject byKey = rules == null || key == null ? null : rules.getJSONObject(key);
        JSONObject rule = byKey == null || ruleId == null ? null : byKey.getJSONObject(ruleId);
        return rule == null ? null : new RuleModel(rule);
    }

    @Override
    public ActionModel getAction(String actionId) {
        JSONObject actions = layout.getJSONObject("actions");
        JSONObject action = actions == null || actionId == null ? null : actions.getJSONObject(actionId);
        return action == null ? null : new ActionModel(action);
    }
}
