/*
 * Plain concatenation, in which a null argument appears as the text null.
 */
package sdk.util.text.format;

/**
 * String joining for the SDK.
 */
public class StringHelper {

    public static String concat(String first, String second) {
        return first + second;
    }
}
