package com.velvera.ssm.ipmi.util;

import com.velvera.ssm.bmc.BmcInterfaceConfig;

public final class LoggerUtil {

    private LoggerUtil() {
    }

    public static String getLogPrefix(BmcInterfaceConfig config) {
        return "[" + config.getIp() + "]";
    }
}
