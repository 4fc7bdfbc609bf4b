/*
 * Collects contacts from a list reply into a map shared with the caller, and sets UserInfoLoader's
 * cancelled flag on failure. onSuccess expects results[0] to be the raw JSON string. It merges
 * every parsed contact into contacts, replacing entries with the same nick. A reply that fails to
 * parse changes nothing. onCode is ignored.
 */
package unnamed;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

class ContactListCallback implements ResultCallback {
    final UserInfoLoader parent;
    final Map contacts;

    ContactListCallback(UserInfoLoader parent, Map contacts) {
        this.parent = parent;
        this.contacts = contacts;
    }

    @Override
    public void onSuccess(Object... results) {
        Exist.b(Exist.a() ? 1 : 0);
        ContactListPacker packer = new ContactListPacker();
        if (packer.unpackData((String) results[0]) == 0) {
            Map<String, ContactInfo2> contactMap = packer.getContactMap();
            this.contacts.putAll(contactMap);
        }

    }

    @Override
    public void onCode(int code) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onFailure(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        this.parent.cancelled = true;
    }
}
