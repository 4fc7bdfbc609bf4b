package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * First pass gathers the bundle parts into one CartComponent. If a tag repeats, the later part
 * wins, and a part whose class does not match its tag throws.
 */
final class BundleComponentAssembler implements ComponentAssembler
{
    @Override
    public List<Component3> assemble(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        final CartComponent cartComponent = new CartComponent();
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case BUNDLE_PAY: {
                    cartComponent.setTitleSection((BundlePayComponent)component);
                    continue;
                }
                case BUNDLE_WEIGHT: {
                    cartComponent.setContentSection((BundleWeightComponent)component);
                    continue;
                }
                case BUNDLE_QUANTITY: {
                    cartComponent.setActionSection((BundleQuantityComponent)component);
                    continue;
                }
            }
        }
        // The composite takes every BUNDLE_PAY position, so it appears once per BUNDLE_PAY and
        // never when there is none. BUNDLE_WEIGHT and BUNDLE_QUANTITY parts are dropped, as are
        // WEIGHT and QUANTITY parts (the item composites already hold them), and the rest keep
        // their order.
        final List<Component3> result = new ArrayList<Component3>(components.size());
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case BUNDLE_PAY: {
                    result.add(cartComponent);
                    continue;
                }
                case WEIGHT:
                case QUANTITY:
                case BUNDLE_WEIGHT:
                case BUNDLE_QUANTITY: {
                    continue;
                }
                default: {
                    result.add(component);
                    continue;
                }
            }
        }
        return result;
    }
}
