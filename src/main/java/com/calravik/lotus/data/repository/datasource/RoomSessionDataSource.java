/*
 * Keeps the catalog (categories with their pictures) and a sort-ordered list of work entries in a
 * Room database, exposing each operation as an Observable. Every public method wraps a private
 * helper in Observable.defer, so the database is touched only when a subscriber subscribes, and
 * again on each new subscription. Saving the catalog compares revisions at three levels (catalog,
 * category, picture) and writes only what differs, deleting the cached image files of pictures
 * whose revision changed. Entries are ordered by a sortOrder value that both adding and moving set
 * to one past the current maximum.
 */
package com.calravik.lotus.data.repository.datasource;

import android.arch.persistence.room.Room;
import android.content.Context;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.room.ApplicationDatabase;
import com.calravik.lotus.data.repository.datasource.room.CatalogRoomEntity;
import com.calravik.lotus.data.repository.datasource.room.CategoryPictureDao;
import com.calravik.lotus.data.repository.datasource.room.CategoryPictureRoomEntity;
import com.calravik.lotus.data.repository.datasource.room.CategoryRoomEntity;
import com.calravik.lotus.data.repository.datasource.room.ModelMapper;
import com.calravik.lotus.data.repository.datasource.room.MyWorkDao;
import com.calravik.lotus.data.repository.datasource.room.MyWorkEntity;
import com.calravik.lotus.data.repository.datasource.room.MyWorkMapper;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.SectionItem;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.tools.PreviewCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RoomSessionDataSource implements SessionDataSource {
    /**
     * Built in the constructor, so each new instance opens its own database object under the same
     * "lotus" name.
     */
    private final ApplicationDatabase database;
    private final Context context;
    /**
     * Instance mapper used for reading categories and pictures and for building picture rows;
     * storeCatalog uses its static toCategoryEntity for category rows.
     */
    private final ModelMapper modelMapper = new ModelMapper();
    private final MyWorkMapper myWorkMapper = new MyWorkMapper();

    public RoomSessionDataSource(Context context) {
        this.context = context;
        // Room is built without allowMainThreadQueries, so Room rejects queries on the main
        // thread; subscribers have to subscribe on a background scheduler.
        database = Room.databaseBuilder(context, ApplicationDatabase.class, "lotus").build();
    }

    @Override
    public Observable<SectionGroup> getCatalog() {
        // defer runs loadCatalog at subscription time, so each subscriber gets a fresh read and
        // any exception reaches onError instead of the caller of getCatalog.
        return Observable.defer(new Callable<Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> call() {
                return Observable.just(loadCatalog());
            }
        });
    }

    @Override
    public Observable<Boolean> saveCatalog(final SectionGroup section) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(storeCatalog(section));
            }
        });
    }

    @Override
    public Observable<List<TimingRecord>> getEntries() {
        return Observable.defer(new Callable<Observable<List<TimingRecord>>>() {
            @Override
            public Observable<List<TimingRecord>> call() throws Exception {
                return Observable.just(loadEntries());
            }
        });
    }

    @Override
    public Observable<Long> addEntry(final long categoryId, final long pictureId) {
        return Observable.defer(new Callable<Observable<Long>>() {
            @Override
            public Observable<Long> call() throws Exception {
                // insertEntry takes the picture id first, so the order here is reversed from this
                // method's own parameters; keep both sides aligned when editing either.
                return Observable.just(insertEntry(pictureId, categoryId));
            }
        });
    }

    @Override
    public Observable<Boolean> deleteEntry(final Long entryId) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() throws Exception {
                // Emits true even when no entry has this id, because removeEntry then does
                // nothing.
                removeEntry(entryId);
                return Observable.just(true);
            }
        });
    }

    @Override
    public Observable<Boolean> moveToEnd(final Long entryId) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() throws Exception {
                // Emits true even when the entry is not found and nothing is moved.
                moveEntryToEnd(entryId);
                return Observable.just(true);
            }
        });
    }

    @Override
    public Observable<Long> getCatalogRevision() {
        return Observable.defer(new Callable<Observable<Long>>() {
            @Override
            public Observable<Long> call() throws Exception {
                return Observable.just(loadCatalogRevision());
            }
        });
    }

    private SectionGroup loadCatalog() {
        CatalogRoomEntity catalog = database.catalogDao().getCatalog();
        // A value of -1 marks that no catalog is stored; loadCatalogRevision uses the same value.
        long revision = catalog != null ? catalog.revision : -1;
        SectionGroup section = new SectionGroup();
        section.setRevision(revision);
        // Without a catalog row, categories are not read and the catalog gets an empty item list.
        if (revision == -1) {
            section.setItems(new ArrayList<SectionItem>());
        } else {
            // Categories come back in one query, then pictures are fetched per category, so a
            // catalog of 10 categories costs 12 queries: the catalog row, the category list and 10
            // picture lists.
            List<SectionItem> items = modelMapper.mapCategories(database.categoryDao().getAllCategories());
            CategoryPictureDao pictureDao = database.categoryPictureDao();
            for (SectionItem item : items) {
                item.setEntries(modelMapper.mapPictures(pictureDao.getPicturesByCategoryId(item.getRowId())));
            }
            section.setItems(items);
        }
        return section;
    }

    // Syncs categories and pictures only when the stored catalog revision differs.
    private boolean storeCatalog(SectionGroup data) {
        boolean isChanged = false;

        CatalogRoomEntity catalog = database.catalogDao().getCatalog();
        // A missing catalog row always counts as a change; e.g. a stored revision 3 with incoming
        // 3 returns false without reading categories, while incoming 4 runs the sync and returns
        // true even if no single category differs.
        if (catalog == null || catalog.revision != data.getRevision()) {
            List<CategoryRoomEntity> categories = database.categoryDao().getAllCategories();
            // Categories are matched by row id; only those whose revision differs are updated
            // together with their pictures, and stored categories absent from the incoming data
            // are left in place.
            for (SectionItem item : data.getItems()) {
                boolean isCategoryPresent = false;
                for (CategoryRoomEntity category : categories) {
                    if (item.getRowId() == category.id) {
                        isCategoryPresent = true;
                        if (item.getRevision() != category.revision) {
                            database.categoryDao().updateCategory(ModelMapper.toCategoryEntity(item));
                            storeItems(item, category.id);
                        }
                    }
                }
                if (!isCategoryPresent) {
                    // A new category row is inserted before its pictures, which are then stored
                    // under the item's own row id.
                    database.categoryDao().insertCategory(ModelMapper.toCategoryEntity(item));
                    storeItems(item, item.getRowId());
                }
            }
            // The catalog row is written only after every category and picture, so if an earlier
            // step throws, the old revision stays stored and the next save runs the sync again.
            CatalogRoomEntity catalogEntry = new CatalogRoomEntity();
            catalogEntry.revision = data.getRevision();
            database.catalogDao().saveCatalog(catalogEntry);
            isChanged = true;
        }

        return isChanged;
    }

    /**
     * Applies the same id-and-revision matching to one category's pictures: unknown ids are
     * inserted, changed revisions are updated, and stored pictures missing from the item are kept.
     */
    private void storeItems(SectionItem item, long categoryId) {
        List<CategoryPictureRoomEntity> pictures = database.categoryPictureDao().getPicturesByCategoryId(categoryId);
        for (ItemDetail itemDetail : item.getEntries()) {
            boolean isPictureExist = false;
            for (CategoryPictureRoomEntity picture : pictures) {
                if (picture.id == itemDetail.getRowId()) {
                    isPictureExist = true;
                    if (picture.revision != itemDetail.getRevision()) {
                        // The stored row is read again by id so its current url and previewUrl are
                        // known; their cached files are removed before the update replaces those
                        // urls with the new ones.
                        CategoryPictureRoomEntity oldPicture = database.categoryPictureDao().getPictureById(picture.id);
                        deleteFiles(oldPicture);
                        database.categoryPictureDao().updatePicture(modelMapper.toPictureEntity(categoryId, itemDetail));
                    }
                }
            }
            if (!isPictureExist) {
                database.categoryPictureDao().insertPicture(modelMapper.toPictureEntity(categoryId, itemDetail));
            }
        }
    }

    /**
     * Maps both the preview url and the full picture url through PreviewCache.getPreviewPath and
     * deletes whichever file exists; the boolean result of delete is not checked.
     */
    private void deleteFiles(CategoryPictureRoomEntity picture) {
        String pagePreviewPath = PreviewCache.getPreviewPath(context, picture.previewUrl);
        File filePreview = new File(pagePreviewPath);
        if (filePreview.exists()) {
            filePreview.delete();
        }
        String previewPath = PreviewCache.getPreviewPath(context, picture.url);
        File file = new File(previewPath);
        if (file.exists()) {
            file.delete();
        }
    }

    private List<TimingRecord> loadEntries() {
        return myWorkMapper.mapToDomain(database.myWorkDao().getAll());
    }

    /**
     * Returns whatever dao.insert returns, and addEntry emits that value to its subscriber.
     */
    private long insertEntry(long pictureId, long categoryId) {
        MyWorkDao dao = database.myWorkDao();
        int maxVal = dao.getMaxSortOrder();
        // The sort order is one past the current maximum, e.g. a max of 4 gives 5, so the new
        // entry comes first in getAll, which lists the highest sortOrder first.
        return dao.insert(new MyWorkEntity(0L, categoryId, pictureId, maxVal + 1));
    }

    /**
     * Looks the entry up by its project id; an unknown id leaves the table unchanged.
     */
    private void removeEntry(Long entryId) {
        MyWorkDao dao = database.myWorkDao();
        MyWorkEntity entry = dao.findByProjectId(entryId);
        if (entry != null) {
            dao.delete(entry);
        }
    }

    private void moveEntryToEnd(Long entryId) {
        MyWorkDao dao = database.myWorkDao();
        // The maximum is read before the lookup and applied even when the entry already holds it,
        // e.g. an entry at 5 with a maximum of 5 moves to 6.
        int maxVal = dao.getMaxSortOrder();
        MyWorkEntity entry = dao.findByProjectId(entryId);
        if (entry != null) {
            // This follows the same rule as insertEntry: one past the current maximum, so the
            // moved entry comes first in getAll, which lists the highest sortOrder first.
            entry.sortOrder = maxVal + 1;
            // Writes the changed entry back through insert rather than a separate update call.
            dao.insert(entry);
        }
    }

    private Long loadCatalogRevision() {
        CatalogRoomEntity catalog = database.catalogDao().getCatalog();
        if (catalog == null) {
            // Returns -1 rather than null when no catalog row exists, matching loadCatalog.
            return -1L;
        }
        return catalog.revision;
    }
}
