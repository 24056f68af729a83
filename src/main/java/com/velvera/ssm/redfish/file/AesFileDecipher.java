/*
 * Decrypts an encrypted archive with an AES-CBC routine keyed by the "AUTH_TOKEN" entry of the
 * supplied map, extracts the resulting tar into a folder next to it, and indexes every extracted
 * regular file by the FileTypeEnum value parsed from its name. getExportFolder and getFilePath
 * both start this work lazily on first use. The folder field is set only after every step
 * succeeds, so it doubles as the done flag and a failed attempt runs again on the next call.
 * cleanUp deletes the extracted folder afterwards.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.common.JarUtil;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.bmc.BmcEncryptorUtil;
import com.velvera.ssm.common.io.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.stream.Stream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AesFileDecipher implements IAllInOneFileExport {

    private static Logger logger = LoggerFactory.getLogger(AesFileDecipher.class);
    private static final String DECRYPT_FILE_NAME = "decrypt.tar.gz";
    public static final String DEFAULT_EXTRACT_FOLDER = "export_file_tmp";

    /**
     * Maps FileTypeEnum byte values to absolute paths of extracted files; filled only by
     * decryptAndUntarFile.
     */
    private Hashtable<Byte, String> mTable = new Hashtable<>();
    private Map<String, String> mCode = new HashMap<>();
    private File mAllInOneFile = null;
    /**
     * Stays null until decryption, extraction and indexing have all finished; null means the work
     * still has to be done.
     */
    private String mExportFileFolder = null;

    public AesFileDecipher(File aFile, Map<String, String> aCode) {
        mAllInOneFile = aFile;
        mCode = aCode;
    }

    @Override
    public String getExportFolder() throws BMCCommandRequestException {
        if (mExportFileFolder == null) {
            verifyAndDecrypt();
        }
        return mExportFileFolder;
    }

    @Override
    public String getFilePath(byte aOptionCode) throws BMCCommandRequestException {
        // Unknown option codes are rejected before any decryption; a known code whose file was not
        // in the archive yields null from the table lookup.
        if (null == FileTypeEnum.parseValue(aOptionCode)) {
            throw new BMCCommandRequestException("Required value is not defined. OptionCode = " + String.valueOf(aOptionCode));
        }
        if (mExportFileFolder == null) {
            verifyAndDecrypt();
        }
        // aOptionCode is autoboxed to Byte, matching the keys stored from getValue().
        return mTable.get(aOptionCode);
    }

    private void verifyAndDecrypt() throws BMCCommandRequestException {
        // The constructor accepts a null file or map without complaint, so both are checked here
        // before any decryption.
        if (null == mAllInOneFile) {
            throw new BMCCommandRequestException("Unable to find ciphered file.");
        }
        if (null == mCode) {
            throw new BMCCommandRequestException("No information provided to decipher the file :" + mAllInOneFile.getAbsolutePath());
        }
        decryptAndUntarFile();
    }

    private void decryptAndUntarFile() throws BMCCommandRequestException {
        String authToken = mCode.get("AUTH_TOKEN");
        // A map without the "AUTH_TOKEN" key is refused here rather than failing inside the
        // cipher.
        if (null == authToken) {
            throw new BMCCommandRequestException("No token provided to decipher the file :" + mAllInOneFile.getAbsolutePath());
        }

        try {
            String allInOneFilePath = mAllInOneFile.getAbsolutePath();
            logger.debug("all-in-one file path={}", allInOneFilePath);
            // The intermediate archive path is built from the input file's directory (without
            // trailing separator), File.separator and DECRYPT_FILE_NAME.
            String decryptFilePath = StringUtil.apendStrings(FilenameUtils.getFullPathNoEndSeparator(allInOneFilePath), File.separator, DECRYPT_FILE_NAME);
            logger.debug("decrypt file path={}", decryptFilePath);
            BmcEncryptorUtil.decryptFileByCipher_AES_CBC(authToken, allInOneFilePath, decryptFilePath);
            // Export folder
            String exportFileFolder = StringUtil.apendStrings(FilenameUtils.getFullPathNoEndSeparator(allInOneFilePath), File.separator, DEFAULT_EXTRACT_FOLDER);
            logger.debug("export file folder={}", exportFileFolder);
            JarUtil.untar(decryptFilePath, exportFileFolder);
            // The decrypted archive is removed once extracted; if untar throws, this line is never
            // reached.
            FileUtil.deleteRetry(decryptFilePath);

            // Walks the whole tree at any depth, keeping regular files only; the stream is closed
            // by try-with-resources. If two files parse to the same type, the one visited later
            // replaces the earlier entry.
            try (Stream<Path> files = Files.find(Paths.get(exportFileFolder), Integer.MAX_VALUE, (filePath, fileAttr) -> fileAttr.isRegularFile())) {
                files.forEach((p) -> {
                    String path = p.toFile().getAbsolutePath();
                    String name = p.getFileName().toString();
                    FileTypeEnum fileTypeEnum = FileTypeEnum.parseName(name);
                    if (fileTypeEnum != null) {
                        mTable.put(fileTypeEnum.getValue(), path);
                    } else {
                        logger.warn("Failed to parse file type \"{}\".", name);
                    }
                });
            }
            // Assigned last so that any exception above leaves the object undecrypted and
            // retryable.
            mExportFileFolder = exportFileFolder;
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | IOException e) {
            // Cipher and I/O failures are all wrapped in one BMCCommandRequestException that
            // carries the cause.
            throw new BMCCommandRequestException("Failed to decipher file '" + mAllInOneFile + "'", e);
        }
    }

    @Override
    public void cleanUp() throws IOException {
        // Nothing was extracted if decryption never completed, so there is nothing to delete.
        if (null == mExportFileFolder) {
            return;
        }
        FileUtil.deleteRetry(mExportFileFolder, 3, 100L);
    }
}
