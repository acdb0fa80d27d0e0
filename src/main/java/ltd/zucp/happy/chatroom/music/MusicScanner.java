/*
 * Reads the device's external audio entries from MediaStore and turns each qualifying row into a
 * SongBean. A row is kept only if its path ends in .mp3, compared case-insensitively after
 * trimming, and its size is above 800,000 bytes. A display name containing a hyphen is split into
 * singer and title.
 */
package ltd.zucp.happy.chatroom.music;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.SongBean;

public class MusicScanner {

    /**
     * 扫描本地音乐
     *
     * @param context 上下文
     * @return 歌曲列表
     */
    public static List<SongBean> scanLocalSongs(Context context) {
        List<SongBean> songBeans = new ArrayList<>();

        // No projection or selection is given, so every column of every external audio row is
        // returned; the last argument sorts the rows by the IS_MUSIC column rather than filtering
        // on it.
        ContentResolver resolver = context.getContentResolver();
        // 查询本地音频文件
        Cursor cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Media.IS_MUSIC
        );

        // A null cursor yields an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    );
                    // 过滤非MP3格式文件
                    if (!path.trim().toLowerCase().endsWith(".mp3")) {
                        continue;
                    }

                    SongBean song = new SongBean();
                    song.title = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                    );
                    song.singer = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
                    );
                    song.path = path;
                    song.duration = cursor.getInt(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    );
                    song.size = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                    );

                    // 只添加大于800KB的文件
                    if (song.size > 1000 * 800) {
                        // 尝试从文件名解析歌手和歌名（格式：歌手-歌名）
                        if (song.title.contains("-")) {
                            // Only the first two parts are used: a title of "A-B" gives singer "A"
                            // and title "B", and "A-B-C" also gives singer "A" and title "B".
                            String[] strs = song.title.split("-");
                            song.singer = strs[0];
                            song.title = strs[1];
                        }
                        songBeans.add(song);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading, such as a missing column, ends the loop; songs
                // collected so far are still returned, and the cursor is closed in finally.
                Log.e("getMusicData", "getMusicData failed:" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return songBeans;
    }
}
