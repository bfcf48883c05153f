package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.data.repository.CacheRepositoryImpl;
import com.calravik.lotus.data.repository.CombinedRepositoryImpl;
import com.calravik.lotus.data.repository.DataRepositoryImpl;
import com.calravik.lotus.data.repository.DataSourceImpl;
import com.calravik.lotus.data.repository.DatasourceRepositoryImpl;
import com.calravik.lotus.data.repository.LocalRepositoryImpl;
import com.calravik.lotus.data.repository.RemoteRepositoryImpl;
import com.calravik.lotus.data.repository.RoomRepositoryImpl;
import com.calravik.lotus.data.repository.SettingsRepositoryImpl;
import com.calravik.lotus.data.repository.datasource.DataSource;
import com.calravik.lotus.data.repository.datasource.DataStore;
import com.calravik.lotus.data.repository.datasource.DefaultDataStore;
import com.calravik.lotus.data.repository.datasource.LocalDataStore;
import com.calravik.lotus.data.repository.datasource.RemoteDataStore;
import com.calravik.lotus.data.repository.datasource.SettingsDataStore;
import com.calravik.lotus.data.repository.datasource.room.RoomDataStore;
import com.calravik.lotus.domain.repository.CacheRepository;
import com.calravik.lotus.domain.repository.CombinedRepository;
import com.calravik.lotus.domain.repository.DataRepository;
import com.calravik.lotus.domain.repository.DatasourceRepository;
import com.calravik.lotus.domain.repository.LocalRepository;
import com.calravik.lotus.domain.repository.RemoteRepository;
import com.calravik.lotus.domain.repository.RoomRepository;
import com.calravik.lotus.domain.repository.SettingsRepository;

/**
 * Keeps no state. Every method builds a fresh repository around a fresh data store, so two calls
 * never share a store instance.
 */
public class RepositoryModule {
    public RepositoryModule(){}

    DataRepository provideDataRepository(Context context){
        return new DataRepositoryImpl(new DataStore(context));
    }
    /**
     * Each call constructs a new RoomDataStore on the given context.
     */
    RoomRepository provideRoomRepository(Context context){return new RoomRepositoryImpl(new RoomDataStore(context));}

    /**
     * Gets its own RoomDataStore and DefaultDataStore, separate from those built for the Room and
     * Datasource repositories.
     */
    CombinedRepository provideCombinedRepository(Context context){
        return new CombinedRepositoryImpl(new RoomDataStore(context), new DefaultDataStore(context));
    }

    DatasourceRepository provideDatasourceRepository(Context context){return new DatasourceRepositoryImpl(new DefaultDataStore(context));}

    /**
     * Unlike the others, the context goes straight to the implementation with no data store in
     * between.
     */
    DataSource provideDataSource(Context context){
        return new DataSourceImpl(context);
    }

    /**
     * Needs no Context, so its factory takes no context provider.
     */
    CacheRepository provideCacheRepository(){
        return new CacheRepositoryImpl();
    }

    LocalRepository provideLocalRepository(Context context){
        return new LocalRepositoryImpl(new LocalDataStore(context));
    }

    RemoteRepository provideRemoteRepository(Context context){
        return new RemoteRepositoryImpl(new RemoteDataStore((context)));
    }

    /**
     * Each call constructs a new SettingsDataStore on the given context.
     */
    SettingsRepository provideSettingsRepository(Context context) {
        return new SettingsRepositoryImpl(new SettingsDataStore(context));
    }
}
