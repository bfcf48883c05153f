package com.calravik.lotus.data.repository.datasource.disk;

import android.content.Context;

import c.b.e_2;

import com.calravik.lotus.domain.model.ItemDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class PreviewFileSource {
    private final Context context;

    public PreviewFileSource(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the text after the last "/": "a/b/c.png" maps to ".../preview/c.png", and a
     * string without "/" is used whole. This is the same mapping ImagePreviewSource uses when
     * downloading. This method does not create the folder.
     */
    private String previewPath(String url) {
        int cut = url.lastIndexOf("/");

        File file = context.getExternalFilesDir(null);
        file = new File(file, "preview");
        String path = file + "/" + url.substring(cut + 1);
        return path;
    }

    public e_2<String> loadPreviewPath(final ItemDetail item) {
        return e_2.a(new Callable<e_2<String>>() {
            @Override
            public e_2<String> call() {
                // Builds the path from the description, which ItemMapper fills with the preview
                // URL. readPreviewText uses the name instead.
                return e_2.b(previewPath(item.getDescription()));
            }
        });
    }

    public e_2<String> loadPreviewText(final ItemDetail item) {
        return e_2.a(new Callable<e_2<String>>() {
            @Override
            public e_2<String> call() {
                return e_2.b(readPreviewText(item));
            }
        });
    }

    /**
     * Decodes the file as UTF-8. Returns null on any I/O error, including a missing file.
     */
    private String readPreviewText(ItemDetail item) {
        String path = previewPath(item.getName());
        try {
            File file = new File(path);

            InputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            String json = new String(buffer, "UTF-8");
            return json;

        } catch (IOException e) {
            return null;
        }
    }
}
