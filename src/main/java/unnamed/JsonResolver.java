/*
 * Walks a fastjson value tree and renders each string leaf through TemplateEngine against the
 * given data. Objects and arrays are rewritten in place, and the same instance is returned. Any
 * other value type, such as a number or boolean, resolves to null, so a numeric field nested in an
 * object is replaced by null.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class JsonResolver {
	public static Object resolveValues(JSONObject data, Object value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        Object ev;
        if(value == null) {
            ev = null;
        } else if(value instanceof String) {
            ev = TemplateEngine.render(data, (String)value);
        } else if(value instanceof JSONObject) {
            Iterator iterator = ((JSONObject)value).entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry)iterator.next();
                // setValue writes the rendered value back through the entry during iteration, so
                // the object's structure is never changed while it is being iterated.
                entry2.setValue(JsonResolver.resolveValues(data, entry2.getValue()));
            }

            ev = value;
        } else if(value instanceof JSONArray) {
            JSONArray array = (JSONArray)value;
            List list = new ArrayList();
            Iterator iterator1 = array.iterator();

            while(iterator1.hasNext()) {
                Object eval = iterator1.next();
                list.add(JsonResolver.resolveValues(data, eval));
            }

            // Results are first collected in a separate list, so the array is not changed while
            // its own iterator is in use.
            array.clear();
            array.addAll(list);
            ev = value;
        } else {
            ev = null;
        }

        return ev;
    }
}
