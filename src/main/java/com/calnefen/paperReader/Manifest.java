/*
 * Declares the app's custom permission names as string constants, grouped under a nested
 * permission class.
 */
package com.calnefen.paperReader;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.calnefen.paperReader.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.calnefen.paperReader.openadsdk.permission.TT_PANGOLIN";
    }
}
