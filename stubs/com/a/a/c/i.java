// Shrunk name of com.bumptech.glide.load.Option (glide 4.8.0, a final class): carries the real option.
package com.a.a.c;

import com.bumptech.glide.load.Option;

public class i<T> {
    public final Option<T> option;

    public i(Option<T> option) {
        this.option = option;
    }
}
