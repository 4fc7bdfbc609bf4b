// Stand-in for the file upload SDK's result: a() the uploaded file's URL, b() the result fields
// ("x-arup-biz-ret" holds JSON with ossBucketName and ossObjectKey).
package com.uploader.export;

import java.util.Map;

public interface ITaskResult {
    String a();

    Map<String, String> b();
}
