package com.calravik.lotus.data.repository.datasource;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

public interface SessionSource {

    /**
     * This is the read-only counterpart: it declares no way to save a session.
     */
    e_2<SectionGroup> getSession();
}
