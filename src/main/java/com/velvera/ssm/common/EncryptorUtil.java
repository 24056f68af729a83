/*
 * Decodes trimmed Base64 text into a UTF-8 string; malformed Base64 throws
 * IllegalArgumentException.
 */
package com.velvera.ssm.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncryptorUtil {

    private EncryptorUtil() {
    }

    public static String decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
    }
}
