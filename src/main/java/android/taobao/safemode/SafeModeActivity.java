/*
 * Shows a recovery screen after failed launches. onCreate measures free space on the data
 * partition and, below 30 MB, swaps the texts for a disk-full message and a clear label. It also
 * posts a task that reports one failed launch through UTRestReq.sendLog. A fix-button click
 * relabels the button and posts RecoveryHelper.restoreAfterCrash at most once. A click on any
 * other view calls restartApp. onDestroy clears the crash flag that UTCrashCaughtListner keeps in
 * preferences, then kills its own process.
 */
package android.taobao.safemode;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;

import com.alibaba.motu.crashreporter.utrestapi.UTRestReq;
import com.pnf.dex2jar0;
import com.taobao.android.task.Coordinator;
import com.taobao.taobaocompat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.RecoveryHelper;

public class SafeModeActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "SafeModeActivity";

    /**
     * Set on the first fix click, so repeated taps post the restore task only once per activity
     * instance.
     */
    private boolean inited = false;
    /**
     * Chosen in onCreate and read by onClick to pick the clearing label over the fixing one.
     */
    private boolean isFull = false;
    private long freesize = 0;
    private RecoveryHelper mBusiness;


    @Override
    protected void onCreate(Bundle bundle) {
        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
        super.onCreate(bundle);
        setContentView(R.layout.activity_safemode);

        freesize = getUsableSpace();
        // The limit is 31,457,280 bytes. The freesize > 0 test keeps the -1 and 0 results of
        // getUsableSpace from counting as a full disk. For example, 20 MB free turns on the
        // disk-full texts.
        if (freesize < (30 * 1024 * 1024) && freesize > 0 ) {
            isFull = true;
            ((TextView)findViewById(R.id.safemode_detail)).setText(R.string.safemode_detail_diskfull);
            ((TextView)findViewById(R.id.activity_safemode_btn_fix)).setText(R.string.safemode_clear);
        }
        mBusiness= new RecoveryHelper();
        findViewById(R.id.activity_safemode_btn_skip).setOnClickListener(this);

        Coordinator.postTask(new Coordinator.TaggedRunnable("sendLog") {
			@Override
			public void run() {
				dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
				try {

		            // Builds one alarm record with success and fail counts and an errors list
		            // holding a single error object. It is then wrapped in a list whose toString
		            // becomes the alarmData parameter.
		            JSONObject jObInt = new JSONObject();
		            jObInt.put("monitorPoint", "Launch");
		            jObInt.put("successCount", "0");
		            jObInt.put("failCount", "1");
		            jObInt.put("page", "Page_Panic");

		            List<Object> errors = new ArrayList<Object>();
		            JSONObject jObError = new JSONObject();
		            jObError.put("errorCode","1");
		            jObError.put("errorCount", "1");
		            jObError.put("errorMsg", "UNKNOWN");
		            errors.add(jObError);
		            jObInt.put("errors", errors);

		            List<Object> data = new ArrayList<Object>();
		            data.add(jObInt);
		            Map<String, String> params = new HashMap<String, String>();
		            params.put("alarmData", data.toString());

		            UTRestReq.sendLog(SafeModeActivity.this.getApplicationContext(), 0L, "Page_Panic", 65501, "", "", "", params);
	        	} catch (Exception e) {
	        		//容错
	        	}
			}
		});

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared before the process is killed, and commit writes synchronously. The
        // next launch therefore starts with no recorded crash and needs two failed launches again
        // to reach safe mode.
        UTCrashCaughtListner.resetCrashFlag(getApplicationContext());
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    private void init() {
        if (!inited) {
            inited = true;

            Coordinator.postTask(new Coordinator.TaggedRunnable("initTaoSDK") {
                @Override
                public void run() {
                    dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
                    mBusiness.restoreAfterCrash(SafeModeActivity.this, true,true);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
        if(v.getId()==R.id.activity_safemode_btn_fix) {
            if (isFull) {
                ((TextView) findViewById(R.id.activity_safemode_btn_fix)).setText(R.string.safemode_clearing);
            } else {
                ((TextView) findViewById(R.id.activity_safemode_btn_fix)).setText(R.string.safemode_fixing);
            }

            init();
        } else {
            mBusiness.restartApp(this);
        }
    }

    /**
     * Returns bytes available on the data directory: -1 when Environment gives no directory, and
     * File.getUsableSpace from API 9 on. Before that it returns 0 for a missing directory,
     * otherwise StatFs blocks times block size.
     */
    public static long getUsableSpace() {
        File file = Environment.getDataDirectory();
        if (file == null) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return file.getUsableSpace();
        }
        if (!file.exists()) {
            return 0;
        }
        StatFs statfs = new StatFs(file.getPath());
        long blockSize = statfs.getBlockSize();
        long availableBlocks = statfs.getAvailableBlocks();
        // Both values are longs before multiplying, so large partitions do not overflow int. For
        // example, 4096-byte blocks times 5,000 free blocks give 20,480,000 bytes, under the 30 MB
        // limit.
        return blockSize * availableBlocks;
    }
}
