/*
 * Generated view binding for PlayMusicActivity. The constructor looks up each annotated view in
 * the inflated layout and assigns it to the activity's fields. It also attaches debounced click
 * listeners to the add, previous and next views. Those three views are kept in fields so unbind
 * can detach their listeners later. unbind clears everything and may run only once per binding.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class PlayMusicActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and set to null there so a second unbind can be detected.
     */
    private PlayMusicActivity target;

    /**
     * Kept only so unbind can remove the listener from the add view.
     */
    private View viewAddAll;

    private View viewNextBtn;

    private View viewPreviousBtn;

    /**
     * Every lookup is a required find, so a layout missing any of these ids fails here rather than
     * leaving a null field. mPlayBtn gets no listener because the activity sets its own in
     * initView.
     */
    public PlayMusicActivity_ViewBinding(final PlayMusicActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addAll, "field 'addAll' and method 'onViewClicked'");
        target.addAll = Utils.castView(view, R.id.addAll, "field 'addAll'", TextView.class);
        viewAddAll = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession. The add view
        // calls the no-argument onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.musicNameView = Utils.findRequiredViewAsType(source, R.id.musicNameView, "field 'musicNameView'", TextView.class);
        target.musicTimeView = Utils.findRequiredViewAsType(source, R.id.musicTimeView, "field 'musicTimeView'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
        target.musicTotalTime = Utils.findRequiredViewAsType(source, R.id.musicTotalTime, "field 'musicTotalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mPreviousBtn, "field 'mPreviousBtn' and method 'onViewClicked'");
        target.mPreviousBtn = Utils.castView(view, R.id.mPreviousBtn, "field 'mPreviousBtn'", ImageView.class);
        viewPreviousBtn = view;
        // Previous and next both call onViewClicked(View), which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.mPlayBtn, "field 'mPlayBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mNextBtn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.mNextBtn, "field 'mNextBtn'", ImageView.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlayMusicActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.recyclerview = null;
        target.addAll = null;
        target.musicNameView = null;
        target.musicTimeView = null;
        target.mSeekBar = null;
        target.musicTotalTime = null;
        target.mPreviousBtn = null;
        target.mPlayBtn = null;
        target.mNextBtn = null;

        // Listeners are removed as well as fields cleared, so the views no longer hold callbacks
        // into the activity.
        viewAddAll.setOnClickListener(null);
        viewAddAll = null;
        viewPreviousBtn.setOnClickListener(null);
        viewPreviousBtn = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}
