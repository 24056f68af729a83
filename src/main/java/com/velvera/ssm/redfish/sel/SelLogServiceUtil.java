/*
 * Classifies a BMC's SEL log service by fetching the log service resource with one fixed id and
 * comparing its name with one of two known names, and separately asks the IPMI provider whether
 * the BMC is a CMM. A request failure is added to the caller's error collector under the given
 * command type and then returned as false, so a failed lookup reads the same as a name that does
 * not match.
 */
package com.velvera.ssm.redfish.sel;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.ipmi.SsmIPMIProvider;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServiceResource;
import com.velvera.ssm.redfish.log.LogServicesController;

/**
 * Helpers that tell the SEL log service variant of a BMC apart by its log service name.
 */
final class SelLogServiceUtil {
    private static final String LOG_SERVICE_RESOURCE_ID = "Log1";
    private static final String SEL_LEGACY_LOG_NAME = "System Log Service";
    private static final String SEL_LOG_NAME = "Health Event Log Service";
    private SelLogServiceUtil() {}
    static boolean isLegacyService(BmcInterfaceConfig bmcConfig, LogServicesController controller,
                                   ErrorCollector errorCollector, Class<? extends BMCCommand> cmdType) {
        return checkResourceLogName(bmcConfig, controller, errorCollector, cmdType, SEL_LEGACY_LOG_NAME);
    }
    /**
     * True only for the newer service name; an unknown name or failed request makes both checks
     * false, so this is not the negation of isLegacyService.
     */
    static boolean isNotLegacyService(BmcInterfaceConfig bmcConfig, LogServicesController controller,
                                   ErrorCollector errorCollector, Class<? extends BMCCommand> cmdType) {
        return checkResourceLogName(bmcConfig, controller, errorCollector, cmdType, SEL_LOG_NAME);
    }
    /**
     * Answered over IPMI for this config, not through Redfish, and the provider is asked again on
     * each call.
     */
    static boolean isCMMService(BmcInterfaceConfig bmcConfig) {
        return SsmIPMIProvider.get().provide(bmcConfig).isCMM();
    }

    private static boolean checkResourceLogName(BmcInterfaceConfig bmcConfig, LogServicesController controller,
                                                ErrorCollector errorCollector,
                                                Class<? extends BMCCommand> cmdType, String strLogName) {
        try {
            LogServiceResource logServiceResource = controller.getLogServiceResource(LOG_SERVICE_RESOURCE_ID);
            // The match is exact, including case and spacing.
            return  (logServiceResource.getName().equals(strLogName)) ;
        } catch (ResourceRequestException e) {
            errorCollector.add(cmdType, BmcCmdRequestExceptionMapper.map(bmcConfig, e));
            return  false ;
        }
    }
}
