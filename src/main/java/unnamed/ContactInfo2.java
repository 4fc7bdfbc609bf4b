/*
 * Read-only contact profile, which ContactInfoImpl fills from JSON.
 */
package unnamed;

import java.util.List;

public interface ContactInfo2 {
    String getName();

    String getSignature();

    String getAvatar();

    int getGender();

    String getNick();

    List<ContactExtInfo> getExtItems();
}
