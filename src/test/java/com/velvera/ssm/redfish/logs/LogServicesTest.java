/*
 * Exercises the Redfish implementations of the SEL, MEL, clear-log and passive-check commands
 * against log services held by the `bmc` fixture. Each test gets its command through the base
 * class's command(...) and edits fixture documents with edit(). Which implementation comes back
 * therefore depends on the documents present at that moment. SEL records carry raw sensor and
 * event fields plus a severity and a message, and their timestamps are four-byte little-endian
 * seconds decoded by seconds().
 */
package com.velvera.ssm.redfish.logs;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedBMCException;
import com.velvera.ssm.bmc.mel.GetMELEntriesCommand;
import com.velvera.ssm.bmc.passivecheck.PassiveCheckSupportedCommand;
import com.velvera.ssm.bmc.sel.ClearSELCommand;
import com.velvera.ssm.bmc.sel.GetSELEntriesCommand;
import com.velvera.ssm.ipmi.MELRecord;
import com.velvera.ssm.ipmi.SELRecordBean;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.sel.RedfishClearSELCommand;
import com.velvera.ssm.redfish.sel.RedfishClearSELCommandLegacy;
import com.velvera.ssm.redfish.sel.RedfishGetSELEntriesCommandLegacy;

import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.OffsetDateTime;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LogServicesTest extends StandInBmcTestBase {
    /**
     * By default the SEL is looked up under Systems. The Managers log serves the MEL, or serves
     * the SEL when its description says System Log Service.
     */
    private static final String SYSTEMS_LOG = "/redfish/v1/Systems/1/LogServices/Log1";
    private static final String MANAGERS_LOG = "/redfish/v1/Managers/1/LogServices/Log1";

    @Test
    void selEntriesDecodedWithSeverityAndBmcTime() throws Exception {
        // the BMC's clock is at +08:00 with daylight saving: display time = UTC + 9 h
        edit("/redfish/v1/Managers/1", "+00:00\"", "+08:00\"");
        edit("/redfish/v1/Managers/1/NTP", "\"DaylightSavingTime\":false", "\"DaylightSavingTime\":true");

        List<SELRecordBean> records = command(GetSELEntriesCommand.class).getSELEntries();

        // Index 1 holds record 2, so the list follows the entries' record IDs here.
        assertEquals(4, records.size());
        SELRecordBean fan = records.get(1);
        assertEquals(2, fan.getRecordID());
        assertEquals(4, fan.getSensorType());
        assertEquals("Fan", fan.getSensorStr());
        assertEquals(66, fan.getSensorNumber());
        assertArrayEquals(new byte[] {80, 6, 7}, new byte[] {fan.getEventData1(), fan.getEventData2(), fan.getEventData3()});
        assertEquals(1, fan.getEventType());
        assertEquals(0, fan.getEventDir());
        // The key joins the hex sensor type (4 gives 04), the event type (1 gives 01), a third
        // field, and A for an assertion; compare the D on the deasserted record below.
        assertEquals("04-01-00-A", fan.getSensorEventKey());
        assertEquals("Warning", fan.getSeverity());
        assertTrue(fan.isProblem());
        // The sensor's name is appended to the message text after '@'.
        assertEquals("FAN2 reading dropped below the lower non-critical threshold.@FAN2", fan.getMessage());
        long created = OffsetDateTime.parse("2024-05-11T14:03:10Z").toEpochSecond();
        assertEquals(created, seconds(fan.getTimeStamp()));
        // For display, the created time is shifted by 9 × 3600 = 32400 seconds, while getTimeStamp
        // stays in UTC.
        assertEquals(created + 9 * 3600, seconds(fan.getDisplayTimestamp()));

        SELRecordBean ecc = records.get(2);
        assertEquals("0C-6F-01-A", ecc.getSensorEventKey());
        assertEquals("Critical", ecc.getSeverity());
        // Sensor number 135 does not fit a signed byte, so the cast wraps it to -121, the raw
        // value the getter returns.
        assertEquals((byte) 135, ecc.getSensorNumber());
        assertTrue(ecc.isProblem());

        SELRecordBean powerOn = records.get(0);   // no sensor (0xFF): the message has no "@sensor"
        assertEquals("Information", powerOn.getSeverity());
        assertEquals("Power on the system.", powerOn.getMessage());
        assertFalse(powerOn.isProblem());

        SELRecordBean fanBack = records.get(3);   // direction bit set: a deassertion
        assertNotEquals(0, fanBack.getEventDir());
        assertEquals(1, fanBack.getEventType());
        assertEquals("04-01-00-D", fanBack.getSensorEventKey());
        // The same fan sensor and event type as record 2, but as a deassertion it is reported as
        // Information and not as a problem.
        assertEquals("Information", fanBack.getSeverity());
        assertFalse(fanBack.isProblem());
    }

    @Test
    void legacySelServiceAtManagers() throws Exception {
        // Moving the entries under Managers and deleting the Systems log leaves only the Managers
        // service, whose description is then relabelled.
        bmc.putDocument(MANAGERS_LOG + "/Entries", bmc.getDocument(SYSTEMS_LOG + "/Entries"));
        bmc.removeDocument(SYSTEMS_LOG);
        edit(MANAGERS_LOG, "Maintenance Event Log Service", "System Log Service");

        GetSELEntriesCommand read = command(GetSELEntriesCommand.class);
        // With that description the factory returns the Legacy reader, which still yields all four
        // record IDs in order.
        assertInstanceOf(RedfishGetSELEntriesCommandLegacy.class, read);
        assertEquals(List.of(1, 2, 3, 4), read.getSELEntries().stream().map(SELRecordBean::getRecordID).toList());

        ClearSELCommand clear = command(ClearSELCommand.class);
        assertInstanceOf(RedfishClearSELCommandLegacy.class, clear);
        clear.clearSEL();
        assertTrue(bmc.getDocument(MANAGERS_LOG + "/Entries").contains("\"Members\":[]"));

        // Any other description leaves no SEL service, and command(...) itself throws before any
        // read.
        edit(MANAGERS_LOG, "System Log Service", "Some Log Service");
        assertThrows(BMCCommandRequestException.class, () -> command(GetSELEntriesCommand.class));
    }

    @Test
    void clearSelOnBmc() throws Exception {
        ClearSELCommand clear = command(ClearSELCommand.class);
        assertInstanceOf(RedfishClearSELCommand.class, clear);
        clear.clearSEL();
        // Clearing through the Systems service empties its Entries collection.
        assertTrue(bmc.getDocument(SYSTEMS_LOG + "/Entries").contains("\"Members\":[]"));
    }

    @Test
    void melEntries() throws Exception {
        List<MELRecord> records = command(GetMELEntriesCommand.class).getMELEntries();

        assertEquals(2, records.size());
        MELRecord bios = records.get(1);
        assertEquals("Critical", bios.getServerity());
        assertEquals("MEL-0210", bios.getMessageId());
        assertEquals("BIOS update failed.", bios.getMessage());
        assertEquals("IPMI", bios.getInterfaceStr());
        assertEquals("ADMIN", bios.getUser());
        assertEquals("192.168.10.7", bios.getSource());
        assertEquals("Firmware", bios.getCategory());
        assertEquals(OffsetDateTime.parse("2024-05-12T16:40:12Z").toEpochSecond(), seconds(bios.getTimeStamp()));
        assertEquals("OK", records.get(0).getServerity());

        // The MEL is read from the Managers service described as Maintenance Event Log Service;
        // relabelling it makes the MEL read fail with UnsupportedBMCException.
        edit(MANAGERS_LOG, "Maintenance Event Log Service", "System Log Service");
        assertThrows(UnsupportedBMCException.class, () -> command(GetMELEntriesCommand.class).getMELEntries());
    }

    @Test
    void passiveCheckNeedsSubscriptions() throws Exception {
        // This passes quietly while the EventService Subscriptions collection exists, and fails
        // once it is removed.
        command(PassiveCheckSupportedCommand.class).execute();

        bmc.removeDocument("/redfish/v1/EventService/Subscriptions");
        assertThrows(UnsupportedBMCException.class, () -> command(PassiveCheckSupportedCommand.class).execute());
    }

    private void edit(String path, String from, String to) {
        String doc = bmc.getDocument(path);
        // Asserting that the text is present first makes a changed fixture fail here, instead of
        // the replace silently doing nothing.
        assertTrue(doc.contains(from), path);
        bmc.putDocument(path, doc.replace(from, to));
    }

    private static long seconds(byte[] littleEndian) {
        // The mask keeps the value unsigned, so a time above 2^31 - 1 stays positive instead of
        // turning negative.
        return ByteBuffer.wrap(littleEndian).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
    }
}
