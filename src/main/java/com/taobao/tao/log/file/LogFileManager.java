/*
 * Writes log text into a binary file laid out as a header (MAGIC_NUMBER, the byte 0x03, a one-byte
 * app key length and the app key) followed by blocks, each a 4-byte big-endian length and an
 * encrypted payload. init opens or recreates the file and its streams, so it must succeed before
 * anything is written. write(String) gathers text in mBuffer until about 50K characters, then
 * encrypts the whole buffer through the TLog controller and passes the length and payload to
 * write(byte[]). That method swaps mFile and both streams for a new file when the daily deadline
 * passes (ONEFILE) or the size limit is reached. flushBuffer, close and renameFile push out
 * pending text and reopen streams over the same shared fields.
 */
package com.taobao.tao.log.file;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogConstant;
import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;
import com.taobao.tao.log.collect.LogFileUploadManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 日志的以二进制的形式写入本地文件
 * 文件的结构为：
 * <pre>
 +--------+------+-----------+-----------+--------+------------------+
 | MAGIC  | 0x03 | appKeyLen | appkey    | length | binary data N    |
 +--------+------+-----------+-----------+--------+------------------+
 MAGIC：TLogConstant.MAGIC_NUMBER
 0x03：1个字节。
 appKeyLen：1个字节，后面appkey实际的长度。
 appkey：实际的appkey
 Length：4个字节，提醒后面的数据的长度。
 N: 字节的数据长度由Length字段确定。

 * </pre>
 *
 * @see TLogFileSaveStrategy
 */
public class LogFileManager {

    private final static String TAG = "TLog.LogFileManager";
    /**
     * Buffer size for every BufferedOutputStream this class opens: 8192 bytes.
     */
    private final static int BUFFER_OUTPUT_SIZE = 1024 * 8;
    /**
     * Threshold in characters for mBuffer: once the buffered text plus new content reaches 51200,
     * the whole buffer becomes one encrypted block.
     */
    private final static int BUFFER_SIZE = 1024 * 50;
    /**
     * When false, write(byte[]) flushes every tenth block; the main process flushes only on
     * flushBuffer, close or rollover.
     */
    private boolean mIsMainProcess = true;
    private BufferedOutputStream mBufferedOutputStream;
    private FileOutputStream mFileOutputStream;
    private File mFile;
    private String mFileName;
    /**
     * Plain text not yet encrypted; it is emptied after every encryption attempt, even one that
     * returns null.
     */
    private StringBuilder mBuffer;
    /**
     * Blocks written since the last periodic flush; used only outside the main process.
     */
    private int mCount = 0;
    /**
     * Static, so every instance shares it and each init overwrites it; it is the rollover limit in
     * bytes, compared with mFile.length().
     */
    private static long FILE_SIZE = 0;

    public LogFileManager(String fileName) {
        mFileName = fileName;
        mBuffer = new StringBuilder();
    }

