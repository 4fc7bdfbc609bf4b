/*
 * Wraps one JSON object describing an operation entry and reads its name, url and action strings
 * on demand. Each getter returns null when its key is absent.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class OperateItem {
    /**
     * Held by reference and never copied here, so later edits to the same JSONObject show up in
     * the getters.
     */
    private JSONObject data;

    public OperateItem(JSONObject data) {
        // Rejecting null at construction means every getter can call data without a null check.
        if (data == null) {
            throw new IllegalStateException();
        }
        this.data = data;
    }

    public String getName() {
        Exist.record(Exist.probe() ? 1 : 0);
        return data.getString("name");
    }

    public String getUrl() {
        Exist.record(Exist.probe() ? 1 : 0);
        return data.getString("url");
    }

    public String getAction() {
        Exist.record(Exist.probe() ? 1 : 0);
        return data.getString("action");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return "[name=" + getName() + ", url=" + getUrl() + ", action=" + getAction() + "]";
    }
}
