/*
 * Renders one grid row of up to two search results side by side. inflateItem creates or reuses the
 * row view with a SearchItemViewHolder, then binds the left and right ItemPair entries the same
 * way: visibility, click target, title with optional area tag, price, sold count, image and the
 * logo shown when isTmall is true. loadImage picks a pixel width once per row instance and asks
 * for a square image URL of that size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class SearchItemRow extends AdapterItem<ItemPair> {
  /**
   * Shared by both halves; it receives the container view, whose tag holds the clicked
   * SearchResultItem.
   */
  private View.OnClickListener clickListener;
  /**
   * Pixel width used for image URLs, fixed on the first loadImage call for this row and reused for
   * both halves afterwards.
   */
  private int cachedImageWidth;

  public SearchItemRow(ItemPair itemPair, View.OnClickListener listener) {
    super(itemPair);
    clickListener = listener;
  }

  @Override
  public View inflateItem(LayoutInflater inflater, View convertView, ViewGroup parent) {
    SearchItemViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.searchitem_adapter, null);
      holder = new SearchItemViewHolder();

      holder.leftContainer =
          (FrameLayout) convertView.findViewById(R.id.rfq_quote_array_item_left);
      holder.leftTitle = (TextView) convertView.findViewById(R.id.rfq_quote_array_item_left_text);
      holder.leftImage =
          (TUrlImageView) convertView.findViewById(R.id.rfq_quote_array_item_left_img);
      holder.leftPrice = (TextView) convertView.findViewById(R.id.left_price);
      holder.leftOldPrice = (TextView) convertView.findViewById(R.id.left_old_price);

      holder.rightContainer =
          (FrameLayout) convertView.findViewById(R.id.rfq_quote_array_item_right);
      holder.rightTitle =
          (TextView) convertView.findViewById(R.id.rfq_quote_array_item_right_text);
      holder.rightImage =
          (TUrlImageView) convertView.findViewById(R.id.rfq_quote_array_item_right_img);
      holder.rightPrice = (TextView) convertView.findViewById(R.id.right_price);
      holder.rightOldPrice = (TextView) convertView.findViewById(R.id.right_old_price);

      holder.leftTmallLogo = (ImageView) convertView.findViewById(R.id.tmall_logo_left);
      holder.rightTmallLogo = (ImageView) convertView.findViewById(R.id.tmall_logo_right);

      holder.leftTag = (TextView) convertView.findViewById(R.id.local_item_tag_left);
      holder.rightTag = (TextView) convertView.findViewById(R.id.local_item_tag_right);

      convertView.setTag(holder);
    } else {
      LogUtils2.verbose("SearchItem", "get convertView!!");
      holder = (SearchItemViewHolder) convertView.getTag();
    }

    // Once both images have been laid out, each gets a square size equal to its current width; on
    // a fresh view the widths are still 0 and this step is skipped.
    if (holder.leftImage.getWidth() > 0 && holder.rightImage.getWidth() > 0) {
      holder.leftImage
          .setLayoutParams(DialogHelper.obtainLayoutParams(holder.leftImage.getWidth(), holder.leftImage
              .getWidth()));
      holder.rightImage.setLayoutParams(DialogHelper.obtainLayoutParams(
          holder.rightImage.getWidth(), holder.rightImage.getWidth()));
    }

    ItemPair itemPair = getData();
    if (itemPair.leftItem != null) {
      holder.leftContainer.setVisibility(View.VISIBLE);
      holder.leftContainer.setOnClickListener(clickListener);
      // The container's tag is the result item, so clickListener can read which product was tapped
      // from the view it receives.
      holder.leftContainer.setTag(getData().leftItem);
      // A non-blank areaTag shows the tag view and prefixes the title with four full-width spaces;
      // a blank one hides the tag and shows the title as is.
      if (StringUtils2.isBlank(itemPair.leftItem.areaTag)) {
        holder.leftTitle.setText(itemPair.leftItem.noRedTitle);
        holder.leftTag.setVisibility(View.GONE);
      } else {
        holder.leftTitle.setText("　　　　" + itemPair.leftItem.noRedTitle);
        holder.leftTag.setVisibility(View.VISIBLE);
      }


      // The price gets a currency sign prefix, and the second line shows tradeNum through the
      // already_done format string.
      holder.leftPrice.setText("￥" + itemPair.leftItem.currentPrice);
      holder.leftOldPrice.setText(String.format(AppInitializer.getApplication()
          .getString(R.string.already_done), itemPair.leftItem.tradeNum));
      loadImage(holder.leftImage, itemPair.leftItem.image);
      holder.leftTmallLogo.setVisibility(itemPair.leftItem.isTmall() ? View.VISIBLE : View.GONE);
    } else {
      // INVISIBLE rather than GONE, so the empty half still takes up its layout space.
      holder.leftContainer.setVisibility(View.INVISIBLE);
    }

    if (itemPair.rightItem != null) {
      holder.rightContainer.setVisibility(View.VISIBLE);
      holder.rightContainer.setOnClickListener(clickListener);
      holder.rightContainer.setTag(getData().rightItem);
      if (StringUtils2.isBlank(itemPair.rightItem.areaTag)) {
        holder.rightTitle.setText(itemPair.rightItem.noRedTitle);
        holder.rightTag.setVisibility(View.GONE);
      } else {
        holder.rightTitle.setText("　　　　" + itemPair.rightItem.noRedTitle);
        holder.rightTag.setVisibility(View.VISIBLE);
      }

      holder.rightPrice.setText("￥" + itemPair.rightItem.currentPrice);
      holder.rightOldPrice.setText(String.format(AppInitializer.getApplication()
          .getString(R.string.already_done), itemPair.rightItem.tradeNum));
      loadImage(holder.rightImage, itemPair.rightItem.image);
      holder.rightImage.setSkipAutoSize(false);
      holder.rightTmallLogo.setVisibility(itemPair.rightItem.isTmall() ? View.VISIBLE : View.GONE);
    } else {
      holder.rightContainer.setVisibility(View.INVISIBLE);
    }
    return convertView;
  }

  private void loadImage(TUrlImageView urlImageView, String imagePath) {
    if (cachedImageWidth <= 0) {
      int urlImageWidth = urlImageView.getWidth();
      // Before layout the view has no width yet; use half the screen width instead.
      if (urlImageWidth <= 0) {
        urlImageWidth = DialogHelper.getScreenWidth(ActivityStack.getTopActivity()) >> 1;
      }
      // A 1080-pixel-wide screen thus caches 540; the shift halves by dropping the low bit, so
      // 1081 also gives 540.
      cachedImageWidth = urlImageWidth;
    }
    urlImageView.setImageUrl(ImageUrlUtils.sizedUrlSquare(imagePath, cachedImageWidth));
  }

  /**
   * Caches the findViewById lookups for one row view; stored as the view's tag and read back when
   * the ListView passes the view in again as convertView.
   */
  static class SearchItemViewHolder {
    FrameLayout leftContainer;
    TextView leftTitle;
    TUrlImageView leftImage;
    FrameLayout rightContainer;
    TextView rightTitle;
    TUrlImageView rightImage;
    TextView leftPrice;
    TextView leftOldPrice;
    TextView rightPrice;
    TextView rightOldPrice;
    ImageView leftTmallLogo;
    ImageView rightTmallLogo;
    TextView leftTag;
    TextView rightTag;
  }
}
