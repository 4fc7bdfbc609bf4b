/*
 * Applies server-driven flow control to outgoing frames. parseCustomFrame decodes a binary control
 * frame, reads the status, delay, expiry and location entries from its type-length list and, for
 * statuses 420 to 422, stores them through FlowControl.update. handleFlowControl then reads
 * FlowControl's pair for a business id and either rejects, delays or immediately runs the send.
 * FlowControl holds the state between the two methods, and both catch and log their own
 * exceptions.
 */
package anet.channel.plugin;

import anet.channel.AccsFrameCb;
import anet.channel.flowcontrol.FlowControl;
import anet.channel.util.ALog;
import anet.channel.util.SimplePair;
import anet.channel.util.ThreadPoolExecutorFactory;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CSTFrameFlowCtrlPlugin extends BasePlugin {

    /**
     * Entry type codes, taken from the top six bits of each entry's 16-bit length-type word.
     */
    private static final int TYPE_BIZ = 0;

    private static final int TYPE_DELAY = 6;

    private static final int TYPE_EXPIRE = 7;

    private static final int TYPE_LOCATION = 8;

    private static final int TYPE_STATUS = 5;

    /**
     * first is used as a delay in milliseconds, with Integer.MAX_VALUE meaning reject; second is
     * the status given to convertErrorCode. A rejection is reported to cb on the scheduled
     * executor and runnable never runs. A zero or negative delay runs runnable on the caller's
     * thread. If the lookup throws, runnable is not run.
     */
    public void handleFlowControl(final int dataId, String bizId, final AccsFrameCb cb, final Runnable runnable) {
        try {
            final SimplePair<Integer, Integer> flowControlInfo = FlowControl.getFlowControlInfo(bizId);
            if (flowControlInfo.first == Integer.MAX_VALUE) { // global flow control, terminate the request
                ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        cb.onException(dataId, convertErrorCode(flowControlInfo.second), false, "global flow control.");
                    }
                });
            } else if (flowControlInfo.first > 0) {
                ThreadPoolExecutorFactory.getScheduledExecutor().schedule(runnable, flowControlInfo.first, TimeUnit.MILLISECONDS);
            } else {
                runnable.run();
            }
        } catch (Exception e) {
            ALog.e("error happened in flow control.", null, e);
        }
    }

    /**
     * 420 and 421 both give 70021, 422 gives 70023, and any other status, 0 included, gives -1.
     */
    final int convertErrorCode(int status) {
        int errorCode;
        switch (status) {
            case 420:
            case 421:
                errorCode = 70021;
                break;
            case 422:
                errorCode = 70023;
                break;
            default:
                errorCode = -1;
                break;
        }
        return errorCode;
    }

    public void parseCustomFrame(byte[] bytes) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            int cmdType = in.readByte();
            // Masking before the shift stops a negative byte from sign-extending: 0x25 gives 2,
            // and 0xA5 (read as -91) gives 0x0A.
            cmdType = (cmdType & 0xFF) >> 4;
            if (cmdType != 2) {
                return;
            }
            in.skipBytes(7);
            //read header length
            int headlen = in.readUnsignedByte();
            // The header and host length bytes are read unsigned, and the header bytes themselves
            // are skipped unread.
            in.skipBytes(headlen);
            // This value is used only as the byte length of the host string that follows.
            int port = in.readUnsignedByte();
            String host = readString(in, port);
            int bodyLen = in.readByte();
            in.skipBytes(bodyLen);
            String bizId = "";
            int delay = 0;
            int expire = 0;
            String path = "";
            int status = 0;

            // entryNum is compared with a running byte offset, not an entry count: each pass adds
            // 2 for the length-type word plus the entry length.
            int entryNum = in.readShort();
            int len = 0;
            for (int i = 0; i < entryNum; i += len) {
                int lenType = in.readShort();
                i += 2;
                // The low 10 bits give the length (0 to 1023) and the high 6 bits the type; 0x1C05
                // gives type 7 (expire) with length 5.
                len = lenType & 0x3FF;
                int type = (lenType & 0xFC00) >> 10;
                switch (type) {
                    case TYPE_BIZ:
                        bizId = readString(in, len);
                        break;
                    case TYPE_EXPIRE:
                        // A value that is not a decimal integer, an empty one included, throws and
                        // abandons the whole frame with no update.
                        expire = Integer.parseInt(readString(in, len));
                        break;
                    case TYPE_DELAY:
                        delay = Integer.parseInt(readString(in, len));
                        break;
                    case TYPE_STATUS:
                        status = Integer.parseInt(readString(in, len));
                        break;
                    case TYPE_LOCATION:
                        path = readString(in, len);
                        break;
                    default:
                        // Skipping by length keeps later entries aligned.
                        in.skipBytes(len);
                        break;
                }
            }
            if (status == 420 || status == 421 || status == 422) {
                // Only 420 is keyed by the host/location tag; 421 and 422 pass a null bizId.
                bizId = status == 420 ? getTag(host, path) : null;
                FlowControl.update(status, bizId, delay, expire);
            }
        } catch (Exception e) {
            ALog.e("parse custom frame failed.", null, e);
        }
    }

    /**
     * Drops the host's last pipe-separated field: host "a|b|c" with location "/x" gives "a|b|/x".
     * A host without a pipe makes substring throw.
     */
    private String getTag(String host, String location) {
        return String.format("%s|%s", host.substring(0, host.lastIndexOf("|")), location);
    }

    /**
     * A single read must fill the buffer; a zero length gives an empty string.
     */
    public String readString(DataInputStream in, int len) throws IOException {
        byte[] bytes = new byte[len];
        int n = in.read(bytes);
        if (n != len) {
            throw new IOException("read len not match. ask for " + len + " but read for " + n);
        }
        return new String(bytes, "utf-8");
    }

}
