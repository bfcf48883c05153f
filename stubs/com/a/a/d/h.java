// Shrunk name of com.bumptech.glide.manager.Lifecycle (glide 4.8.0): carries the real lifecycle to com.a.a.l.
package com.a.a.d;

import com.bumptech.glide.manager.Lifecycle;

public class h {
    public final Lifecycle lifecycle;

    public h(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
