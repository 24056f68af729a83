/*
 * Mutable result of GetDateTimeSettingCommand holding the BMC date-time and its local offset as
 * unparsed strings, both null until set.
 */
package com.velvera.ssm.bmc.datetime;

public class DateTimeSetting {

    private String datetime;
    private String dateTimeLocalOffset;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getDateTimeLocalOffset() {
        return dateTimeLocalOffset;
    }

    public void setDateTimeLocalOffset(String dateTimeLocalOffset) {
        this.dateTimeLocalOffset = dateTimeLocalOffset;
    }
}
