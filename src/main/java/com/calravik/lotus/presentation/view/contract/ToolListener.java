package com.calravik.lotus.presentation.view.contract;

import com.calravik.lotus.presentation.model.CollectionModel;

import java.util.List;

/**
 * The catalog screen. showCategories passes the categories together with the position of the
 * selected one.
 */
public interface ToolListener {

    void showCategories(List<CollectionModel> items, int  selectedPosition);

    void setOneColumnMode(boolean oneColumn);

    void showLoading();

    void hideLoading();

    void showCatalog();

    void hideCatalog();
}
