/*
 * Immutable holder of the single reset option for a BMC factory-default reset.
 */
package com.velvera.ssm.bmc.oem;

public class ResetBMCFactoryDefaultParameter {

    private final ResetOption resetOption;

    public ResetBMCFactoryDefaultParameter(ResetOption resetOption) {
        this.resetOption = resetOption;
    }

    public ResetOption getResetOption() {
        return resetOption;
    }

    /**
     * Each option carries the text returned by getOptionName, e.g. CLEAR_CONFIG gives
     * "ClearConfig".
     */
    public enum ResetOption {
        PRESERVE_USER("PreserveUser"),
        CLEAR_CONFIG("ClearConfig"),
        RESET_TO_DEFAULT("ResetToDefault");

        private final String optionName;

        ResetOption(String optionName) {
            this.optionName = optionName;
        }

        public String getOptionName() {
            return optionName;
        }
    }
}
