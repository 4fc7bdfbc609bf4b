/*
 * Shows one button that registers the device for push with its device token and then routes to the
 * message home page. The options menu's settings item is consumed. Layout, view id and menu
 * resources come from other modules' R classes.
 */
package com.taobao.cun;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.push.PushService;
import com.taobao.cun.util.DeviceInfo;

public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		super.onCreate(savedInstanceState);
		setContentView(com.taobao.taobaocompat.R.layout.activity_main);
		Button button = (Button) findViewById(com.taobao.cun.business.search.R.id.button);
		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
				// The route call below runs as soon as registerDevice returns, not from this
				// callback; on success the callback only logs a debug line.
				BundlePlatform.getService(PushService.class).registerDevice(getApplicationContext(), DeviceInfo.getInstance().getDeviceToken() , new SimpleApiCallback(){

					@Override
					public void onSuccess(int apiType, Object data, Object... headers) {
						dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
						Log.d("TTTT", "registerId:");
					
					}
					
				});
				BundlePlatform.route(MainActivity.this,"cuntao://message/home");
			}
			
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(com.taobao.taobaocompat.R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// Returning true marks the settings item as handled without any action; other items go to
		// the default handler.
		if (id == com.taobao.taobaocompat.R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
