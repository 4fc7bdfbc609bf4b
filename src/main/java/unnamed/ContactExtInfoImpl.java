/*
 * Holds one extra profile item from a contact's ext array, built by ContactJsonParser. Name,
 * content and action hold HTML-decoded text. Type and index are 0 when the JSON lacks them. Only
 * name and content are exposed through ContactExtInfo; the other three fields have setters alone.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class ContactExtInfoImpl implements ContactExtInfo {
    private String name;
    private String content;
    private Integer type;
    private int index;
    private String action;

    public ContactExtInfoImpl() {
    }

    @Override
    public String getName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        Exist.b(Exist.a() ? 1 : 0);
        this.name = name;
    }

    @Override
    public String getContent() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.content;
    }

    public void setContent(String content) {
        Exist.b(Exist.a() ? 1 : 0);
        this.content = content;
    }

    public void setType(Integer type) {
        Exist.b(Exist.a() ? 1 : 0);
        this.type = type;
    }

    public void setAction(String action) {
        Exist.b(Exist.a() ? 1 : 0);
        this.action = action;
    }

    public void setIndex(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        this.index = index;
    }
}
