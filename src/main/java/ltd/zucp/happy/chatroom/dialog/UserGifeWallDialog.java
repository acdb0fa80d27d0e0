/*
 * Shows a list of gifts in a three-column grid inside a dialog that closes on an outside touch.
 * The factory stores the list under "id" and a flag under "isShow". onViewCreated reads both back
 * and then builds the grid, handing the flag to the adapter's showNum field before the items are
 * set.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;
import ltd.zucp.happy.mine.userdetail.UserGifeDialogAdapter;

public class UserGifeWallDialog extends BindingDialogFragment {
    @BindView(R.id.gifeWallDialogBg)
    ImageView gifeWallDialogBg;
    @BindView(R.id.rvGifeList)
    RecyclerView rvGifeList;

    private ArrayList<GiftInfoModel> giftList;

    private boolean showFlag;

    private UserGifeDialogAdapter adapter;


    /**
     * The keys "id" and "isShow" must match the ones read in onViewCreated.
     */
    public static UserGifeWallDialog newInstanceWithGifts(ArrayList<GiftInfoModel> giftList, boolean isShow) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("id", giftList);
        args.putBoolean("isShow",isShow);
        UserGifeWallDialog fragment = new UserGifeWallDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_gife_wall_lis;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the list back from the bundle with an unchecked cast.
            giftList = (ArrayList<GiftInfoModel>) bundle.get("id");
            // Defaults to false when the flag is missing.
            showFlag = bundle.getBoolean("isShow",false);
        }
        setupGiftList();
    }


    private void setupGiftList() {
        rvGifeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new UserGifeDialogAdapter();
        // showNum is set before the adapter receives items, so the first bind already sees it.
        adapter.showNum = showFlag;
        rvGifeList.setAdapter(adapter);
        adapter.setItemsAndNotify(giftList);
    }
}
