/*
 * Child step for the frame layout manager's registerEventListener. It keeps the event map given at
 * construction and passes it to each matched child's own manager, together with that child's view
 * and node.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.view.View;

import java.util.Map;

class WVCFrameLayoutManager$5 implements WVCFrameLayoutManager.ChildProcessor {
                final WVCFrameLayoutManager manager;
                /**
                 * The same map reference goes to every child; nothing here copies it.
                 */
                final Map events;

                WVCFrameLayoutManager$5(WVCFrameLayoutManager manager, Map events) {
                this.manager = manager;
                this.events = events;
                }

                @Override
                public void processChild(WVCViewManager childViewManager, View child, WVCCSSNode childNode) {
                childViewManager.registerEventListener(child, childNode, events);
                }
                }
