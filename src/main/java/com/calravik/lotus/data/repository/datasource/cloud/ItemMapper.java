/*
 * Converts a list of Picture DTOs into ItemDetail models sorted ascending by order, building the
 * sorted list by insertion as each entry is mapped.
 */
package com.calravik.lotus.data.repository.datasource.cloud;

import com.calravik.lotus.data.dto.Picture;
import com.calravik.lotus.domain.model.ItemDetail;

import java.util.ArrayList;
import java.util.List;

public class ItemMapper {
    public List<ItemDetail> mapItems(List<Picture> entries) {
        List<ItemDetail> list = new ArrayList<ItemDetail>();
        // Null or empty input returns an empty list, never null.
        if (entries == null || entries.isEmpty()) {
            return list;
        }

        for (Picture entry : entries) {
            final ItemDetail item = mapItem(entry);

            // insert sorted
            boolean isInserted = false;
            for (int i = 0; i < list.size(); i++) {
                // The strict comparison puts each item before the first larger order, so ties keep
                // input order: orders 2, 1, 2 give 1, 2, 2, with the first 2 ahead.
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
     * url is the full image URL and previewUrl the preview URL. PreviewFileSource and
     * ImagePreviewSource read them by those names. The sort uses order.
     */
    private ItemDetail mapItem(Picture entry) {
        ItemDetail item = new ItemDetail(entry.getId());

        item.setUrl(entry.getUrl());
        item.setPreviewUrl(entry.getPreviewUrl());

        item.setNew(entry.isNew());
        item.setFree(entry.isFree());

        item.setOrder(entry.getOrder());
        item.setRevision(entry.getRevision());

        return item;
    }
}
