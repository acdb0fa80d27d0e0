/*
 * Wires a PlayMusicDialog to its inflated layout. The constructor finds the play button, name
 * label, seek bar and play-type image by id and stores them on the dialog's fields. It also routes
 * clicks on four image views (play type, next, more, previous) through debouncing listeners to the
 * dialog's single onViewClicked method. Those four clicked views are kept here so unbind can
 * detach their listeners. After one unbind the dialog's view fields are null.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class PlayMusicDialog_ViewBinding implements Unbinder {
    private PlayMusicDialog target;

    /**
     * Held only so unbind can clear this view's click listener; the other three click-view fields
     * below serve the same role.
     */
    private View imgPlayTypeView;

    private View secondClickView;

    private View thirdClickView;

    private View fourthClickView;

    public PlayMusicDialog_ViewBinding(PlayMusicDialog target, View source) {
        this.target = target;

        target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.mPlayBtn, "field 'mPlayBtn'", ImageView.class);
        target.musicNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'musicNameView'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
        // findRequiredView fails when the id is absent, so every id bound here must exist in the
        // dialog's layout; this one view is both cast into a field and given a listener.
        View view = Utils.findRequiredView(source, R.id.imgPlayType, "field 'imgPlayType' and method 'onViewClicked'");
        target.imgPlayType = Utils.castView(view, R.id.imgPlayType, "field 'imgPlayType'", ImageView.class);
        imgPlayTypeView = view;
        // All four listeners call the same onViewClicked, so the dialog has to tell the sources
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // imgNext, imgMore and imgPrevious get no field on the dialog, only the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.imgNext, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgMore, "method 'onViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPrevious, "method 'onViewClicked'");
        fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so a second call throws; callers must unbind exactly
        // once.
        PlayMusicDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPlayBtn = null;
        target.musicNameView = null;
        target.mSeekBar = null;
        target.imgPlayType = null;

        // Each anonymous listener captured the dialog, so removing the listeners drops those
        // references along with the views.
        imgPlayTypeView.setOnClickListener(null);
        imgPlayTypeView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
    }
}