    /**
     * Returns false for an empty name, a non-positive size limit or an IOException, and true
     * otherwise; with a non-positive limit it returns before any stream is opened.
     */
    public boolean init() {
        if (TextUtils.isEmpty(mFileName)) return false;
        boolean initResult = true;
        try {
            FILE_SIZE = TLogUtils.getLogFileLength(TLogInitializer.getContext());
            if(FILE_SIZE <= 0)
                return false;
            mIsMainProcess = TLogUtils.isMainProcess();
            mFile = new File(mFileName);
            // read fills at most five bytes: the first four are compared with MAGIC_NUMBER and the
            // fifth with 0x03; the app key part of the header is not checked.
            if (mFile.exists()) {
                FileInputStream fileInputStream = new FileInputStream(mFile);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                byte[] headers = new byte[5];
                bufferedInputStream.read(headers);
                //check the headers
                boolean incompleteFle = false;
                for (int i = 0; i < 5; i++) {
                    if (i < 4) {
                        if (TLogConstant.MAGIC_NUMBER[i] != headers[i]) {
                            incompleteFle = true;
                            break;
                        }
                    } else {
                        if (headers[i] != 0x03) {
                            incompleteFle = true;
                        }
                        break;
                    }
                }
                bufferedInputStream.close();
                fileInputStream.close();

                // A file whose header does not match is deleted and recreated with a fresh header,
                // so new blocks are never appended after a foreign header.
                if (incompleteFle) {
                    mFile.delete();
                    mFile.getParentFile().mkdirs();
                    mFile.createNewFile();

                    mFileOutputStream = new FileOutputStream(mFile, true);
                    mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);

                    setFileHeader(mBufferedOutputStream);
                } else {
                    // A matching header means the file is opened for appending and no second
                    // header is written.
                    mFileOutputStream = new FileOutputStream(mFile, true);
                    mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);
                }
            } else {
                // Parent directories are made first so createNewFile does not fail on a missing
                // directory.
                mFile.getParentFile().mkdirs();
                mFile.createNewFile();
                String tmpFileName = mFile.getName();
                if (!TextUtils.isEmpty(tmpFileName)) {
                    TLogUtils.checkFile(TLogUtils.getPrefixName(tmpFileName));
                }
                mFileOutputStream = new FileOutputStream(mFile, true);
                mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);
                setFileHeader(mBufferedOutputStream);
            }

            // Under MOREFILE the current path is stored under a key ending in the process name, so
            // each process keeps its own entry.
            if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (mFile != null) {
                    editor.putString("tlog_current_file_name" + TLogUtils.getProcessName(TLogInitializer.getContext()), mFile.getAbsolutePath());
                    editor.apply();
                }
            }
        } catch (IOException e) {
             e.printStackTrace();
            initResult = false;
        }
        return initResult;
    }

    /**
     * compress is called only to detect failure; the bytes that get encrypted are mBuffer's own.
     * Text below the threshold stays in memory until a later call or flushBuffer writes it.
     */
    public void write(String content) {
        if(!TextUtils.isEmpty(content)) {
            if(TLogInitializer.getTLogControler() != null) {
                String compressContent = TLogInitializer.getTLogControler().compress(content);
                if(compressContent == null && TLogInitializer.isDebugable()){
                    Log.i(TAG, "The TLogControler compress the content failed and return!");
                }else {
                    // Example: with 51000 buffered characters, 100 new ones give 51100 < 51200 and
                    // are only appended; 300 give 51300, so all 51300 are encrypted as one block.
                    if(mBuffer.length() + content.length()  < BUFFER_SIZE) {
                        mBuffer.append(content);
                    }else {
                        //这里需要完成加密操作
                        mBuffer.append(content);
                        // getBytes uses the platform default charset.
                        byte[] encrptyData = TLogInitializer.getTLogControler().ecrypted(mBuffer.toString().getBytes());
                        // Cleared before the null check, so the text is dropped if encryption
                        // fails.
                        mBuffer.setLength(0);
                        if(encrptyData != null) {
                            byte[] contentSize = intToByteArray(encrptyData.length);
                            write(contentSize);
                            write(encrptyData);
                        }else {
                            if(TLogInitializer.isDebugable()){
                                Log.i(TAG, "日志加密失败");
                            }
                        }
                    }
                }
            }else {
                Log.e(TAG, "The TLogControler can not be null!");
            }
        }
    }

    /**
     * Before each write, two rollovers are checked. Under ONEFILE, once the deadline passes, a
     * file named from the same prefix is opened with a new header and the deadline moves to
     * getTimesnight. Under any strategy, a file at or above FILE_SIZE is replaced the same way.
     */
    private void write(byte[] content) {
        if (content != null) {
            try {
                if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.ONEFILE) {
                    long curTime = System.currentTimeMillis();
                    if (TLogInitializer.getDeadlineTime() < curTime) {
                        mBufferedOutputStream.close();
                        mFileOutputStream.close();

                        //创建一个新文件
                        String prefixName = TLogUtils.getPrefixName(mFile.getName());
                        String tmpFileName = TLogUtils.getAbsoluteFileName(TLogInitializer.getContext(), prefixName);
                        if (!TextUtils.isEmpty(tmpFileName)) {
                            mFile = new File(tmpFileName);
                            if (!mFile.exists())
                                mFile.createNewFile();
                            TLogUtils.checkFile(prefixName);
                        } else {
                            return;
                        }

                        mFileOutputStream = new FileOutputStream(mFile, true);
                        mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);
                        setFileHeader(mBufferedOutputStream);

                        TLogInitializer.setDeadlineTime(TLogUtils.getTimesnight());
                    }
                }

                // mFile.length() counts only bytes already on disk, so a file can pass FILE_SIZE
                // by what is still buffered plus the block being written.
                if (mFile != null && mFile.length() >= FILE_SIZE) {
                    // close the current file, delete it for ONEFILE
                    mBufferedOutputStream.flush();
                    mBufferedOutputStream.close();
                    mFileOutputStream.close();
                    // Only ONEFILE deletes the full file; MOREFILE keeps it and records the new
                    // path below.
                    if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.ONEFILE) {
                        mFile.delete();
                    }

                    //创建一个新文件
                    String prefixName = TLogUtils.getPrefixName(mFile.getName());
                    String tmpFileName = TLogUtils.getAbsoluteFileName(TLogInitializer.getContext(), prefixName);
                    if(TLogInitializer.isDebugable()) {
                        Log.i(TAG, "Create new File and the new file name is : " + tmpFileName);
                    }
                    if (!TextUtils.isEmpty(tmpFileName)) {
                        mFile = new File(tmpFileName);
                        mFile.createNewFile();
                        TLogUtils.checkFile(prefixName);
                    } else {
                        return;
                    }

                    mFileOutputStream = new FileOutputStream(mFile, true);
                    mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);
                    setFileHeader(mBufferedOutputStream);

                    if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext());
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (mFile != null) {
                            editor.putString("tlog_current_file_name" + TLogUtils.getProcessName(TLogInitializer.getContext()), mFile.getAbsolutePath());
                            editor.apply();
                        }
                    }
                    // The pending block goes after the new file's header.
                    mBufferedOutputStream.write(content);
                } else {
                    mBufferedOutputStream.write(content);
                }
                // Counts 1 to 10 across calls; the tenth call flushes and resets the count to 0.
                if (!mIsMainProcess) {
                    mCount++;
                    if (mCount >= 10) {
                        mBufferedOutputStream.flush();
                        mCount = 0;
                    }
                }
            } catch (IOException e) {
                // After a failure, a flush is tried so that earlier buffered bytes can still reach
                // the file.
                try {
                    mBufferedOutputStream.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Big-endian: 300 gives 0x00 0x00 0x01 0x2C, matching the 4-byte Length field of the format.
     */
    static public byte[] intToByteArray(int i) {
        byte[] result = new byte[4];
//    由高位到低位
        result[0] = (byte) ((i >> 24) & 0xFF);
        result[1] = (byte) ((i >> 16) & 0xFF);
        result[2] = (byte) ((i >> 8) & 0xFF);
        result[3] = (byte) (i & 0xFF);
        return result;
    }

    /**
     * Closes both streams if the object is collected without close(); the buffered stream comes
     * first so its bytes reach the file stream.
     */
    @Override
    protected void finalize() {
        try {
            if (mBufferedOutputStream != null){
                mBufferedOutputStream.close();
            }
            if (mFileOutputStream != null){
                mFileOutputStream.close();
            }
            super.finalize();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Encrypts whatever text is pending, whatever its size, and writes it straight to the stream
     * without the rollover checks of write(byte[]); it does nothing if the stream or controller is
     * null.
     */
    public void flushBuffer() {
        try {
            if (mBufferedOutputStream != null && TLogInitializer.getTLogControler() != null) {
                if(TLogInitializer.isDebugable()){
                    Log.i(TAG, "flushBuffer");
                }
                if(mBuffer.length() > 0) {
                    String compressContent = TLogInitializer.getTLogControler().compress(mBuffer.toString());
                    if(compressContent == null && TLogInitializer.isDebugable()){
                        Log.i(TAG, "The TLogControler compress the content failed and return!");
                    }else {
                        byte[] encrptyData = TLogInitializer.getTLogControler().ecrypted(mBuffer.toString().getBytes());
                        mBuffer.setLength(0);
                        if(encrptyData != null) {
                            byte[] contentSize = intToByteArray(encrptyData.length);
                            mBufferedOutputStream.write(contentSize);
                            mBufferedOutputStream.write(encrptyData);
                            mBufferedOutputStream.flush();
                        }else {
                            if(TLogInitializer.isDebugable()){
                                Log.i(TAG, "日志加密失败");
                            }
                        }
                    }
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * flushBuffer runs first so pending text is written into the current file before its streams
     * close.
     */
    public void close() {
        try {
            if(mBufferedOutputStream != null) {
                flushBuffer();
                mBufferedOutputStream.close();
            }
            if(mFileOutputStream != null)
                mFileOutputStream.close();
        }catch (IOException e){
            Log.i(TAG, "Close the outputStream failed!");
        }
    }

    /**
     * Returns the bare name, not the path, and null before init has set mFile.
     */
    public String getCurrentFileName() {
        return mFile != null ? mFile.getName() : null;
    }

    /**
     * The path must contain ".tlog", or substring gets -1 and throws; /d/x.tlog becomes
     * /d/x_<millis>.tlog.
     */
    public void renameFile() {
        String originName = mFile.getAbsolutePath();
        String newName = originName.substring(0, originName.lastIndexOf(".tlog")) + "_" + System.currentTimeMillis() + ".tlog";
        File file = new File(newName);
        // The rename happens while the streams are still open, and close() then flushes pending
        // text through those open streams.
        boolean renameResult = mFile.renameTo(file);
        //重新创建文件
        try {
            close();
            // The upload manager is notified only when the original path is free again. If it
            // still exists, it is reopened for appending and no notification is sent.
            if (!mFile.exists()) {
                mFile.createNewFile();
                TLogUtils.checkFile(TLogUtils.getPrefixName(mFile.getName()));
                mFileOutputStream = new FileOutputStream(mFile, true);
                mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);
                setFileHeader(mBufferedOutputStream);
                LogFileUploadManager.getInstances(TLogInitializer.getContext()).renameFileNotification(renameResult, newName);
            } else {
                mFileOutputStream = new FileOutputStream(mFile, true);
                mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream, BUFFER_OUTPUT_SIZE);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the notice reports false with the original path.
            LogFileUploadManager.getInstances(TLogInitializer.getContext()).renameFileNotification(false, mFile.getAbsolutePath());
        }
    }

    /**
     * Writes MAGIC_NUMBER, 0x03, then the key's byte count cast to one byte and the key bytes; a
     * null key ends the header after 0x03, and IOExceptions are only printed.
     */
    private void setFileHeader(BufferedOutputStream bufferedOutputStream) {
        if (bufferedOutputStream != null) {
            try {
                bufferedOutputStream.write(TLogConstant.MAGIC_NUMBER);
                bufferedOutputStream.write(0x03);
                String appKey = TLogInitializer.getAppkey();
                if (appKey != null) {
                    bufferedOutputStream.write((byte) appKey.getBytes().length);
                    bufferedOutputStream.write(appKey.getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
