package com.calravik.lotus.presentation.mapping;

import android.content.Context;
import android.text.TextUtils;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionItem;
import com.calravik.lotus.presentation.model.CollectionModel;
import com.calravik.lotus.presentation.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps domain sections to collection models, swapping in a localized title when a matching string
 * resource exists.
 */
public class CollectionMapper {

    private final Context context;
    ItemMapper itemMapper = new ItemMapper();

    public CollectionMapper(Context context) {
        this.context = context;
    }


    /**
     * Never returns null: a null or empty input gives an empty list, in input order otherwise.
     */
    public List<CollectionModel> mapCollections(List<SectionItem> sectionItemList) {
        List<CollectionModel> collections = new ArrayList<>();
        if(sectionItemList != null && !sectionItemList.isEmpty()){
            for (SectionItem sectionItem : sectionItemList){
                collections.add(mapCollection(sectionItem));
            }
        }
        return collections;
    }

    private CollectionModel mapCollection(SectionItem sectionItem) {
        CollectionModel collectionModel = new CollectionModel(sectionItem.getRowId());
        // The title key is passed first and is the source of the lookup key; the title wins as
        // display text unless empty.
        collectionModel.setTitle(resolveTitle(sectionItem.getTitleKey(), sectionItem.getTitle()));
        collectionModel.setItems(itemMapper.mapItems(sectionItem.getEntries()));
        return collectionModel;
    }

    /**
     * Inverse of ItemMapper.mapItem: visible maps to free, available to isNew, title to url.
     */
    public ItemDetail toEntity(ItemModel item) {
        ItemDetail itemEntity = new ItemDetail(item.getId());
        itemEntity.setFree(item.isVisible());
        itemEntity.setNew(item.isAvailable());
        itemEntity.setPreviewUrl(item.getDescription());
        itemEntity.setUrl(item.getTitle());
        return itemEntity;
    }

    /**
     * The first argument must not be null, since its first word is always read. Example: "Garden
     * tools" looks up "Garden_catalog_name"; if found, that text replaces the title.
     */
    private String resolveTitle(String titleKey, String title) {
        String actualTitle = TextUtils.isEmpty(title) ? titleKey : title;

        // a translated name is looked up by the first word of the title key
        int firstIndexOfBlank = titleKey.indexOf(" ");
        String keyString;
        if(firstIndexOfBlank >= 0){
            // the part before the first blank, or the entire string
            keyString = titleKey.substring(0, firstIndexOfBlank);
        } else {
            keyString = titleKey;
        }
        final int translatedId = getStringResourceId(keyString + "_catalog_name");
        // getIdentifier gives 0 when no resource matches, and a failure gives -1, so neither
        // replaces the title.
        final boolean shouldApplyTranslation = translatedId > 0;
        if(shouldApplyTranslation){
            actualTitle = context.getResources().getString(translatedId);
        }
        return actualTitle;
    }


    private int getStringResourceId(String identifier){
        try {
            return context.getResources().getIdentifier(identifier, "string", "com.calravik.lotus");
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
