package unnamed;

import com.taobao.phenix.intf.IImageFlowRecorder;
import com.taobao.phenix.intf.Phenix;

/**
 * The image library's entry as the SDK start reaches it: a() is the shared instance, and
 * a(recorder) hands the recorder of each image load's stages to the image library.
 */
public class enn {
    private static final enn sInstance = new enn();

    public static enn a() {
        return sInstance;
    }

    public void a(IImageFlowRecorder recorder) {
        Phenix.instance().setImageFlowMonitor(recorder);
    }
}
