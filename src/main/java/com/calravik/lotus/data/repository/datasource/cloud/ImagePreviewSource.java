/*
 * Fetches catalog images over HTTP into a "preview" folder under the app's external files
 * directory, naming each file by the text after the last "/" of its URL. The three public methods
 * wrap blocking work in Observable.defer, so nothing runs until subscription and each subscription
 * runs it again. downloadCatalogImages walks every entry of every category and skips URLs whose
 * file name matches a bundled asset under "data". It uses shared preferences to remember which
 * catalog revision finished downloading.
 */
package com.calravik.lotus.data.repository.datasource.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.calravik.lotus.data.repository.datasource.DocumentDataSource;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.SectionItem;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.concurrent.Callable;

public class ImagePreviewSource implements DocumentDataSource {
    private final Context context;
    /**
     * Filled lazily on the first isBundledAsset call with the file names listed in the assets
     * folder "data", then kept for the life of this instance.
     */
    private HashSet<Object> bundledAssets;

    public ImagePreviewSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Boolean> downloadPicture(final String url) {
        // The download happens inside call(), at subscription time, and the Observable emits its
        // single true or false result.
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(downloadFile(url));
            }
        });
    }

    @Override
    public Observable<Boolean> downloadPreview(final String url) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(downloadFile(url));
            }
        });
    }

    @Override
    public Observable<Boolean> downloadCatalogImages(final SectionGroup group) {
        return Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() {
                return Observable.just(storeCatalogRevision(group));
            }
        });
    }

    /**
     * Downloads run only when the revision differs from the stored "LOTUS_CATALOG_REVISION",
     * which defaults to -1. The new revision is stored only when every download succeeds, so a
     * failed pass runs again next time. Files already on disk are skipped. Always returns true.
     */
    private boolean storeCatalogRevision(final SectionGroup catalog) {
        SharedPreferences preferences = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);

        long lastRevision = preferences.getLong("LOTUS_CATALOG_REVISION", -1);
        if (lastRevision != catalog.getRevision()) {
            boolean hasErrors = false;

            for (SectionItem category : catalog.getItems()) {
                // Each entry has two files, the preview and the full image, and each is checked
                // and fetched on its own.
                for (ItemDetail item : category.getEntries()) {

                    if (!isBundledAsset(item.getPreviewUrl())) {
                        if (!downloadFile(item.getPreviewUrl())) {
                            // A failure only sets the flag; the loop keeps going, so the rest of
                            // the files are still fetched.
                            hasErrors = true;
                        }
                    }

                    if (!isBundledAsset(item.getUrl())) {
                        if (!downloadFile(item.getUrl())) {
                            hasErrors = true;
                        }
                    }
                }
            }
            if (!hasErrors) {
                // commit writes the revision synchronously, before true is emitted.
                preferences
                        .edit()
                        .putLong("LOTUS_CATALOG_REVISION", catalog.getRevision()).commit();
            }
        }

        return true;
    }

    private boolean isBundledAsset(String url) {
        if (bundledAssets == null) {
            try {
                String list[] = context.getAssets().list("data");
                bundledAssets = new HashSet<Object>();
                for (String s : list) {
                    bundledAssets.add(s);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Matches on file name only: "a/b/c.png" gives "c.png", and a string with no "/" is used
        // whole because lastIndexOf returns -1.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return bundledAssets.contains(fileName);
    }

    private boolean downloadFile(String filepath) {
        try {
            // A malformed URL throws here, before the file check, and the method returns false.
            URL url = new URL(filepath);

            String path = previewFilePath(filepath);
            File f = new File(path);
            // A file already on disk counts as success, so URLs sharing a last path segment share
            // one file and it is fetched once.
            if (f.exists()) {
                return true;
            }
            InputStream is = url.openConnection().getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // The whole body is read into memory first, so the output file is created only after
            // the read has completed.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] bb = new byte[4096];
            int readBytes;
            try {
                while ((readBytes = bis.read(bb, 0, bb.length)) != -1) {
                    baos.write(bb, 0, readBytes);
                }
            } finally {
                bis.close();
            }
            FileOutputStream fos = new FileOutputStream(f);

            try {
                fos.write(baos.toByteArray());
            } finally {
                fos.close();
            }

            return true;
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        // Both caught exception types end here, so callers only ever see false.
        return false;
    }

    /**
     * Creates the "preview" folder if it does not exist; PreviewFileSource.previewPath builds the
     * same path.
     */
    private String previewFilePath(String url) {
        int cut = url.lastIndexOf("/");

        File file = context.getExternalFilesDir(null);
        file = new File(file, "preview");

        if (!file.exists()) {
            file.mkdirs();
        }
        return file + "/" + url.substring(cut + 1);
    }
}
