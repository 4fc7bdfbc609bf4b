/*
 * A Runnable that stores dnsResolve's result for mHost in the DnsResult it was given, then sets
 * diffIP from checkDiffIP and logs a warning when they differ. Any Exception or Error is caught
 * and printed.
 */
package android.taobao.apirequest;

import android.taobao.util.TaoLog;

import com.taobao.statistic.TBS;

class SpduDnsResovleTask implements Runnable {
	String mHost;
	DnsResult mRes;
	SpduDnsResovleTask(String host, DnsResult res){
		mHost = host;
		mRes = res;
	}

	@Override
	public void run() {
		try {
			mRes.spduIP = SpdnDnsMgr.dnsResolve(mHost);
			// checkDiffIP reads hostMap's entry for mHost rather than mRes. The spduIP set above
			// affects this result only when mRes is that same entry.
			mRes.diffIP = SpdnDnsMgr.checkDiffIP(mHost);
			if(mRes.diffIP){
				TaoLog.Logw("spdu-sdk",
						"different ip for host:"+mHost+" android:"+mRes.androidIP
								+", spdu:"+mRes.spduIP);
			}
		}
		catch(Exception e){
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		}
		catch(UnsatisfiedLinkError e){
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		}
		catch(Error e){
			e.printStackTrace();	
		}
	}

}
