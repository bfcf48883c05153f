// Shrunk name of com.bumptech.glide.manager.RequestManagerTreeNode (glide 4.8.0): carries the real node to com.a.a.l.
package com.a.a.d;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public class m {
    public final RequestManagerTreeNode treeNode;

    public m(RequestManagerTreeNode treeNode) {
        this.treeNode = treeNode;
    }
}
