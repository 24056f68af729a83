/*
 * Reads processor, memory and PCIe inventory, raw JSON documents and other getters through the
 * Redfish resource controllers, each provided with a REDFISH config against the default
 * StandInBmc. Some tests first add documents or override replies to check filtering: an absent CPU
 * socket, a chassis document without PCIe links, and a changed LED state. The provide and ids
 * helpers shorten controller lookup and id extraction.
 */
package com.velvera.ssm.redfish.inventory;

import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.redfish.PcieDeviceResource;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.computersystem.SystemResourceController;
import com.velvera.ssm.redfish.ethernetinterface.EthernetInterfaceResourceController;
import com.velvera.ssm.redfish.eventservice.RedfishEventServiceResourceController;
import com.velvera.ssm.redfish.manager.ManagerResourceController;
import com.velvera.ssm.redfish.memory.MemoryResourceController;
import com.velvera.ssm.redfish.memory.PhysicalMemory;
import com.velvera.ssm.redfish.pciedevice.PcieDeviceResourceController;
import com.velvera.ssm.redfish.pciedevice.PcieEnum;
import com.velvera.ssm.redfish.processor.Processor;
import com.velvera.ssm.redfish.processor.ProcessorResourceController;
import com.velvera.ssm.redfish.vm.VirtualMediaResource;
import com.velvera.ssm.redfish.vm.VirtualMediaResourceController;

import org.junit.jupiter.api.Test;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** Processor, memory and PCIe inventory, and the raw JSON and leftover getters the controllers offer to SSM. */
class SystemInventoryTest extends StandInBmcTestBase {

    @Test
    void processorsSkippingAnEmptySocket() throws Exception {
        // Adds a third processor whose Status.State is Absent; getProcessors must still return
        // only CPU1 and CPU2.
        bmc.putDocument("/redfish/v1/Systems/1/Processors/3", "{\"@odata.type\": \"#Processor.v1_0_0.Processor\", "
                + "\"@odata.id\": \"/redfish/v1/Systems/1/Processors/3\", \"Id\": \"3\", \"Socket\": \"CPU3\", "
                + "\"ProcessorId\": {\"IdentificationRegisters\": \"0000000000000000\"}, \"Status\": {\"State\": \"Absent\"}}");
        List<Processor> cpus = provide(ProcessorResourceController.class).getProcessors();
        assertEquals(List.of("CPU1", "CPU2"), cpus.stream().map(Processor::getSocket).collect(Collectors.toList()));
        Processor cpu = cpus.get(1);
        assertEquals("A6 06 06 00 FF FB EB BF", cpu.getCpuId());
        assertEquals("Intel(R) Corporation Processor Family 6 Model 106 Stepping 6", cpu.getDescription());
        assertEquals("Intel(R) Xeon(R) Gold 6338 CPU @ 2.00GHz", cpu.getName());
        assertEquals(2000, cpu.getCurrentClockSpeed());
        // Core count, thread count, state and health are packed into one List so a single
        // assertion compares mixed Integer and String values.
        assertEquals(List.of(32, 64, "Enabled", "OK"), List.of(cpu.getCoreCount(), cpu.getThreadCount(), cpu.getState(), cpu.getHealth()));
        // Clock speed is read per processor: CPU2 gives 2000 and CPU1 gives 2400.
        assertEquals(2400, cpus.get(0).getCurrentClockSpeed());
    }

    @Test
    void memoryModules() throws Exception {
        List<PhysicalMemory> dimms = provide(MemoryResourceController.class).getPhysicalMemoryList();
        assertEquals(List.of("P1-DIMMA1", "P2-DIMMA1"), dimms.stream().map(PhysicalMemory::getDeviceLocator).collect(Collectors.toList()));
        PhysicalMemory dimm = dimms.get(1);
        // Every DIMM getter returns a String, including capacity and widths, so all are compared
        // in one list.
        assertEquals(List.of("Micron", "36ASF4G72PZ-3G2", "F1DE2345", "17179869184", "64", "72", "2933 MHz", "DRAM"),
                List.of(dimm.getManufacturer(), dimm.getPartNumber(), dimm.getSerialNumber(), dimm.getCapacity(),
                        dimm.getDataWidth(), dimm.getTotalWidth(), dimm.getSpeed(), dimm.getMemoryType()));
        assertEquals(List.of("0", "0", "1", "2", "Enabled", "Warning"), List.of(dimm.getChannel(), dimm.getMemoryController(),
                dimm.getSlot(), dimm.getSocket(), dimm.getState(), dimm.getHealth()));
    }

