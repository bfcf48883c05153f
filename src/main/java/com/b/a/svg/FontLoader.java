/*
 * Finds typefaces and opens resource streams by trying several sources in turn. loadTypeface tries
 * the asset manager first, then local files in a series of storage directories, then downloads the
 * name as a URL into the download cache, and finally asks for a system typeface by family name.
 * openStream resolves an href against a base path, collapses '..' segments, strips any scheme
 * prefix, and then tries assets, the file system and finally the URL. Every failure along the way
 * is caught, so callers get null or a fallback rather than an exception.
 */
package com.b.a.svg;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a font.
 * 
 */
public class FontLoader
{

    /**
     * Shared by loadTypeface and openStream as the first source each one tries.
     */
    AssetManager assets;

    public FontLoader(AssetManager assets)
    {
        this.assets = assets;
    }

    public Typeface loadTypeface(String fontFamily, int fontStyle)
    {
        Typeface typeFace = null;
        try
        {
            // Any exception here, such as a missing asset, sends control into the fallback chain.
            // A successful asset load is returned at the end.
            typeFace = Typeface.createFromAsset(assets, fontFamily);
        }
        catch (Exception e)
        {
            try
            {
                // Probes the name as given, then relative to each listed system directory in turn.
                // The first file that exists wins.
                File file = new File(fontFamily);

                if (!file.exists())
                {
                    file = new File(Environment.getDownloadCacheDirectory(), fontFamily);
                }
                if (!file.exists())
                {
                    file = new File(Environment.getDataDirectory(), fontFamily);
                }
                if (!file.exists())
                {
                    file = new File(Environment.getExternalStorageDirectory(), fontFamily);
                }
                if (!file.exists())
                {
                    file =
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                        fontFamily);
                }
                if (file.exists())
                {
                    return Typeface.createFromFile(file);
                }
            }
            catch (Exception ignored)
            {
            }
            try
            {
                // Reached only when no local file was found or creating a typeface from it threw.
                // The family name is then treated as a URL.
                File file = downloadToCache(fontFamily);
                if (file != null && file.exists())
                {
                    typeFace = Typeface.createFromFile(file);
                }
            }
            catch (Exception ignored)
            {
            }

            if (typeFace == null)
            {
                // Last resort: a typeface chosen by family name with the requested style.
                typeFace = Typeface.create(fontFamily, fontStyle);
            }
        }
        return typeFace;
    }

    public File downloadToCache(String urlString)
    {
        File localFile = null;
        try
        {
            File downloadDir = Environment.getDownloadCacheDirectory();

            URL url = new URL(urlString);
            String name = url.getFile();
            if (name.indexOf('/') >= 0)
            {
                name = name.substring(name.lastIndexOf('/') + 1);
            }
            localFile = new File(downloadDir, name);
            if (!localFile.exists())
            {
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setDoOutput(false);
                con.connect();

                FileOutputStream fos = new FileOutputStream(localFile);
                InputStream is = con.getInputStream();
                int len;

                int totalSize = con.getContentLength();
                final int BUFFER_SIZE = 64 * 1024;
                byte[] buffer = new byte[BUFFER_SIZE];

                int downloadedSize = 0;
                // Copies in 64 KB chunks until read reports no more bytes.
                while ((len = is.read(buffer)) > 0)
                {
                    fos.write(buffer, 0, len);
                    downloadedSize += len;
                }
                fos.close();
                is.close();
            }
        }
        catch (Exception e)
        {
            if (localFile != null)
            {
                localFile.delete();
            }
            localFile = null;
        }
        return localFile;
    }

    /**
     * Removes each '/..' together with the segment before it, repeating until none remain; for
     * example, a/b/../c becomes a/c. When no slash comes before the '/..', only the '/..' itself
     * is dropped, so b/../c becomes b/c.
     */
    private String normalizePath(String path)
    {
        for (;;)
        {
            int dotdot = path.indexOf("/..");
            if (dotdot < 0) break;
            int slash = path.lastIndexOf('/', dotdot - 1);
            if (slash >= 0)
            {
                path = path.substring(0, slash) + path.substring(dotdot + 3);
            }
            else
            {
                path = path.substring(0, dotdot) + path.substring(dotdot + 3);
            }
        }
        return path;
    }

    public InputStream openStream(String basePath, String href)
    {
        InputStream stream = null;
        // An href with no leading slash and no colon is relative. It is joined to basePath with
        // exactly one separator; for example, base img and x.png give img/x.png.
        if (!href.startsWith("/") && href.indexOf(':') < 0 && basePath != null)
        {
            // this is a relative path
            if (!basePath.endsWith("/"))
            {
                basePath += "/";
            }
            href = basePath + href;
        }
        String path = normalizePath(href);
        int colon = path.indexOf(':');
        // Drops any scheme prefix except android.resource, so file:/sdcard/a.svg becomes
        // /sdcard/a.svg for the asset and file attempts. A colon at index 0 is kept.
        if (colon > 0 && !path.startsWith("android.resource:"))
        {
            path = path.substring(colon + 1);
        }
        // A leading raw/ is removed before the asset lookup.
        if (path.startsWith("raw/"))
        {
            path = path.substring(4);
        }
        try
        {
            stream = assets.open(path);
        }
        catch (Exception ignored)
        {
            try
            {
                File file = new File(path);
                if (file.exists())
                {
                    // Returns at once. The URL attempt runs only when no such file exists or
                    // opening it failed.
                    return new FileInputStream(file);
                }
            }
            catch (Exception e1)
            {

            }
            try
            {
                // the URL is built from the unmodified href
                URL url = new URL(href);
                stream = url.openStream();
            }
            catch (Exception e1)
            {
            }
        }
        return stream;
    }

}
