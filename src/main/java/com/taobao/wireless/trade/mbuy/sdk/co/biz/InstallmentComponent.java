/*
 * Wraps an installment component whose state lives in its JSON fields: "valid" drives selection
 * and status, "checked" drives enablement, "selectedNum" picks a detail by id, and "coType" of "1"
 * marks try-and-buy. Construction and reload check validity against two global switches and parse
 * "details" into InstallmentDetail objects. Setters record a change in the engine's component
 * store, write the field, then notify the engine and linked components.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

import unnamed.InstallmentCheckedChange;
import unnamed.InstallmentSelectedNumChange;
import unnamed.InstallmentDetail;
import unnamed.SelectionState;

/**
 * 分期引导
 */
public class InstallmentComponent extends Component implements SelectionState {

    /**
     * 意向下单支持开关
     */
    public static boolean allowTryAndBuy;

    /**
     * 分期不可用时是否使用
     */
    public static boolean allowDisabled;

    private List<InstallmentDetail> details;

    /**
     * Both accessors hand back the component's own fields object, so edits through them change
     * live state.
     */
    public static JSONObject getFields(InstallmentComponent co) {
        return co.fields;
    }

    public static JSONObject getFieldsView(InstallmentComponent co) {
        return co.fields;
    }

    public InstallmentComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);

        // Try-and-buy data is rejected unless allowTryAndBuy is on; invalid data is rejected
        // unless allowDisabled is on, in which case it starts as DISABLE.
        if (getCoType() == InstallmentCoType.TRY_AND_BUY && !allowTryAndBuy) {
            throw new IllegalArgumentException();
        }

        if (!isValid()) {
            if (allowDisabled) {
                setStatus(ComponentStatus.DISABLE);
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            setStatus(ComponentStatus.NORMAL);
        }

        // Details stay null for try-and-buy or invalid data; parseDetails throws if the array is
        // missing.
        if (getCoType() != InstallmentCoType.TRY_AND_BUY) {
            if (isValid()) {
                details = parseDetails(fields.getJSONArray("details"));
            }
        }
    }

    @Override
    public void reload(JSONObject object) {
        super.reload(object);
        // A valid reload reselects, unregisters the key and syncs key state to checked; an invalid
        // one clears checked, forces key state false and registers the key.
        if (this.isValid()) {
            setSelected(true);
            engine.unregisterKey(this.getKey());
            engine.setKeyState(this.isChecked(), this.getKey());
            // Parse failures are swallowed, leaving the earlier details in place.
            try {
                if (getCoType() != InstallmentCoType.TRY_AND_BUY) {
                    details = parseDetails(fields.getJSONArray("details"));
                }
            } catch (Throwable e) {
            }
        } else {
            setSelected(false);
            engine.setKeyState(false, this.getKey());
            engine.registerKey(getKey());
        }
    }

    @Override
    public boolean isSelected() {
        return isValid();
    }

    @Override
    public boolean isEnabled() {
        return isChecked();
    }

    @Override
    public void setSelected(boolean selected) {
        // HIDDEN components keep their status and checked flag.
        if (getStatus() == ComponentStatus.HIDDEN) {
            return;
        }
        if (selected) {
            setStatus(ComponentStatus.NORMAL);
        } else {
            setStatus(ComponentStatus.DISABLE);
            fields.put("checked", false);
        }
    }

    public String getDisplay() {
        return fields.getString("display");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean check) {
        // Unchecking also forces the engine's key state to false before notifications fire.
        engine.getComponentStore().add(new InstallmentCheckedChange(this, check));
        fields.put("checked", check);
        engine.onComponentChanged(this);

        if (!check) {
            engine.setKeyState(false, this.getKey());
        }

        postSetNotification();
        notifyLinkageDelegate();
    }

    public boolean isValid() {
        return fields.getBooleanValue("valid");
    }

    public String getWarning() {
        return fields.getString("warning");
    }

    public int getSelectedNum() {
        return fields.getIntValue("selectedNum");
    }

    public void setSelectedNum(int selectedNum) {
        // No-op when unchanged; the change object keeps the old number, e.g. moving from 3 to 6
        // records 3.
        if (selectedNum != this.getSelectedNum()) {
            engine.getComponentStore().add(new InstallmentSelectedNumChange(this, this.getSelectedNum()));
            fields.put("selectedNum", selectedNum);
            engine.onComponentChanged(this);
            postSetNotification();
            notifyLinkageDelegate();
        }
    }

    public List<InstallmentDetail> getDetails() {
        return details;
    }

    private List<InstallmentDetail> parseDetails(JSONArray detailArray) {
        if (detailArray == null) {
            throw new IllegalStateException();
        }
        List<InstallmentDetail> details = new ArrayList<InstallmentDetail>(detailArray.size());
        for (Object o : detailArray) {
            details.add(new InstallmentDetail((JSONObject) o));
        }
        return details;
    }

    /**
     * Linear search; null when details were never parsed or no id matches.
     */
    public InstallmentDetail getDetailById(int id) {
        if (details == null) {
            return null;
        }
        for (InstallmentDetail detail : details) {
            if (id == detail.getId()) {
                return detail;
            }
        }
        return null;
    }

    /**
     * selectedNum serves as the detail id; an unmatched id yields an empty string.
     */
    public String getSelectedText() {
        InstallmentDetail installmentDetail = getDetailById(getSelectedNum());
        return (installmentDetail != null) ? installmentDetail.getText() : "";
    }

    public enum InstallmentCoType {
        NORMAL, TRY_AND_BUY
    }

    public InstallmentCoType getCoType() {
        // Only exactly "1" is TRY_AND_BUY; null or anything else is NORMAL.
        return "1".equals(fields.getString("coType")) ? InstallmentCoType.TRY_AND_BUY : InstallmentCoType.NORMAL;
    }
}
