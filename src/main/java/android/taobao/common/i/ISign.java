package android.taobao.common.i;

import java.util.AbstractMap;

/**
 * Signs a request's parameters; set on TaoApiRequest and TopApiRequest by the app.
 */
public interface ISign {
    String getSign(AbstractMap<String, String> params);
}
