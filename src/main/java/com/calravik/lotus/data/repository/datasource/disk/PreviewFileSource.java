/*
 * Reads back the files that ImagePreviewSource downloads, using the same "preview" folder under
 * the external files directory and the same last-URL-segment naming. Both public methods defer
 * their work until subscription.
 */
package com.calravik.lotus.data.repository.datasource.disk;

import android.content.Context;

import io.reactivex.Observable;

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
     * Unlike ImagePreviewSource.previewFilePath, this does not create the folder, so the path may
     * point at a file that does not exist.
     */
    private String previewPath(String url) {
        int cut = url.lastIndexOf("/");

        File file = context.getExternalFilesDir(null);
        file = new File(file, "preview");
        return file + "/" + url.substring(cut + 1);
    }

    public Observable<String> loadPreviewPath(final ItemDetail item) {
        return Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Builds the path from the preview URL. readPictureText uses the picture URL
                // instead.
                return Observable.just(previewPath(item.getPreviewUrl()));
            }
        });
    }

    public Observable<String> loadPictureText(final ItemDetail item) {
        return Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(readPictureText(item));
            }
        });
    }

    private String readPictureText(ItemDetail item) {
        String path = previewPath(item.getUrl());
        try {
            File file = new File(path);

            InputStream inputStream = new FileInputStream(file);
            // available() sizes the buffer and one read fills it; the bytes are then decoded as
            // UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            // RxJava 2 rejects null items, so a null here reaches loadPictureText subscribers as
            // an error, not as a value.
            return null;
        }
    }
}
