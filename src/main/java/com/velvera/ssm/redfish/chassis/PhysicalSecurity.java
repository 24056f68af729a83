/*
 * Holds the Redfish chassis PhysicalSecurity object, which Jackson maps to and from JSON
 * properties. It is read from the chassis resource to check the intrusion state, and it is also
 * sent in PATCH bodies that reset the intrusion sensor.
 */
package com.velvera.ssm.redfish.chassis;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.actions.IntrusionType;

public class PhysicalSecurity {
    @JsonProperty("IntrusionSensorNumber")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer intrusionSensorNumber;
    
    /**
     * Only this field has a setter. Because null fields are left out when serializing, a PATCH
     * that sets just this field carries only IntrusionSensor.
     */
    @JsonProperty("IntrusionSensor")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private IntrusionType intrusionSensor;

    @JsonProperty("IntrusionSensorReArm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String intrusionSensorReArm;

    public IntrusionType getIntrusionSensor() {
        return intrusionSensor;
    }

    public void setIntrusionSensor(IntrusionType intrusionSensor) {
        this.intrusionSensor = intrusionSensor;
    }

    public Integer getIntrusionSensorNumber() {
        return intrusionSensorNumber;
    }

    public String getIntrusionSensorReArm() {
        return intrusionSensorReArm;
    }

}
