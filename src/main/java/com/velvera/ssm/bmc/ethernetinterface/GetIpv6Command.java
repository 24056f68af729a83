/*
 * Command returning the BMC's IPv6 addresses as a list of Ipv6Data entries.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.Ipv6Data;

import java.util.List;

public interface GetIpv6Command extends BMCCommand {

    List<Ipv6Data> getIpv6s() throws BMCCommandRequestException;
}
