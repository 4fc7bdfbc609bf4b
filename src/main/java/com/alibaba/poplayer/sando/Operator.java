/*
 * Carries out view operations for the sando package, delegating to MirrorLayer and AugmentedLayer
 * and sending geometry back through an SOTask. Normal tracking creates one overlay view per target
 * from the face adapter and attaches it through the augmented layer. Pop-layer tracking and
 * location reporting act on the first target only.
 */
package com.alibaba.poplayer.sando;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.view.AugmentedLayer;
import com.alibaba.poplayer.view.MirrorLayer;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对目标 View 的具体操作封装
 */
final class Operator {

    /**
     * Scratch buffer reused by reportLocation to receive screen coordinates without allocating on
     * every call.
     */
    private final int[] location = new int[2];

    /**
     * 当前AugmentedLayer的view和MirrorLayer的view进行同步
     * @param mirrorLayer
     * @param augmentedLayer
     */
    void syncViews(final MirrorLayer mirrorLayer, final AugmentedLayer augmentedLayer){
        //dispatch到每一个Mirrorview和AugmentedView
        mirrorLayer.updateMirrorViewsIfNeed();
        augmentedLayer.updateAugmentedViews();
    }

    void mirrorViews(final View[] targets, final MirrorLayer mirrorLayer, boolean freeze) {
        PopLayerLog.log("Oper.operMirror.mirrorViews{%s}", targets.length);

        // 添加 mirror view
        mirrorLayer.addMirrorViewIfNotExist(freeze, targets);
    }

    void unmirrorViews(final View[] targets, final MirrorLayer mirrorLayer) {
        PopLayerLog.log("Operator.operUnmirror.mirrorViews{%s}", targets.length);
    }

    void trackViews(final SandO.SOTask soTask, final PenetrateWebViewContainer webViewContainer, String augmentedUrl, final IFaceAdapter faceAdapter, final String tag, final View[] targets, final AugmentedLayer augmentedLayer, final double threshold, boolean attached, final String scaleType) {
        PopLayerLog.log("Oper.operTrack.trackViews{%s}", targets.length);
        // Converted once and applied to every created view that is an ImageView.
        ImageView.ScaleType toScaleType = toScaleType(scaleType);

        for (View view : targets) {
            // A fresh overlay view is created for each target, all from the same augmentedUrl,
            // using the container's context and the PopLayer singleton.
            final View target =
                    faceAdapter.createView(webViewContainer.getContext(), PopLayer.getInstance(), augmentedUrl);

            // Views that are not ImageViews keep their own scaling.
            if(target instanceof ImageView){
                ((ImageView) target).setScaleType(toScaleType);
            }

            augmentedLayer.augmentTargetViewByNormalView(tag, target, view, threshold, attached, soTask);
        }
    }

    /**
     * Maps ScaleAspectFit to FIT_CENTER, ScaleAspectFill to CENTER_CROP, ScaleToFill to FIT_XY and
     * SameSizeCentered to CENTER; null or any other string, including a different letter case,
     * falls back to FIT_CENTER.
     */
    private static ImageView.ScaleType toScaleType(String scaleType) {
        ImageView.ScaleType toScaleType = ImageView.ScaleType.FIT_CENTER;
        if("ScaleAspectFit".equals(scaleType)){
            toScaleType = ImageView.ScaleType.FIT_CENTER;
        } else if("ScaleAspectFill".equals(scaleType)) {
            toScaleType = ImageView.ScaleType.CENTER_CROP;
        } else if("ScaleToFill".equals(scaleType)) {
            toScaleType = ImageView.ScaleType.FIT_XY;
        } else if("SameSizeCentered".equals(scaleType)) {
            toScaleType = ImageView.ScaleType.CENTER;
        }
        return toScaleType;
    }

    void untrackViews(String tag, final AugmentedLayer augmentedLayer) {
        PopLayerLog.log("Operator.operUntrack.untrackViews{%s}", tag);

        augmentedLayer.unaugmentTargetViewWithNormalView(tag);
    }

    void trackViewByPopLayer(View pLCoverView, final View[] targets, String uuid, final AugmentedLayer augmentedLayer, final PenetrateWebViewContainer penetrateWebViewContainer, final SandO.SOTask task){
        // An empty array does nothing; otherwise only targets[0] is covered and any further
        // targets are ignored.
        if(targets.length == 0) {
            return;
        }

        augmentedLayer.augmentTargetViewByPopLayer(pLCoverView, uuid, targets[0], task);

    }

    void untrackViewByPopLayer(final AugmentedLayer augmentedLayer){

        augmentedLayer.unaugmentTargetViewWithPopLayer();

    }

    void reportLocation(String nativeCallbackId, final View[] targets, final SandO.SOTask task) {

        // Callers must pass at least one target, since only targets[0] is read and an empty array
        // throws here.
        final View target = targets[0];

        // x and y are the view's top-left corner on screen in pixels, and width and height come
        // from the last layout; for example, a view at 0,120 sized 1080 by 300 reports {x:0,
        // y:120, width:1080, height:300}.
        target.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int width = target.getWidth();
        int height = target.getHeight();

        try {
            JSONObject data = new JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height);
            // Reports success under the caller's callback id; if building the JSON fails, nothing
            // is reported and only the stack trace is printed.
            task.fireResult(nativeCallbackId, true, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
