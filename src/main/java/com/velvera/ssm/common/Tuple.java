package com.velvera.ssm.common;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed pair of untyped values. Because get casts unchecked, asking for the wrong target type
 * fails with ClassCastException at the caller.
 */
public class Tuple {
    private final List<Object> values;

    private Tuple(Object... values) {
        this.values = Arrays.asList(values);
    }

    public static Tuple of(Object first, Object second) {
        return new Tuple(first, second);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        return (T) values.get(index);
    }
}
