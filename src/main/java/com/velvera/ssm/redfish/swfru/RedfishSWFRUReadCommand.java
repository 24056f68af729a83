/*
 * Reads software FRU records by having the BMC produce an export over Redfish, copying its SW FRU
 * file into a fresh folder, and parsing the requested indexes from that copy. All three public
 * readers go through readInternal, which downloads the file, reads each index with
 * SWFRUFileHandler, rejects data whose record 0 is blank, and deletes the copy afterwards.
 * IOExceptions are rethrown as BMCCommandRequestException built from the inherited bmcConfig.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.SWFRUNotInitialedException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.bmc.swfru.SWFRUData;
import com.velvera.ssm.bmc.swfru.SWFRUFileHandler;
import com.velvera.ssm.bmc.swfru.SWFRUReadCommand;
import com.velvera.ssm.common.Features;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.UniqueIdUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.ipmi.util.LoggerUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.file.FileActionRequest;
import com.velvera.ssm.redfish.file.IAllInOneFileExport;
import com.velvera.ssm.redfish.file.IRedfishFileExport;
import com.velvera.ssm.redfish.file.RedfishExportFileHandler;
import com.velvera.ssm.redfish.utils.RedfishCommandUtil;
import com.velvera.ssm.redfish.utils.TokenGenerator;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishSWFRUReadCommand extends AbstractRedfishCommand implements SWFRUReadCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishSWFRUReadCommand.class);

    @Override
    public byte[] read(byte fruIndex) throws BMCCommandRequestException {
        try {
            // A single-record read still downloads the whole file; only the one index is parsed
            // from it.
            SWFRUData data = readInternal(IntStream.of(fruIndex));
            return data.get(fruIndex);
        } catch (IOException e) {
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }

    @Override
    public SWFRUData readSWFRUDataAll() throws BMCCommandRequestException {
        try {
            // 0x100 makes the range 0 to 255, one index for every byte value.
            return readInternal(IntStream.range(0, 0x100));
        } catch (IOException e) {
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }

    @Override
    public SWFRUData readSWFRUData(int... aIndexs) throws BMCCommandRequestException {
        try {
            return readInternal(IntStream.of(aIndexs));
        } catch (IOException e) {
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }

    private SWFRUData readInternal(IntStream aIdxs) throws IOException, BMCCommandRequestException {
        Path fruPath = null;
        try {
            fruPath = downloadFRUFileFromBmc();
            logger.debug("Download FRU file success. Path: {}", fruPath);
            SWFRUData swfruData = new SWFRUData();
            SWFRUFileHandler handler = new SWFRUFileHandler(fruPath);

            // The map key keeps the int index, but the handler receives it cast to byte, so 200 is
            // passed as -56.
            aIdxs.forEach(index -> {
                swfruData.put(index, handler.read((byte) index));
            });

            // Record 0 is read even when it was not requested. The check runs after every
            // requested read, so a blank file fails the whole call rather than returning partial
            // data.
            byte[] fru0 = handler.read((byte) 0);
            if (checkIsFRU0DataAll0(fru0)) {
                throw new SWFRUNotInitialedException(bmcConfig);
            }
            return swfruData;
        } finally {
            // fruPath stays null when the download threw, leaving nothing to delete.
            if (fruPath != null) {
                FileUtil.deleteRetry(fruPath.toString());
            }
        }
    }

    /**
     * Starts at index 1, so the first byte is ignored: {5, 0, 0} counts as blank, and so do arrays
     * of length 0 or 1.
     */
    private boolean checkIsFRU0DataAll0(byte[] fru0) {
        for (int i = 1; i < fru0.length; i++) {
            if (fru0[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The returned copy outlives this method's cleanup; readInternal owns it and deletes it.
     */
    Path downloadFRUFileFromBmc() throws BMCCommandRequestException, IOException {
        String token = TokenGenerator.get().getToken();

        logger.trace("{} Prepare FRU File", LoggerUtil.getLogPrefix(bmcConfig));


        String url = StringUtil.apendStrings(RedfishCommandUtil.fetchWebContextURL(), "bmcResource");
        logger.debug("{} Redfish resource url:{}", LoggerUtil.getLogPrefix(bmcConfig), url);

        FileActionRequest exportReq = new FileActionRequest()
                .atImageUrl(url)
                .useTransferProtocol("https")
                .withAuthToken(token)
                .withIpmiConfig(bmcConfig.getIp(), bmcConfig.getId(), bmcConfig.getPasswd())
                .create();

        IRedfishFileExport handler = new RedfishExportFileHandler();
        IAllInOneFileExport exportedFile = null;
        try {
            exportedFile = handler.getOuput(exportReq);
            String source = exportedFile.getFilePath(FileTypeEnum.SW_FRU.getValue());
            // The destination is computed before the null check so the exception can carry the
            // path that was expected.
            Path dest = getSWFRUDescPath(UniqueIdUtil.getUUID(), token);
            if (source == null) {
                throw new SWFRUNotInitialedException(bmcConfig, dest);
            }

            // Any file already at the destination is removed so the copy starts from nothing.
            if (dest.toFile().exists()) {
                FileUtil.deleteEx(dest.toString());
            }
            logger.debug("Copy sw_fru from {} to {}", source, dest);

            FileUtil.copy(source, dest.toString());

            return dest;
        } catch(Exception ex) {
           // The exception is rethrown unchanged, so callers still see its original type.
           ex.printStackTrace();
           throw ex;
        } finally {
            // Runs on success and failure alike, releasing the handler and the export once the
            // copy has been taken or abandoned.
            handler.cleanUp();
            if (exportedFile != null) {
                exportedFile.cleanUp();
            }
        }
    }

    private static Path getSWFRUDescPath(String folderName, String aToken) {

        String basePathStr = Features.value(RedfishResourcePathEnum.RESOURCE_BASE_PATH);
        Path serverFolder = Paths.get(basePathStr, folderName);
        if (!serverFolder.toFile().exists()) {
            FileUtil.createFolder(serverFolder.toAbsolutePath().toString());
        }

        // A token "abc" gives a file named "abc_" plus the SW FRU type name, inside a UUID-named
        // folder under the configured base path.
        return serverFolder.resolve(downloadFileName(aToken)).toAbsolutePath();
    }

    public static String downloadFileName(String aToken) {
        return aToken + "_" + FileTypeEnum.SW_FRU.getName();
    }
}
