/*
 * Lists file names in a "preview" folder under the app's external files directory, through one
 * lazily created instance. loadPreviewFiles, also reached through refresh, rebuilds the set, and
 * the static getPreviewPath maps a source path into that folder.
 */
package com.calravik.lotus.tools;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public class PreviewCache {
    private static PreviewCache instance;

    private int maxFiles;
    private final Context context;

    private HashSet<String> previewFiles;

    public static PreviewCache getInstance(Context context) {
        if (instance == null) {
            instance = new PreviewCache(context);
        }
        return instance;
    }

    public PreviewCache(Context context) {
        maxFiles = 12;
        this.context = context;
    }

    public void refresh() {
        loadPreviewFiles();
    }

    public void loadPreviewFiles() {
        previewFiles = new HashSet<String>();
        File imagesFolder = context.getExternalFilesDir(null);
        File dir = new File(imagesFolder, "preview");
        String files[] = dir.list();
        // list() returns null when the folder is missing or unreadable, and the set then stays
        // empty.
        if (files != null) {
            for(String name : files) {
                previewFiles.add(name);
            }
        }
    }

    public static String getPreviewPath(Context context, String path) {
        int cutPoint = path.lastIndexOf("/");
        File imagesFolder = context.getExternalFilesDir(null);
        File previewFolder = new File(imagesFolder, "preview");
        if (!previewFolder.exists()) {
            previewFolder.mkdirs();
        }
        // Only the part after the last slash is kept, so "a/b/pic.png" becomes
        // "<external>/preview/pic.png". A path without a slash is kept whole because lastIndexOf
        // gives -1.
        return previewFolder + "/" + path.substring(cutPoint+1);
    }
}
