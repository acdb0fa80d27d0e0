/*
 * Bottom dialog that shows the open records of one magic box, with the owner's avatar and name and
 * the gift name above the list. newInstance packs the box id, avatar URL, name, user id and gift
 * name into the arguments, and onViewCreated reads them back. loadRecords then requests the
 * records for that box id, while refreshHeader fills the header from the same values. Tapping the
 * avatar opens that user's detail page, and the back icon closes the dialog.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.MagicBoxRecordAdapter;
import ltd.zucp.happy.data.request.OpenBoxRequest;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.data.response.MagicRecordResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

public class MagicRecordDialog extends BindingDialogFragment implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recy_box)
    RecyclerView recyBox;
    @BindView(R.id.stubEmpty)
    ViewStub stubEmpty;

    /**
     * Copied from the arguments in onViewCreated; without arguments they keep their defaults of 0
     * or null.
     */
    private long boxId;
    private String imageUrl;
    private String userName;
    private long userId;
    private String giftName;

    MagicBoxRecordAdapter adapter;

    @Override
    @OnClick({R.id.img_back, R.id.img_user_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                dismissNow();
                break;
            case R.id.img_user_head:
                IntentNavigator.openUserDetailByContext(getContext(), userId);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (getArguments() != null){
            boxId = getArguments().getLong("id");
            imageUrl = getArguments().getString("url");
            userName = getArguments().getString("name");
            userId = getArguments().getLong("userId");
            giftName = getArguments().getString("giftName");
        }

        loadRecords();
        refreshHeader();
    }

    /**
     * Sends the box id in an OpenBoxRequest and handles the reply asynchronously. A reply that
     * arrives after the dialog lost its context or stopped being shown is dropped, so no views are
     * touched after close. An empty list hides the recycler and shows the empty stub. A non-empty
     * list gets a new vertical adapter. A failed response shows its message as a toast, and a
     * transport error is only logged.
     */
    private void loadRecords() {
        ApiClient.getApi().getMagicBoxRecord(new OpenBoxRequest(boxId))
                .enqueue(new HttpCallback<HttpListResponse<MagicRecordResponse>>() {
                    @Override
                    public void onSuccess(HttpListResponse<MagicRecordResponse> response) {
                        if (getContext() == null || !isShowRequested()) return;
                        if (response.isSuccess()) {
                            List<MagicRecordResponse> list = response.getData().getList();
                            if (list.size() == 0) {
                                ViewUtils.setViewVisible(recyBox, false);
                                // The stub's parent becomes null once it is inflated, so this
                                // check prevents a second inflate, which ViewStub does not allow.
                                if(stubEmpty != null && stubEmpty.getParent() != null){
                                    stubEmpty.inflate();
                                }

                            } else {
                                adapter = new MagicBoxRecordAdapter();
                                recyBox.setLayoutManager(new LinearLayoutManager(getContext()));
                                recyBox.setAdapter(adapter);
                                adapter.setItemsAndNotify(response.getData().getList());


                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("getRecordData", "getRecordData failed:" + e.getMessage());
                    }
                });

    }

    private void refreshHeader() {
        GlideImageEngine.getInstance().loadImage(getContext(), imageUrl, imgUserHead);
        tvUserName.setText(userName);
        // String.format puts giftName in place of %s, directly before x10; a null name prints as
        // the text null.
        tvTitle.setText(String.format("宝物：%sx10",giftName));
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomDialogAnimation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_magic_box_record;
    }

    /**
     * The keys written here must match the ones onViewCreated reads.
     */
    public static MagicRecordDialog newInstance(long id, String imageUrl, String userName, long userId, String giftName) {
        MagicRecordDialog dialog = new MagicRecordDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("url", imageUrl);
        bundle.putString("name", userName);
        bundle.putLong("userId", userId);
        bundle.putString("giftName", giftName);
        dialog.setArguments(bundle);
        return dialog;
    }


}
