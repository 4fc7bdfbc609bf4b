/*
 * Reports button clicks from the order module to TBS user tracking. The first array element is the
 * control name, and any later elements are sent as extra arguments. enterPage does nothing.
 */
package com.taobao.cun.bundle.order.provider;

import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.order.protocol.ProfileClickProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType=InjectType.STATIC, target=OrderProfiler.class)
public class ProfileClickProvider implements ProfileClickProtocol {

	@Override
	public void enterPage(Object page, String pageName) {
		
	}

	@Override
	public void onClick(String[] args) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// A null array, or a null or empty first element, records nothing.
		if (args != null) {
			if (args.length == 1 && !TextUtils.isEmpty(args[0])) {
				TBS.Adv.ctrlClicked(CT.Button,
						args[0]);
			} else if (args.length > 1 && !TextUtils.isEmpty(args[0])) {
				// Drops the name from the arguments; for example, {"btn", "a", "b"} gives temp
				// {"a", "b"}, which is passed as the extra arguments.
				String[] temp = new String[args.length - 1];
				System.arraycopy(args, 1, temp, 0, args.length - 1);
				if (temp.length > 0) {
				      TBS.Adv.ctrlClicked(CT.Button,
					  args[0], temp);
                } else {
                      TBS.Adv.ctrlClicked(CT.Button,
					  args[0]);
                }
			}
		}
	}

}
