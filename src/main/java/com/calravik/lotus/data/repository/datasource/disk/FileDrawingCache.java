/*
 * Stores each drawing's data as files on external storage and returns results through RxJava
 * Observables. Every public operation is wrapped in Observable.defer, so file I/O runs at
 * subscription and each subscription repeats it. saveItem writes the pixel array and SVG text, and
 * getItem reads them back into a ProjectRecord. replaceItems and getItems write and read the cell
 * list in ".areaInfos", hasItem needs all five extensions present, and deleteItem removes all
 * five. All paths start from getCacheDirectory, which creates the folder on demand, so calls can
 * fail with an IOException when the folder cannot be made.
 */
package com.calravik.lotus.data.repository.datasource.disk;

import android.content.Context;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.calravik.lotus.data.repository.datasource.ItemDataSource;
import com.calravik.lotus.domain.model.CellPosition;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each drawing is a set of files in the "myWorks" folder under the external files directory. They
 * share one name, the work id, and differ by extension: ".pixels", ".svg", ".png",
 * ".areaInfos" and ".undoValues".
 */
public class FileDrawingCache implements ItemDataSource {
    /**
     * Only used to find the external files directory.
     */
    Context context;

    public FileDrawingCache(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Boolean> saveItem(final ProjectBundle bundle) {
        return Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() {
                // Files are written only when external storage reports MEDIA_MOUNTED. Otherwise a
                // Throwable with a message goes to Observable.error in place of a result.
                if (FileDrawingCache.this.isExternalStorageMounted()) {
                    // Emits false, not an error, when either file fails to write.
                    return Observable.just(Boolean.valueOf(FileDrawingCache.this.saveDrawingFiles(bundle)));
                }
                return Observable.error(new Throwable("can't write to external storage"));
            }
        });
    }

    /**
     * Both files are named by getProjectId(), so buildDrawing and deleteItem must be given that
     * same value as the id.
     */
    private boolean saveDrawingFiles(ProjectBundle bundle) {
        // Pixels are written first and regardless of the SVG outcome; the result is true only when
        // both writes succeed.
        boolean pixelsSaved = savePixels(bundle);
        // The SVG data is stored as plain text in the ".svg" file, and buildDrawing reads it back
        // as svgData. writeText leaves an existing file alone, so a second save with the same
        // project id keeps the first SVG data.
        return writeText(bundle.getSvgData(), Long.toString(bundle.getProjectId()) + ".svg") && pixelsSaved;
    }

    /**
     * Writes 4 bytes per int in ByteBuffer's default big-endian order, with no header, replacing
     * any existing file. A 3-element array gives a 12-byte file, so the reader must know the count
     * in advance. Returns false on any I/O error.
     */
    private boolean writeIntArray(int[] data, String path) {
        try {
            // getCacheDirectory ends in "/", so path must be a bare file name such as "42.pixels".
            String filepath = getCacheDirectory() + path;

            FileOutputStream fileOutputStream = new FileOutputStream(filepath, false);
            // Four bytes per int; an empty array allocates nothing and leaves an empty file.
            ByteBuffer buff = ByteBuffer.allocate(4 * data.length);
            IntBuffer intBuff = buff.asIntBuffer();
            // put fills the IntBuffer view, which writes straight into buff's backing array, so
            // buff.array() holds the encoded bytes without any flip.
            intBuff.put(data);

            try {
                fileOutputStream.write(buff.array());
                // clear only resets the buffer's position and limit; the bytes are already written
                // by then.
                buff.clear();
            } finally {
                fileOutputStream.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true without writing when the file already exists, and false on any I/O error. The
     * text is encoded with the platform default charset.
     */
    private boolean writeText(String content, String path) {
        try {
            String filepath = getCacheDirectory() + path;
            if (new File(filepath).exists()) {
                return true;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(filepath, false);

            OutputStreamWriter streamWriter = new OutputStreamWriter(fileOutputStream);
            try {
                // Closing the writer flushes the encoded text and closes fileOutputStream as well.
                streamWriter.write(content);
            } finally {
                streamWriter.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the file is missing or an I/O error occurs. Each line gets "\n" appended,
     * so "\r\n" endings become "\n" and a file without a final newline gains one: "ab" comes back
     * as "ab\n".
     */
    private String readText(String path) {
        try {
            String filepath = getCacheDirectory() + path;
            if (new File(filepath).exists()) {
                FileInputStream fileInputStream = new FileInputStream(filepath);

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder stringBuilder = new StringBuilder();

                String line = null;
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }
                } finally {
                    bufferedReader.close();
                }
                return stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the file is missing, on an I/O error, or when a single read does not
     * deliver exactly arraySize * 4 bytes; bytes past that count are never read. Decoding uses the
     * same big-endian order that writeIntArray writes, so arraySize 3 takes the first 12 bytes.
     */
    private int[] readIntArray(int arraySize, String path) {
        int[] array = null;
        try {
            String filepath = getCacheDirectory() + path;
            if (new File(filepath).exists()) {

                ByteBuffer buff = ByteBuffer.allocate(arraySize * 4);

                FileInputStream fileInputStream = new FileInputStream(filepath);

                int read;
                try {
                    // Reads into buff's backing array, so the bytes are then visible through the
                    // IntBuffer view.
                    read = fileInputStream.read(buff.array(), 0, arraySize * 4);
                } finally {
                    fileInputStream.close();
                }

                if (read == arraySize * 4) {
                    IntBuffer intBuff = buff.asIntBuffer();

                    // limit() is arraySize here, since buff holds exactly arraySize * 4 bytes.
                    array = new int[intBuff.limit()];
                    intBuff.get(array);
                    buff.clear();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Checks the shared external storage state; in this class only saveItem checks it, and the
     * other operations go straight to getExternalFilesDir.
     */
    public boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Returns the "myWorks" folder path with a trailing "/", creating the folder first if needed.
     */
    private String getCacheDirectory() throws IOException {
        File filesDir = this.context.getExternalFilesDir(null);
        File folder = new File(filesDir + "/myWorks");

        // mkdirs runs only when the folder is missing, and a false result becomes an IOException
        // that callers catch or pass on as an error.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("can't create cache folder");
        }

        return folder.getAbsolutePath() + "/";
    }

    private boolean savePixels(ProjectBundle bundle) {
        // Id 42 gives "42.pixels"; buildDrawing reads the same name back.
        String path = Long.toString(bundle.getProjectId()) + ".pixels";
        return writeIntArray(bundle.getPixels(), path);
    }

    @Override
    public Observable<ProjectRecord> getItem(final long id) {
        return Observable.defer(new Callable<Observable<ProjectRecord>>() {
            @Override
            public Observable<ProjectRecord> call() {
                // buildDrawing never returns null, so this always emits one record, possibly
                // without pixels or SVG data.
                return Observable.just(FileDrawingCache.this.buildDrawing(id));
            }
        });
    }

    @Override
    public Observable<Boolean> deleteItem(final Long id) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() throws IOException {
                // An IOException from getCacheDirectory leaves call(), and defer turns it into an
                // error. Files that do not exist are skipped, and true is emitted whatever each
                // delete returned.
                deleteFile(FileDrawingCache.this.getCacheDirectory() + Long.toString(id) + ".pixels");
                deleteFile(FileDrawingCache.this.getCacheDirectory() + Long.toString(id) + ".svg");
                deleteFile(FileDrawingCache.this.getCacheDirectory() + Long.toString(id) + ".png");
                deleteFile(FileDrawingCache.this.getCacheDirectory() + Long.toString(id) + ".areaInfos");
                deleteFile(FileDrawingCache.this.getCacheDirectory() + Long.toString(id) + ".undoValues");
                return Observable.just(true);
            }
        });
    }

    /**
     * Takes a full path, not a name under the cache folder. The layout is an int count, then for
     * each cell the tile index, rotation, x and y as ints and the flipped and dirty flags as
     * booleans, all written through an ObjectOutputStream. readAreaInfoFile must read the same
     * fields in the same order.
     */
    private boolean writeAreaInfoFile(List<TileCursor> cells, String path) {
        try {
            FileOutputStream fos = new FileOutputStream(path, false);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);

                // The count comes first, so the reader knows how many cells follow.
                oos.writeInt(cells.size());
                for (TileCursor entry : cells) {
                    oos.writeInt(entry.tileIndex);
                    CellPosition position = entry.getPosition();
                    oos.writeInt(position.getRotation());
                    oos.writeInt(position.getX());
                    oos.writeInt(position.getY());
                    oos.writeBoolean(position.isFlipped());
                    oos.writeBoolean(entry.dirty);
                }
                // Closing the object stream flushes its buffered data into fos before fos is
                // closed in finally.
                oos.close();
            } finally {
                fos.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the file is missing or any read fails, including an end of file from a
     * truncated cell list; a count of zero yields an empty list.
     */
    private List<TileCursor> readAreaInfoFile(String path) {
        try {
            List<TileCursor> list = new ArrayList<>();
            FileInputStream fis = new FileInputStream(path);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);

                int cnt = ois.readInt();
                for (int i = 0; i < cnt; i++) {
                    TileCursor entry = new TileCursor();
                    entry.tileIndex = ois.readInt();
                    CellPosition position = new CellPosition();
                    position.setRotation(ois.readInt());
                    position.setX(ois.readInt());
                    position.setY(ois.readInt());
                    position.setFlipped(ois.readBoolean());
                    entry.setPosition(position);
                    entry.dirty = ois.readBoolean();

                    list.add(entry);
                }
                ois.close();
            } finally {
                fis.close();
            }
            return list;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Observable<Boolean> replaceItems(final Long id, final List<TileCursor> cells) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() throws IOException {
                String path = Long.toString(id) + ".areaInfos";
                if (!FileDrawingCache.this.writeAreaInfoFile(cells, FileDrawingCache.this.getCacheDirectory() + path)) {
                    // A failed write becomes an error rather than false.
                    return Observable.error(new Throwable("save area info cache error"));
                }
                return Observable.just(true);
            }
        });
    }

    @Override
    public Observable<List<TileCursor>> getItems(final Long id) {
        return Observable.defer(new Callable<Observable<List<TileCursor>>>() {
            @Override
            public Observable<List<TileCursor>> call() throws IOException {
                String path = Long.toString(id) + ".areaInfos";
                // If getCacheDirectory throws here, the exception also reaches subscribers as an
                // error through defer.
                List<TileCursor> list = FileDrawingCache.this.readAreaInfoFile(FileDrawingCache.this.getCacheDirectory() + path);
                if (list == null) {
                    // Null from the reader covers both a missing file and a damaged one.
                    return Observable.error(new Throwable("load areaInfo cache error"));
                }
                return Observable.just(list);
            }
        });
    }

    @Override
    public Observable<Boolean> hasItem(final Long id) {
        return Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() {
                return Observable.just(FileDrawingCache.this.hasAllFiles(id));
            }
        });
    }

    /**
     * Checks the five files in a fixed order and returns false at the first missing one; a folder
     * that cannot be created also gives false.
     */
    private Boolean hasAllFiles(Long id) {
        try {
            if (!fileExists(getCacheDirectory() + Long.toString(id) + ".pixels")) {
                return false;
            }

            if (!fileExists(getCacheDirectory() + Long.toString(id) + ".svg")) {
                return false;
            }

            if (!fileExists(getCacheDirectory() + Long.toString(id) + ".png")) {
                return false;
            }

            if (!fileExists(getCacheDirectory() + Long.toString(id) + ".areaInfos")) {
                return false;
            }

            if (!fileExists(getCacheDirectory() + Long.toString(id) + ".undoValues")) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private boolean fileExists(String path) {
        return new File(path).exists();
    }

    private void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The result of delete is ignored.
            file.delete();
        }
    }

    private ProjectRecord buildDrawing(long id) {
        ProjectRecord drawing = new ProjectRecord(id);
        // A ".pixels" file shorter than 5,760,000 bytes (1,440,000 ints × 4) leaves the pixels
        // unset.
        int[] pixels = readIntArray(1440000, Long.toString(id) + ".pixels");
        if (pixels != null) {
            drawing.setPixels(pixels);
        }
        // A missing file leaves that field unset instead of failing, so the record always carries
        // the id but may lack pixels or SVG data.
        String svgData = readText(Long.toString(id) + ".svg");
        if (svgData != null) {
            drawing.setSvgData(svgData);
        }
        return drawing;
    }
}
