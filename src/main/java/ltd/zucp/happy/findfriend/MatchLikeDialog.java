/*
 * Shows a match dialog built from three arguments that newInstance stores: user id, avatar URL and
 * nickname. onViewCreated reads them back. It loads the current user's avatar, when UserManager
 * holds one, and the matched user's avatar through GlideImageEngine. The chat button opens a
 * private chat with the matched user, and both buttons dismiss the dialog.
 */
package ltd.zucp.happy.findfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * Shown when a voice like is returned (the like reply names the matched user): both avatars, the
 * other user's name, and a button that opens the private chat with that user.
 */
public class MatchLikeDialog extends BindingDialogFragment {

    private long userId;
    private String avatarUrl;
    private String nickName;

    public static MatchLikeDialog newInstance(long userId, String avatarUrl, String nickName) {
        MatchLikeDialog dialog = new MatchLikeDialog();
        Bundle args = new Bundle();
        args.putLong("id", userId);
        args.putString("avatar", avatarUrl);
        args.putString("name", nickName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_match_like;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getLong("id", 0);
            // Bundle.getString with a default returns the empty string for a missing or null
            // entry, so these fields are null only when the dialog has no arguments at all.
            avatarUrl = getArguments().getString("avatar", "");
            nickName = getArguments().getString("name", "");
        }
        ImageView mineAvatar = view.findViewById(R.id.imgMineAvatar);
        ImageView userAvatar = view.findViewById(R.id.imgUserAvatar);
        TextView tvName = view.findViewById(R.id.tvName);
        // Without a logged-in user, the own avatar view keeps whatever the layout gives it.
        if (UserManager.getInstance().getUser() != null) {
            GlideImageEngine.getInstance().loadUrlImage(getContext(),
                    UserManager.getInstance().getUser().getAvatarUrl(), mineAvatar);
        }
        GlideImageEngine.getInstance().loadUrlImage(getContext(), avatarUrl, userAvatar);
        tvName.setText(nickName);
        view.findViewById(R.id.btnChat).setOnClickListener(v -> {
            // A userId of 0, as from a missing argument, skips the chat but still dismisses the
            // dialog; a null name or avatar is passed on as an empty string.
            if (getActivity() != null && userId > 0) {
                IntentNavigator.openChat(getActivity(), userId, nickName == null ? "" : nickName,
                        avatarUrl == null ? "" : avatarUrl);
            }
            dismiss();
        });
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
    }
}
