/*
 * Shared base for the contact packers. fillContactInfo copies profile fields from one contact JSON
 * object into a ContactInfoImpl. Each field is read in its own try block, so a missing or
 * malformed field leaves only that field unset and the rest still fill. Text fields that may hold
 * HTML are decoded to plain text with Html.fromHtml.
 */
package unnamed;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContactJsonParser {
    private static final String TAG = ContactJsonParser.class.getSimpleName();

    protected ContactJsonParser() {
    }

    /**
     * A null json is ignored. contactInfo must not be null, since every branch calls a setter on
     * it.
     */
    protected void fillContactInfo(ContactInfoImpl contactInfo, JSONObject json) {
        if (json != null) {
            try {
                // user_nick and avatar are read without a has check. When either key is absent,
                // getString throws, the exception is swallowed with no log, and the field stays
                // null.
                contactInfo.setNick(AccountUtils.tbIdToHupanId(json.getString("user_nick")));
            } catch (JSONException e) {
            }

            try {
                if (json.has("signature")) {
                    contactInfo.setSignature(Html.fromHtml(json.getString("signature")).toString());
                }
            } catch (JSONException e) {
            }

            try {
                contactInfo.setAvatar(json.getString("avatar"));
            } catch (JSONException e) {
            }

            try {
                if (json.has("name")) {
                    contactInfo.setName(Html.fromHtml(json.getString("name")).toString());
                }
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
            }

            try {
                if (json.has("gender")) {
                    String gender = json.getString("gender");
                    // 男 (male) maps to 1, 女 (female) to 0 and any other text to -1. When the key
                    // is absent, the constructor default of -2 remains, which tells a missing
                    // gender apart from an unknown one.
                    if ("男".equals(gender)) {
                        contactInfo.setGender(1);
                    } else if ("女".equals(gender)) {
                        contactInfo.setGender(0);
                    } else {
                        contactInfo.setGender(-1);
                    }
                }
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
            }

            try {
                if (json.has("region")) {
                    contactInfo.setRegion(json.getString("region"));
                }
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
            }

            if (json.has("ext")) {
                try {
                    JSONArray extArray = json.getJSONArray("ext");
                    // An empty array leaves extItems null rather than an empty list.
                    if (extArray != null && extArray.length() > 0) {
                        List<ContactExtInfo> extItems = new ArrayList<>();
                        int length = extArray.length();

                        for(int index = 0; index < length; ++index) {
                            ContactExtInfoImpl extInfo = new ContactExtInfoImpl();
                            JSONObject extJson = extArray.getJSONObject(index);
                            if (extJson.has("display_name")) {
                                extInfo.setName(Html.fromHtml(extJson.getString("display_name")).toString());
                            }

                            // optInt gives 0 when type or index is missing or not a number.
                            extInfo.setType(Integer.valueOf(extJson.optInt("type")));
                            extInfo.setIndex(extJson.optInt("index"));
                            if (extJson.has("display_content")) {
                                extInfo.setContent(Html.fromHtml(extJson.getString("display_content")).toString());
                            }

                            if (extJson.has("action")) {
                                extInfo.setAction(Html.fromHtml(extJson.getString("action")).toString());
                            }

                            extItems.add(extInfo);
                        }

                        contactInfo.setExtItems(extItems);
                    }
                } catch (JSONException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
            }
        }

    }
}
