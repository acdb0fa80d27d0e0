/*
 * Shows a dialog that slides in from the bottom and hosts a ChatRoomFragment. newInstance packs
 * id, name, headUrl and isGroup into the arguments. onViewCreated reads them back and adds the
 * chat fragment into the problemFG container through the child fragment manager, so the fragment
 * lives and dies with this dialog. Tapping outside the dialog cancels it.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.message.chat.ChatRoomFragment;

public class ChatRoomDialog extends BindingDialogFragment {

    /**
     * Nothing here changes this, so every hosted chat fragment receives type 2.
     */
    private int chatType = 2;

    private long chatId;

    private String chatName;

    private String headUrl;

    private boolean isGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogBottomAnimation;
    }

    /**
     * Arguments go through a Bundle rather than the constructor, so the platform can restore them
     * when it recreates the fragment.
     */
    public static ChatRoomDialog newInstance(long id, String name, String headUrl, boolean isGroup) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("name", name);
        bundle.putString("headUrl", headUrl);
        bundle.putBoolean("isGroup", isGroup);

        ChatRoomDialog fragment = new ChatRoomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCancelOnTouchOutside(true);

        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: id 0, null name and headUrl, isGroup
        // false. The chat fragment is still added.
        if (bundle != null) {
            chatId = bundle.getLong("id");
            chatName = bundle.getString("name");
            headUrl = bundle.getString("headUrl");
            isGroup = bundle.getBoolean("isGroup");
        }

        ChatRoomFragment fragment = ChatRoomFragment.newInstance(chatId, chatType, chatName, headUrl, isGroup);
        // The child manager ties the chat fragment to this dialog's lifecycle. commit is
        // asynchronous, so the fragment attaches on a later pass of the main thread.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.problemFG, fragment);
        transaction.commit();
    }
}
