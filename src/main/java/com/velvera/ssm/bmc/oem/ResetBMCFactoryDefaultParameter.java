package com.velvera.ssm.bmc.oem;

/**
 * How a BMC is to be reset to its factory defaults.
 */
public class ResetBMCFactoryDefaultParameter {

    private final ResetOption resetOption;

    public ResetBMCFactoryDefaultParameter(ResetOption resetOption) {
        this.resetOption = resetOption;
    }

    public ResetOption getResetOption() {
        return resetOption;
    }

    /**
     * What the factory-default reset keeps. The option name is the value the BMC's reset action takes.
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
