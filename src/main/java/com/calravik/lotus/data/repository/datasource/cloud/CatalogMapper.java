package com.calravik.lotus.data.repository.datasource.cloud;

import com.calravik.lotus.data.dto.CategoriesResponse;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.SectionItem;

import java.util.List;

public class CatalogMapper {
    CategoryMapper categoryMapper = new CategoryMapper();

    public SectionGroup mapCatalog(CategoriesResponse res) {
        SectionGroup catalog = new SectionGroup();
        // Long.parseLong throws NumberFormatException for a null or non-numeric revision.
        // ImagePreviewSource compares this revision with its stored one.
        catalog.setRevision(Long.parseLong(res.getRevision()));

        List<SectionItem> categories = categoryMapper.mapCategories(res.getCategories());
        catalog.setItems(categories);
        return catalog;
    }
}
