/*
 * clone returns copy(), which returns null here unless a subclass overrides copy.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class Prototype{

    public synchronized Prototype copy() {
        return null;
    }

    @Override
    public Object clone() {
        Exist.b(Exist.a() ? 1 : 0);
        return copy();
    }

}
