package com.calravik.lotus.data.repository.datasource;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

public interface DocumentDataSource {

    e_2<Boolean> saveDocument(SectionGroup entity);

    /**
     * Files are addressed by path string, while saveDocument takes the whole group.
     */
    e_2<Boolean> deleteFile(String filePath);

    e_2<Boolean> hasFile(String filePath);
}
