package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The order engine's records of the user's changes that no order answer has taken yet; each
 * record undoes its change when run.
 */
public class ComponentStore {
	private final List<Callback3> changes = new ArrayList<Callback3>();

	public void add(Callback3 change) {
		changes.add(change);
	}

	/**
	 * Undoes the recorded changes, newest first, and forgets them; false when there were none.
	 */
	public boolean undoAll() {
		boolean any = !changes.isEmpty();
		for (int i = changes.size() - 1; i >= 0; i--) {
			changes.get(i).run();
		}
		changes.clear();
		return any;
	}

	public void clear() {
		changes.clear();
	}
}
