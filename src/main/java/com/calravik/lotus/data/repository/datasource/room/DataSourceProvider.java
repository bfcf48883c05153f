/*
 * Supplies a Room-backed SessionDataSource built from the Context given at construction. Each
 * getDataSource call creates a new RoomSessionDataSource, and nothing is cached between calls.
 */
package com.calravik.lotus.data.repository.datasource.room;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.RoomSessionDataSource;
import com.calravik.lotus.data.repository.datasource.SessionDataSource;

public class DataSourceProvider {

    private final Context context;

    public DataSourceProvider(Context context) {
        this.context = context;
    }

    public SessionDataSource getDataSource() {
        return createDataSource();
    }

    private SessionDataSource createDataSource() {
        return new RoomSessionDataSource(context);
    }

}
