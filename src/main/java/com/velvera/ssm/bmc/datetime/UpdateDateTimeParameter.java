/*
 * Mutable input for UpdateDateTimeSettingCommand; both fields start null, so a fresh instance
 * requests no change until a setter is called.
 */
package com.velvera.ssm.bmc.datetime;

/** A value left null is not changed. */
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
