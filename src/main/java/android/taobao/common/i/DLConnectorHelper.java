package android.taobao.common.i;

import android.taobao.apirequest.ConnectorHelper;
import android.taobao.util.Parameter;

/**
 * A connector of a list data source: takes the page parameters before each request.
 */
public interface DLConnectorHelper extends ConnectorHelper {
    void setParam(Parameter param);
}
