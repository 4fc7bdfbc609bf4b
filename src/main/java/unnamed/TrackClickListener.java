/*
 * On a tap, posts a click-tracking event for one id through the event dispatcher, using the
 * holder's context.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

class TrackClickListener implements View.OnClickListener {
   final  DescPicWithTitleHolder holder;

    final  String trackId;

    TrackClickListener(DescPicWithTitleHolder holder, String trackId) {
        this.holder = holder;
        this.trackId = trackId;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
         ClickTrackInfo track = new ClickTrackInfo();
        track.enabled = true;
        track.index = 0;
        track.view = view;
         ArrayList<String> trackIds = new ArrayList<>(1);
        // The list given to setIds holds the id as converted by decideLowNetUrl with 430, while
        // rawIds keeps the id unchanged.
        trackIds.add(ImageUrlHelper2.decideLowNetUrl(this.trackId, 430));
        track.rawIds.add(this.trackId);
        track.setIds(trackIds);
        EventDispatcher.post(this.holder.context, new WrapperModel(track));
    }
}
