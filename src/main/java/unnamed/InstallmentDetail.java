package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * One choice of the installment component's "details": {"id": number of instalments,
 * "text": what the picker shows for it}. The component's selectedNum holds the chosen id.
 */
public class InstallmentDetail {

    private final JSONObject data;

    public InstallmentDetail(JSONObject data) {
        this.data = data;
    }

    public int getId() {
        return data.getIntValue("id");
    }

    public String getText() {
        return data.getString("text");
    }
}
