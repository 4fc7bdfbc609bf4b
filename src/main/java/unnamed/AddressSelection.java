/*
 * Holds an address being chosen as up to five area levels, one chosen wheel position per level, a
 * tree of root areas, a detail string, two display texts and a key. Roots are added from JSON
 * through addRoot. selectIndex turns a chosen position into a level node, taken from the roots or
 * from the parent level's children, and clears the deeper levels. getSelectedIndex goes the other
 * way, from stored levels back to positions. setKey resets the choice whenever the key changes.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class AddressSelection{
   
	private String key;
	private String primaryText;
	private String secondaryText;
	
	private String detail;

	/**
	 * The slot number is the level number (0 to 4); a null slot means that level is not chosen.
	 */
	private AreaNode levels[] = new AreaNode[5];
	
	/**
	 * Keyed by id. LinkedHashMap keeps insertion order, so positions used by selectIndex and
	 * getSelectedIndex follow the order roots were added; a duplicate id replaces the value but
	 * keeps its first position.
	 */
	private LinkedHashMap<Long,AreaNode> rootNodes=new LinkedHashMap<Long, AreaNode>() ;	
    private long latitude=-1L,longitude=-1L;
	
	/**
	 * Cursor set by getSelectedIndex(1) and moved by each deeper position read after it.
	 */
	AreaNode currentNode=null;
	/**
	 * Runs parallel to levels; -1 marks a position with no cached index.
	 */
	private int[] selectedIndexes=new int[5];
	public AddressSelection() {
		super();
		this.resetIndexes();
	}

	
    public void resetIndexes(){
    	Exist.b(Exist.a() ? 1 : 0);
    	Arrays.fill(this.selectedIndexes, -1);
    }
	public void addRoot(JSONObject areaJson) {
		Exist.b(Exist.a() ? 1 : 0);
		AreaNode newNode = AreaNode.fromJson(areaJson,0);
		if (newNode != null) {

			rootNodes.put(newNode.getId(), newNode);
		}
	}
	
	public LinkedHashMap<Long,AreaNode> getRootNodes() {
		Exist.b(Exist.a() ? 1 : 0);
		return rootNodes;
	}

	public AreaNode getNode(int curSelected0) {

		Exist.b(Exist.a() ? 1 : 0);
		// Any position outside 0..4 gives null rather than an exception.
		return curSelected0 >= 0 && curSelected0 < levels.length ? levels[curSelected0]
				: null;
	}

	public AreaNode getLastSelected() {
		Exist.b(Exist.a() ? 1 : 0);
		
		// Scans from the deepest level up, so {A, B, null, D, null} gives D.
		for (int i=levels.length-1;i>=0;i--)
			if (levels[i] != null) {
				return levels[i] ;
		}

				
		return null;
	}

	public String getLevelName(int i) {

		Exist.b(Exist.a() ? 1 : 0);
		return i >= 0 && i < levels.length ? levels[i] == null ? ""
						: levels[i].getName()
				: "";
	}
	public void clearLevels() {
		Exist.b(Exist.a() ? 1 : 0);
		Arrays.fill(levels, null);
		// Cached indexes and the two texts are left as they are.
		setDetail(null);
	}

	public String joinNames() {
		Exist.b(Exist.a() ? 1 : 0);
		StringBuilder builder = new StringBuilder();
		for (AreaNode node:levels) {
			// An unset level adds one space and names get no separator, so {A, B, null, null,
			// null} gives "AB" followed by three spaces.
			builder.append(node == null ? " " : node.getName());
		}
		return builder.toString();
	}

	public void selectIndex(int index, int child) {
		Exist.b(Exist.a() ? 1 : 0);
		try {
			// Stored before the lookup, so it remains even when the lookup below throws and the
			// exception is swallowed.
			selectedIndexes[child]=index;
			AreaNode child0Node;
			AreaNode parentNode = null;
			if (child == 0) {
				// Positional access into the roots' insertion order.
				child0Node = (AreaNode)rootNodes.values().toArray()[index];
			}else{
				 parentNode = levels[child - 1];
				 // With the parent level empty the grandparent's children are used, e.g. choosing
				 // level 3 with level 2 unset reads from level 1.
				 if (parentNode==null){
					 parentNode = levels[child - 2];	 
				 }
				child0Node = parentNode.getChildren().get(index);
			}
			levels[child] = child0Node;
				// Deeper levels and their cached indexes belonged to the old parent, so they are
				// dropped.
				clearFrom(child + 1);
		} catch (Exception e) {

		}
	}
	/**
	 * A stored index wins. Otherwise level 0 searches roots and caches the result, level 1
	 * searches the chosen root and sets currentNode, and each set deeper level searches currentNode
	 * and moves it to the match, so levels must be read in order from 1. No match or an error gives 0.
	 */
	public int getSelectedIndex(int position) {
		int index=0;
		Exist.b(Exist.a() ? 1 : 0);
		try {
			if (selectedIndexes[position]!=-1){
				return selectedIndexes[position];
			}
					
			if (position==0){
				index=indexOf(rootNodes.values().toArray(),levels[0]);
				selectedIndexes[0]=index;			
			}else if (position==1){
				Object[] child0Nodes=((AreaNode)rootNodes.values().toArray()[selectedIndexes[0]]).getChildren().toArray();
				index=indexOf(child0Nodes, levels[position]);
				// Position 1 is not cached, so every call searches again and resets currentNode.
				currentNode=(AreaNode)child0Nodes[index];
			}else if (levels[position]!=null){
				index=indexOf(currentNode.getChildren().toArray(), levels[position]);
				currentNode=currentNode.getChildren().get(index);
			}

		} catch (Exception e) {
		}
			
		
		return index;
	}


	/**
	 * Matches by name, not id, and stops at the first match; 0 is returned both for a match at
	 * position 0 and for no match or a null target.
	 */
	private int indexOf(Object[] objects, AreaNode objectToFind) {
		Exist.b(Exist.a() ? 1 : 0);
		int index = 0;
		if (objectToFind!=null){
			for (int i=0;i<objects.length;i++){
				AreaNode node = (AreaNode) objects[i];
				if (node.getName().equals(objectToFind.getName())){
					index=i;
					break;
				}
			}
		}
		return index;
	}
	/**
	 * Cached indexes are not reset here, so getSelectedIndex keeps returning earlier positions
	 * until resetIndexes runs.
	 */
	public void setLevels(AreaNode level0, AreaNode level1, AreaNode level2,
            AreaNode level3, AreaNode areaNode) {
    	Exist.b(Exist.a() ? 1 : 0);
		levels[0]=level0;
		levels[1]=level1;
		levels[2]=level2;
		levels[3]=level3;	
		levels[4]=areaNode;
	}
	
	public boolean isComplete(){
		Exist.b(Exist.a() ? 1 : 0);
		// Level 4 is ignored; {A, B, null, D, null} counts as complete, {A, B, null, null, E} does
		// not.
		return levels[0]!=null&&levels[1]!=null&&(levels[2]!=null||levels[3]!=null);
	}

	private void clearFrom(int i) {
		Exist.b(Exist.a() ? 1 : 0);
		// A call from level 4 passes 5, which leaves nothing to clear.
		if (i < levels.length){
			Arrays.fill(levels, i, levels.length, null);
			Arrays.fill(selectedIndexes, i, selectedIndexes.length, -1);
		}
	}


	public String getDetail() {
		Exist.b(Exist.a() ? 1 : 0);
		return detail;
	}


	public void setDetail(String detail) {
		Exist.b(Exist.a() ? 1 : 0);
		this.detail = detail;
	}


	public void setTexts(String primaryText, String secondaryText) {
		Exist.b(Exist.a() ? 1 : 0);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}


	public String getPrimaryText() {
		Exist.b(Exist.a() ? 1 : 0);
		return primaryText;
	}


	public String getSecondaryText() {
		Exist.b(Exist.a() ? 1 : 0);
		return secondaryText;
	}


	public void setLatitude(long latitude) {
		this.latitude = latitude;
	}


	public void setLongitude(long longitude) {
		this.longitude = longitude;
	}

	/**
	 * A null key throws NullPointerException. The same key keeps everything; a new key clears
	 * levels, detail, indexes and both texts, but not roots or coordinates.
	 */
	public void setKey(String key) {
		Exist.b(Exist.a() ? 1 : 0);
		if (!key.equals(this.key)){
			this.key = key;
			clearLevels();
			resetIndexes();
			this.primaryText = null;
			this.secondaryText = null;
		}
		
		
	}

}
