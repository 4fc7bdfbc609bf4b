/*
 * Holds one integer status. StatusPacker stores 0 when the reply value is 1, and 1 for any other
 * value.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class StatusInfoImpl implements StatusInfo {
    private int status;

    protected StatusInfoImpl() {
    }

    public void setStatus(int status) {
        Exist.b(Exist.a() ? 1 : 0);
        this.status = status;
    }

    @Override
    public int getStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.status;
    }
}
