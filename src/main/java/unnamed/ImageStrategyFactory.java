/*
 * Builds image strategy configs named "default" with the value 20; the second variant also sets
 * sharpening from its argument.
 */
package unnamed;

import com.taobao.tao.image.ImageStrategyConfig;

public class ImageStrategyFactory {
    public static ImageStrategyConfig createDefaultImageStrategy(){
        return ImageStrategyConfig.newBuilderWithName("default",20).build();
    }

    public static ImageStrategyConfig createSharpenImageStrategy(boolean enableSharpen) {
        return ImageStrategyConfig.newBuilderWithName("default", 20).enableSharpen(enableSharpen).build();
    }
}
