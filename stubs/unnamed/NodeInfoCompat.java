// Stand-in for AndroidX Core AccessibilityNodeInfoCompat.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoCompat {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoCompat(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    /** Sets the class name announced for the node. */
    public void addClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }
}
