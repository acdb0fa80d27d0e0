/*
 * Shows one feeding round of a room animal and lets the user feed grain to it. onViewCreated
 * registers with EventBus and reads the round bean and room model from the arguments. setupViews
 * then copies the counts into fields and binds progress, round number and grain balance. The
 * amount in numTv comes from three preset cells, the plus and minus buttons, the max button or
 * typing, and a text watcher keeps typed values within the static numLimit. Confirming sends the
 * amount, subtracts what the server reports as fed from the local balance and reloads the round.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomAnimalGrainModel;
import ltd.zucp.happy.data.RoomAnimalModel;
import ltd.zucp.happy.data.RoomAnimalOnePeakModel;
import ltd.zucp.happy.data.request.AnimalOnePeakRequest;
import ltd.zucp.happy.data.request.AnimalUseGrainRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.ContentEvent;
import ltd.zucp.happy.event.StringEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.GlideImageEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小动物描述细节
 *
 */
public class RoomAnimalDescDialog extends BindingDialogFragment {

    @BindView(R.id.animal_desc_tv)
    TextView animalNameTitleTv;
    @BindView(R.id.refresh_btn)
    ImageView refreshBtn;
    @BindView(R.id.desc_bg)
    View descBg;
    @BindView(R.id.animal_icon)
    ImageView animaImage;
    @BindView(R.id.desc_progress)
    android.widget.ProgressBar progressBg;
    @BindView(R.id.desc_progress_tv)
    TextView progressNumTv;
    @BindView(R.id.num_rc)
    RecyclerView numRc;
    @BindView(R.id.num_bg)
    View numBg;
    @BindView(R.id.animal_num_tv)
    TextView animal_num_tv;//期数
    @BindView(R.id.num_reduce_btn)
    ImageView numReduceBtn;
    @BindView(R.id.num_tv)
    EditText numTv;
    @BindView(R.id.num_add_btn)
    ImageView numAddBtn;
    @BindView(R.id.num_max_btn)
    TextView numMaxBtn;
    @BindView(R.id.dimes_btn)
    TextView dimesBtn;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.grain_num_tv)
    TextView grainNumTv;//余粮
    @BindView(R.id.buy_grain_btn)
    TextView buyGrainBtn;//购买粮草

    /**
     * Progress drawables that bindPeakInfo switches between. setupViews loads both before its
     * first bindPeakInfo call, so both are set by then.
     */
    Drawable normalProgressDrawable;
    Drawable lowProgressDrawable;

    private RoomAnimalNumAdapter numAdapter;
    private RoomAnimalModel.PeakListBean peakBean;
    /**
     * Latest max count, current count and round index. They are seeded from the argument bean in
     * setupViews and overwritten by each loadPeakInfo reply, so submitGrain sends the round index
     * the server last reported.
     */
    private int peakMaxCount = 1;
    private int peakCurCount = 1;
    private int peakIndex = 1;
    /**
     * Static, so every instance of this dialog shares it. bindPeakInfo sets it to the bound
     * round's max count, and the watcher, the plus and minus buttons and submitGrain all check
     * against it; -1 skips only the watcher's clamp.
     */
    public static int numLimit = 9999;
    /**
     * Local grain balance. It starts at the room model's peak number, is replaced by each
     * ContentEvent and is lowered by each feed reply.
     */
    private int grainCount;
    /**
     * Round info from the latest loadPeakInfo reply; null until the first reply arrives.
     */
    private RoomAnimalModel.PeakListBean onePeakInfo;
    private RoomAnimalModel roomModel;

    /**
     * Needs peakBean and roomModel already read from the arguments, which onViewCreated does just
     * before calling this. The drawables are loaded first because bindPeakInfo picks one of them.
     */
    @SuppressLint("SetTextI18n")
    private void setupViews() {
        normalProgressDrawable = getContext().getResources().getDrawable(R.drawable.animal_progress_drawable_style);
        lowProgressDrawable = getContext().getResources().getDrawable(R.drawable.animal_progress_drawable_style_low);
        grainCount = roomModel.getPeakNumber();
        peakMaxCount = peakBean.getMaxCount();
        peakCurCount = peakBean.getCurCount();
        peakIndex = peakBean.getPeakIndex();

        //设置数据
        bindPeakInfo(peakBean);
        numTv.setText("1");
        // The watcher is attached after the initial "1" is set, so that text skips it; later
        // setText calls, including those from the preset cells, go through it.
        addNumberWatcher(numTv);
        grainNumTv.setText("当前余粮:" + roomModel.getPeakNumber());
        //设置数量
        numRc.setLayoutManager(new GridLayoutManager(getContext(),3));
        numAdapter = new RoomAnimalNumAdapter();
        List<String> numsList = new ArrayList<>();
        numsList.add("投喂x1");
        numsList.add("投喂x10");
        numsList.add("投喂x100");
        numAdapter.setItemsAndNotify(numsList);
        // Preset index 0 matches the "1" already written into numTv.
        numAdapter.setSelectedPosition(0);
        numRc.setAdapter(numAdapter);
        numAdapter.setSelectListener(new RoomAnimalNumAdapter.OnNumSelectedListener() {
            @Override
            public void onNumSelected(int pos) {
                // Positions 0, 1 and 2 write 1, 10 and 100. Writing numTv runs the watcher, so 100
                // becomes numLimit when the round's max is lower, e.g. max 50 gives 50.
                switch (pos){
                    case 0:
                        numTv.setText("1");
                        break;
                    case 1:
                        numTv.setText("10");
                        break;
                    case 2:
                        numTv.setText("100");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.refresh_btn, R.id.num_add_btn, R.id.num_reduce_btn,
            R.id.num_max_btn, R.id.dimes_btn, R.id.sure_btn, R.id.cancel_btn, R.id.buy_grain_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_btn://刷新
                loadPeakInfo(true,false);
                break;
            case R.id.num_add_btn://数量增加
                // Text the watcher has cleared makes the click do nothing, so parseInt never sees
                // an empty string here.
                if(numTv.getText().toString().trim().isEmpty())
                    return;
                int curCount = Integer.parseInt(numTv.getText().toString().trim());
                // Steps up by one only from 1 to numLimit-1; e.g. with numLimit 9999, "9998"
                // becomes "9999" and a further tap only shows the toast.
                if(curCount < 1 || curCount >= numLimit){
                    ToastUtils.showShort("已经最大啦～");
                } else {
                    numTv.setText(curCount +1 + "");
                }
                break;
            case R.id.num_reduce_btn://数量减少
                if(numTv.getText().toString().trim().isEmpty())
                    return;
                int curMinCount = Integer.parseInt(numTv.getText().toString().trim());
                // Mirrors the plus button: steps down only from 2 to numLimit, so "1" stays and
                // shows the toast.
                if(curMinCount <=1 || curMinCount > numLimit){
                    ToastUtils.showShort("已经最小啦～");
                } else {
                    numTv.setText(curMinCount -1 + "");
                }
                break;
            case R.id.num_max_btn://当期最大
                // Fetches fresh round counts first; the reply then writes max minus current into
                // numTv.
                loadPeakInfo(false,true);
                break;
            case R.id.dimes_btn:
                dismiss();
                break;
            case R.id.sure_btn://投喂确定按钮
                if(numTv.getText().toString().trim().isEmpty()){
                    ToastUtils.showShort("请选择投喂数量");
                    return;
                }
                // Compares the counts of the bean passed in at creation, not the counts refreshed
                // by loadPeakInfo.
                if (peakBean.getMaxCount()-peakBean.getCurCount()==0){
                    ToastUtils.showShort("已经达到上限");
                    return;
                }
                // After the watcher the text holds only digits, so parseInt sees a plain number;
                // submitGrain then checks the 1..numLimit range.
                submitGrain(true,Integer.parseInt(numTv.getText().toString().trim()));
                break;
            case R.id.buy_grain_btn:
                // Opens as a child dialog that is given the same room model.
                RoomAnimalBuyGrainDialog.newInstance(roomModel).showDialog(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted before unregistering. RoomAnimalDialog subscribes to StringEvent and reloads its
        // list, and that reload posts a ContentEvent with the new balance.
        EventBus.getDefault().post(new StringEvent(null));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_animal_desc_dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAnimalPeakNumEvent(ContentEvent event) {
        // The content is the balance as text, as RoomAnimalDialog posts it from getPeakNumber;
        // parseInt needs it to be numeric.
        grainNumTv.setText("当前余粮:" + event.getContent());
        grainCount = Integer.parseInt(event.getContent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before setupViews so balance updates reach this dialog from the start;
        // onDismiss undoes the registration.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            peakBean = getArguments().getParcelable("data");
            roomModel = getArguments().getParcelable("mData");

        }
        setCancelOnTouchOutside(true);
        setupViews();
    }
    @SuppressLint("SetTextI18n")
    private void showRemainingCount(int peakMaxCount, int peakCurCount) {
        // Remaining capacity of the round; e.g. max 50 with 32 already fed writes "18", while zero
        // only shows the toast.
        int count = peakMaxCount-peakCurCount;
        if (count==0){
            ToastUtils.showShort("已经达到上限");
        }else {
            numTv.setText(count+"");
        }
    }
    /**
     * isShowToast shows a success toast (refresh button); isShowMaxCount fills numTv with the
     * remaining capacity (max button). A reply that arrives after the dialog stops being alive and
     * showing is dropped.
     */
    private void loadPeakInfo(boolean isShowToast, boolean isShowMaxCount) {
        ApiClient.getApi().getRoomAnimalOnePeakInfo(new AnimalOnePeakRequest(peakBean.getPeakId()))
                .enqueue(new HttpCallback2<RoomAnimalOnePeakModel>() {
                    @Override
                    public void onData(RoomAnimalOnePeakModel data) {
                        if(RoomAnimalDescDialog.this.isAliveAndShowing()){
                            if (isShowToast){
                                ToastUtils.showShort("刷新成功");
                            }
                            onePeakInfo = data.getOnePeakInfo();
                            peakMaxCount = data.getOnePeakInfo().getMaxCount();
                            peakCurCount = data.getOnePeakInfo().getCurCount();
                            peakIndex = data.getOnePeakInfo().getPeakIndex();
                            if(isShowMaxCount) {
                                // Runs before bindPeakInfo, so numLimit still holds the previous
                                // max when the watcher sees this text.
                                showRemainingCount(peakMaxCount,peakCurCount);
                            }
                            bindPeakInfo(onePeakInfo);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * Stores the round bean under "data" and the room model under "mData", the keys onViewCreated
     * reads back.
     */
    public static RoomAnimalDescDialog newInstance(RoomAnimalModel.PeakListBean bean, RoomAnimalModel mData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putParcelable("mData", mData);
        RoomAnimalDescDialog fragment = new RoomAnimalDescDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void bindPeakInfo(RoomAnimalModel.PeakListBean data) {
        // Resetting the shared limit here makes the typed-amount clamp follow the round on screen.
        numLimit = data.getMaxCount();
        animalNameTitleTv.setText(data.getGiftInfo().getGiftName());
        GlideImageEngine.getInstance().loadImage(getContext(),data.getGiftInfo().getGiftIcon(),animaImage);
        progressNumTv.setText(data.getCurCount() + "/" + data.getMaxCount());
        // Integer percent, rounded down, and it needs a nonzero max count; e.g. 3/50 gives 6 and
        // the normal drawable, while 2/50 gives 4 and the low drawable.
        int proNum = data.getCurCount()*100 / data.getMaxCount();
        progressBg.setProgress(proNum);
        if(proNum <= 5){
            progressBg.setProgressDrawable(lowProgressDrawable);
        } else {
            progressBg.setProgressDrawable(normalProgressDrawable);
        }
        animal_num_tv.setText("第" + data.getPeakDisplayIndex() + "期");

    }

    //设置输入监听，通过Pattern进行正则匹配
    private void addNumberWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.equals("")) {
                    return;
                }
                Pattern p = Pattern.compile("[0-9]*");// 0-9的数字
                Matcher m = p.matcher(s.toString());
                // The pattern accepts digits only, including empty text; empty or unparseable text
                // leaves inputMax at 0, so nothing is clamped.
                if (m.matches()) {
                    if (numLimit == -1) {//不限制
                        return;
                    }
                    int inputMax = 0;
                    try {
                        inputMax = Integer.parseInt(s.toString());
                    } catch (NumberFormatException exception) {
                    }
                    // "00" is cleared with a toast, while a single "0" stays here and is rejected
                    // later by submitGrain.
                    if (s.toString().trim().equals("00")){
                        ToastUtils.showShort("请输入范围在1-" + numLimit + "之间的整数");
                        editText.setText("");
                        return;
                    }
                    // A value above the limit is replaced by the limit, e.g. limit 50 turns "120"
                    // into "50". That setText runs the watcher again, which then finds 50 in range
                    // and stops.
                    if (inputMax > numLimit) {
                        editText.setText(String.valueOf(numLimit));
                        //设置光标位置
                        editText.setSelection(String.valueOf(numLimit).length());
                    }
                } else {
                    if (!TextUtils.isEmpty(s.toString())) {
                        ToastUtils.showShort("请输入范围在1-" + numLimit + "之间的整数");
                    }
                    // Any non-digit text is wiped; the empty text re-enters the watcher, matches
                    // the pattern and stops there.
                    editText.setText("");
                }

            }
        });
    }

    /**
     * 投喂
     */
    private void submitGrain(boolean isToastMax, int inMax) {
        // Rejects a typed 0 and anything over the limit before any request is sent.
        if(inMax < 1|| inMax > numLimit){
            ToastUtils.showShort("请输入范围在1-" + numLimit + "之间的整数");
            return;
        }
        ApiClient.getApi().getRoomAnimalUsedPeak(new AnimalUseGrainRequest(peakBean.getPeakId(), peakIndex, inMax))
                .enqueue(new HttpCallback2<RoomAnimalGrainModel>() {
                    @Override
                    public void onData(RoomAnimalGrainModel data) {
                        if(RoomAnimalDescDialog.this.isAliveAndShowing()){
                            // The reply reports how much was actually fed; e.g. asking for 100
                            // when only 40 fit toasts 40 and lowers the balance by 40.
                            if(inMax!=(data.getPeakNumber())){
                                ToastUtils.showShort("进度发生变化，本次实际投喂"+data.getPeakNumber());
                            }else {
                                ToastUtils.showShort("投喂成功");
                            }
                            grainCount = grainCount -data.getPeakNumber();
                            grainNumTv.setText("当前余粮:" + (grainCount));
                            // Moves the preset highlight back to x1 but leaves numTv as it was;
                            // loadPeakInfo then redraws progress without a toast.
                            numAdapter.setSelectedPosition(0);
                            loadPeakInfo(false,false);
                        }

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
