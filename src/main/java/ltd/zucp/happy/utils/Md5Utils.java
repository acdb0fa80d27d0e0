/*
 * Computes MD5 digests as lowercase hex, either over a string's UTF-8 bytes or over a whole file
 * read into memory.
 */
package ltd.zucp.happy.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * Bytes below 0x10 get a leading zero, so the result is always 32 characters. On any
     * exception, including a null source, it returns the input unchanged instead of a digest.
     */
    public static String md5Hex(String source)
    {
        try
        {
            MessageDigest alg = MessageDigest.getInstance("MD5");
            alg.update(source.getBytes("UTF-8"));

            byte[] b = alg.digest();

            StringBuilder ret = new StringBuilder(b.length << 1);
            for (int i = 0; i < b.length; i++)
            {
                int n = b[i] & 0xff;
                if (n < 0x10) ret.append("0");
                ret.append(Integer.toHexString(n));
            }

            return ret.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return source;
    }
    /**
     * Returns an empty string when the file can't be read. Otherwise the result has the same
     * lowercase format as md5Hex, produced by HexUtils.
     */
    public static String md5File(File f)
    {
        byte[] b = readFileBytes(f);
        if (b == null) return "";
        byte[] md5 = md5Bytes(b);

        return HexUtils.toHexString(md5);
    }

    /**
     * Every Java platform is required to support MD5, so the wrapping RuntimeException is not
     * expected in practice.
     */
    static MessageDigest getMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }


    public static byte[] md5Bytes(byte[] slice) {
        MessageDigest messageDigest = getMd5Digest();
        return messageDigest.digest(slice);
    }

    /**
     * Reads in 1000-byte chunks until read returns -1. It returns null if the file is missing or a
     * read fails.
     */
    public static byte[] readFileBytes(File file)
    {
        try {
            FileInputStream s = new FileInputStream(file);
            ByteArrayOutputStream os = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            while (true) {
                int l = s.read(b);
                if (l == -1) break;
                os.write(b, 0, l);
            }
            s.close();
            os.close();
            return os.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


}
