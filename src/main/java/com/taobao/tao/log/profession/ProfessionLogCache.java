/*
 * Buffers TLog entries as delimited text lines in memory and appends them, UTF-8 encoded, to
 * profession.log in the log folder. put formats each entry and flushes once the buffer reaches
 * FLUSH_SIZE chars; flushBuffer writes the buffer out and then clears it. Both methods synchronize
 * on the one shared instance, so one entry's line is never split by another's.
 */
package com.taobao.tao.log.profession;

import android.util.Log;

import com.taobao.tao.log.TLogConstant;
import com.taobao.tao.log.TLogEntity;
import com.taobao.tao.log.TLogInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The cache of profession logs (trace, user option, logic error and scene entries of TLog):
 * entries are kept as text lines and appended to profession.log in the log folder when 8 KB
 * are held or flushBuffer is called.
 */
public class ProfessionLogCache {

    private static final String TAG = "TLog.ProfessionLogCache";
    private static final int FLUSH_SIZE = 8 * 1024;
    private static final ProfessionLogCache instance = new ProfessionLogCache();

    private final StringBuilder mBuffer = new StringBuilder();

    public static ProfessionLogCache getInstance() {
        return instance;
    }

    public synchronized void put(TLogEntity entity) {
        // Line layout: level|timestamp|type|clientID,serverID|tag|, then the content items joined
        // by single spaces and a newline; a null level leaves the first field empty.
        mBuffer.append(entity.logLevel != null ? entity.logLevel.getName() : "")
                .append(TLogConstant.DELIMITER).append(entity.timestamp)
                .append(TLogConstant.DELIMITER).append(entity.type)
                .append(TLogConstant.DELIMITER).append(entity.clientID).append(',').append(entity.serverID)
                .append(TLogConstant.DELIMITER).append(entity.tag)
                .append(TLogConstant.DELIMITER);
        if (entity.content != null) {
            for (int i = 0; i < entity.content.length; i++) {
                if (i > 0) {
                    mBuffer.append(' ');
                }
                mBuffer.append(entity.content[i]);
            }
        }
        mBuffer.append(TLogConstant.SEPARATOR);
        if (mBuffer.length() >= FLUSH_SIZE) {
            flushBuffer();
            // A failed flush (no log folder or an IOException) leaves the buffer full, so it is
            // dropped here to keep it from growing without bound.
            if (mBuffer.length() >= FLUSH_SIZE) {
                Log.w(TAG, "profession log not written, dropping " + mBuffer.length() + " chars");
                mBuffer.setLength(0);
            }
        }
    }

    public synchronized void flushBuffer() {
        String path = TLogInitializer.getPath();
        // With no log folder, nothing is written and the text stays buffered for a later flush.
        if (mBuffer.length() == 0 || path == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path, "profession.log");
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file, true);
            out.write(mBuffer.toString().getBytes("UTF-8"));
            // The buffer is cleared only after a successful write, so after a failure put still
            // sees its length.
            mBuffer.setLength(0);
        } catch (IOException e) {
            Log.w(TAG, "flushBuffer failed", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
