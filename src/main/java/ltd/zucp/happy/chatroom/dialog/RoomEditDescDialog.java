/*
 * Shows a room's announcement text and offers an edit action only when a positive room id was
 * passed. newInstance packs the room id and text into the fragment arguments, and onViewCreated
 * reads them back. onViewCreated also swaps a placeholder in for an empty text and hands both
 * values to updateDesc. updateDesc sets the edit button's visibility and click action and makes
 * the text scrollable.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class RoomEditDescDialog extends BindingDialogFragment {

    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    long roomId;
    String desc;

    /**
     * A roomId of zero or less hides the edit button, giving a read-only view of the text.
     */
    private void updateDesc(long roomId, String desc) {
        if (roomId > 0) {
            ViewUtils.setViewVisible(tvEdit, true);
            tvEdit.setOnClickListener(v -> {
                // Sends the text currently on screen, which is the placeholder when no
                // announcement was set, then closes this dialog at once so the editor takes over.
                IntentNavigator.openRoomDescEditor(getActivity(), roomId, tvDesc.getText() != null ? tvDesc.getText().toString() : "", 0);
                dismissNow();
            });
        } else {
            ViewUtils.setViewVisible(tvEdit, false);
        }
        tvDesc.setText(desc);
        // Caps the text at 262 dp converted to pixels; anything taller scrolls inside the view
        // through the scrolling movement method.
        tvDesc.setMaxHeight(ScreenUtils.dpToPx(262.0F));
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_desc_edit;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.IncomingCallWindowInAnimation;
    }

    public static RoomEditDescDialog newInstance(long roomId, String desc) {
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putString("desc", desc);
        RoomEditDescDialog fragment = new RoomEditDescDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId");
            desc = getArguments().getString("desc");
        }
        // Both a null and an empty description fall back to the placeholder text.
        if (TextUtils.isEmpty(desc)) {
            desc = "暂未设置公告";
        }
        setCancelOnTouchOutside(true);
        updateDesc(roomId, desc);
    }
}