    @Test
    void pcieDevicesByTypeAndTheirFunctions() throws Exception {
        PcieDeviceResourceController pcie = provide(PcieDeviceResourceController.class);
        // The predicate filters on PcieEnum, here excluding GPUs. NIC1 has functions 1 and 2 and
        // NVMeSSD1 has none, which gives an empty list rather than null.
        List<PcieDeviceResource> devices = pcie.getPcieDevices(type -> type != PcieEnum.GPU);
        assertEquals(List.of("NIC1", "NVMeSSD1"), ids(devices));
        assertEquals(List.of("1", "2"), ids(pcie.getPcieDeviceFunctionResource(devices.get(0))));
        assertEquals(List.of(), pcie.getPcieDeviceFunctionResource(devices.get(1)));

        // With the chassis reply cut down to type and ids only, even an accept-all filter finds no
        // devices. The device list therefore depends on links in the chassis document.
        bmc.putReply("GET", "/redfish/v1/Chassis/1", 200,
                "{\"@odata.type\": \"#Chassis.v1_0_0.Chassis\", \"@odata.id\": \"/redfish/v1/Chassis/1\", \"Id\": \"1\"}");
        assertEquals(List.of(), pcie.getPcieDevices(type -> true));
    }

    @Test
    void rawContentAndLeftoverGetters() throws Exception {
        ChassisResourceController chassis = provide(ChassisResourceController.class);
        // Each raw-content getter must return exactly the text the server stores for that path.
        assertEquals(bmc.getDocument("/redfish/v1/Chassis/1"), chassis.getChassisResourceRawContent());
        assertEquals(bmc.getDocument("/redfish/v1/Systems/1"), provide(SystemResourceController.class).getComputerSystemResourceRawContent());
        assertEquals(bmc.getDocument("/redfish/v1/Managers/1"), provide(ManagerResourceController.class).getManagerResourceRawContent());
        assertEquals(bmc.getDocument("/redfish/v1/Systems/1/EthernetInterfaces"),
                provide(EthernetInterfaceResourceController.class).getEthernetInterfacesRawContent());
        String subscription = "/redfish/v1/EventService/Subscriptions/2";
        assertEquals(bmc.getDocument(subscription),
                provide(RedfishEventServiceResourceController.class).getSubscriptionWithURI(URI.create(subscription)));

        // The power control item's odata id carries a JSON-pointer fragment into the Power
        // document.
        assertEquals("/redfish/v1/Chassis/1/Power#/PowerControl/0", chassis.getPowerControlItem().get().getOdataId());
        // The chassis GUID is the GUID's hex digits in 8-4-4-4-12 hyphenated form.
        assertEquals("3F2A1C4E-8B7D-4E21-9A65-0C1D2E3F4A5B", chassis.getGUID());
        assertEquals("1B0E", chassis.getBoardId());
        assertFalse(chassis.isLitLED());
        // replace swaps every "Off" string in the chassis document, not only the LED field.
        // isLitLED then sees the new reply, so the chassis is read again on each call.
        bmc.putReply("GET", "/redfish/v1/Chassis/1", 200, bmc.getDocument("/redfish/v1/Chassis/1").replace("\"Off\"", "\"Lit\""));
        assertTrue(chassis.isLitLED());

        VirtualMediaResourceController vm = provide(VirtualMediaResourceController.class);
        String cd = "/redfish/v1/Managers/1/VirtualMedia/CD1";
        // The collection's members, turned into URIs, must be just the single CD1 path.
        assertEquals(List.of(URI.create(cd)), vm.getVirtualMedia().getMembers().stream().map(m -> m.toUri()).collect(Collectors.toList()));
        VirtualMediaResource media = vm.getVirtualMediaMember(cd);
        // Insert and eject action URIs are the member path followed by the Redfish action names.
        assertEquals(URI.create(cd + "/Actions/VirtualMedia.InsertMedia"), media.getInsertMediaUri());
        assertEquals(URI.create(cd + "/Actions/VirtualMedia.EjectMedia"), media.getEjectMediaUri());
    }

    /**
     * Generic over AbstractResourceController so one helper returns any controller type with a
     * REDFISH config.
     */
    private <T extends AbstractResourceController<?>> T provide(Class<T> type) {
        return RedfishResourceControllerProvider.get().provide(type, config(BmcProtocol.REDFISH));
    }

    /**
     * Maps resources to their Redfish Id values in list order.
     */
    private static List<String> ids(List<? extends ExternalServiceResourceImpl> resources) {
        return resources.stream().map(ExternalServiceResourceImpl::getId).collect(Collectors.toList());
    }
}
