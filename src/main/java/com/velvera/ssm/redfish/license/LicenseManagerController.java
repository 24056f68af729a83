/*
 * Works with the BMC's Redfish LicenseManager resource: it fetches the resource at a fixed path,
 * follows its query-license link to a list of license JSON strings, parses each string into a
 * License with Jackson, and posts activation requests. isHsmSupported and queryLicensesString each
 * fetch the manager resource again, and queryLicenses builds on queryLicensesString.
 * activateLicense turns an HsmKeyInfo into a LicenseActivationRequest body. Failures surface as
 * ResourceRequestException, and JSON parse errors are wrapped into it as well.
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.intel.podm.client.resources.ODataId;
import com.velvera.ssm.bmc.license.HsmKeyInfo;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.SuccessResponseResource;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.MediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class LicenseManagerController extends AbstractResourceController<LicenseManagerController> {
    private static Logger logger = LoggerFactory.getLogger(LicenseManagerController.class);

    /**
     * A single mapper per controller is reused for every license string that is parsed.
     */
    private ObjectMapper objectMapper = new ObjectMapper();


    /**
     * Uses a fixed path under manager 1 instead of discovering which managers exist.
     */
    public LicenseManagerResource getLicenseManagerResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Managers/1/LicenseManager/"), LicenseManagerResource.class);
    }

    public QueryLicenseResource getQueryLicenseResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, QueryLicenseResource.class);
    }

    /**
     * Support is inferred only from the presence of the LicenseManager resource, so any non-null
     * response means true; a failed request propagates as an exception rather than giving false.
     */
    public boolean isHsmSupported() throws ResourceRequestException {
        boolean isHsmSupported = false;
        LicenseManagerResource licenseManagerResource = getLicenseManagerResource();
        if (licenseManagerResource != null) {
            isHsmSupported = true;
        }
        return isHsmSupported;
    }

    public List<License> queryLicenses() throws ResourceRequestException {
        List<License> licenses = new ArrayList<>();

        // Each element is a complete JSON document that is parsed on its own into a License.
        for (String licenseStr : queryLicensesString()) {
            License license = null;
            try {
                license = objectMapper.readValue(licenseStr, License.class);
            } catch (IOException e) {
                throw new ResourceRequestException(e);
            }
            licenses.add(license);
        }
        return licenses;
    }

    public List<String> queryLicensesString() throws ResourceRequestException {
        LicenseManagerResource resource = getLicenseManagerResource();
        // With no query-license link, the BMC is treated as having no licenses and no second
        // request is made.
        if (!resource.getQueryLicenseMember().isAssigned()) {
            return Collections.emptyList();
        }
        ODataId oDataId = resource.getQueryLicenseMember().get();
        QueryLicenseResource queryLicenseResource = getQueryLicenseResource(oDataId.toUri());

        // The per-license trace lines are built only when trace logging is on and the list is
        // present.
        if (logger.isTraceEnabled() && queryLicenseResource.getQueryLicenses().isAssigned()) {
            queryLicenseResource.getQueryLicenses().get().forEach(l -> logger.trace("license string={}", l));
        }
        // An unassigned license list also yields an empty list.
        return queryLicenseResource.getQueryLicenses().orElse(Collections.emptyList());
    }

    public void activateLicense(HsmKeyInfo keyinfo) throws ResourceRequestException {
        // The license id, name and creation date go into the node and the signature onto the
        // product key, so the posted body nests the node inside ProductKey.
        License.ProductKey productKey = new License.ProductKey();
        License.Node node = new License.Node();
        node.setLicenseID(keyinfo.getLicenseId());
        node.setLicenseName(keyinfo.getLicenseName());
        node.setCreateDate(keyinfo.getCreateDate());
        productKey.setSignature(keyinfo.getSignature());
        productKey.setNode(node);

        LicenseActivationRequest request = new LicenseActivationRequest();
        request.setProductkey(productKey);

        // Sent as application/json; the parsed SuccessResponseResource is discarded, so only a
        // thrown exception signals failure.
        getWebClient().doPost(URI.create("/redfish/v1/Managers/1/LicenseManager/ActivateLicense"), request, new MediaType("application", "json"), SuccessResponseResource.class);
    }
}
