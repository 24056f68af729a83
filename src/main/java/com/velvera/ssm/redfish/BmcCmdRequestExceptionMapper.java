/*
 * Translates a Redfish resource-layer exception into the matching BMC command exception, passing
 * along the BMC config and the original exception. map tests the exception against a fixed chain
 * of subtypes and the first match wins, so the order only matters where one exception type extends
 * another. Anything not matched falls through to a generic wrap through
 * BMCCommandRequestException.as.
 */
package com.velvera.ssm.redfish;

import com.google.common.base.Throwables;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.AccessDeniedException;
import com.velvera.ssm.bmc.exception.BMCAuthException;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.BMCNoResponseException;
import com.velvera.ssm.bmc.exception.BadRequestResourceException;
import com.velvera.ssm.bmc.exception.UnexpectedResourceException;
import com.velvera.ssm.bmc.exception.UnreachableResourceException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceAuthException;
import com.velvera.ssm.redfish.exceptions.ResourceBadRequestException;
import com.velvera.ssm.redfish.exceptions.ResourceForbiddenException;
import com.velvera.ssm.redfish.exceptions.ResourceNoResponseException;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.exceptions.ResourceUnexpectedException;
import com.velvera.ssm.redfish.exceptions.ResourceUnreachableException;

import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

public class BmcCmdRequestExceptionMapper {

	public static BMCCommandRequestException map(BmcInterfaceConfig bmcConfig,
	                                             ResourceRequestException ex) {
		
		if (ex instanceof FieldNotFoundException) {
			return new UnsupportedCmdException(bmcConfig, ex);
		} else if (ex instanceof ResourceNotFoundException || isCertException(ex)) {
			return new UnsupportedBMCException(bmcConfig, ex);
		} else if (ex instanceof ResourceNoResponseException) {
			return new BMCNoResponseException(bmcConfig, ex);
		} else if (ex instanceof ResourceUnreachableException) {
			return new UnreachableResourceException(bmcConfig, ex);
		} else if (ex instanceof ResourceBadRequestException) {
			return new BadRequestResourceException(bmcConfig, ex);
		} else if (ex instanceof ResourceForbiddenException) {
			return new AccessDeniedException(bmcConfig, ex);
		} else if (ex instanceof ResourceAuthException) {
			return new BMCAuthException(bmcConfig, ex);
		} else  if (ex instanceof ResourceUnexpectedException) {
			return new UnexpectedResourceException(bmcConfig, ex);
		} else {
			// Fallback for any other ResourceRequestException subtype, so the method never returns
			// null for a non-null input.
			return BMCCommandRequestException.as(bmcConfig, ex);
		}
	}
	
	/**
	 * Walks the cause chain to its last element, so a certificate error wrapped in several layers
	 * still counts. Only the root is checked, not the causes in between.
	 */
	private static boolean isCertException(ResourceRequestException ex) {
		final Throwable rootException = Throwables.getRootCause(ex);
		return rootException instanceof CertificateException
                || rootException instanceof CertPathValidatorException
                || rootException instanceof SSLHandshakeException;
	}
}
