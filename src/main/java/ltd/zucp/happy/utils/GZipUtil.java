/*
 * Decodes a Base64 string with Base64Util, gunzips the bytes and reads them back as UTF-8 text. It
 * returns null and logs when any step fails.
 */
package ltd.zucp.happy.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class GZipUtil {

    private static final String TAG = "GZipUtil";

    /**
     * GZIP解压缩方法<br>
     */
    public static String uncompress(String bytesBase64String) {
        // Null or empty input is returned as is, so an empty string comes back empty rather than
        // null.
        if (bytesBase64String == null || bytesBase64String.length() <= 0) {
            return bytesBase64String;
        }
        try {
            byte[] bytes = Base64Util.decode(bytesBase64String);
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            GZIPInputStream gzipInputStream = new GZIPInputStream(bis);
            BufferedReader bf = new BufferedReader(new InputStreamReader(gzipInputStream, StandardCharsets.UTF_8));

            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line terminators, so multi-line text comes back joined with no
            // separators, e.g. "a\nb" becomes "ab".
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            // 关闭流
            bf.close();
            gzipInputStream.close();
            bis.close();
            return sb.toString();
        } catch (Exception ex) {
            Log.e(TAG, "unCompress failed:" + ex.getMessage());
        }
        return null;
    }
}
