/*
 * Builds an image strategy config named "default" with the value 20 and nothing else set.
 */
package unnamed;

import com.taobao.tao.image.ImageStrategyConfig;

public class ImageStrategyFactory2 {
    public static ImageStrategyConfig buildDefaultImageConfig() {
        ImageStrategyConfig config=ImageStrategyConfig.newBuilderWithName("default",20)
                .build();
        return config;
    }
}
