/*
 * Exposes the meta field as a grid: an array of rows, where each row is an array of cell objects
 * that are wrapped as MatrixCell on access.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 用来显示矩阵结构的消息
 * 
 * 
 */
public class MatrixComponent extends ComponentBase {
	private JSONArray meta;

	public MatrixComponent(JSONObject fields, ComponentContext context) {
		super(fields, context);
		// Construction fails with IllegalStateException when meta is missing, so meta is non-null
		// afterwards.
		meta = this.fields.getJSONArray("meta");

		if (meta == null) {
			throw new IllegalStateException();
		}
	}
	
	@Override
	public void reload(JSONObject jsonStructure) {
		super.reload(jsonStructure);
		JSONArray newMeta = fields.getJSONArray("meta");
		// A reload without meta keeps the previous grid rather than failing.
		if (newMeta != null) {
			meta = newMeta;
		}
	}

	public int getRowSize(int row) {
		return row >= getRowCount() ? 0 : ((JSONArray) meta.get(row)).size();
	}

	public int getRowCount() {
		return meta.size();
	}

	public MatrixCell getCell(int row, int column) {
		// Indices at or past the end give null; for example, with two rows getCell(2, 0) returns
		// null and getRowSize(2) returns 0.
		if (row >= getRowCount() || column >= getRowSize(row)) {
			return null;
		} else {
			JSONArray aRow = (JSONArray) meta.get(row);
			return new MatrixCell((JSONObject) aRow.get(column));
		}
	}
}
