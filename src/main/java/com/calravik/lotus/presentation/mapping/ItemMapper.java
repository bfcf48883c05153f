/*
 * Converts between domain ItemDetail entities and presentation ItemModel objects field by field;
 * mapItems applies mapItem across a list, and toEntity runs the same pairs in reverse.
 */
package com.calravik.lotus.presentation.mapping;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.presentation.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Field pairs: url to title, isNew to available, free to visible, in both directions.
 */
public class ItemMapper {

    ItemMapper() {
    }

    public List<ItemModel> mapItems(List<ItemDetail> itemEntities){
        List<ItemModel> items = new ArrayList<>();
        // Null or empty input yields an empty list, never null; otherwise the order of entries is
        // kept.
        if(itemEntities != null && !itemEntities.isEmpty()){
            for(ItemDetail itemEntity : itemEntities){
                items.add(mapItem(itemEntity));
            }
        }
        return items;
    }

    public ItemModel mapItem(ItemDetail item) {
        // The entity's row id becomes the model id, and toEntity passes that id back to the
        // ItemDetail constructor, so a round trip keeps it.
        ItemModel itemModel = new ItemModel(item.getRowId());
        itemModel.setTitle(item.getUrl());
        // previewUrl and description also pair up, though the class comment leaves them out.
        itemModel.setDescription(item.getPreviewUrl());
        itemModel.setAvailable(item.isNew());
        itemModel.setVisible(item.isFree());
        return itemModel;
    }

    public ItemDetail toEntity(ItemModel item){
        ItemDetail entity = new ItemDetail(item.getId());
        entity.setUrl(item.getTitle());
        entity.setPreviewUrl(item.getDescription());
        entity.setNew(item.isAvailable());
        entity.setFree(item.isVisible());
        return entity;
    }
}
