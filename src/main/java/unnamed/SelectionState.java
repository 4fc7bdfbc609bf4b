/*
 * Selection contract: a selected flag that can be set and read, plus an enabled flag.
 */
package unnamed;

public interface SelectionState {
	//设置选中
	public void setSelected(boolean select);
	
	//判断是否选中
	public boolean isSelected();
	
	//判断是否可用
	public boolean isEnabled();
}
