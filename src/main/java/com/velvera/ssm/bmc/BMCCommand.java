package com.velvera.ssm.bmc;

import com.velvera.ssm.bmc.exception.ErrorCollector;

/**
 * A command that talks to a BMC. Implementations are obtained through {@link BMCCommandProvider}.
 */
public interface BMCCommand {

    /**
     * Tells whether this implementation can serve the configured BMC. Reasons for a refusal may be added to the
     * collector.
     */
    boolean canExecute(ErrorCollector errorCollector);

    void setBMCInterfaceConfig(BmcInterfaceConfig config);

    BmcInterfaceConfig getBMCInterfaceConfig();

    String getCmdCheckType();
}
