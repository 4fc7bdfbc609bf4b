/*
 * Sorts components into four ordered lists that callers fill through the lists the getters return;
 * getComponents joins them in the order primary, secondary, tertiary, extra.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentGroups {
	
	private List<Component3> primaryComponents = new ArrayList<Component3>();
	
	private List<Component3> secondaryComponents = new ArrayList<Component3>();
	
	private List<Component3> tertiaryComponents = new ArrayList<Component3>();
	
	private List<Component3> extraComponents = new ArrayList<Component3>();
		
	/**
	 * Returns the list itself, not a copy, so adding to it changes this group.
	 */
	public List<Component3> getPrimaryComponents() {
		return primaryComponents;
	}
	
	public List<Component3> getSecondaryComponents() {
		return secondaryComponents;
	}
	
	public List<Component3> getTertiaryComponents() {
		return tertiaryComponents;
	}

	/**
	 * Empties all four lists in place, so any list already obtained from a getter becomes empty
	 * too.
	 */
	public void clear() {
		primaryComponents.clear();
		secondaryComponents.clear();
		tertiaryComponents.clear();
		extraComponents.clear();
	}

	/**
	 * All components of the groups, primary first; a new list each call.
	 */
	public List<Component3> getComponents() {
		List<Component3> all = new ArrayList<Component3>();
		all.addAll(primaryComponents);
		all.addAll(secondaryComponents);
		all.addAll(tertiaryComponents);
		all.addAll(extraComponents);
		return all;
	}

}
