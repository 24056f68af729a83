package com.velvera.ssm.ipmi.util;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public final class LoggerUtil {

    private LoggerUtil() {
    }

    /** The prefix of log lines about a BMC: its address in brackets. */
    public static String getLogPrefix(BmcInterfaceConfig config) {
        return "[" + config.getIp() + "]";
    }
}
