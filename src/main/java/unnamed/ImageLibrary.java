package unnamed;

import com.taobao.phenix.intf.IImageFlowRecorder;
import com.taobao.phenix.intf.Phenix;

/**
 * The image library's entry as the SDK start reaches it: getInstance() is the shared instance, and
 * setImageFlowRecorder(recorder) hands the recorder of each image load's stages to the image
 * library.
 */
public class ImageLibrary {
    private static final ImageLibrary sInstance = new ImageLibrary();

    public static ImageLibrary getInstance() {
        return sInstance;
    }

    public void setImageFlowRecorder(IImageFlowRecorder recorder) {
        Phenix.instance().setImageFlowMonitor(recorder);
    }
}
