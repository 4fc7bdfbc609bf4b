/*
 * Child step for the frame layout manager's layout. When a child is itself a group, its subtree is
 * laid out first. Then the child's own frame-layout params are set from the box computed for its
 * node.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.view.View;
import android.view.ViewGroup;

class WVCFrameLayoutManager$4 implements WVCFrameLayoutManager.ChildProcessor {
                final WVCFrameLayoutManager manager;

                WVCFrameLayoutManager$4(WVCFrameLayoutManager manager) {
                this.manager = manager;
                }

                @Override
                public void processChild(WVCViewManager childViewManager, View childView, WVCCSSNode childNode) {
                if(childViewManager instanceof  WVCViewGroupManager){
                WVCViewGroupManager viewGroupManager = (WVCViewGroupManager) childViewManager;
                viewGroupManager.layout((ViewGroup) childView,childNode);
                }
                // This runs for every matched child, group or not, so each child gets its size and
                // margins from its node.
                manager.layoutChildView(childView,childNode);
                }
                }
