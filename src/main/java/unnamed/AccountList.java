/*
 * Holds name/value pairs in the order they were added and also indexes them by name without regard
 * to case, so a lookup returns the first pair added under a name while iteration yields every
 * pair, duplicates included.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AccountList
        implements Iterable<NameValuePair> {

    private final List<NameValuePair> items;
    private final Map<String, List<NameValuePair>> itemsByName;

    public AccountList() {
        super();
        this.items = new LinkedList<NameValuePair>();
        this.itemsByName = new HashMap<String, List<NameValuePair>>();
    }

    public void add(final NameValuePair param) {
        if (param != null) {
            // Locale.US keeps lowercasing the same under any default locale, so "ID" always maps
            // to "id".
            String lowerCaseName = param.getName().toLowerCase(Locale.US);
            List<NameValuePair> items = itemsByName.get(lowerCaseName);
            if (items == null) {
                items = new LinkedList<NameValuePair>();
                itemsByName.put(lowerCaseName, items);
            }
            items.add(param);
            this.items.add(param);
        }
    }

    public NameValuePair findByName(final String name) {
        if (name == null) {
            return null;
        }
        String lowerCaseName = name.toLowerCase(Locale.US);
        List<NameValuePair> items = itemsByName.get(lowerCaseName);
        // Returns the earliest pair for the name: after adding Foo=1 then FOO=2, findByName("foo")
        // gives Foo=1.
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    @Override
    public Iterator<NameValuePair> iterator() {
        return Collections.unmodifiableList(this.items).iterator();
    }

    @Override
    public String toString() {
        return this.items.toString();
    }

}
