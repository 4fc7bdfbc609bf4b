/*
 * Builds the request parameter map with a fixed detail_v of 2.0.0 plus any extra parameters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class DescParams implements ParamsProvider2 {
    public Map<String, String> extraParams;

    @Override
    public HashMap<String, String> toParams() {
    	Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("detail_v", "2.0.0");
        if (!EmptyChecks.isEmptyMap(extraParams)) {
            // Extras are copied after detail_v, so an extra entry with that key replaces 2.0.0.
            params.putAll(extraParams);
        }
        return params;
    }

}
