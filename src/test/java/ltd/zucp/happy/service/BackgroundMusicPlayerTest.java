/*
 * Saves two songs with temp-file paths to the song repository, opens the background music list,
 * and checks single-song loop mode. Removing the playing song there must leave the other song
 * playing and highlighted. Setup signs in and initialises the voice engine before the list is
 * built. tearDown puts the player singleton back to mode 2, resets it and removes both songs, so
 * later tests start without them.
 */
package ltd.zucp.happy.service;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.ObjectBox;
import ltd.zucp.happy.chatroom.PlayMusicActivity;
import ltd.zucp.happy.data.SongBean;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** The room's background music list (PlayMusicActivity) and its player. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicPlayerTest {
    private LocalApiServer server;
    /**
     * The two songs differ only by name, and setup gives each a path from a freshly created temp
     * file.
     */
    private final SongBean a = new SongBean(null, "A", "", true, "", null, 0, 0);
    private final SongBean b = new SongBean(null, "B", "", true, "", null, 0, 0);

    @Before
    public void signInWithTwoSongs() throws Exception {
        server = new LocalApiServer().start();
        SignedInApp.signIn("{\"user_id\":84001,\"has_phone\":true,\"is_certification\":1}");
        AgoraVoiceManager.getInstance().initEngine(); // as joining a room's voice channel does
        a.path = File.createTempFile("song-a", ".mp3").getPath();
        b.path = File.createTempFile("song-b", ".mp3").getPath();
        ObjectBox.INSTANCE.getSongRepository().save(a);
        ObjectBox.INSTANCE.getSongRepository().save(b);
    }

    @After
    public void tearDown() throws Exception {
        // The player is a singleton, so its mode and state are restored here rather than left for
        // the next test.
        BackgroundMusicPlayer.getInstance().setPlayMode(2);
        BackgroundMusicPlayer.getInstance().reset();
        ObjectBox.INSTANCE.getSongRepository().remove(a.id);
        ObjectBox.INSTANCE.getSongRepository().remove(b.id);
        UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void removingThePlayingSong_inSingleSongLoop_playsTheNextSong() throws Exception {
        PlayMusicActivity activity = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Clicking row 0 starts that row's song. B is the one row left after the removal, so row 0
        // here held A.
        SignedInApp.row(list, 0).performClick();
        BackgroundMusicPlayer.getInstance().setPlayMode(1); // as the play-type button of PlayMusicDialog sets it
        // The addView button on the playing row removes that song. In mode 1 the player must move
        // on to the other song rather than stop.
        SignedInApp.row(list, 0).findViewById(R.id.addView).performClick();

        TextView left = SignedInApp.row(list, 0).findViewById(R.id.tv_name);
        assertEquals("B", left.getText().toString());
        // The colour is the one the list gives the name of the song now playing.
        assertEquals("the song left is the one playing", 0xFFFE4371, left.getCurrentTextColor());
    }
}
