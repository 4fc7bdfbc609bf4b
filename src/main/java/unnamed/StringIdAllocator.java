/*
 * Gives each string key a stable int id: a new key gets baseId plus a running count, and a known
 * key gets its stored id. With base 1000, "a" gets 1001, "b" gets 1002, and "a" again gets 1001.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringIdAllocator {
    
    private int baseId = 0;
    private int counter = 0;
    
    private Map<String, Integer> ids = new HashMap<String, Integer>();
    
    public StringIdAllocator(int baseId) {
        this.baseId = baseId;
    }
    
    public int allocateId(String key) {
        int id;
        Integer value = this.ids.get(key);
        if(value == null) {
            id = ++this.counter;
            id += this.baseId;
            
            this.ids.put(key, id);
        } else {
            id = value.intValue();
        }
        
        return id;
    }
}
