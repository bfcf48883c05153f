// Shrunk name of com.bumptech.glide.Priority (glide 4.8.0); g.e_2 maps it onto the real enum by name.
package com.a.a;

public enum i_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
