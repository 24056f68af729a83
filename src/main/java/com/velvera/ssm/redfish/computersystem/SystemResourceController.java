/*
 * Drives one Redfish computer system at the fixed path /redfish/v1/Systems/1 through the web
 * client inherited from AbstractResourceController. The read methods fetch the system resource
 * again on each call and pick out the power state, BIOS version or boot data. Every power action
 * goes through doPost, which posts a ResetRequest of the chosen ResetType to the
 * ComputerSystem.Reset action. Boot options are read by walking the system's boot order and
 * fetching one BootOptionResource per entry, and findBootOptionResource filters that list.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.client.actions.ResetRequest;
import com.intel.podm.client.resources.redfish.Boot;
import com.intel.podm.client.resources.redfish.BootOptionResource;
import com.intel.podm.client.resources.redfish.ComputerSystemResource;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.actions.ResetType;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.bios.BiosConfigResource;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemResourceController extends AbstractResourceController<SystemResourceController> {
    private static Logger logger = LoggerFactory.getLogger(SystemResourceController.class);

    public ComputerSystemResource getSystemResource() throws ResourceRequestException {
        return this.getWebClient().doGet(URI.create("/redfish/v1/Systems/1"), ComputerSystemResource.class);
    }

    /**
     * Same GET as getSystemResource, but the response body is returned as an unparsed string.
     */
    public String getComputerSystemResourceRawContent() throws ResourceRequestException {
        return this.getWebClient().doGet(URI.create("/redfish/v1/Systems/1"), String.class);
    }

    /**
     * Shared by every reset method below: it wraps the type in a ResetRequest, posts it to the
     * Reset action, then logs and returns the URI that the client gives back.
     */
    private URI doPost(ResetType type) throws ResourceRequestException {
        final var request = new ResetRequest(type);
        final var uri = this.getWebClient().doPost(URI.create("/redfish/v1/Systems/1/Actions/ComputerSystem.Reset"), request);
        logger.debug("uri={}", uri);
        return uri;
    }

    /**
     * Sends FORCE_ON, unlike on(), which sends ON; the reset methods differ only in the ResetType
     * they pass.
     */
    public URI powerOn() throws ResourceRequestException {
        return this.doPost(ResetType.FORCE_ON);
    }

    public URI powerOff() throws ResourceRequestException {
        return this.doPost(ResetType.FORCE_OFF);
    }

    public URI reset() throws ResourceRequestException {
        return this.doPost(ResetType.FORCE_RESTART);
    }

    public URI gracefulPowerOff() throws ResourceRequestException {
        return this.doPost(ResetType.GRACEFUL_SHUTDOWN);
    }

    public URI on() throws ResourceRequestException {
        return this.doPost(ResetType.ON);
    }

    public URI gracefulRestart() throws ResourceRequestException {
        return this.doPost(ResetType.GRACEFUL_RESTART);
    }

    public URI nmi() throws ResourceRequestException {
        return this.doPost(ResetType.NMI);
    }

    public URI pushPowerButton() throws ResourceRequestException {
        return this.doPost(ResetType.PUSH_POWER_BUTTON);
    }

    public Optional<PowerState> getPowerState() throws ResourceRequestException {
        final var resource = getSystemResource();
        // Calls get() on the power-state reference directly, then wraps the value so that a null
        // state becomes an empty Optional.
        return Optional.ofNullable(resource.getPowerState().get());
    }

    public String getBiosVersion() throws ResourceRequestException {
        final var resource = getSystemResource();
        // Falls back to an empty string when the resource has no BIOS version.
        return resource.getBiosVersion().orElse("");
    }

    public Boot getBoot() throws ResourceRequestException {
        final var resource = getSystemResource();
        return resource.getBootObject();
    }

    public void changeBootOption(BootParameters bootParameters) throws ResourceRequestException {
        // The parameters go as a PATCH to the system resource itself, not to a boot sub-resource.
        this.getWebClient().doPatch(URI.create("/redfish/v1/Systems/1"), bootParameters);
    }

    // Loads the boot option resource for each entry of the system's boot order
    public List<BootOptionResource> getBootOptionMemberList() throws ResourceRequestException {
        List<BootOptionResource> bootOptionResourceList = new ArrayList<>();
        final var resource = getSystemResource();
        // The boot order is used only when its reference exists and is assigned; otherwise the
        // method returns an empty list without further requests.
        Ref<List<String>> bootOderRefList = resource.getBootObject().getBootOrder() != null
                && resource.getBootObject().getBootOrder().isAssigned() ? resource.getBootObject().getBootOrder() : null;
        if (null != bootOderRefList) {
            List<String> bootOderList = bootOderRefList.get();
            // One GET per entry, in boot-order sequence, so the list keeps boot priority: order
            // [A, B] gives GETs of .../BootOptions/A and then .../BootOptions/B. A failing GET
            // aborts the whole call.
            for (String bootOder : bootOderList) {
                bootOptionResourceList.add(getBootOderResource(bootOder));
            }
        }
        return bootOptionResourceList;
    }

    private BootOptionResource getBootOderResource(String bootOder) throws ResourceRequestException {
        return this.getWebClient().doGet(URI.create("/redfish/v1/Systems/1/BootOptions/" + bootOder),
                BootOptionResource.class);
    }

    /**
     * Loads every boot option first, then returns the first match in boot order; no match gives an
     * empty Optional.
     */
    public Optional<BootOptionResource> findBootOptionResource(Predicate<BootOptionResource> condition) throws ResourceRequestException {
        return getBootOptionMemberList()
                .stream()
                .filter(condition::test)
                .findFirst();
    }

    public boolean isResetBiosSettingSupported() throws ResourceRequestException {
        ComputerSystemResource systemResource = getSystemResource();
        // The Bios resource is fetched only when the system has a Bios entry; support needs its
        // ResetBios target to be assigned and equal to exactly the path that resetBiosSetting
        // posts to.
        if (systemResource.getBios() != null) {
            BiosConfigResource biosResource = this.getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Bios"), BiosConfigResource.class);
            return biosResource.getResetBiosURI().isAssigned() && "/redfish/v1/Systems/1/Bios/Actions/Bios.ResetBios".equals(biosResource.getResetBiosURI().get());
        }
        return false;
    }

    public void resetBiosSetting() throws ResourceRequestException {
        // Posts with no body; callers can check isResetBiosSettingSupported first.
        this.getWebClient().doPost(URI.create("/redfish/v1/Systems/1/Bios/Actions/Bios.ResetBios"));
    }
}
