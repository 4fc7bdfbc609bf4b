package com.taobao.android.magic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.magic.template.TemplateDescriptor;

import unnamed.PutiRenderer;
import unnamed.ViewDriver;
import unnamed.ViewRestorer;
import unnamed.ViewTypeIndex;
import unnamed.WeappRenderer;

/**
 * actual adapter for list view
 */
public abstract class MagicViewAdapter extends BaseAdapter {

    /**
     * Decides per position whether getView uses the subclass's native views or a template
     * renderer.
     */
    public enum MagicViewCategory {
        NATIVE,
        DYNAMIC,
    }

    public Context context;
    private ViewTypeIndex dynamicViewTypeIndex;

    /**
     * getDynamicView reads its item through this, so a subclass that reports any DYNAMIC position
     * must override it.
     */
    @Override
    public Object getItem(int position) {
        throw new UnsupportedOperationException();
    }

    /**
     * the position is used as id
     */
    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they change whenever items are inserted or removed.
        return position;
    }

    /**
     * ViewTypeMap is build lazily, so we have to make sure the map is build while getting ViewType
     */
    @Override
    public int getItemViewType(int position) {
        switch (getViewCategory(position)) {
            case NATIVE:
                return getNativeViewType(position);
            case DYNAMIC:
                return getDynamicViewType(position);
            default:
                // fall back to native
                return getNativeViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        // The list requires every value from getItemViewType to be below this sum of native and
        // dynamic types.
        return (getNativeViewTypeCount() + getDynamicViewTypeCount());
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (getViewCategory(position)) {
            case NATIVE:
                return getNativeView(position, view, parent);
            case DYNAMIC:
                return getDynamicView(position, view, parent);
            default:
                return getNativeView(position, view, parent);
        }
    }

    private View getDynamicView(int position, View view, ViewGroup parent) {
        ViewRestorer restorer = getNativeViewRestorer();
        TemplateDescriptor descriptor = getDynamicTemplateDescriptor(position);
        Object data = getItem(position);

        // Only a fresh view gets a renderer. A recycled view keeps its renderer in its tag, which
        // fits because its view type came from the same template key.
        if (view == null) {
            ViewDriver renderer = null;
            switch (descriptor.getType()) {
                case WEAPP:
                    renderer = new WeappRenderer(context, restorer);
                    break;
                case PUTI:
                    renderer = new PutiRenderer(context, restorer);
                    break;
                default:
                    break;
            }
            view = renderer.createView(descriptor, data);
            view.setTag(renderer);
        }

        ViewDriver renderer = (ViewDriver) view.getTag();
        renderer.bindData(view, data);
        return view;
    }

    private int getDynamicViewType(int position) {
        if (dynamicViewTypeIndex == null) {
            // Created on the first dynamic lookup, so the native type count must already be final
            // by then.
            dynamicViewTypeIndex = new ViewTypeIndex(getNativeViewTypeCount() - 1);
        }
        TemplateDescriptor descriptor = getDynamicTemplateDescriptor(position);
        // Equal template keys share one view type, so recycled views go back to the renderer built
        // for that template.
        return dynamicViewTypeIndex.indexOf(descriptor.getKey());
    }

    /**
     * @return which category this position is belong to, Dynamic or Native
     */
    protected abstract MagicViewCategory getViewCategory(int position);

    /**
     * @param position the position in list view
     * @return the native view type for this position
     */
    public abstract int getNativeViewType(int position);

    public abstract int getNativeViewTypeCount();

    protected abstract View getNativeView(int position, View convertView, ViewGroup parent);

    /**
     * @return a magic restorer to restore to native view
     */
    protected abstract ViewRestorer getNativeViewRestorer();

    protected abstract TemplateDescriptor getDynamicTemplateDescriptor(int position);

    /**
     * how many view types are used for dynamic templates
     */
    protected abstract int getDynamicViewTypeCount();

}
