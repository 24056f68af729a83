/*
 * Stand-in for the IPMI library's stunnel set-up (com.velvera.ipmi.stunnel), which is not available here.
 * It starts no stunnel process and opens no connection: it writes the tunnel's configuration into a new
 * folder, picks a free local port for it and fills in the tunnel's local address, port and folder.
 */
package com.velvera.ipmi.stunnel;

import com.velvera.ipmi.IPMIInterface;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StunnelUtility {
    private static final String LOCAL_IP = "127.0.0.1";

    private StunnelUtility() {
    }

    public static StunnelParameters configAndStartStunnel(StunnelParameters param, IPMIInterface ipmiInterface,
            int caMode) throws IOException {
        Path folder = Files.createTempDirectory("stunnel");
        String localPort = String.valueOf(freeLocalPort());
        String conf = "client = yes\n"
                + "pid = " + folder.resolve("stunnel.pid") + "\n"
                + "[" + param.getCommand() + "]\n"
                + "accept = " + LOCAL_IP + ":" + localPort + "\n"
                + "connect = " + param.getIp() + ":" + param.getPort() + "\n";
        Files.write(folder.resolve("stunnel.conf"), conf.getBytes(StandardCharsets.US_ASCII));
        param.setStunnel(LOCAL_IP, localPort, folder.toString());
        return param;
    }

    private static int freeLocalPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(LOCAL_IP))) {
            return socket.getLocalPort();
        }
    }
}
