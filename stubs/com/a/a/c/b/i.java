// Shrunk name of com.bumptech.glide.load.engine.DiskCacheStrategy (glide 4.8.0): carries the real strategy.
package com.a.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class i {
    public final DiskCacheStrategy strategy;

    public i(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
