/*
 * Promotion module that reports the GRAVITY module type and the Android gravity sensor type to
 * SensorModule.
 */
package unnamed;

public class GravityModule extends SensorModule {
    @Override
    public android.taobao.promotion.core.Module.Type getModuleType() {
        return android.taobao.promotion.core.Module.Type.GRAVITY;
    }

    // 9 is the gravity sensor type
    @Override
    public int getSensorType() {
        return 9;
    }
}
