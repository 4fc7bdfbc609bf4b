/*
 * Shows a row of up to three sub-category cells, each an icon and a name, and turns a tap into a
 * category search. getView reuses or inflates the row, whose tag is the Holder. Holder wraps each
 * cell in an ItemHolder and shares one AsyncBitmap among the three. Binding a cell sets its label,
 * loads its image URL through that loader or falls back to the default image, and attaches a click
 * that traces the parent category plus the node value before posting a PerformSearch on the
 * default EventBus.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.event.PerformSearch;
import com.taobao.cun.business.search.model.CategoryNode;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * 子目录icon+label+跳转，一行显示3个子目录
 */
public class SubCategoryComponent implements IComponent {
    public CategoryNode leftNode;
    public CategoryNode midNode;
    public CategoryNode rightNode;

    public String parentCategory;

    public SubCategoryComponent(CategoryNode leftNode, CategoryNode midNode,
                                CategoryNode rightNode,
                                String parentCategory) {
        this.leftNode = leftNode;
        this.midNode = midNode;
        this.rightNode = rightNode;
        this.parentCategory = parentCategory;
    }

    @Override
    public View getView(Context context, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Holder holder;
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            holder = new Holder(context);
            convertView = holder.view;
        }
        holder.bind(leftNode, midNode, rightNode, parentCategory);
        return convertView;
    }

    static class Holder {
        View view;
        ItemHolder leftItem;
        ItemHolder midItem;
        ItemHolder rightItem;
        AsyncBitmap imageLoader;

        Holder(Context context) {
            view = View.inflate(context, R.layout.category_component_third_category, null);
            view.setTag(this);
            leftItem = new ItemHolder(view.findViewById(R.id.ct_search_left));
            midItem = new ItemHolder(view.findViewById(R.id.ct_search_mid));
            rightItem = new ItemHolder(view.findViewById(R.id.ct_search_right));

            // The default image becomes the loader's placeholder bitmap only when the drawable is
            // a BitmapDrawable; otherwise null is passed.
            Drawable drawable = context.getResources().getDrawable(R.drawable.category_default_img);
            imageLoader = new AsyncBitmap(drawable instanceof BitmapDrawable ? ((BitmapDrawable)drawable).getBitmap():null);
        }

        void bind(CategoryNode leftNode, CategoryNode midNode, CategoryNode rightNode, String category) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            leftItem.bind(leftNode, category, imageLoader);
            midItem.bind(midNode, category, imageLoader);
            rightItem.bind(rightNode, category, imageLoader);
        }
    }

    static class ItemHolder {
        View view;
        ImageView icon;
        TextView label;

        ItemHolder (View view) {
            this.view = view;
            // Each cell view carries its own ItemHolder tag, separate from the Holder tag on the
            // outer row view.
            view.setTag(this);
            icon = (ImageView) view.findViewById(R.id.third_category_icon);
            label = (TextView) view.findViewById(R.id.third_category_label);
        }

        void bind(final CategoryNode node, final String category, AsyncBitmap imageLoader) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // A missing node hides the cell but keeps its space, so the remaining cells stay in
            // their columns.
            if (node == null) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dex2jar3.b(dex2jar3.a() ? 1 : 0);
                        // The trace text joins category and value with a plus sign, so parent A
                        // and value b give A+b; a null category gives null+b through Java string
                        // concatenation.
                        SearchUtUtil.traceSubCategoryClick(category + "+" + node.value);
                        EventBus.getDefault().post(new PerformSearch(node));
                    }
                });

                label.setText(node.name);
                // Nodes without an image URL get the default image set directly, which also
                // replaces any image a recycled cell was showing.
                if (StringUtil.isNotEmpty(node.img)) {
                    imageLoader.loadImage(node.img, icon);
                } else {
                    icon.setImageResource(R.drawable.category_default_img);
                }
            }
        }
    }
}
