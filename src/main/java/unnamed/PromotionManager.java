/*
 * Decides whether a promotion request may run. The constructor wires a config service that pushes
 * configurations back through onPromotion, which hands them to two holders. checkPromotion asks
 * the first holder whether the api is available and the second whether the request is enabled, and
 * only then lets the factory build a callback. Sensor module classes are registered by type at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.taobao.promotion.core.ConfigService;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.core.PromotionConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过读取配置，判断各种促销.
 */
public class PromotionManager implements PromotionListener {

    private ConfigService configService;
    private PromotionConfiguration configuration;
    private PromotionConfigHolder filter;
    private PromotionConfigHolder2 gate;
    private PromotionFactory factory;
    private ModuleContext moduleContext;

    private List<PromotionCallback> callbacks = new ArrayList<PromotionCallback>();
    private Context context;

    public PromotionManager(Context context) {
        this.context = context;
        registerModules();
    }

    public void registerModules() {
        configService = new DefaultConfigService();
        // The service gets this manager as its listener before filter and gate exist, so a
        // configuration delivered during this call finds them null; onPromotion checks for that.
        configService.a(configuration, ConfigService.DIRECTOR.MERGE, this);

        filter = new PromotionConfigHolder();
        gate = new PromotionConfigHolder2();
        factory = new PromotionFactory();
        moduleContext = new ModuleContext(context);

        // 模块注册
        ModuleRegistry.register(Module.Type.ACCELEROMETER, AccelerometerModule.class);
        ModuleRegistry.register(Module.Type.GRAVITY, GravityModule.class);
        ModuleRegistry.register(Module.Type.GYROSCOPE, GyroscopeModule.class);
        ModuleRegistry.register(Module.Type.LINEAR_ACCELERATION, LinearAccelerationModule2.class);
        ModuleRegistry.register(Module.Type.MAGNETIC_FIELD, MagneticFieldModule.class);
        ModuleRegistry.register(Module.Type.PROXIMITY, ProximitySensorModule.class);
    }

    /**
     * Returns a failure with -2 when the api is filtered out, -3 when the request is not enabled,
     * null when the factory makes nothing, else the factory's callback after it has been given the
     * module context. The api check runs first, so a request failing both gets -2.
     */
    public ApiCallback2 checkPromotion(String api, SensorRequest request) {
        if (!filter.isAvailable(api)) {
            return new PromotionFailure(request, -2);
        }

        if (!gate.isEnabled(request)) {
            return new PromotionFailure(request, -3);
        }

        ApiCallback2 callback = factory.create(request);

        if (callback == null) {
            return null;
        }

        callback.onApiError(moduleContext);

        return callback;
    }

    @Override
    public void onPromotion(PromotionConfiguration configuration) {
        this.configuration = configuration;

        if (filter != null) {
            filter.setConfiguration(configuration);
        }

        if (gate != null) {
            gate.setConfiguration(configuration);
        }
    }
}
