/*
 * Builds each domain repository, and the item list source, by pairing a data-layer implementation
 * with a newly constructed source provider on the given Context. It holds no state, so every
 * provide method returns fresh objects, and the factories in this package call it once per get().
 * provideSelectionRepository is the only method that needs no Context, and
 * provideHistoryRepository is the only one that combines two source providers.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.data.repository.SelectionRepositoryImpl;
import com.calravik.lotus.data.repository.HistoryRepositoryImpl;
import com.calravik.lotus.data.repository.DefaultRepositoryImpl;
import com.calravik.lotus.data.repository.PaletteAssetDataSource;
import com.calravik.lotus.data.repository.CategoryRepositoryImpl;
import com.calravik.lotus.data.repository.PreferenceRepositoryImpl;
import com.calravik.lotus.data.repository.FavoriteRepositoryImpl;
import com.calravik.lotus.data.repository.SelectedItemRepositoryImpl;
import com.calravik.lotus.data.repository.LabelRepositoryImpl;
import com.calravik.lotus.data.repository.datasource.ItemListSource;
import com.calravik.lotus.data.repository.datasource.SessionSourceProvider;
import com.calravik.lotus.data.repository.datasource.ItemDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.CatalogDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.DocumentSourceProvider;
import com.calravik.lotus.data.repository.datasource.RoomSourceProvider;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.repository.SelectionRepository;
import com.calravik.lotus.domain.repository.HistoryRepository;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.LabelRepository;

public class RepositoryModule {
    /**
     * Takes no arguments because the module keeps no fields, so one instance can serve every
     * repository factory.
     */
    public RepositoryModule(){}

    /**
     * Each call wraps a new SessionSourceProvider on the given context, so two DefaultRepository
     * instances never share a source provider.
     */
    DefaultRepository provideDefaultRepository(Context context){
        return new DefaultRepositoryImpl(new SessionSourceProvider(context));
    }
    /**
     * Each call constructs a new DataSourceProvider on the given context.
     */
    SelectedItemRepository provideSelectedItemRepository(Context context){return new SelectedItemRepositoryImpl(new DataSourceProvider(context));}

    /**
     * Gets its own DataSourceProvider and ItemDataSourceProvider, separate from those built for the
     * SelectedItem and Category repositories.
     */
    HistoryRepository provideHistoryRepository(Context context){
        return new HistoryRepositoryImpl(new DataSourceProvider(context), new ItemDataSourceProvider(context));
    }

    /**
     * Uses a new ItemDataSourceProvider per call, separate from the one inside each
     * HistoryRepositoryImpl.
     */
    CategoryRepository provideCategoryRepository(Context context){return new CategoryRepositoryImpl(new ItemDataSourceProvider(context));}

    /**
     * Returns the data-layer PaletteAssetDataSource directly, with no repository wrapped around
     * it.
     */
    ItemListSource provideItemListSource(Context context){
        return new PaletteAssetDataSource(context);
    }

    /**
     * SelectionRepositoryImpl is built with no arguments, and each call returns a new one.
     */
    SelectionRepository provideSelectionRepository(){
        return new SelectionRepositoryImpl();
    }

    /**
     * Pairs PreferenceRepositoryImpl with a new CatalogDataSourceProvider on the given context.
     */
    PreferenceRepository providePreferenceRepository(Context context){
        return new PreferenceRepositoryImpl(new CatalogDataSourceProvider(context));
    }

    /**
     * Pairs FavoriteRepositoryImpl with a new DocumentSourceProvider on the given context.
     */
    FavoriteRepository provideFavoriteRepository(Context context){
        return new FavoriteRepositoryImpl(new DocumentSourceProvider(context));
    }

    /**
     * Each call constructs a new RoomSourceProvider on the given context.
     */
    LabelRepository provideLabelRepository(Context context) {
        return new LabelRepositoryImpl(new RoomSourceProvider(context));
    }
}
