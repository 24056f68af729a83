package com.velvera.ssm.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncryptorUtil {

    private EncryptorUtil() {
    }

    /**
     * Decodes a value stored encoded (Base64 of its UTF-8 bytes) in a settings file.
     */
    public static String decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
    }
}
