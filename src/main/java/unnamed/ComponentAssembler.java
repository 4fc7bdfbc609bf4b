package unnamed;

import java.util.List;

/**
 * Joins the parts of one cart entry (bound to its tag through ComponentConfigManager.bindTag) into
 * the component that the list shows, and returns the component list with the parts replaced.
 */
public interface ComponentAssembler
{
    List<Component3> assemble(List<Component3> components);
}
