/*
 * Jackson body for a date-time update: the private fields serialize under DateTime and
 * DateTimeLocalOffset, and with NON_NULL a field left null is omitted from the JSON.
 */
package com.velvera.ssm.bmc.datetime;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DateTimeSettingCommandResource {

    @JsonProperty("DateTime")
    private String datetime;

    @JsonProperty("DateTimeLocalOffset")
    private String dateTimeLocalOffset;

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDateTimeLocalOffset(String dateTimeLocalOffset) {
        this.dateTimeLocalOffset = dateTimeLocalOffset;
    }
}
