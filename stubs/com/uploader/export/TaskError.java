// Stand-in for the file upload SDK's error: a code, b sub code, c message.
package com.uploader.export;

public class TaskError {
    public String a;
    public String b;
    public String c;

    public TaskError(String code, String subCode, String info) {
        a = code;
        b = subCode;
        c = info;
    }
}
