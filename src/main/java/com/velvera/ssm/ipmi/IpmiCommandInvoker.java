/*
 * Runs one function against an IPMI interface inside its own session. get() gives a fresh invoker,
 * and both with-methods must be called before invoke, which opens the session, applies the
 * function and then closes the session.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ipmi.IPMIInterface;
import com.velvera.ipmi.IPMIInterfaceConfig;
import com.velvera.ssm.ipmi.connection.SessionControllerHandler;

public class IpmiCommandInvoker {

    @FunctionalInterface
    public interface IpmiFunction<T> {
        T apply(IPMIInterface ipmiInterface) throws Exception;
    }

    private IPMIInterfaceConfig config;
    private SessionControllerHandler sessionHandler;

    public static IpmiCommandInvoker get() {
        return new IpmiCommandInvoker();
    }

    public IpmiCommandInvoker withConfig(IPMIInterfaceConfig config) {
        this.config = config;
        return this;
    }

    public IpmiCommandInvoker withSessionHandler(SessionControllerHandler sessionHandler) {
        this.sessionHandler = sessionHandler;
        return this;
    }

    public <T> T invoke(IpmiFunction<T> function) throws Exception {
        IPMIInterface ipmiInterface = sessionHandler.openSession(config);
        try {
            return function.apply(ipmiInterface);
        } finally {
            sessionHandler.closeSession(ipmiInterface);
        }
    }
}
