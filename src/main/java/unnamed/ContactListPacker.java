/*
 * Parses a reply whose data array holds many contacts into a map keyed by converted user nick.
 * Each element is filled by ContactJsonParser.fillContactInfo. An element whose user_nick cannot
 * be read is logged and skipped. A missing or malformed data array makes unpackData return -1.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

class ContactListPacker extends ContactJsonParser implements JsonPacker {
    private static final String TAG = ContactListPacker.class.getSimpleName();
    /**
     * The map is created once per packer, so repeated unpackData calls on one instance add to the
     * same map.
     */
    private Map<String, ContactInfo2> contactMap = new HashMap<>();

    protected ContactListPacker() {
    }

    public Map<String, ContactInfo2> getContactMap() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.contactMap;
    }

    @Override
    public String packData() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public int unpackData(String result) {
        Exist.b(Exist.a() ? 1 : 0);
        if (result != null) {
            try {
                CrashReporter.logInfo(TAG, "ContactListPacker result:" + result);
                JSONObject json = new JSONObject(result);
                JSONArray data = json.getJSONArray("data");
                int length = data.length();

                for(int index = 0; index < length; ++index) {
                    JSONObject contactJson = data.optJSONObject(index);

                    try {
                        // The key is the nick after AccountUtils.tbIdToHupanId, the same value
                        // fillContactInfo stores as the contact's nick.
                        String nick = AccountUtils.tbIdToHupanId(contactJson.getString("user_nick"));
                        ContactInfoImpl contactInfo = new ContactInfoImpl();
                        this.fillContactInfo(contactInfo, contactJson);
                        // A repeated nick overwrites the earlier contact.
                        this.contactMap.put(nick, contactInfo);
                    } catch (JSONException e) {
                        CrashReporter.logWarnException(TAG, e);
                    }
                }

                // Returns 0 even when every element was skipped and the map is empty.
                return 0;
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        return -1;
    }
}
