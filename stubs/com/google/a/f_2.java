// Shrunk name of com.google.gson.Gson (gson 2.8.5, a final class): carries the real instance.
package com.google.a;

import com.google.gson.Gson;

public class f_2 {
    public final Gson gson;

    f_2(Gson gson) {
        this.gson = gson;
    }
}
