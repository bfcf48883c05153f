// Shrunk name of com.bumptech.glide.MemoryCategory (glide 4.8.0); e_2 maps it onto the real enum by name.
package com.a.a;

public enum h_2 {
    LOW, NORMAL, HIGH
}
