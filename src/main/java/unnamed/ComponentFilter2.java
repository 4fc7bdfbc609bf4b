/*
 * Takes a component list and returns the components a filter keeps.
 */
package unnamed;

import java.util.List;

//过滤组件列表
public interface ComponentFilter2 {
	public List<ComponentBase> filter(List<ComponentBase> components);
}
