/*
 * Child step for the frame layout manager's applyStyle. Each matched child view and its node go to
 * the child's own manager, so styling reaches every level of the view tree.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.view.View;

class WVCFrameLayoutManager$1 implements WVCFrameLayoutManager.ChildProcessor {
            final WVCFrameLayoutManager manager;

            WVCFrameLayoutManager$1(WVCFrameLayoutManager manager) {
                this.manager = manager;
            }

            @Override
            public void processChild(WVCViewManager childViewManager, View child, WVCCSSNode childNode) {
                childViewManager.applyStyle(child,childNode);
            }
        }
