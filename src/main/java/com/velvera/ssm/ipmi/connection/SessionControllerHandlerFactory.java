/*
 * Returns a new SessionControllerHandler on each call; IpmiRequest keeps the one it receives in a
 * static field.
 */
package com.velvera.ssm.ipmi.connection;

public final class SessionControllerHandlerFactory {

    private SessionControllerHandlerFactory() {
    }

    public static SessionControllerHandler create() {
        return new SessionControllerHandler();
    }
}
