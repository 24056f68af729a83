package com.velvera.ssm.ipmi.command;

/**
 * The OEM 0x68 settings command of the BMC. Only its NTP setting is used by this module.
 */
public final class OEM0x68SetsCommand {

    private OEM0x68SetsCommand() {
    }

    /**
     * The BMC's clock settings, used to show BMC timestamps in the BMC's time zone.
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
