/*
 * Mutable model and revision strings for a power supply, plus an optional index.
 */
package com.velvera.ssm.bmc.sensor;

import java.util.Optional;

public class PSModelRevision {
    private String model;
    private String revision;
    private Integer index;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    /**
     * Empty until setIndex is called; setIndex takes a primitive, so once the index is set it
     * cannot be cleared.
     */
    public Optional<Integer> getIndex() {
        return Optional.ofNullable(index);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
