/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package ixdalor.waktuterbiterbenam;

public final class Manifest {

    public static final class permission {
        public final static String C2D_MESSAGE =
                "ixdalor.waktuterbiterbenam.permission.C2D_MESSAGE";
    }
}
