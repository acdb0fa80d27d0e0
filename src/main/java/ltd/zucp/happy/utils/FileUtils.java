/*
 * Resolves the app's storage directories and provides file and bitmap helpers. Each directory
 * getter picks external cache or files storage when external storage is mounted, and internal
 * storage otherwise, then creates its subfolder on demand. The clear methods pass those folders to
 * the recursive deleteDirectory, which also removes the folder itself, so the next getter call
 * creates it again. Methods that take no Context use AppInitializer's application context.
 * compressBitmapToFile backs both WebP savers and can shrink its output to fit a byte limit.
 */
package ltd.zucp.happy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.log.HappyLog;

public class FileUtils {

    /**
     * Saves at full quality with a limit of 0, so compressBitmapToFile compresses exactly once
     * with no size check.
     */
    public static boolean saveBitmapAsWebp(Bitmap bitmap, File outputFile) {
        return compressBitmapToFile(bitmap, outputFile, Bitmap.CompressFormat.WEBP, 100, 0);
    }

    //头像图片目录
    public static File getAvatarDir(Context context) {

        // The subfolder is created on first request, so callers can write into the returned
        // directory directly.
        File dir = new File(getCacheDirectory(context), File.separator + "avatars");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Every cache-based getter below goes through here, so the choice between external and
     * internal storage applies to all of them.
     */
    public static File getCacheDirectory(Context context) {
        if (isExternalStorageMounted()) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }


    public static File getDefaultCacheDir() {
        return getCacheDirectory(AppInitializer.getAppContext());
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getFilesDirectory(Context context) {
        if (isExternalStorageMounted()) {
            return context.getExternalFilesDir(null);
        } else {
            return context.getFilesDir();
        }
    }
    public static File getTempDir(Context context) {
        File dir = new File(getCacheDirectory(context), File.separator + "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getVcachesDir(Context context) {
        File dir = new File(getCacheDirectory(context), File.separator + "vcaches");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getVeditDir(Context context) {
        // Unlike the cache-based folders, this one sits under the files directory from
        // getFilesDirectory.
        File dir = new File(getFilesDirectory(context), File.separator + "vedit");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    //语音目录: temp/chat_voice
    public static File getChatVoiceDir(Context context) {
        // Nested inside the temp folder, so clearTempDir also removes the voice files.
        File dir = new File(getTempDir(context), File.separator + "chat_voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDownDir(Context context) {
        File dir = new File(getCacheDirectory(context), File.separator + "down");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }



    public static void clearTempDir() {
        // getTempDir creates the folder if needed, and deleteDirectory then removes it along with
        // its contents. The next getTempDir call recreates it.
        deleteDirectory(getTempDir(AppInitializer.getAppContext()));
    }

    public static void clearVeditDir() {
        deleteDirectory(getVeditDir(AppInitializer.getAppContext()));
    }




    /**
     * Returns 0 for a missing path and the length for a plain file. If a directory can't be
     * listed, it returns the directory's own length. Otherwise it sums the lengths of the files it
     * contains, recursing into subdirectories, and directory entries themselves add nothing.
     */
    public static long getFileSize(final File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        final File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return file.length();
        }
        long result = 0;
        for (final File child : listFiles) {
            if (child.isFile()) {
                System.out.println(child.getName());
                result += child.length();
            } else {
                result += getFileSize(child);
            }
        }
        return result;
    }
    public static boolean saveBitmapAsWebpWithLimit(Bitmap bitmap, File outputFile, long maxFileSize) {
        return compressBitmapToFile(bitmap, outputFile, Bitmap.CompressFormat.WEBP, 90, maxFileSize);
    }

    /**
     * Compresses into memory and writes the file only after the loop, so a failed compression
     * leaves the output file untouched. Each pass lowers quality by one: with initial 90 and a
     * limit of 100000, a 120000-byte result at 90 and 98000 at 89 writes the quality-89 bytes. If
     * no quality in 0..100 fits, compress is eventually called with a negative quality, and
     * Bitmap.compress rejects that with an IllegalArgumentException, which is caught and returns
     * false.
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, File outputFile, Bitmap.CompressFormat format, int initialQuality, long maxFileSize) {
        long s = System.currentTimeMillis();
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            int currentQuality = initialQuality;
            // 逐步降低质量，直到大小不超过 maxFileSize（maxFileSize <= 0 时不限制）
            do {
                // One buffer is reused across passes; reset discards the previous attempt so that
                // size() measures only the current one.
                if (byteArrayOutputStream == null) {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                } else {
                    byteArrayOutputStream.reset();
                }

                bitmap.compress(format, currentQuality, byteArrayOutputStream);
                currentQuality--;
            } while (maxFileSize > 0 && byteArrayOutputStream.size() > maxFileSize);

            fileOutputStream = new FileOutputStream(outputFile);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            // The finally block closes both streams a second time; closing an already-closed
            // stream of either type has no further effect.
            byteArrayOutputStream.close();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Logged on every exit, including failures, so the time also covers failed attempts.
            HappyLog.logErrorTag("IOutil", "压缩照片耗时：" + (System.currentTimeMillis()-s) + "ms");
        }
    }

    /**
     * Returns false for a missing path. A plain file also works here, because list() returns null
     * and the final delete removes it. Results of deleting children are ignored, so the returned
     * value reflects only the last delete, which fails if anything inside remained.
     */
    public static boolean deleteDirectory(File directory) {
        if (!directory.exists()) {
            return false;
        }

        String[] dirFiles = directory.list();
        if (dirFiles != null) {
            for (String relativePath : dirFiles) {
                File file = new File(directory, relativePath);
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }

        return directory.delete();
    }

    public static boolean deletePath(String path) {
        File file = new File(path);
        return deleteDirectory(file);
    }

    public static void clearVcaches(Context context) {
        String path = getVcachesDir(context).getAbsolutePath();
        FileUtils.deletePath(path);
    }

    public static void clearAvatars(){
        try {
            // Any exception from resolving or deleting the folder is swallowed, so callers can't
            // tell whether the clear succeeded.
            deleteDirectory(getAvatarDir(AppInitializer.getAppContext()));
        } catch (Exception e) {

        }
    }

    /**
     * Uses 1024-based thresholds with two decimals. For example, 512 gives "512.00B", 1536 gives
     * 1536/1024 = "1.50KB", and 0 returns "0B" early. Negative sizes fall into the bytes branch.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (size == 0) {
            return wrongSize;
        }
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * At least one dimension must be positive. A non-positive one is derived from the source
     * aspect ratio: a 400x200 bitmap with width 100 and height 0 gets height 100 / (400/200) = 50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean recycle) {
        if (width <= 0 && height <= 0) {
            throw new IllegalArgumentException("Invalid image size.");
        }

        if (width <= 0) {
            width = (int) (height * ((float) bitmap.getWidth() / bitmap.getHeight()));
        } else if (height <= 0) {
            height = (int) (width / ((float) bitmap.getWidth() / bitmap.getHeight()));
        }

        Bitmap ret = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // createScaledBitmap can hand back the same instance when the size is unchanged; recycling
        // it then would invalidate the returned bitmap.
        if (recycle && ret != bitmap) {
            bitmap.recycle();
        }

        return ret;
    }
}
