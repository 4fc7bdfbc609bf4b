/*
 * Receives remote log-control commands as JSON text and runs them on a low-priority worker thread.
 * The static parseCommond entry packs the content, user ID and service ID into a Bundle and posts
 * it to a handler built on that thread's looper. Each parse method reads the command's "data" part
 * and drives one area: log file upload, recording switches saved in default shared preferences,
 * trace IDs, the real-time upload channel, AOP, or listeners looked up by service name. Several of
 * them answer through TLogResponseUtils.sendResponse with a response code and the caller's
 * reportParams.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.aop.AOPManager;
import com.taobao.tao.log.collect.LogFileUploadManager;
import com.taobao.tao.log.collect.RealTimeUploadController;
import com.taobao.tao.log.trace.TraceIDCreater;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TLogMessageHandler;

public class TLogCommandPareser {
	private static final String TAG = "TLog.TLogCommandPareser";

	private static TLogCommandPareser INSTANCE;

	/**
	 * Request codes paired with their response codes, where each *_RES value is the request value
	 * plus one; for example, START_RECORDING 3 is answered with START_RECORDING_RES 4.
	 */
	public static final int UPLOAD_FILE = 1;
	public static final int UPLOAD_LOG_RES = 2;
	public static final int START_RECORDING = 3;
	public static final int START_RECORDING_RES = 4;
	public static final int START_TRACE_ID = 9;
	public static final int START_TRACE_ID_RES = 10;
	public static final int OPEN_REALTIME_CHANNEL = 11;
	public static final int OPEN_REALTIME_CHANNEL_RES = 12;
	public static final int AOP_ONLINE = 13;
	public static final int AOP_ONLINE_RES = 14;
	
	/**
	 * PROCESS_STATE_RES_ID is the response code used below for progress and batch-completion
	 * payloads, such as the count of files queued for upload.
	 */
	public static final int PROCESS_STATE_RES_ID = 65534;
	public static final int COMPLEX_CMD = 65533;
	public static final int USER_DEFINE_CMD = 65526;
	public static final int USER_DEFINE_CMD_RES = 65527;
	public static final int CANCEL_TRACE_STATUS = 65530;

	private HandlerThread mThread;
	private Handler mHandler;

    /**
     * Description : get the instance of TLogCommondPareser.
     * @return INSTANCE
     */
	protected static TLogCommandPareser getInstance() {
		// The instance and its worker thread are created on the first call, whether that call
		// comes through parseCommond or directly; later calls reuse them.
		if (INSTANCE == null) {
			INSTANCE = new TLogCommandPareser();
			INSTANCE.init();
		}
		return INSTANCE;
	}

    /**
     * Starts the worker thread and the handler that processes incoming commands.
     */
	private void init() {
		// The lowest thread priority keeps command processing from competing with the app's other
		// threads.
		this.mThread = new HandlerThread("tlog-command-pareser", Process.THREAD_PRIORITY_LOWEST);
		this.mThread.start();
		// getLooper waits for a started thread to prepare its looper, so start must run first; the
		// handler also receives this instance.
		this.mHandler = new TLogMessageHandler(this, this.mThread.getLooper());
	}

	private TLogCommandPareser() {
		
	}

	
	/**
     * Description : This API will be removed.
     *
     * @param context
     * @param content
     * @param userId
     * @param serviceId
     */
	@Deprecated
	public synchronized static void parseCommond(Context context, String content, String userId, String serviceId) {
		// The context argument is ignored.
		parseCommond(content, userId, serviceId);
	}
	
	
    /**
     * Web端操作命令的入口，所有命令由此入口进入
     *
     * @param content  json格式的字符串
     * @param userId   web操作的用户ID
     * @param serviceId 消息队列系统ID
     */
	public synchronized static void parseCommond(String content, String userId, String serviceId) {
		// Null or empty content is dropped silently. Otherwise the strings travel under the keys
		// result, userId and serviceId, and the command runs later on the worker thread, so this
		// method returns before any handling happens.
		if (!TextUtils.isEmpty(content)){
			Message msg =  Message.obtain();
			Bundle bundle = new Bundle();
			bundle.putString("result", content);
			bundle.putString("userId", userId);
			bundle.putString("serviceId", serviceId);
			msg.setData(bundle);
			getInstance().mHandler.sendMessage(msg);
		}
	}

	
    /**
     * Description：解析并处理上传文件命令
     *
     * @param jsonObject
     * @param reportParams
     */
	public static void parseUploadFile(JSONObject jsonObject, Map<String, String> reportParams){
		if(jsonObject != null){
			JSONArray datas = jsonObject.getJSONArray("data");
			if(datas != null){
				LogFileUploadManager mLogFileUploadManager = LogFileUploadManager.getInstances(TLogInitializer.getContext());
				// Only one upload batch runs at a time. A command that arrives during an upload is
				// answered with failure code 1 and queues nothing.
				if(mLogFileUploadManager.isUploading()){
					TLog.logi(TAG, "There is uploadTasks is running now!");
					TLogResponseUtils.sendResponse(UPLOAD_LOG_RES, "命令重复，当前有文件正在上传！", "1", reportParams, false, null);
					return;
				}else{
					mLogFileUploadManager.setReportParams(reportParams);
				}
				
				for(int i = 0; i< datas.size(); i++){
					JSONObject data = datas.getJSONObject(i);
					String typePath = data.getString("fileName");
					// A missing numberOfDay becomes -1.
					int numOfDay = data.getInteger("numberOfDay") != null ? data.getInteger("numberOfDay").intValue() : -1;
					
					String filePath = data.getString("filePath");
					
					String specificDay = data.getString("day");
                    //if specificDay exists, use specificDay as main period.(numOfDay is no meaning)
                    String[] days = null;
                    // A comma list in day overrides numberOfDay by setting it to -1. String.split
                    // returns an empty array for input made only of commas, such as ",". That case
                    // gets a date-format error response, but the loop still goes on with the empty
                    // array and the original numOfDay.
                    if(!TextUtils.isEmpty(specificDay)){
                        days = specificDay.split(",");
                        if(days == null || days.length <= 0){
                            TLogResponseUtils.sendResponse(UPLOAD_LOG_RES, "日期格式不正确！", "1", reportParams, false, null);
                        }else{
                            numOfDay = -1;
                        }
                    }
                    // Both the regular log paths and the tnet paths for the same type and period
                    // are queued.
                    List<String> uploadPaths = TLogUtils.getFilePath(typePath, numOfDay, days);
                    if(uploadPaths != null && uploadPaths.size()>0){
                        mLogFileUploadManager.addFiles(uploadPaths);
                    }
                    uploadPaths = TLogUtils.getTnetFilePath(typePath, numOfDay, days);
                    if(uploadPaths != null && uploadPaths.size()>0){
                        mLogFileUploadManager.addFiles(uploadPaths);
                    }
					//如果有指定文件路径，合并处理
					if(!TextUtils.isEmpty(filePath)){
						File file = new File(filePath);
						if(!file.isDirectory()){
							mLogFileUploadManager.addFile(file.getAbsolutePath());
						}
					}
					
				}
				TLog.logi(TAG, "There is ", Integer.toString(mLogFileUploadManager.getUploadTaskCount()), " files match condition to upload!");
				
				// With zero matches the reply is failure code 1. Otherwise a progress response
				// carrying the file count goes out first, and then the upload starts.
				if(mLogFileUploadManager.getUploadTaskCount() == 0){
					TLogResponseUtils.sendResponse(UPLOAD_LOG_RES, "客户端没有发现匹配的日志文件可以上传！", "1", reportParams, false, null);
					TLog.logi(TAG, "There is not log files to upload");
				}else{
					JSONObject payload = new JSONObject();
					payload.put("content", "客户端有 "+mLogFileUploadManager.getUploadTaskCount()+" 个日志文件上传！");
					TLogResponseUtils.sendResponse(TLogCommandPareser.PROCESS_STATE_RES_ID, "", "0", reportParams, true, payload);
					mLogFileUploadManager.startUpload();
				}
			}
		}
	}

	
	/**
     * Description：解析开启调试功能的命令，并根据命令执行相应的操作。
     * @param jsonObject
     * @param reportParams
     */
	public final void parseStartRecording(JSONObject jsonObject, Map<String, String> reportParams) {
		Log.i(TAG, "StartRecording Command is : "+jsonObject.toString());
		JSONObject data = jsonObject.getJSONObject("data");
		if(data != null){
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext()).edit();
			
			boolean destroy = data.getBoolean("tlog_destroy");
			boolean recording = data.getBoolean("tlog_switch");
			String logLevel = data.getString("tlog_level");
			String logModules = data.getString("tlog_module");
			Integer endTime = data.getInteger("tlog_endtime");
			
			ITLogController iTLogController = TLogInitializer.getTLogControler();
			// When no controller is registered, nothing is changed or saved.
			if(iTLogController != null){
				// destroy takes precedence over tlog_switch. The logs are deleted, the controller
				// destroys and closes logging, and only the switch is saved, as false. This path
				// sends no response.
				if(destroy){
					TLogInitializer.delete();
					iTLogController.destroyLog(true);
					iTLogController.openLog(false);
					editor.putBoolean("tlog_switch", false);
					editor.apply();
				}else{
					iTLogController.destroyLog(false);
					iTLogController.openLog(recording);
					editor.putBoolean("tlog_switch", recording);
					if(!TextUtils.isEmpty(logLevel)){
						iTLogController.setLogLevel(logLevel);
						editor.putString("tlog_level", logLevel);
					}else{
						// An empty level is saved as the string "false".
						editor.putString("tlog_level", "false");
					}		
					if(!TextUtils.isEmpty(logModules)){		
						iTLogController.setModuleFilter(TLogUtils.makeModule(logModules));													
						editor.putString("tlog_module", logModules);
					}else{
						editor.putString("tlog_module", "");
					}
					// Worked example: 3600 gives now + 3,600,000 ms, which is kept. 172800 gives
					// two days, which is capped to now + 86,400,000. Zero or a negative value sets
					// the end time to now. Multiplying by 1000L is done in long arithmetic, so
					// large second counts do not overflow an int.
					if(endTime != null){
						// endTime is given in seconds; recording is capped at one day
						long endDate = System.currentTimeMillis() + endTime.intValue() * 1000L;
						long maxDate = System.currentTimeMillis() + 86400000L;
						if(endDate >System.currentTimeMillis() && endDate < maxDate){
							iTLogController.setEndTime(endDate);
							editor.putLong("tlog_endtime", endDate);
						}else if(endDate >= maxDate){
							iTLogController.setEndTime(maxDate);
							editor.putLong("tlog_endtime", maxDate);
						}else{
							iTLogController.setEndTime(System.currentTimeMillis());
							editor.putLong("tlog_endtime", System.currentTimeMillis());
						}
					}else{
						// When no end time is given, recording defaults to one day from now.
						long endDate = System.currentTimeMillis() + 86400000L;
						iTLogController.setEndTime(endDate);
						editor.putLong("tlog_endtime", endDate);
					}
					// The app build version is saved together with the switches.
					editor.putString("tlog_version", TLogUtils.getAppBuildVersion(TLogInitializer.getContext()));
					editor.apply();
					TLogResponseUtils.sendResponse(TLogCommandPareser.START_RECORDING_RES, "", "0", reportParams, true, null);
				}
			}
		}
	}
	
	/**
     * Description：解析处理JSON对象日志命令信息。
     * @param jsonObject JSON对象。
     * @param reportParams 解析后的参数。
     */
	public final void parseComplexCmd(JSONObject jsonObject, Map<String, String> reportParams) {
		if(jsonObject != null){
			try{
				JSONObject data = jsonObject.getJSONObject("data");
				String orderBy = data.getString("orderBy");
				JSONArray commands = data.getJSONArray("commands");
				
				String[] serials = null;
				// Without orderBy, serials stays null and the commands run in array order.
				if(TextUtils.isEmpty(orderBy)){
				}else{
					serials = orderBy.split(",");
				}
				// With orderBy, each serial is matched to the command carrying that serialNumber,
				// and commands are posted in orderBy order. For example, orderBy "2,1" posts
				// serial 2 and then serial 1. When the counts differ, neither branch queues
				// anything, yet the success response below is still sent.
				if(commands != null && commands.size()>0 && serials != null && serials.length > 0 && commands.size() == serials.length){
					for(int i=0; i<serials.length; i++){
						String serial = serials[i];
						for(int j=0; j<commands.size(); j++){	
							JSONObject obj = commands.getJSONObject(j);
							if(serial.equals(obj.getString("serialNumber"))){
								// Nested commands re-enter through parseCommond, so they are
								// queued on this same worker thread and run only after this method
								// returns.
								parseCommond(obj.toString(), null, reportParams.get("serviceId"));
								break;
							}
						}
					}
				}else if(serials == null || serials.length == 0){
					for(int i=0; commands != null && i<commands.size(); i++){
						// In unordered mode the service ID is the literal "mtop" rather than the
						// caller's serviceId.
						parseCommond(commands.get(i).toString(), null, "mtop");
					}
				}
				// Success is reported once the commands are posted, before any of them has run.
				JSONObject payload = new JSONObject();
				payload.put("content", "命令解释执行成功");
				TLogResponseUtils.sendResponse(TLogCommandPareser.PROCESS_STATE_RES_ID, "", "0", reportParams, true, payload);
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	
	/**
     * 解析处理TraceId相关的命令。
     * @param jsonObject
     * @param reportParams
     */
	public final void parseTraceIDCmd(JSONObject jsonObject, Map<String, String> reportParams) {
		if(jsonObject != null){
			try{
				JSONObject data = jsonObject.getJSONObject("data");
				String prefix = data.getString("prefix");
				long queue = data.getLong("timestamp");
				data.getString("traceModules");
				// The prefix and timestamp seed the trace ID generator. Any exception, including a
				// missing data object or timestamp, is swallowed and suppresses the response.
				TraceIDCreater.getInstance().setBaseData(prefix, queue);
				TLogResponseUtils.sendResponse(START_TRACE_ID_RES, "", "0", reportParams, true, null);
			}catch (Exception e) {
				// ignore
			}
		}
	}

	
	/**
     * 打开关闭实时调试通道命令
     * 
     * @param jsonObject
     * @param reportParams
     */
	public final void parseChannelChangeCmd(JSONObject jsonObject, Map<String, String> reportParams) {
		try{
			if(jsonObject != null){
				JSONObject data = jsonObject.getJSONObject("data");
				RealTimeUploadController realTimeUploadController = RealTimeUploadController.getInstance();
				String model = data.getString("model");
				// Any model other than realtime stops the channel and sends no response.
				if(model != null && model.equals("realtime")){
					JSONObject strategy = data.getJSONObject("strategy");
					// An empty or absent strategy skips configuring and starting, but the realtime
					// response is still sent.
					if(strategy != null && strategy.size() > 0){
						Map<String, Integer> params = new HashMap<String, Integer>(strategy.size());
						// Each missing strategy value becomes -1.
						params.put("interval", strategy.getInteger("interval") != null ? strategy.getInteger("interval") : -1);
						params.put("logNum", strategy.getInteger("logNum") != null ? strategy.getInteger("logNum") : -1);
						params.put("logSize", strategy.getInteger("logSize") != null ? strategy.getInteger("logSize") : -1);
						
						String[] netWorks = null;
						JSONArray netArray = strategy.getJSONArray("network");
						if(netArray != null){
							netWorks = new String[netArray.size()];
							for(int i = 0; i < netArray.size(); i++){
								netWorks[i] = netArray.getString(i);
							}
						}
											
						// retryTimes and duration are unboxed. If either is missing, an exception
						// reaches the empty catch, so nothing starts and no response is sent.
						int retryTimes = strategy.getInteger("retryTimes");
						long expireTime = strategy.getLong("duration");
						
						// Duration, network list, strategy and retry count are all set before
						// start.
						realTimeUploadController.setDuration(expireTime);
						realTimeUploadController.setNetworkCondition(netWorks);
						realTimeUploadController.setStrategy(params);
						realTimeUploadController.setRetryTimes(retryTimes);
						realTimeUploadController.start();
					}
					// 发送OPEN_REALTIME_CHANNEL_RES响应给web端
					TLogResponseUtils.sendResponse(OPEN_REALTIME_CHANNEL_RES, "", "0", reportParams, true, null);
				}else{
					realTimeUploadController.stop();
				}
			}
		}catch(Exception e){
		}
	}
	
	/**
     * 解析处理AOP中线命令信息。
     *
     * @param jsonObject
     * @param reportParams
     */
	public final void parseAOPOnlineCmd(JSONObject jsonObject, Map<String, String> reportParams){
		if(jsonObject != null){
			try{
				// The whole command, not only its data, is passed on along with reportParams.
				// Failures are printed.
				AOPManager.getInstance().parseCommand(jsonObject, reportParams);
				
			}catch(Exception e){
				if(e != null){
					e.printStackTrace();
				}
			}
		}
	}

	/**
     * 解析并处理清除当前TraceId命令
     * 
     * @param jsonObject
     * @param reportParams
     */
	public final void parseCancelTraceCmd(JSONObject jsonObject, Map<String, String> reportParams) {
		try{
			// The trace status is cleared whatever the command contains, and errors are
			// suppressed.
			TaskManager.getInstance().removeTraceStatus();
		}catch(Exception e){
		}
	}
	
	/**
     * 解析并处理一些其他自定义的命令。
     * 
     * @param jsonObject
     * @param reportParams
     */
	public final void parseOtherCommands(JSONObject jsonObject, Map<String, String> reportParams){
		if(jsonObject != null){
			try{
				JSONObject data = jsonObject.getJSONObject("data");
				String serviceName = data.getString("serviceName");
				// A missing commandID fails on unboxing and falls into the empty catch.
				int commandID = data.getInteger("commandID");
				// The listener is looked up by serviceName; unknown names are ignored without a
				// response.
				CommandListener commandListener = TLogInitializer.getCommandParser(serviceName);
				if(commandListener != null){
					commandListener.parserCommand(serviceName, commandID, data, reportParams);
				}
			}catch(Exception e){
			}
		}
	}
}
