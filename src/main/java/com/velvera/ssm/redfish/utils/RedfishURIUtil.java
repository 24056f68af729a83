/*
 * URI helpers for Redfish: the root service URI is built from a host alone, and getOdataId pulls
 * out the last run of digits.
 */
package com.velvera.ssm.redfish.utils;

import com.velvera.ssm.common.net.HttpURIBuilder;

import java.net.URI;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedfishURIUtil {
	
	public static URI getRootService(String ip) {
		return HttpURIBuilder.custom()
			.withHost(ip)
			.build();
	}
	
	public static Optional<Integer> getOdataId(String uri) {
		// The lookahead forbids any later digit, so "/Systems/12/Fans/3" gives 3, and no digits
		// give empty.
		Pattern getOdataId = Pattern.compile("(\\d+)(?!.*\\d)");
		Matcher matcher = getOdataId.matcher(uri);
		
		if (matcher.find()) {
			return Optional.of(Integer.valueOf(matcher.group()));
		} 
		
		return Optional.empty();
	}
}
