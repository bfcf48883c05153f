package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.RoomSourceProvider;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.repository.LabelRepository;

/**
 * Both lookups are passed to the preview file source, which is fetched from the provider on each
 * call.
 */
public class LabelRepositoryImpl implements LabelRepository {
    private final RoomSourceProvider dataSource;

    public LabelRepositoryImpl(RoomSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<String> getPreviewPath(ItemDetail item) {
        return dataSource.getPreviewFileSource().loadPreviewPath(item);
    }

    @Override
    public Observable<String> loadPictureText(ItemDetail item) {
        return dataSource.getPreviewFileSource().loadPictureText(item);
    }

}
