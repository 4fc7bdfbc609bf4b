/*
 * Contract for objects that react when a LinkageEvent is raised.
 */
package unnamed;

public interface LinkageListener{
	//响应联动事件
	public void respondToLinkage(LinkageEvent event);
}
