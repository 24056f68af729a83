/*
 * Singleton factory that creates a resource controller of the requested class and points it at one
 * BMC. It sets the root service URI from the BMC address and the login from the BMC's id and
 * password.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.exception.UnhandledException;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

public class RedfishResourceControllerProvider {

    private static RedfishResourceControllerProvider instance = new RedfishResourceControllerProvider();

    public static RedfishResourceControllerProvider get() {
        return instance;
    }

    public <T extends AbstractResourceController<?>> T provide(Class<T> type, BmcInterfaceConfig bmcConfig) {
        T ctrlInst;
        try {
            // The controller class needs an accessible no-argument constructor; reflection
            // failures become an unchecked UnhandledException.
            ctrlInst = type.newInstance();
            ctrlInst
                .setRootService(RedfishURIUtil.getRootService(bmcConfig.getIp()))
                .setUsername(bmcConfig.getId())
                .setPassword(bmcConfig.getPasswd());
            return ctrlInst;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new UnhandledException(e);
        }
    }
}
