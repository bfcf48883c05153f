/*
 * Turns MyWorkEntity rows into TimingRecord domain objects, one per row in the same order. It
 * keeps no state between calls.
 */
package com.calravik.lotus.data.repository.datasource.room;

import com.calravik.lotus.domain.model.TimingRecord;

import java.util.ArrayList;
import java.util.List;

public class MyWorkMapper {

    public MyWorkMapper() {}

    /**
     * Keeps list order. projectId goes to the constructor, pictureId, categoryId and sortOrder to
     * their setters.
     */
    public List<TimingRecord> mapToDomain(List<MyWorkEntity> cachedProjects) {
        // A null list makes the loop throw NullPointerException. An empty list gives an empty
        // result.
        List<TimingRecord> timingRecords = new ArrayList<>();
        for (MyWorkEntity project:cachedProjects) {
            TimingRecord myWork = new TimingRecord(project.projectId);
            myWork.setPictureId(project.pictureId);
            myWork.setCategoryId(project.categoryId);
            myWork.setSortOrder(project.sortOrder);
            timingRecords.add(myWork);
        }
        return timingRecords;
    }
}
