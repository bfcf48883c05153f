package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

public interface DocumentDataSource {

    Observable<Boolean> downloadCatalogImages(SectionGroup catalog);

    /**
     * Images are addressed by URL, while downloadCatalogImages takes the whole catalog.
     */
    Observable<Boolean> downloadPicture(String url);

    Observable<Boolean> downloadPreview(String url);
}
