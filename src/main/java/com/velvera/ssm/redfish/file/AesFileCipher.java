/*
 * Packs the given source files into a tar archive in the destination folder, then writes an
 * encrypted copy beside it, passing the AUTH_TOKEN entry of the code map to the encryptor. cipher
 * must run before cleanUp, because cipher is where both output paths that cleanUp deletes get set.
 * Each checked IO or crypto failure is rethrown as BMCCommandRequestException with the original as
 * cause.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.common.JarUtil;
import com.velvera.ssm.common.bmc.BmcEncryptorUtil;
import com.velvera.ssm.common.io.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AesFileCipher implements IAllInOneFileImport {

    /**
     * Only the AUTH_TOKEN key is read; this empty map is replaced by the constructor argument.
     */
    private Map<String, String> code = new HashMap<>();
    private File[] files;
    private String destFolderPath;
    private String zipFilePath;
    private String encryptFilePath;

    public AesFileCipher(Map<String, String> code, String destFolderPath, File... srcfiles) {
        this.files = srcfiles;
        this.code = code;
        this.destFolderPath = destFolderPath;
    }

    @Override
    public void cipher() throws BMCCommandRequestException {
        String authToken = code.get("AUTH_TOKEN");
        // A missing token fails here, before any archive or encrypted file is written.
        if (null == authToken) {
            throw new BMCCommandRequestException("No token provided to cipher the file :" + destFolderPath);
        }
        // Fixed file names mean repeated cipher calls into the same folder target the same two
        // paths.
        zipFilePath = Paths.get(destFolderPath).resolve("import_file.tar.gz").toString();
        encryptFilePath = Paths.get(destFolderPath).resolve("encrypt_import_file.tar.gz").toString();
        
        try {
            // The tar must exist first, since its path is the input the encryptor reads.
            JarUtil.tar(zipFilePath, files);
            BmcEncryptorUtil.encryptFileByCipher_AES_CBC(authToken, zipFilePath, encryptFilePath);
        } catch (IOException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            throw new BMCCommandRequestException("Failed to cipher file : " + zipFilePath, e);
        }
    }

    @Override
    public void cleanUp() throws IOException {
        FileUtil.deleteRetry(zipFilePath);
        FileUtil.deleteRetry(encryptFilePath);
    }
}
