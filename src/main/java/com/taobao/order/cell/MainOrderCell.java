/*
 * A top-level cell whose type is fixed to MAIN; it holds an ordered list of child cells and its
 * own storage component.
 */
package com.taobao.order.cell;

import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

public class MainOrderCell extends OrderCell{

	
	/**
	 * The overridden getter and setter use only this field, so the inherited storage field stays
	 * unset.
	 */
	private StorageComponent storageComponent2;
	
    private List<OrderCell> orderCells;
	
	
	public MainOrderCell() {
		super(CellType.MAIN);

	}
	
	@Override
	public StorageComponent getStorageComponent() {
		return storageComponent2;
	}

	@Override
	public void setStorageComponent(StorageComponent storageComponent) {
		this.storageComponent2 = storageComponent;
	}
	
	//getter
	
	public List<OrderCell> getOrderCells(){
		return orderCells;
	}
	
	public void setOrderCells(List<OrderCell> list){
		this.orderCells = list;
	}
	
	public void addOrderCell(OrderCell cell) {
		// Passing the current size as the position appends at the end.
		if(orderCells == null)orderCells = new ArrayList<OrderCell>();
		addOrderCell(cell,orderCells.size());
	}
	
	/**
	 * Null cells are dropped; an index outside 0..size throws IndexOutOfBoundsException from
	 * ArrayList.
	 */
	public void addOrderCell(OrderCell cell,int index) {
		if (cell != null) {
			if(orderCells == null)orderCells = new ArrayList<OrderCell>();
			orderCells.add(index,cell);
		}
	}

	@Override
	public CellType getCellType() {
		return CellType.MAIN;
	}
}
