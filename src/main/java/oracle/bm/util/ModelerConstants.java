/*
 * Holds the extension ID; the private constructor prevents instances.
 */
package oracle.bm.util;

public final class ModelerConstants
{

    public static final String MODELER_EXTENSION_ID = "oracle.bm";

    private ModelerConstants() {
    }

}
