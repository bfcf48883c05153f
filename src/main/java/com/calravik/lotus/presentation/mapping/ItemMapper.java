package com.calravik.lotus.presentation.mapping;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.presentation.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Field pairs: name to title, enabled to available, checked to visible, in both directions.
 */
public class ItemMapper {

    /**
     * Package-private, so instances come from within this package.
     */
    ItemMapper() {
    }

    /**
     * Null or empty input yields an empty list, never null.
     */
    public List<ItemModel> mapItems(List<ItemDetail> itemEntities){
        List<ItemModel> items = new ArrayList<>();
        if(itemEntities != null && !itemEntities.isEmpty()){
            for(ItemDetail itemEntity : itemEntities){
                items.add(mapItem(itemEntity));
            }
        }
        return items;
    }

    public ItemModel mapItem(ItemDetail item) {
        ItemModel itemModel = new ItemModel(item.getRowId());
        itemModel.setTitle(item.getName());
        itemModel.setDescription(item.getDescription());
        itemModel.setAvailable(item.isEnabled());
        itemModel.setVisible(item.isChecked());
        return itemModel;
    }

    public ItemDetail toEntity(ItemModel item){
        ItemDetail entity = new ItemDetail(item.getId());
        entity.setName(item.getTitle());
        entity.setDescription(item.getDescription());
        entity.setEnabled(item.isAvailable());
        entity.setChecked(item.isVisible());
        return entity;
    }
}
