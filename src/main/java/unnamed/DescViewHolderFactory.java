/*
 * Turns a description model into a new description view holder, chosen by the model's type code,
 * with a fresh instance per call. It takes any Context rather than an Activity. It does not
 * implement ComponentFactory3, so it cannot be registered with ComponentManager.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

public class DescViewHolderFactory {

    /**
     * descModel must not be null, because getType is called on it without a check.
     */
    public DescViewHolder createDescViewHolder(Context context, DescModel descModel) {
        DescViewHolder descViewHolder = null;

        // Each case sets the holder and breaks; an unlisted code leaves descViewHolder null, and
        // that null is returned as is.
        switch (descModel.getType()) {
            case 30020:
                descViewHolder = new DescTitleHolder(context);
                break;
            case 35001:
                descViewHolder = new SingleColumnDescHolder(context);
                break;
            case 35002:
                descViewHolder = new TwoColumnDescHolder(context);
                break;
            case 35003:
                descViewHolder = new ThreeColumnDescHolder(context);
                break;
            case 35004:
                descViewHolder = new ItemInfoHolder(context);
                break;
            case 35005:
                descViewHolder = new ItemInfoTagHolder(context);
                break;
            case 35006:
                descViewHolder = new ImageListDescHolder(context);
                break;
            case 35007:
                descViewHolder = new ExpandableDescHolder(context);
                break;
            case 35008:
                descViewHolder = new HorizontalScrollDescHolder(context);
                break;
            case 35009:
                descViewHolder = new ImageItemHolder(context);
                break;
            case 35010:
                descViewHolder = new PlainListDescHolder(context);
                break;
            case 35011:
                descViewHolder = new DescImageGroupHolder(context);
                break;
            case 35012:
                descViewHolder = new DescImageViewHolder(context);
                break;
            case 35013:
                descViewHolder = new DescPicWithTitleHolder(context);
                break;
            case 35014:
                descViewHolder = new SizeChartDescViewHolder(context);
                break;
            case 35015:
                descViewHolder = new DescGoodsMatchingHolder(context);
                break;
            case 35016:
                descViewHolder = new DescProductListViewHolder(context);
                break;
            case 35017:
                descViewHolder = new PackingListHolder(context);
                break;
            case 35018:
                descViewHolder = new DescHotspotHolder(context);
                break;
            case 35019:
                descViewHolder = new DescDividerHolder(context);
                break;
            case 35020:
                descViewHolder = new WearHolder(context);
                break;
            case 35021:
                descViewHolder = new DescServiceViewHolder(context);
                break;
        }

        // Callers get null for any unknown type code and must handle it.
        return descViewHolder;
    }
}
