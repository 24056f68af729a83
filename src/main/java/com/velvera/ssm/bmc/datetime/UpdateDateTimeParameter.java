package com.velvera.ssm.bmc.datetime;

/**
 * The date and time to set on the BMC (ISO 8601 with offset) and its local offset from UTC (e.g. "+08:00"). A value
 * left null is not changed.
 */
public class UpdateDateTimeParameter {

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
