// Shrunk name of com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (glide 4.8.0): carries the real strategy.
package com.a.a.c.d.a;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class i {
    public final DownsampleStrategy strategy;

    public i(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
