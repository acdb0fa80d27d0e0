/*
 * Converts bytes to lowercase hex, two characters per byte, high nibble first; for example, byte
 * 0x3f becomes "3f".
 */
package ltd.zucp.happy.utils;

public class HexUtils {
    public static String toHexString(byte[] byteArray)
    {
        final StringBuffer hexString = new StringBuffer();
        for (int i=0; i<byteArray.length; i++){
            hexString.append("0123456789abcdef".charAt(0x0f & (byteArray[i] >>> 4)));
            hexString.append("0123456789abcdef".charAt(0x0f & byteArray[i]));
        }
        return hexString.toString();
    }
}
