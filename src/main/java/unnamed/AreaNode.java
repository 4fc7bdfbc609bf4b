/*
 * A tree node for an area: id, name, depth level and an ordered list of children. Whole trees come
 * from JSON objects with id, name and an optional subList array, where each child sits one level
 * deeper. Single nodes come from string ids. Access to the child list is synchronized on the node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class AreaNode {


	/**
	 * A shared instance with no children; its fields keep their defaults (id 0, name null, level
	 * 0).
	 */
	public static final AreaNode EMPTY = new AreaNode();

	private List<AreaNode> children = new ArrayList<AreaNode>();

	private long id;
	
	private String name;
	
	private int level;
	
	private AreaNode() {
		super();
	}
	public AreaNode(String id, String name, int level) {
		this.id = StringUtils2.parseLong(id);
		this.name = name;
		this.level = level;
	}
	
	/**
	 * Gives null instead of throwing when the constructor fails, for example on an id that
	 * StringUtils2.parseLong rejects.
	 */
	public static AreaNode tryCreate(String id, String name, int level){
		Exist.b(Exist.a() ? 1 : 0);
		AreaNode areaNode = null;
		try {
			areaNode = new AreaNode(id , name, level);
		} catch (Exception e) {
			
		}
		return areaNode;
	}

	public static AreaNode fromJson(JSONObject json,int level) {
		Exist.b(Exist.a() ? 1 : 0);
		AreaNode node = null;
		// Both keys must be present, or the result is null, which loadChildren skips; opt is
		// non-null for a JSON null value, so such a key still passes.
		if (json != null && json.opt("id")!=null&&json.opt("name")!=null) {
			node = new AreaNode();
			// A value that cannot be read as a number gives 0.
			node.id=json.optLong("id");						
			node.name = json.optString("name");
			node.level = level;
			node.loadChildren(json.optJSONArray("subList"),node.level+1);
		}

		return node;
	}

	/**
	 * Appends without clearing, so loading the same array twice duplicates children. A
	 * JSONException stops the loop, and the children added before it stay.
	 */
	public synchronized void loadChildren(JSONArray jsonArray,int level) {
		if (jsonArray != null) {
			try {
				for (int j = 0; j < jsonArray.length(); j++) {
					AreaNode subnode = fromJson(jsonArray.getJSONObject(j),level);
					if (subnode != null) {
						this.children.add(subnode);
					}
				}
			} catch (JSONException e) {
				LogUtils2.logThrowable(e);
			}
		}
	}

	
	public long getId() {
		Exist.b(Exist.a() ? 1 : 0);
		return id;
	}

	public String getName() {
		Exist.b(Exist.a() ? 1 : 0);
		return name;
	}		

	public int getLevel() {
		Exist.b(Exist.a() ? 1 : 0);
		return level;
	}

	/**
	 * Returns the live list, not a copy, so the lock covers only the return itself.
	 */
	public synchronized List<AreaNode> getChildren() {
		return children;
	}

	public synchronized AreaNode getChild(int i) {

		AreaNode node = null;
		// Out-of-range positions give null.
		if (i >= 0 && i < this.children.size()) {
			node = this.children.get(i);
		}
		return node;
	}

	public synchronized ArrayList<String> getNames() {
		ArrayList<String> nodeNames = new ArrayList<String>();
		for (AreaNode child : this.children) {
			nodeNames.add(child.getName());
		}
		return nodeNames;
	}

}
