/*
 * Lists medals vertically in a dialog and picks a title image from a type number. The factory
 * stores the list under "list" and the type under "type11". onViewCreated reads both back before
 * calling showMedals, which fills the list and sets the title, so the fields must be read before
 * showMedals runs.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.CaifuDTO;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.mine.userdetail.UserMedalDialogAdapter;

public class UserMedalListDialog extends BindingDialogFragment {

    @BindView(R.id.medalDialogBg)
    ImageView medalDialogBg;
    @BindView(R.id.medalTitleImg)
    ImageView medalTitleImg;
    @BindView(R.id.rvMedalList)
    RecyclerView rvMedalList;

    /**
     * Stays null when the dialog has no arguments.
     */
    private ArrayList<CaifuDTO> medalList;
    /**
     * Stays 0 without arguments, which makes showMedals use the fallback title.
     */
    private int medalType;

    /**
     * type selects the title image in showMedals. It is stored under "type11", which must match the
     * key read below.
     */
    public static UserMedalListDialog newInstanceWithMedals(ArrayList<CaifuDTO> list,int type) {
        Bundle args = new Bundle();
        // Must match the "list" key read in onViewCreated.
        args.putParcelableArrayList("list", list);
        args.putInt("type11",type);
        UserMedalListDialog fragment = new UserMedalListDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_medal_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
        medalList = (ArrayList<CaifuDTO>) bundle.get("list");
        // getInt returns 0 when the key is absent, which also leads to the fallback title.
        medalType = bundle.getInt("type11");
        }
        showMedals();
    }


    private void showMedals() {
        rvMedalList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is held through its base type, which is all that setItemsAndNotify needs
        // here.
        final BaseRecyclerAdapter<CaifuDTO, BaseViewHolder> adapter = new UserMedalDialogAdapter();
        rvMedalList.setAdapter(adapter);
        adapter.setItemsAndNotify(medalList);

        // Types 1 to 4 each have their own title drawable; any other value, including 0, shows
        // icon_grade_title_charm.
        if (medalType ==1){
            medalTitleImg.setImageResource(R.drawable.icon_grade_title_turnover);
        }else  if (medalType ==2){
            medalTitleImg.setImageResource(R.drawable.icon_grade_title_point);
        }else  if (medalType ==3){
            medalTitleImg.setImageResource(R.drawable.icon_grade_title_gift);
        }else  if (medalType ==4){
            medalTitleImg.setImageResource(R.drawable.icon_grade_title_rich);
        }else {
            medalTitleImg.setImageResource(R.drawable.icon_grade_title_charm);
        }

    }
}
