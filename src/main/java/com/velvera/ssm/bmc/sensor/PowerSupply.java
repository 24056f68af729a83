/*
 * Mutable power supply record holding its model and revision, an index and its sensor readings.
 */
package com.velvera.ssm.bmc.sensor;

import com.velvera.ssm.ipmi.SensorBean;

import java.util.Collections;
import java.util.List;

public class PowerSupply {
    private PSModelRevision modelRevision;
    private int index;
    /**
     * Starts as an immutable empty list, so adding to it before setSensors throws, and it is null
     * only if setSensors is given null.
     */
    private List<SensorBean> sensors = Collections.emptyList();

    public PSModelRevision getModelRevision() {
        return modelRevision;
    }

    public void setModelRevision(PSModelRevision modelRevision) {
        this.modelRevision = modelRevision;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<SensorBean> getSensors() {
        return sensors;
    }

    public void setSensors(List<SensorBean> sensors) {
        this.sensors = sensors;
    }
}
