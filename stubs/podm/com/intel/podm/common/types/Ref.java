/*
 * Stand-in for the PODM Redfish client's Ref type, written from its callers in this module.
 */
package com.intel.podm.common.types;

import java.util.function.Supplier;

/**
 * A JSON property value that may be unassigned (the property was absent). An assigned Ref may hold null.
 * JSON binding is done by the module of com.intel.podm.client.SerializersProvider.
 */
public final class Ref<T> {
    private static final Ref<?> UNASSIGNED = new Ref<>(false, null);

    private final boolean assigned;
    private final T value;

    private Ref(boolean assigned, T value) {
        this.assigned = assigned;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Ref<T> unassigned() {
        return (Ref<T>) UNASSIGNED;
    }

    public static <T> Ref<T> of(T value) {
        return new Ref<>(true, value);
    }

    public boolean isAssigned() {
        return assigned;
    }

    /**
     * @return the value, or null when unassigned
     */
    public T get() {
        return value;
    }

    public T orElse(T other) {
        return assigned ? value : other;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        if (!assigned) {
            throw exceptionSupplier.get();
        }
        return value;
    }

    @Override
    public String toString() {
        return assigned ? String.valueOf(value) : "unassigned";
    }
}
