/*
 * Serializable presentation holder for a label: a name, integer ids and an enabled flag, all
 * filled in through setters after construction.
 */
package com.calravik.lotus.presentation.model;

import java.io.Serializable;
import java.util.List;

public class LabelModel implements Serializable {

    private String name;

    /**
     * Stored by reference, so getIds returns the same list that was passed to setIds.
     */
    private List<Integer> ids;

    /**
     * False until setEnabled is called.
     */
    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
