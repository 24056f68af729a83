package com.velvera.ssm.common;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Makes random ids: a random UUID string, or a long from zero up to but excluding Long.MAX_VALUE.
 */
public class UniqueIdUtil {

    private UniqueIdUtil() {
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static long getLongId() {
        return ThreadLocalRandom.current().nextLong(Long.MAX_VALUE);
    }
}
