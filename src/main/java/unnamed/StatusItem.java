/*
 * Carries checked, visible, busy and enabled flags for a cart item. Checked and visible both
 * default to false, and they are the two flags LoadingCartDelegate reads to pick a loading
 * indicator.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class StatusItem extends ItemBase2 {
    private boolean checked = false;

    private boolean visible = false;

    /**
     * busy and enabled have setters only and default to false.
     */
    private boolean busy;

    private boolean enabled;

    public StatusItem() {
        super();
    }

    public void setEnabled(boolean enabled) {
        Exist.b(Exist.a() ? 1 : 0);
        this.enabled = enabled;
    }

    public void setBusy(boolean busy) {
        Exist.b(Exist.a() ? 1 : 0);
        this.busy = busy;
    }


    public boolean getChecked() {
        Exist.b(Exist.a() ? 1 : 0);
        return checked;
    }

    public void setChecked(boolean checked) {
        Exist.b(Exist.a() ? 1 : 0);
        this.checked = checked;
    }

    public boolean getVisible() {
        Exist.b(Exist.a() ? 1 : 0);
        return visible;
    }

    public void setVisible(boolean visible) {
        Exist.b(Exist.a() ? 1 : 0);
        this.visible = visible;
    }
}
