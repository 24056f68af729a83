/*
 * Non-instantiable holder for the NTPSetting type, which MELRecord and SELRecordBean carry
 * alongside their timestamps.
 */
package com.velvera.ssm.ipmi.command;

public final class OEM0x68SetsCommand {

    private OEM0x68SetsCommand() {
    }

    /**
     * Plain mutable NTP settings: a timezone string that stays null until set, and enable and
     * daylight-saving flags that both default to false.
     */
    public static class NTPSetting {
        private String timezone;
        private boolean enable;
        private boolean daylightSaving;

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isDaylightSaving() {
            return daylightSaving;
        }

        public void setDaylightSaving(boolean daylightSaving) {
            this.daylightSaving = daylightSaving;
        }
    }
}
