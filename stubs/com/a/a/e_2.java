// Shrunk name of com.bumptech.glide.Glide (glide 4.8.0): wraps the real Glide and maps the shrunk members.
package com.a.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

public class e_2 {
    final Glide glide;

    public e_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get(Context). */
    public static e_2 a(Context context) {
        return new e_2(Glide.get(context));
    }

    /** Glide.with(Activity): the app's request manager that Glide keeps for the activity. */
    public static l a(Activity activity) {
        return l.of(Glide.with(activity));
    }

    /** Glide.with(android.app.Fragment). */
    public static l a(Fragment fragment) {
        return l.of(Glide.with(fragment));
    }

    /** setMemoryCategory(MemoryCategory). */
    public void a(h_2 memoryCategory) {
        glide.setMemoryCategory(MemoryCategory.valueOf(memoryCategory.name()));
    }

    /** clearMemory(). */
    public void f() {
        glide.clearMemory();
    }
}
