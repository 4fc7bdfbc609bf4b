/*
 * Carries an owner nick value, read back through its getter.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class JaeApiContext {
	private String ownerNick;

	public String getOwnerNick() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.ownerNick;
	}
}
