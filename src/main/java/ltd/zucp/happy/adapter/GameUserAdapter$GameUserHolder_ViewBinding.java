/*
 * Binds four views of a GameUserAdapter.GameUserHolder: the img_userHead CircleImageView, the
 * tv_gameState and tv_userName TextViews, and the img_close ImageView. unbind releases them. The
 * constructor must run before the holder uses these fields, because GameUserHolder's own
 * constructor attaches a click listener to imgClose. Each lookup throws if its id is missing or of
 * another type.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class GameUserAdapter$GameUserHolder_ViewBinding implements Unbinder {
    private GameUserAdapter.GameUserHolder target;

    public GameUserAdapter$GameUserHolder_ViewBinding(GameUserAdapter.GameUserHolder gameUserHolder, View view) {
        this.target = gameUserHolder;
        gameUserHolder.imgUserHead = Utils.findRequiredViewAsType(view, R.id.img_userHead, "field 'imgUserHead'", CircleImageView.class);
        gameUserHolder.tvGameState = Utils.findRequiredViewAsType(view, R.id.tv_gameState, "field 'tvGameState'", TextView.class);
        gameUserHolder.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        gameUserHolder.imgClose = Utils.findRequiredViewAsType(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameUserAdapter.GameUserHolder gameUserHolder = this.target;
        // unbind works once; a later call throws because target is already null.
        if (gameUserHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes any further unbind call fail.
        this.target = null;
        gameUserHolder.imgUserHead = null;
        gameUserHolder.tvGameState = null;
        gameUserHolder.tvUserName = null;
        gameUserHolder.imgClose = null;
    }
}
