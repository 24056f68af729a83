package com.velvera.ssm.bmc.sensor;

import java.util.Optional;

/**
 * Model and firmware revision of a power supply.
 */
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
     * @return the power supply index (from 1), empty if not set
     */
    public Optional<Integer> getIndex() {
        return Optional.ofNullable(index);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
