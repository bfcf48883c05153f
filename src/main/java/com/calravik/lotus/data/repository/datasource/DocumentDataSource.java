package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

public interface DocumentDataSource {

    Observable<Boolean> saveDocument(SectionGroup entity);

    /**
     * Files are addressed by path string, while saveDocument takes the whole group.
     */
    Observable<Boolean> deleteFile(String filePath);

    Observable<Boolean> hasFile(String filePath);
}
