/*
 * Converter used by SizeChartItemParser that casts each row-data element to String; a non-string
 * element throws ClassCastException.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RowDataParser implements Converter {
	
	final SizeChartItemParser owner;

	RowDataParser(SizeChartItemParser owner) {
		this.owner = owner;
	}
	
	public String parseString(Object obj) {
		Exist.mark(Exist.check() ? 1 : 0);
		return (String) obj;
	}

	@Override
	public Object convert(Object o) {
		Exist.mark(Exist.check() ? 1 : 0);
		return parseString(o);
	}
}
