/*
 * Tests single-file download, DMI download and upload, and software FRU read and write, all going
 * through the StandInBmc's file export and import, plus the TokenGenerator's verification and
 * time-to-live. A class-wide temporary folder holds an SSM home with shared config and an SSMWeb
 * properties file. Each test points ssm.home at it and redfish.resource.path at a bmcResource
 * folder under the base class's ssmHome. Several tests assert that this folder is empty
 * afterwards, so each transfer must remove its per-transfer folders whether it succeeds or fails.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.dmi.DmiInfoData;
import com.velvera.ssm.bmc.dmi.DownloadDmiInfoCommand;
import com.velvera.ssm.bmc.dmi.UploadDmiInfoCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.SWFRUNotInitialedException;
import com.velvera.ssm.bmc.file.DownloadFileCommand;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.bmc.swfru.SWFRUReadCommand;
import com.velvera.ssm.bmc.swfru.SWFRUSupportCommand;
import com.velvera.ssm.bmc.swfru.SWFRUWriteCommand;
import com.velvera.ssm.redfish.StandInBmcTestBase;
import com.velvera.ssm.redfish.utils.TokenGenerator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class FileExportImportTest extends StandInBmcTestBase {
    @TempDir
    static Path tokenHome;
    /**
     * Folder the server delivers exported bundles into; resourceFolders lists it to check cleanup.
     */
    private Path resources;

    /** SSM's home, with its shared config folder, lasts for the class: TokenGenerator fixes its paths when loaded. */
    @BeforeAll
    static void createSsmHome() throws Exception {
        Files.createDirectories(tokenHome.resolve("shared").resolve("config"));
        Path web = Files.createDirectories(tokenHome.resolve("SSMWeb").resolve("config"));
        // The properties file carries the SSL port and context path.
        Files.writeString(web.resolve("ssmweb.properties"), "sslPort=8443\ncontextPath=/SSMWeb\n");
    }

    @BeforeEach
    void setUpSsmWeb() throws Exception {
        // ssm.home points at tokenHome, while resources sit under the base class's ssmHome. Token
        // files and transfer folders therefore live in separate trees.
        System.setProperty("ssm.home", tokenHome.toString());
        resources = ssmHome.resolve("SSMWeb").resolve("bmcResource");
        System.setProperty("redfish.resource.path", resources.toString());
    }

    @AfterEach
    void clearResourcePath() {
        // Only the resource path is cleared; ssm.home stays set for the rest of the run.
        System.clearProperty("redfish.resource.path");
    }

    private List<Path> resourceFolders() throws Exception {
        // The stream from Files.list holds a directory handle, so try-with-resources closes it.
        // Only direct children are listed.
        try (Stream<Path> list = Files.list(resources)) {
            return list.collect(Collectors.toList());
        }
    }

    @Test
    void tokenVerifiesOnlyWithinItsTimeToLive() throws Exception {
        // A token just issued verifies, an arbitrary string does not, and the available-token
        // lines end with ":" plus the token.
        TokenGenerator tokens = TokenGenerator.get();
        String token = tokens.getToken();
        assertTrue(tokens.verifyToken(token));
        assertFalse(tokens.verifyToken("not-a-token"));
        assertTrue(tokens.getAvailableTokens().stream().anyMatch(line -> line.endsWith(":" + token)));

        // The time-to-live is in milliseconds: the 1300 ms sleep passes the 1000 ms limit by 300
        // ms. The finally block restores 3 * 60 * 1000 = 180000 ms, because the generator from
        // get() is reused by later tests.
        tokens.setTimeToLive(1000);
        try {
            String shortLived = tokens.getToken();
            assertTrue(tokens.verifyToken(shortLived));
            Thread.sleep(1300);
            assertFalse(tokens.verifyToken(shortLived));
        } finally {
            tokens.setTimeToLive(3 * 60 * 1000);
        }
    }

    @Test
    void getOneFileOutOfTheExportedBundle() throws Exception {
        // The downloaded file must equal the server's BIOS_DMI bytes, and the bundle folder must
        // be gone afterwards.
        Path target = ssmHome.resolve("dmi");

        command(DownloadFileCommand.class).getFile(target.toString(), FileTypeEnum.BIOS_DMI.getValue());

        assertArrayEquals(bmc.getFile("BIOS_DMI"), Files.readAllBytes(target));
        assertEquals(List.of(), resourceFolders());
    }

    @Test
    void exportNeverDeliveredIsNotUploaded() {
        // The server delivers exports to a different folder, so nothing ever appears under
        // resources. The download gives up with a message naming a 10-second wait, so this test
        // takes at least that long.
        bmc.setResourceFolder(ssmHome.resolve("elsewhere"));
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(DownloadDmiInfoCommand.class).download());
        assertEquals("File not uploaded within 10 seconds.", e.getMessage());
    }

    @Test
    void exportWithoutTheDmiFile() throws Exception {
        // With BIOS_DMI missing from the bundle, the download fails but still leaves no folders
        // behind.
        bmc.removeFile("BIOS_DMI");
        BMCCommandRequestException e = assertThrows(BMCCommandRequestException.class,
                () -> command(DownloadDmiInfoCommand.class).download());
        assertTrue(e.getMessage().contains("No BIOS_DMI in the BMC's export."), e.getMessage());
        assertEquals(List.of(), resourceFolders());
    }

    @Test
    void uploadDmiThenDownloadIt() throws Exception {
        // Round trip: the field map downloaded after the upload must equal the one written.
        DmiInfoData data = new DmiInfoData();
        data.put("SystemProductName", "SYS-220U-TNR");
        data.put("SystemSerialNumber", "S987654X2B00001");
        command(UploadDmiInfoCommand.class).upload(data);

        assertEquals(data.getFields(), command(DownloadDmiInfoCommand.class).download().getFields());
        assertEquals(List.of(), resourceFolders());
    }

    @Test
    void writeSwFruThenReadItBack() throws Exception {
        assertTrue(command(SWFRUSupportCommand.class).isSWFRUSupported());
        // Arrays.copyOf cuts or zero-pads the server's SW_FRU to 0x100 = 256 bytes. That is the
        // expected FRU 0 block, which the later write to FRU 1 must not touch.
        byte[] fru0 = Arrays.copyOf(bmc.getFile("SW_FRU"), 0x100);
        byte[] fru1 = {0x01, 0x23, 0x45, 0x67};

        command(SWFRUWriteCommand.class).write((byte) 1, fru1);
        SWFRUReadCommand read = command(SWFRUReadCommand.class);
        // A 4-byte write to FRU 1 reads back as those 4 bytes followed by 252 zeros.
        assertArrayEquals(Arrays.copyOf(fru1, 0x100), read.read((byte) 1));
        assertArrayEquals(fru0, read.readSWFRUDataAll().get((byte) 0));
    }

    @Test
    void uninitialisedSwFruZeroUntilWritten() throws Exception {
        SWFRUReadCommand read = command(SWFRUReadCommand.class);
        // A full-size (0x10000 = 65536 bytes) all-zero file and a missing file both read as
        // uninitialised.
        bmc.putFile("SW_FRU", new byte[0x10000]);
        assertThrows(SWFRUNotInitialedException.class, () -> read.read((byte) 0));

        bmc.removeFile("SW_FRU");
        assertThrows(SWFRUNotInitialedException.class, () -> read.read((byte) 0));
        // a first write starts from an empty file; a FRU 0 whose only non-zero byte is byte 0 is still uninitialised
        command(SWFRUWriteCommand.class).write((byte) 0, new byte[] {1});
        // The first write creates the file at the full 0x10000 length.
        assertEquals(0x10000, bmc.getFile("SW_FRU").length);
        assertThrows(SWFRUNotInitialedException.class, () -> read.read((byte) 0));
        // With a second non-zero byte, FRU 0 counts as initialised and reads back zero-padded to
        // 0x100.
        command(SWFRUWriteCommand.class).write((byte) 0, new byte[] {1, 2});
        assertArrayEquals(Arrays.copyOf(new byte[] {1, 2}, 0x100), read.read((byte) 0));
    }
}
