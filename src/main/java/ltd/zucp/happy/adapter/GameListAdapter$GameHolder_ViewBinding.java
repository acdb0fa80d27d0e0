/*
 * Binds the img_roomBg CircleImageView and the tv_gameName TextView of a
 * GameListAdapter.GameHolder and releases them in unbind. Missing ids or wrong view types make
 * construction throw. unbind drops the target and both view fields.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GameListAdapter$GameHolder_ViewBinding implements Unbinder {
    private GameListAdapter.GameHolder target;

    public GameListAdapter$GameHolder_ViewBinding(GameListAdapter.GameHolder gameHolder, View view) {
        this.target = gameHolder;
        gameHolder.imgRoomBg = Utils.findRequiredViewAsType(view, R.id.img_roomBg, "field 'imgRoomBg'", CircleImageView.class);
        gameHolder.tvGameName = Utils.findRequiredViewAsType(view, R.id.tv_gameName, "field 'tvGameName'", TextView.class);
    }

    @Override
    public void unbind() {
        GameListAdapter.GameHolder gameHolder = this.target;
        // Repeat unbind calls throw, because the first call nulled target.
        if (gameHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gameHolder.imgRoomBg = null;
        gameHolder.tvGameName = null;
    }
}
