/*
 * Immutable triple of typed values, also readable by position through an unchecked generic get.
 */
package com.velvera.ssm.common.functional;

public class Tuple3<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    private Tuple3(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Tuple3<A, B, C> of(A first, B second, C third) {
        return new Tuple3<>(first, second, third);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        // Only 0, 1 and 2 are valid; anything else throws IndexOutOfBoundsException. The cast is
        // unchecked, so asking for the wrong type fails at the caller's assignment.
        switch (index) {
            case 0:
                return (T) first;
            case 1:
                return (T) second;
            case 2:
                return (T) third;
            default:
                throw new IndexOutOfBoundsException("Tuple3 index: " + index);
        }
    }
}
