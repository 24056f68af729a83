/*
 * Opens and closes IPMI sessions. openSession builds a new IPMIInterface from the config and
 * connects it before returning it, and closeSession closes the interface it is given; the class
 * has no fields, so one instance can serve many calls.
 */
package com.velvera.ssm.ipmi.connection;

import com.velvera.ipmi.IPMIInterface;
import com.velvera.ipmi.IPMIInterfaceConfig;

import java.io.IOException;

public class SessionControllerHandler {

    public IPMIInterface openSession(IPMIInterfaceConfig config) throws IOException {
        IPMIInterface ipmiInterface = new IPMIInterface(config);
        ipmiInterface.connect();
        return ipmiInterface;
    }

    public void closeSession(IPMIInterface ipmiInterface) {
        ipmiInterface.close();
    }
}
