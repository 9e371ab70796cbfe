/*
 * Holds fixed naming, version and build identifiers as public constants. The class is final and
 * declares no behaviour, so these fields are all it offers.
 */
package oracle.bm.util;

/**
 * The Version final class is a holder for the compile-time build information.
 */
public final class Version
{
    /**
     * These are compile-time constants, so the compiler copies their values into the classes that
     * read them. After changing one, dependent classes must be recompiled to see the new value.
     */
    public static final String NAME = "Oracle JDeveloper 10g";

    // Displayed name for UI dialogs.
    public static final String NAME_SHORT = "JDeveloper 10g";

    /**
     * The version number.
     */
    public static final float VERSION = 10.13f;

    /**
     * The string version number.
     */
    public static final String VER = "10.1.3.0.4";

    /**
     * The full string version number.
     */
    public static final String VER_FULL = "10.1.3.41.57";

    /**
     * The build label.
     */
    public static final String BUILD_LABEL = "JDEVADF_10.1.3.3.0_NT_070619.1129.4157";

    /**
     * The build number.
     */
    public static final String BUILD_NUM = "4157";

    /**
     * The namespace base for XML documents produced by these components.
     */
    public static final String BASE_NAMESPACE_URI = "http://xmlns.oracle.com/jdeveloper/10130/";

    /**
     * The release identifier.
     */
    public static final String RELEASE_IDENTIFIER = "10130";

    /**
     * The production build flag: 0 = not a production build.
     */
    public static final int PRODUCTION_BUILD = 0;

    /**
     * The debug build flag: 0 = not a debug build.
     */
    public static final int DEBUG_BUILD = 0;

}
