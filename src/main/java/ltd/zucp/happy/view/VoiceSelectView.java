/*
 * Lets the user switch voice mode between HAPPY and one of GAME or FRIEND with two icons. Clicking
 * happy_icon returns to HAPPY from either other state; clicking mode_icon acts only from HAPPY and
 * picks FRIEND when openMode is set, otherwise GAME. Each real change updates the icons and then
 * reports the old and new state to the listener, while setCurrentState updates the icons without
 * notifying.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.ViewUtils;

public class VoiceSelectView extends ConstraintLayout implements View.OnClickListener {

    private ImageView happyIcon;
    private ImageView modeIcon;
    private boolean openMode = false;

    public enum State {
        GAME, HAPPY, FRIEND
    }

    private State state = State.HAPPY;

    public interface StateChangeListener {
        void onStateChanged(State old, State newState);
    }

    private StateChangeListener listener;

    public VoiceSelectView(Context context) {
        super(context);
        initView();
    }

    public VoiceSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoiceSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so the lookups below find the icons; the layout must
        // contain happy_icon and mode_icon.
        inflate(getContext(), R.layout.voice_select_view, this);
        happyIcon = findViewById(R.id.happy_icon);
        modeIcon = findViewById(R.id.mode_icon);
        bindListeners();
    }

    private void bindListeners() {
        happyIcon.setOnClickListener(this);
        modeIcon.setOnClickListener(this);
    }

    private void updateIcons() {
        happyIcon.setImageResource(state==State.HAPPY?R.mipmap.select_happy:R.mipmap.normal_happy);
        // The mode icon only tells HAPPY from not-HAPPY; GAME and FRIEND get the same image.
        modeIcon.setImageResource(state==State.HAPPY?R.mipmap.friend_icon_unselect:R.mipmap.modes_icon_unselect);
    }

    public State getCurrentState() {
        return state;
    }

    @Override
    public void onClick(View v) {
        State old = state;
        switch (v.getId()) {
            case R.id.happy_icon:
                // Clicking the current state returns early, so no duplicate notification fires.
                if (old == State.HAPPY) return;
                state = State.HAPPY;
                updateIcons();
                if(listener!=null) listener.onStateChanged(old, state);
                break;
            case R.id.mode_icon:
                // From GAME or FRIEND the mode icon does nothing; only happy_icon leaves those
                // states.
                if (old != State.HAPPY) break;
                // openMode is read at click time, so setOpenMode only affects later switches, not
                // the current state.
                state = openMode ? State.FRIEND : State.GAME;
                updateIcons();
                if(listener!=null) listener.onStateChanged(old, state);
                break;
            default:
                break;
        }
    }

    public void setCurrentState(State state) {
        // No listener call here, so changes made from code are not reported.
        this.state = state;
        updateIcons();
    }

    public void setFromRoom(boolean fromRoom) {
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public void setOpenMode(boolean openMode) {
        this.openMode = openMode;
        // Only true calls ViewUtils for the mode icon; passing false leaves the icon as it is.
        if (openMode) {
            ViewUtils.setViewInvisible(modeIcon, false);
        }
    }
}
