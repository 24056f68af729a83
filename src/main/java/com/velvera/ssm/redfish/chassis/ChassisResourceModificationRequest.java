/*
 * Carries the chassis changes to send in a Redfish request: Jackson writes the LED and physical
 * security fields under their Redfish names and skips any that are null, while the getters are
 * hidden from serialization so each value is written only through its field.
 */
package com.velvera.ssm.redfish.chassis;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.IndicatorLed;

public class ChassisResourceModificationRequest {
    @JsonProperty("IndicatorLED")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String indicatorLED;

    @JsonProperty("PhysicalSecurity")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private PhysicalSecurity physicalSecurity;

    /**
     * Stores the LED state as the string from getValue, so led must be non-null and the field
     * stays null until this is called.
     */
    public void setIndicatorLED(IndicatorLed led) {
        indicatorLED = led.getValue();
    }

    public void setIntrusionSensor(PhysicalSecurity physicalSecurity) {
        this.physicalSecurity = physicalSecurity;
    }

    @JsonIgnore
    public String getIndicatorLED() {
        return indicatorLED;
    }

    @JsonIgnore
    public PhysicalSecurity getPhysicalSecurity() {
        return physicalSecurity;
    }
}
