// Shrunk name of com.bumptech.glide.load.Transformation (glide 4.8.0).
package com.a.a.c;

import com.bumptech.glide.load.Transformation;

public interface m<T> extends Transformation<T> {
}
