/*
 * Turns bytes into hex text, high nibble first.
 */
package sdk.config;

/**
 * Hex encoding, two digits per byte.
 */
public class HexUtils {

    public static String toHex(byte[] data, boolean upperCase) {
        String digits = upperCase ? "0123456789ABCDEF" : "0123456789abcdef";
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The & 0xF drops the sign bits that >> carries in, so the byte -1 gives index 15
            // twice, which prints as "ff".
            sb.append(digits.charAt((b >> 4) & 0xF));
            sb.append(digits.charAt(b & 0xF));
        }
        return sb.toString();
    }
}
