package android.taobao.common.dataobject;

import java.io.Serializable;

/**
 * One row of a list page. Rows parsed by MTOPListConnectorHelper hold the response's item in data;
 * subclasses carry their fields themselves.
 */
public class ItemDataObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
