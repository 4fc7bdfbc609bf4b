/*
 * Pairs a section title with its list of charge groups. The title getter maps null to "", while
 * the groups list is returned as stored and may be null.
 */
package unnamed;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CartSection
{
    private String title;
    private List<CartChargeGroup> groups;
    
    public String getTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        return (this.title == null) ? "" : this.title;
    }
    
    public void setTitle(final String title) {
        Exist.b(Exist.a() ? 1 : 0);
        this.title = title;
    }
    
    public List<CartChargeGroup> getGroups() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.groups;
    }
    
    public void setGroups(final List<CartChargeGroup> groups) {
        Exist.b(Exist.a() ? 1 : 0);
        this.groups = groups;
    }
}
