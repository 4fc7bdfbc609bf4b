/*
 * Image callback for a comment avatar: a failed load falls back to the local Tmall head drawable,
 * but only inside the Tmall app, and success needs no action.
 */
package unnamed;

import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;

class HeadImageLoadListener implements ImageCallback {

    final RateCommentsView owner;
    final RoundCornerImageView headImage;

    HeadImageLoadListener(RateCommentsView owner, RoundCornerImageView headImage) {
        this.owner = owner;
        this.headImage = headImage;
    }

    @Override
    public void onFailure(ImageResult result) {

        if (DeviceUtil.isTmallApp()) {
            headImage.setImageResource(R.drawable.tm_user_head);
        }
    }

    @Override
    public void onSuccess(ImageResult result) {
    }

}
