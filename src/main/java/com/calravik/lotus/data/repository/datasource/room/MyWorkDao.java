/*
 * Declares the storage operations for the myWorks rows: insert that returns an id, delete, list
 * all, read the highest sort order, and look up by project id.
 */
package com.calravik.lotus.data.repository.datasource.room;

import java.util.List;

public interface MyWorkDao {

    public long insert(MyWorkEntity myWorkEntity);

    public void delete(MyWorkEntity myWorkEntity);

    public List<MyWorkEntity> getAll();

    public int getMaxSortOrder();

    public MyWorkEntity findByProjectId(long projectId);

}
