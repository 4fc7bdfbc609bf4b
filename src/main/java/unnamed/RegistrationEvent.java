/*
 * Event carrying the alias result of push registration, with priority 1.
 */
package unnamed;

public class RegistrationEvent implements Prioritized {

	final String alias;

	public RegistrationEvent(String alias) {
		this.alias = alias;
	}

	@Override
	public int getPriority() {
		return 1;
	}

}
