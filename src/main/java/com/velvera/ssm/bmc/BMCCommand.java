/*
 * Common contract of all commands: BMCCommandProvider sets the config on each candidate, then uses
 * canExecute to decide whether to return it.
 */
package com.velvera.ssm.bmc;

import com.velvera.ssm.bmc.exception.ErrorCollector;

public interface BMCCommand {

    boolean canExecute(ErrorCollector errorCollector);

    void setBMCInterfaceConfig(BmcInterfaceConfig config);

    BmcInterfaceConfig getBMCInterfaceConfig();

    String getCmdCheckType();
}
