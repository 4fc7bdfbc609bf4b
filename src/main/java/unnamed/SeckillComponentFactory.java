package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SeckillComponentFactory implements ActionBlockFactory {
    @Override
    public ActionBlock createModel(ComponentModel component, DetailData context) {
        return buildModel(component, context);
    }

    public ActionBlock buildModel(ComponentModel component, DetailData context) {
        ComponentActionBlock componentActionBlock;
        // Checked in order: seckill takes precedence over hotspot, and hotspot over
        // wait-for-start. A null context, or one with none of these flags, builds the block with
        // no rule update.
        if (context != null && context.feature != null && context.feature.seckill) {
            // component is dereferenced here, so a null component throws whenever a rule applies.
            component.updateRule("seckill");
            componentActionBlock = new ComponentActionBlock(component, context);
        }
        else if (context != null && context.vertical != null && context.vertical.hotspot != null) {
            component.updateRule("hotspot");
            componentActionBlock = new ComponentActionBlock(component, context);
        } else {
            // Unlike the branches above, two rules can apply here: waitForStartSM first, then
            // waitForStart.
            if (context != null && context.trade != null && context.trade.waitForStart && context.vertical != null && context.vertical.waitForStartSm != null) {
                component.updateRule("waitForStartSM");
            }

            if (context != null && context.trade != null && context.trade.waitForStart) {
                component.updateRule("waitForStart");
                componentActionBlock = new ComponentActionBlock(component, context);
            } else {
                componentActionBlock = new ComponentActionBlock(component, context);
            }
        }

        return componentActionBlock;
    }
}
