package com.calravik.lotus.data.repository.datasource.cloud;

import com.calravik.lotus.data.dto.Category;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryMapper {
    ItemMapper itemMapper = new ItemMapper();

    /**
     * Never returns null; null or empty input gives an empty list. Items are sorted ascending by
     * order. Each item goes before the first strictly larger one, so equal values keep their
     * input order.
     */
    public List<SectionItem> mapCategories(List<Category> categories) {
        List<SectionItem> list = new ArrayList<SectionItem>();
        if (categories == null || categories.isEmpty()) {
            return list;
        }
        for (Category entry : categories) {
            SectionItem item = mapCategory(entry);

            // insert sorted
            boolean isInserted = false;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getOrder() > item.getOrder()) {
                    list.add(i, item);
                    isInserted = true;
                    break;
                }
            }
            if (!isInserted) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * One null category throws IllegalArgumentException and aborts mapping of the whole list.
     */
    private SectionItem mapCategory(Category entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Cannot transform a null value of category entry");
        }
        SectionItem item = new SectionItem(entry.getId());

        item.setTitle(entry.getTitle());
        item.setTitleKey(entry.getTitleKey());
        item.setRevision(entry.getRevision());

        List<ItemDetail> entries = itemMapper.mapItems(entry.getPictures());
        item.setEntries(entries);

        // mapCategories sorts on the order.
        item.setOrder(entry.getOrder());
        return item;
    }
}
