/*
 * A cell that always reports type MAIN, holds a list of child cells and keeps its own storage
 * component in place of the parent's field.
 */
package unnamed;

import com.taobao.order.sdk.cell.CellType;
import com.taobao.order.sdk.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 主内容的细胞
 * 
 */
public class MainCell extends Cell {

    private StorageComponent component2;

    private List<Cell> children;

    public MainCell() {
        // Passes null so the parent parses nothing and its type and components stay null.
        super(null);
    }

    @Override
    public StorageComponent getComponent() {
        return this.component2;
    }

    @Override
    public void setComponent(StorageComponent component) {
        this.component2 = component;
    }

    
    public List<Cell> getChildren() {
        return children;
    }

    /**
     * Ignores null children and creates the list on first add, so getChildren returns null until
     * then.
     */
    public void addChild(Cell child ){
        if( child == null){
            return ;
        }
        
        if( children == null){
            children = new ArrayList<Cell>();
        }
        children.add(child);
    }
    
    @Override
    public CellType getCellType() {
        return CellType.MAIN;
    }

}
