/*
 * Shows a dialog listing gifts in a three-column grid. newInstance puts the gift list and a
 * show-count flag into the arguments. onViewCreated reads them back and builds the grid, handing
 * the flag and list to a UserGifeDialogAdapter. The back button dismisses the dialog, and touching
 * outside it cancels it.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;
import ltd.zucp.happy.mine.userdetail.UserGifeDialogAdapter;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;

public class ChatRoomGiftWallDialog extends BindingDialogFragment {

    @BindView(R.id.gift_back_btn)
    ImageView giftBackBtn;
    @BindView(R.id.gift_list_rv)
    RecyclerView giftListRv;

    private ArrayList<GiftInfoModel> gifts;
    private UserGifeDialogAdapter adapter;
    private boolean showNum;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room_gift_wall;
    }

    private void setupGiftList() {

        // Ten dp, converted to pixels for the current screen, is used as the general spacing, the
        // bottom spacing and the top spacing of rows after the first.
        GridSpacingItemDecoration dec = new GridSpacingItemDecoration(ScreenUtils.dpToPx(10.0F));
        dec.setBottomSpacing(ScreenUtils.dpToPx(10.0F));
        dec.setOtherRowTop(ScreenUtils.dpToPx(10.0F));
        giftListRv.addItemDecoration(dec);

        giftListRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new UserGifeDialogAdapter();
        // The flag is set before the adapter is attached and filled, so the first bind already
        // sees it.
        adapter.showNum = showNum;
        giftListRv.setAdapter(adapter);
        adapter.setItemsAndNotify(gifts);
    }


    public static ChatRoomGiftWallDialog newInstance(ArrayList<GiftInfoModel> gifts, boolean showNum) {

        Bundle args = new Bundle();
        // The gift list is stored under the key "id", and onViewCreated must use the same key to
        // read it back.
        args.putParcelableArrayList("id", gifts);
        args.putBoolean("isShowNum", showNum);
        ChatRoomGiftWallDialog fragment = new ChatRoomGiftWallDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick
    public void onClick() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (getArguments() != null) {
            // Without arguments, gifts stays null and showNum stays false when setupGiftList runs.
            gifts = (ArrayList<GiftInfoModel>) getArguments().get("id");
            showNum = getArguments().getBoolean("isShowNum", false);
        }
        setupGiftList();
    }
}
