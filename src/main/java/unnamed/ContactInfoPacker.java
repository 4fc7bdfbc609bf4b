/*
 * Turns a single-contact JSON reply into a ContactInfoImpl. unpackData reads the data object and
 * takes background image, identity and shop name from its optional ext_sp object. It then lets
 * ContactJsonParser.fillContactInfo add the common fields. Callers read the result with
 * getContactInfo only after a return of 0. packData returns null.
 */
package unnamed;

import android.text.Html;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

class ContactInfoPacker extends ContactJsonParser implements JsonPacker {
    private static final String TAG = ContactInfoPacker.class.getSimpleName();
    private ContactInfoImpl contactInfo;

    protected ContactInfoPacker() {
    }

    @Override
    public String packData() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    public ContactInfoImpl getContactInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.contactInfo;
    }

    @Override
    public int unpackData(String result) {
        Exist.b(Exist.a() ? 1 : 0);
        if (result != null) {
            try {
                CrashReporter.logInfo(TAG, "ContactInfoPacker result:" + result);
                JSONObject data = (new JSONObject(result)).getJSONObject("data");
                // getString throws when user_nick is absent, so such a reply returns -1 before any
                // contact is built.
                AccountUtils.tbIdToHupanId(data.getString("user_nick"));
                // Each call builds a fresh contact. If a later step throws, this partly filled
                // object stays in the field while the method returns -1.
                this.contactInfo = new ContactInfoImpl();
                if (data.has("ext_sp")) {
                    JSONObject extSp = data.getJSONObject("ext_sp");
                    if (extSp.has("bg_image")) {
                        this.contactInfo.setBackgroundImage(extSp.getString("bg_image"));
                    }

                    if (extSp.has("user_identity")) {
                        this.contactInfo.setIdentity(extSp.getInt("user_identity"));
                    }

                    if (extSp.has("shop_name")) {
                        // Shop name may hold HTML, so Html.fromHtml reduces it to plain text
                        // before it is stored.
                        String shopName = Html.fromHtml(extSp.getString("shop_name")).toString();
                        this.contactInfo.setShopName(shopName);
                    }
                }

                this.fillContactInfo(this.contactInfo, data);
                return 0;
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        // Both a null result and any JSON error end here with -1.
        return -1;
    }
}
