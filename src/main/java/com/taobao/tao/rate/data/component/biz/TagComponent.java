/*
 * Rating tag entry that holds its tag info and a paged list of rating cells. Callers append each
 * loaded page through addCellList or addCell. currentPage and hasNext track paging, starting at
 * page 0 with more pages assumed.
 */
package com.taobao.tao.rate.data.component.biz;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class TagComponent extends RateComponent {
	public TagInfo info;
	public List<RateCell> subCellList;
	public int currentPage;   // Default value 0
	public boolean hasNext;   // Default value true
	public List<String> interactRateIds;
	public boolean hasHistory;
	public boolean isSelected;

	public TagComponent(TagInfo info) {
		type = ComponentType.TAG;
		interactRateIds = new ArrayList<>();
		this.info = info;
		this.subCellList = new ArrayList<>();
		this.currentPage = 0;
		this.hasNext = true;
	}

	/**
	 * A null list is ignored. Cells are appended after the existing ones with no check for
	 * duplicates.
	 */
	public void addCellList(List<RateCell> cellList) {
		if (cellList != null) {
			subCellList.addAll(cellList);
		}
	}

	public void addCell(RateCell cell) {
		if (cell != null) {
			subCellList.add(cell);
		}
	}
}
