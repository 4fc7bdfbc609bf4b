/*
 * Holds the shared registry of component factories, sorted into three lists by the interface each
 * factory implements, plus an optional filter per factory. createComponent, createSection and
 * createBlock all run the same lookup over their own list. The lookup returns null if
 * ComponentFilter.isFiltered rejects the component's filter string against the raw detail JSON.
 * Otherwise it asks factories from the last entry to the first, skips any whose filter rejects the
 * key, and returns the first non-null result. The static initializer registers three default
 * factories when the class loads.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.detail.sdk.factory.manager.AbsFactoryManager;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ComponentFactoryManager extends AbsFactoryManager<ComponentFactory4> {
    protected ArrayList<Pair<Integer, ComponentFactoryProvider>> componentFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, ButtonFactoryProvider>> sectionFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, CbnComponentFactory>> blockFactories = new ArrayList<>();
    /**
     * Keyed by factory instance and read by acceptsModel. A factory absent from this map is never
     * filtered.
     */
    protected HashMap<ComponentFactory4, MatchPredicate> factoryFilters = new HashMap<>();

    private ComponentFactoryManager() {
    }

    private static class InstanceHolder {
        private static final ComponentFactoryManager INSTANCE = new ComponentFactoryManager();
    }

    public static ComponentFactoryManager getInstance() {
        return ComponentFactoryManager.InstanceHolder.INSTANCE;
    }

    static {
        ComponentFactoryManager manager = getInstance();
        // Only ComponentCreator gets a filter, so ComponentDataChecker gates that factory alone.
        // All three defaults use priority 5.
        manager.registerWithFilter(new ComponentCreator(), 5, new ComponentDataChecker());
        manager.register(new SeckillComponentFactory(), 5);
        manager.register(new TypedComponentCreator(), 5);
    }

    public void register(ComponentFactory4 factory, int priority) {
        registerWithFilter(factory, priority, null);
    }

    public void registerWithFilter(ComponentFactory4 factory, int priority, MatchPredicate filter) {
        // The instanceof checks run in this order, so a factory implementing more than one of the
        // three interfaces lands only in the first matching list. A factory matching none joins no
        // list, yet its filter is still stored.
        if (factory instanceof ComponentFactoryProvider) {
            ComponentFactoryProvider f1 = (ComponentFactoryProvider) factory;
            addWithPriority(f1, priority, componentFactories);
        } else if (factory instanceof CbnComponentFactory) {
            CbnComponentFactory factoryBlock = (CbnComponentFactory) factory;
            addWithPriority(factoryBlock, priority, blockFactories);
        } else if (factory instanceof ButtonFactoryProvider){
            ButtonFactoryProvider f2 = (ButtonFactoryProvider) factory;
            addWithPriority(f2, priority, sectionFactories);
        }
        if (filter != null) {
            factoryFilters.put(factory, filter);
        }
    }

    public ComponentBase createComponent(ComponentModel componentModel, DetailModel dinamicModel) {
        return createFromList(componentFactories, componentModel, dinamicModel);
    }

    public MeasuredComponent createSection(ComponentModel componentModel, DetailModel dinamicModel) {
        // The cast assumes every factory in this list produces a MeasuredComponent, as
        // TypedComponentCreator does.
        return (MeasuredComponent) createFromList(sectionFactories, componentModel, dinamicModel);
    }

    public ActionBlock createBlock(ComponentModel componentModel, DetailModel dinamicModel) {
        return (ActionBlock) createFromList(blockFactories, componentModel, dinamicModel);
    }

    private <E extends ComponentFactory4<T>,T extends ComponentBase> T createFromList(
            ArrayList<Pair<Integer, E>> list, ComponentModel componentModel,
            DetailModel dinamicModel) {
        // When componentModel.filter is non-empty, dinamicModel must be non-null, because its json
        // field is read here.
        if (componentModel == null
                || (!TextUtils.isEmpty(componentModel.filter)
                && ComponentFilter.isFiltered(
                        DensityUtils.getApplication(), componentModel.filter, dinamicModel.json))) {
            return null;
        }
        // Later registered factories are asked first.
        for (int i = list.size() - 1; i >= 0; i--) {
            E cf = list.get(i).second;
            // A factory that accepts the model but returns null does not end the search; the loop
            // moves on to the next lower index.
            if (acceptsModel(cf, componentModel, dinamicModel)) {
                T c2 = cf.createModel(componentModel, dinamicModel);
                if (c2 != null) {
                    return c2;
                }
            }
        }
        return null;
    }

    private boolean acceptsModel(ComponentFactory4 factory, ComponentModel componentModel, DetailModel dinamicModel) {
        boolean acceptsModel = false;
            if (componentModel != null) {
                // This shortcut gives the same answer the else branch would give for an empty map,
                // since get would return null. After the static initializer the map holds at least
                // one entry, so the else branch is the one taken.
                if (factoryFilters.isEmpty()) {
                    acceptsModel =  true;
                } else {
                    MatchPredicate filter = factoryFilters.get(factory);
                    if (filter == null || filter.matches(componentModel.key, dinamicModel)) {
                        acceptsModel =  true;
                    }
                }
            }
        return acceptsModel;
    }
}
