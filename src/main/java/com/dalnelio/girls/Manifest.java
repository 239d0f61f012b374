/*
 * Holds a single custom permission name string as a constant.
 */
package com.dalnelio.girls;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =  "com.dalnelio.girls.numbers.permission.C2D_MESSAGE";
    }
}
