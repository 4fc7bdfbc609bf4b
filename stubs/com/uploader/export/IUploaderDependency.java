// Stand-in for the file upload SDK's settings given at start.
package com.uploader.export;

import android.content.Context;

public interface IUploaderDependency {
    Context getContext();
}
