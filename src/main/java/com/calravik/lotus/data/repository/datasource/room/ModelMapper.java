/*
 * Copies data field by field between the Room entities for categories and pictures and the domain
 * types SectionItem and ItemDetail. The two list methods turn query results into domain lists,
 * with each picture going through mapPicture. toCategoryEntity and toPictureEntity go the other
 * way and build entities from domain items for writing. The class keeps no state.
 */
package com.calravik.lotus.data.repository.datasource.room;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between Room rows and domain items. Some field names differ on each side (id and rowId,
 * freeTag and free, newTag and isNew), so each mapping must stay paired with its reverse.
 */
public class ModelMapper {


    public ModelMapper() {
    }

    /**
     * Keeps input order, and an empty list gives an empty list.
     */
    public List<SectionItem> mapCategories(List<CategoryRoomEntity> categoryRoomEntityList) {
        // A null input list makes the for-each loop throw NullPointerException. Each call returns
        // a new ArrayList.
        List<SectionItem> sectionItemList = new ArrayList<>();
        for (CategoryRoomEntity categoryRoomEntity : categoryRoomEntityList) {
            // The id goes in through the constructor, with no setter. Every other field is set
            // through its own setter.
            SectionItem sectionItem = new SectionItem(categoryRoomEntity.id);
            sectionItem.setTitle(categoryRoomEntity.title);
            sectionItem.setTitleKey(categoryRoomEntity.titleKey);
            sectionItem.setOrder(categoryRoomEntity.order);
            sectionItem.setRevision(categoryRoomEntity.revision);
            sectionItem.setCategoryType(categoryRoomEntity.categoryType);
            sectionItemList.add(sectionItem);
        }
        return sectionItemList;
    }

    public List<ItemDetail> mapPictures(List<CategoryPictureRoomEntity> pictureEntityList) {
        List<ItemDetail> itemDetailList = new ArrayList<>();
        for (CategoryPictureRoomEntity pictureRoomEntity : pictureEntityList) {
            // The entity's categoryId is not carried into ItemDetail. To write the item back, the
            // caller has to supply the category id to toPictureEntity separately.
            ItemDetail itemDetail = mapPicture(pictureRoomEntity);
            itemDetailList.add(itemDetail);
        }
        return itemDetailList;
    }

    /**
     * url and previewUrl keep their names. freeTag and newTag become free and isNew.
     */
    private ItemDetail mapPicture(CategoryPictureRoomEntity pictureRoomEntity) {
        ItemDetail itemDetail = new ItemDetail(pictureRoomEntity.id);
        itemDetail.setUrl(pictureRoomEntity.url);
        itemDetail.setPreviewUrl(pictureRoomEntity.previewUrl);
        itemDetail.setOrder(pictureRoomEntity.order);
        itemDetail.setRevision(pictureRoomEntity.revision);
        itemDetail.setFree(pictureRoomEntity.freeTag);
        itemDetail.setNew(pictureRoomEntity.newTag);
        return itemDetail;
    }

    /**
     * Static, unlike toPictureEntity, so it can be called without a ModelMapper instance.
     */
    public static CategoryRoomEntity toCategoryEntity(SectionItem section) {
        CategoryRoomEntity categoryRoomEntity = new CategoryRoomEntity();
        categoryRoomEntity.id = section.getRowId();
        categoryRoomEntity.title = section.getTitle();
        categoryRoomEntity.titleKey = section.getTitleKey();
        categoryRoomEntity.order = section.getOrder();
        categoryRoomEntity.revision = section.getRevision();
        categoryRoomEntity.categoryType = section.getCategoryType();
        return categoryRoomEntity;
    }

    public CategoryPictureRoomEntity toPictureEntity(long categoryId, ItemDetail item) {
        CategoryPictureRoomEntity categoryPictureRoomEntity = new CategoryPictureRoomEntity();
        categoryPictureRoomEntity.id = item.getRowId();
        // categoryId comes from the argument, not from item. For example, toPictureEntity(7, item)
        // stores the picture under category 7 whatever category it was read from.
        categoryPictureRoomEntity.categoryId = categoryId;
        categoryPictureRoomEntity.url = item.getUrl();
        categoryPictureRoomEntity.previewUrl = item.getPreviewUrl();
        categoryPictureRoomEntity.order = item.getOrder();
        categoryPictureRoomEntity.revision = item.getRevision();
        categoryPictureRoomEntity.freeTag = item.isFree();
        categoryPictureRoomEntity.newTag = item.isNew();
        return categoryPictureRoomEntity;
    }

}
