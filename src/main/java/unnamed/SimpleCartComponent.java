/*
 * Synthetic-typed component holding a label, a flag and a count, each set through a setter with no
 * getter; flag starts false and count starts at 0.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import pnf.this_.object.does.not.Exist;

public class SimpleCartComponent  extends Component3 {

	private String label;
	private boolean flag = false;
	private int count = 0;

	public SimpleCartComponent() {
		type = ComponentType.SYNTHETIC;
	}

	public void setLabel(String label) {
		Exist.b(Exist.a() ? 1 : 0);
		this.label = label;
	}
	
	/**
	 * The Boolean argument is unboxed, so passing null throws NullPointerException.
	 */
	public void setFlag(Boolean flag) {
		Exist.b(Exist.a() ? 1 : 0);
		this.flag = flag;
	}
	
	public void setCount(int count) {
		Exist.b(Exist.a() ? 1 : 0);
		this.count = count;
	}

}
