/*
 * Opens the user's album photos in an image list viewer, starting at the tapped photo's position.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;

import java.util.ArrayList;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.IntentNavigator;

class AlbumClickListener implements View.OnClickListener {
    final UserDetailActivity activity;
    final User user;
    final String photoUrl;

    AlbumClickListener(UserDetailActivity activity, User user, String url) {
        this.activity = activity;
        this.user = user;
        this.photoUrl = url;
    }

    @Override
    public void onClick(View v) {
        // An empty album opens nothing. Otherwise the start index comes from indexOf, which is -1
        // when photoUrl is not in the album.
        if (user.getAlbum().size()==0){
            return;
        }
        // The cast requires getAlbum to return an ArrayList at runtime.
        IntentNavigator.openImageList(activity, (ArrayList<String>) user.getAlbum(),
                user.getAlbum().indexOf(photoUrl));
    }
}
