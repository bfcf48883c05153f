package com.calravik.lotus.data.repository.datasource.room;

import com.calravik.lotus.domain.model.TimingRecord;

import java.util.ArrayList;
import java.util.List;

public class MyWorkMapper {

    public MyWorkMapper() {}

    /**
     * Keeps list order. projectId goes to the constructor. pictureId, categoryId and sortOrder go
     * to startOffset, timestamp and frameCount.
     */
    public List<TimingRecord> mapToDomain(List<MyWorkEntity> cachedProjects) {
        List<TimingRecord> timingRecords = new ArrayList<>();
        for (MyWorkEntity project:cachedProjects) {
            TimingRecord myWork = new TimingRecord(project.projectId);
            myWork.setStartOffset(project.pictureId);
            myWork.setTimestamp(project.categoryId);
            myWork.setFrameCount(project.sortOrder);
            timingRecords.add(myWork);
        }
        return timingRecords;
    }
}
