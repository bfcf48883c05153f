// Shrunk name of com.bumptech.glide.load.Key (glide 4.8.0).
package com.a.a.c;

import com.bumptech.glide.load.Key;

public interface h extends Key {
}
