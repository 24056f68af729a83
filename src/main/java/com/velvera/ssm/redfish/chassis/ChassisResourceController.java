package com.velvera.ssm.redfish.chassis;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.client.resources.redfish.CmmResource;
import com.intel.podm.client.resources.redfish.CmmSummary;
import com.intel.podm.client.resources.redfish.MiddlePlane;
import com.intel.podm.client.resources.redfish.PowerControlItem;
import com.intel.podm.client.resources.redfish.PowerResource;
import com.intel.podm.client.resources.redfish.PowerSupplyItem;
import com.intel.podm.client.resources.redfish.TemperatureItem;
import com.intel.podm.client.resources.redfish.ThermalFanItem;
import com.intel.podm.client.resources.redfish.ThermalResource;
import com.intel.podm.client.resources.redfish.VoltageItem;
import com.intel.podm.common.types.IndicatorLed;
import com.intel.podm.common.types.actions.IntrusionType;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.client.ResourceRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
 * Client for the single chassis at /redfish/v1/Chassis/1 and its Power, Thermal and CMM
 * sub-resources. Every getter and check sends its own request and nothing is cached, so two calls
 * may see different states.
 */
public class ChassisResourceController
        extends AbstractResourceController<ChassisResourceController> {

    public ChassisResourceController() {
    }

    /**
     * Typed read of the chassis. The LED checks, BoardId, GUID and PhysicalSecurity all go through
     * this one GET.
     */
    public ChassisResource getChassisResource()
            throws ResourceRequestException {
        return getWebClient().
                doGet(URI.create("/redfish/v1/Chassis/1"), ChassisResource.class);
    }

    /**
     * Uses the same URI as getChassisResource, but returns the body as an unparsed string.
     */
    public String getChassisResourceRawContent()
            throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Chassis/1"), String.class);
    }

    /**
     * Clear Chassis intrusion.
     * 
     * @throws ResourceRequestException
     *             if failed to clear Chassis intrusion.
     */
    public void clearChassisIntrusion() throws ResourceRequestException {
        // The patch carries a PhysicalSecurity with only IntrusionSensor set. Its other fields are
        // null and so are left out of the JSON. NORMAL is the value isChassisIntrusionCleared
        // tests for.
        ChassisResourceModificationRequest request = new ChassisResourceModificationRequest();
        PhysicalSecurity phySecurity = new PhysicalSecurity();
        phySecurity.setIntrusionSensor(IntrusionType.NORMAL);
        request.setIntrusionSensor(phySecurity);
        getWebClient().doPatch(URI.create("/redfish/v1/Chassis/1"),
                request);
    }

    /**
     * Check if the Chassis intrusion is cleared.
     * 
     * @return true if Chassis intrusion has been cleared, false otherwise.
     * @throws ResourceRequestException
     *             if failed to check Chassis intrusion status.
     */
    public boolean isChassisIntrusionCleared() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        // A chassis without PhysicalSecurity throws FieldNotFoundException here instead of
        // reporting false. getPhysicalSecurity returns an empty Optional for the same case.
        PhysicalSecurity physicalSecurity = Optional.ofNullable(chassisResource.getPhysicalSecurity())
                .orElseThrow(() -> new FieldNotFoundException("PhysicalSecurity"));
        // A null or any non-NORMAL sensor value counts as not cleared.
        if (physicalSecurity.getIntrusionSensor() == IntrusionType.NORMAL) {
            return true;
        }
        return false;
    }

    /**
     * Blink Chassis LED.
     * 
     * @throws ResourceRequestException
     *             if failed to blink Chassis LED.
     */
    public void blinkLED() throws ResourceRequestException {
        ChassisResourceModificationRequest request = new ChassisResourceModificationRequest();
        // Each LED change is one PATCH, and the matching is...LED check reads the state back with
        // its own GET.
        request.setIndicatorLED(IndicatorLed.BLINKING);
        getWebClient().doPatch(URI.create("/redfish/v1/Chassis/1"),
                request);
    }

    /**
     * Lit Chassis LED.
     * 
     * @throws ResourceRequestException
     *             if failed to light Chassis LED.
     */
    public void litLED() throws ResourceRequestException {
        ChassisResourceModificationRequest request = new ChassisResourceModificationRequest();
        request.setIndicatorLED(IndicatorLed.LIT);
        getWebClient().doPatch(URI.create("/redfish/v1/Chassis/1"),
                request);
    }

    /**
     * Check if Chassis LED is blinking.
     * 
     * @return true if Chassis LED is blinking, false otherwise.
     * @throws ResourceRequestException
     *             if failed to check Chassis LED status.
     */
    public boolean isBlinkLED() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        return chassisResource.getIndicatorLed().get() == IndicatorLed.BLINKING;
    }

    /**
     * Check if Chassis LED is lighting.
     * 
     * @return true if Chassis LED is lighting, false otherwise.
     * @throws ResourceRequestException
     *             if failed to check Chassis LED status.
     */
    public boolean isLitLED() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        return chassisResource.getIndicatorLed().get() == IndicatorLed.LIT;
    }

    /**
     * Stop Blinking Chassis LED.
     * 
     * @throws ResourceRequestException
     *             if failed to stop blinking Chassis LED.
     */
    public void stopBlinkingLED() throws ResourceRequestException {
        ChassisResourceModificationRequest request = new ChassisResourceModificationRequest();
        request.setIndicatorLED(IndicatorLed.OFF);
        getWebClient().doPatch(URI.create("/redfish/v1/Chassis/1"),
                request);
    }

    /**
     * Check if Chassis LED is stopped blinking.
     * 
     * @return true if Chassis LED is stopped blinking, false otherwise.
     * @throws ResourceRequestException
     *             if failed to check Chassis LED status.
     */
    public boolean isStopBlinkingLED() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        return chassisResource.getIndicatorLed().get() == IndicatorLed.OFF;
    }

    public String getBoardId()
            throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        String boardId;

        // An unassigned BoardId yields null rather than an exception, so callers must handle null.
        // getGUID throws instead.
        if (chassisResource.getBoardId().isAssigned()) {
            boardId = chassisResource.getBoardId().get();
        } else {
            boardId = null;
        }

        return boardId;
    }

    public String getGUID() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();

        // A missing GUID throws FieldNotFoundException named "guid".
        return chassisResource.getGUID().orElseThrow(() -> new FieldNotFoundException("guid"));
    }

    /**
     * Gets list of voltages from chassis power resource.
     * 
     * @return List<VoltageItem> reflected from Chassis power resource
     * @throws ResourceRequestException
     *             if failed to get voltages
     */
    public List<VoltageItem> getVoltages() throws ResourceRequestException {
        try {
            // The untyped doGet result is cast to PowerResource. The three Power getters each
            // fetch Power separately, so values read through two of them can come from different
            // responses.
            PowerResource resource = (PowerResource) getWebClient().doGet(URI.create("/redfish/v1/Chassis/1/Power"));
            return resource.getVoltagesList();
        } catch (WebClientRequestException e) {
            // The client's WebClientRequestException is translated into the
            // ResourceRequestException this method declares.
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Gets the first power control item from chassis power resource.
     * 
     * @return Optional<PowerControlItem>, empty if there is no power control
     * @throws ResourceRequestException
     *             if failed to get power controls.
     */
    public Optional<PowerControlItem> getPowerControlItem() throws ResourceRequestException {
        try {
            PowerResource resource = (PowerResource) getWebClient().doGet(URI.create("/redfish/v1/Chassis/1/Power"));
            // Only the first power control is returned and any further entries are ignored. An
            // empty list gives Optional.empty().
            Iterator<ResourceSupplier> powerControlSupplierIter =  resource.getPowerControls().iterator();
            if (!powerControlSupplierIter.hasNext())
                return Optional.empty();
            return Optional.of((PowerControlItem) powerControlSupplierIter.next().get());
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Gets list of power supplies from chassis power resource
     * 
     * @return List of power supplies reflected from Chassis power resource
     * @throws ResourceRequestException
     *             if failed to get power supplies.
     */
    public List<PowerSupplyItem> getPowerSupplies() throws ResourceRequestException {
        try {
            PowerResource resource = (PowerResource) getWebClient().doGet(URI.create("/redfish/v1/Chassis/1/Power"));
            return resource.getPowerSuppliesList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Gets list of temperatures from Chassis thermal resource
     * 
     * @return List of temperature reflected from Chassis thermal resource
     * @throws ResourceRequestException
     *             if failed to get temperatures.
     */
    public List<TemperatureItem> getTemperatures() throws ResourceRequestException {
        try {
            // Same pattern as the Power getters: one GET of Thermal per call, the result cast to
            // ThermalResource, and client errors mapped.
            ThermalResource resource = (ThermalResource) getWebClient()
                    .doGet(URI.create("/redfish/v1/Chassis/1/Thermal"));
            return resource.getTemperaturesList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Gets list of fans from Chassis thermal resource
     * 
     * @return List of fans reflected from Chassis thermal resource
     * @throws ResourceRequestException
     *             if failed to get fans.
     */
    public List<ThermalFanItem> getFans() throws ResourceRequestException {
        try {
            ThermalResource resource = (ThermalResource) getWebClient()
                    .doGet(URI.create("/redfish/v1/Chassis/1/Thermal"));
            return resource.getFansList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public Optional<PhysicalSecurity> getPhysicalSecurity() throws ResourceRequestException {
        ChassisResource resource = getChassisResource();
        // Empty when the chassis has no PhysicalSecurity, with no exception here.
        return Optional.ofNullable(resource.getPhysicalSecurity());
    }

    public List<CmmSummary> getCmmMasterSummary() throws ResourceRequestException {
        CmmResource resource = getCmmResource();
        // A missing master CMM summary gives an empty list rather than an exception.
        return resource.getMasterCMMSummary().orElse(Collections.emptyList());
    }

    public MiddlePlane getCmmMiddlePlane() throws ResourceRequestException {
        CmmResource resource = getCmmResource();
        // A missing MiddlePlane gives null, so callers must null-check.
        return resource.getMiddlePlane().orElse(null);
    }

    public CmmResource getCmmResource() throws ResourceRequestException {
        // getCmmMasterSummary and getCmmMiddlePlane each fetch this resource anew.
        return getWebClient()
                .doGet(URI.create("/redfish/v1/Chassis/1/CMM"), CmmResource.class);
    }
}
