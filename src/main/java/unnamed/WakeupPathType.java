/*
 * TypeReference subclass whose generic argument makes fastjson parse wakeup_path into
 * HashMap<String, String>.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class WakeupPathType extends TypeReference<HashMap<String, String>>
{
    final AdConfigObserver owner;

    WakeupPathType(AdConfigObserver owner)
    {
        this.owner = owner;
    }
}
