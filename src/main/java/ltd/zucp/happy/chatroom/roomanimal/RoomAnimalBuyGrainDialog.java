/*
 * A dialog fragment for buying grain packs. The user picks a quantity from 1 to 9999, the dialog
 * shows the cost at 100 per pack, and confirming sends an exchange request. newInstance stores the
 * RoomAnimalModel in the arguments. onViewCreated reads it back, and bindAnimal fills the views
 * and then attaches the text watcher. The minus and plus buttons edit numTv, and the watcher keeps
 * the pack and cost labels in step with it. A successful purchase lowers a locally held diamond
 * balance. Every dismissal posts a StringEvent with null text on the default EventBus.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomAnimalExchangeModel;
import ltd.zucp.happy.data.RoomAnimalModel;
import ltd.zucp.happy.data.request.AnimalExchangeRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.StringEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.GlideImageEngine;

import org.greenrobot.eventbus.EventBus;

public class RoomAnimalBuyGrainDialog extends BindingDialogFragment {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.giftName_tv)
    TextView giftNameTv;
    @BindView(R.id.giftName_img)
    ImageView giftNameImg;
    @BindView(R.id.num_bg)
    View numBg;
    @BindView(R.id.num_reduce_btn)
    ImageView numReduceBtn;
    @BindView(R.id.num_tv)
    EditText numTv;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.num_add_btn)
    ImageView numAddBtn;
    @BindView(R.id.grain_num_tv)
    TextView grainNumTv;
    @BindView(R.id.diamonds_num_tv)
    TextView diamondsNumTv;
    @BindView(R.id.dimes_btn)
    TextView dimesBtn;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.diamonds_num_tv_bottom)
    TextView diamondsNumTvBottom;
    private RoomAnimalModel animalModel;
    /**
     * This is a local copy of the balance, taken from the model and reduced after each successful
     * purchase. It is not re-read from the server.
     */
    private long diamondBalance = 0;


    @SuppressLint("SetTextI18n")
    private void bindAnimal() {
        // With no model, the dialog shows a toast and closes immediately, before any view is
        // filled.
        if (animalModel == null) {
            ToastUtils.showShort("网络不稳定，请检测网络链接是否完好!");
            this.dismissNow();
            return;
        }
        // The initial quantity and both labels are set directly. The watcher is attached only at
        // the end, so this setText does not trigger it.
        numTv.setText("1");
        diamondsNumTv.setText("消耗：100");
        grainNumTv.setText("粮包：1");
        giftNameTv.setText("购买" + animalModel.getGoodsName() + "头饰，即可得粮包");
        diamondBalance = animalModel.getDiamond();
        diamondsNumTvBottom.setText("当前余额：" + animalModel.getDiamond());
        GlideImageEngine.getInstance().loadImage(getContext(),animalModel.getGoodsIcon(),giftNameImg);
        watchNumInput(numTv);
    }


    @OnClick({R.id.item_root,
        R.id.num_reduce_btn,
        R.id.num_add_btn,
        R.id.sure_btn,
        R.id.dimes_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // Clicks on item_root are consumed with no action.
            case R.id.item_root:

                break;
            case R.id.num_reduce_btn:
                if (numTv.getText().toString().trim().isEmpty()) {
                    return;
                }
                int numReduce = Integer.parseInt(numTv.getText().toString().trim());
                // The value is decremented only when it is between 2 and 9999; at 1 a minimum
                // toast appears. For example, 5 becomes 4. The setText fires the watcher, which
                // updates both labels.
                if (numReduce > 1 && numReduce <= 9999) {
                    numReduce--;
                    numTv.setText(numReduce + "");
                } else {
                    ToastUtils.showShort("已经最小啦～");
                }
                break;
            case R.id.num_add_btn:
                if (numTv.getText().toString().trim().isEmpty()) {
                    return;
                }
                int numAdd = Integer.parseInt(numTv.getText().toString().trim());
                // The value is incremented only when it is between 1 and 9998; otherwise a maximum
                // toast appears. For example, 9998 becomes 9999, and 9999 stays.
                if (numAdd >= 1 && numAdd < 9999) {
                    numAdd++;
                    numTv.setText(numAdd + "");
                } else {
                    ToastUtils.showShort("已经最大啦～");
                }

                break;


            case R.id.sure_btn:
                if (numTv.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请选择购买数量");
                } else {
                    // The trimmed text in the field is parsed as the quantity for the request.
                    exchangeGrain(true, Integer.parseInt(numTv.getText().toString().trim()));
                }
                break;

            case R.id.dimes_btn:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The event is posted before the base class finishes the dismissal.
        EventBus.getDefault().post(new StringEvent(null));
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Reads the model stored by newInstance. Without arguments, animalModel stays null and
            // bindAnimal dismisses the dialog.
            animalModel = getArguments().getParcelable("notice");
        }
        setCancelOnTouchOutside(true);
        // This runs after the argument read because bindAnimal depends on animalModel.
        bindAnimal();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_animal_buy_grain;
    }

    public static RoomAnimalBuyGrainDialog newInstance(RoomAnimalModel animalModel) {
        Bundle args = new Bundle();
        // The key "notice" must match the one read in onViewCreated.
        args.putParcelable("notice", animalModel);
        RoomAnimalBuyGrainDialog fragment = new RoomAnimalBuyGrainDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void watchNumInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {
                    // "[0-9]*" also matches empty text. In that case parseInt throws, the
                    // exception is caught, newValue stays 0, and the labels show 0 packs and a
                    // cost of 0.
                    Pattern p = Pattern.compile("[0-9]*");
                    Matcher m = p.matcher(s.toString());

                    if (m.matches()) {
                        //当内容是数字时触发
                        int newValue = 0;
                        try {
                            // A digit string too long for int also fails to parse. It leaves
                            // newValue at 0, so the labels show 0 while the field keeps the text.
                            newValue = Integer.parseInt(s.toString().trim());
                        } catch (NumberFormatException e) {
                        }
                        // Only the exact text "00" is rejected. "0" shows zero labels, and "05"
                        // parses as 5. Clearing the field re-enters the watcher with empty text.
                        if (s.toString().trim().equals("00")) {
                            ToastUtils.showShort("请输入范围在1-9999之间的整数");
                            editText.setText("");
                        } else {
                            // Typing 12345 replaces the text with 9999 and puts the cursor at
                            // position 4. The labels show 9999 packs and a cost of 999900, which
                            // fits in an int. The setText re-enters the watcher with "9999", which
                            // writes the same labels again.
                            if (newValue > 9999) {
                                editText.setText(String.valueOf(9999));
                                editText.setSelection(String.valueOf(9999).length());
                                grainNumTv.setText("粮包：" + 9999);
                                diamondsNumTv.setText("消耗：" + 9999 * 100);
                            } else {
                                grainNumTv.setText("粮包：" + newValue);
                                diamondsNumTv.setText("消耗：" + newValue * 100);
                            }

                        }
                    } else {
                        // Any non-digit text is cleared, and the toast is skipped when the text is
                        // empty. The clear re-fires the watcher with empty text, which zeroes the
                        // labels.
                        if (!TextUtils.isEmpty(s.toString())) {
                            ToastUtils.showShort("请输入范围在1-9999之间的整数");
                        }
                        editText.setText("");
                    }
                }
            }
        });
    }

    private void exchangeGrain(boolean b,int howNum) {
        ApiClient.getApi().getRoomAnimalExchangePeak(new AnimalExchangeRequest(howNum))
                .enqueue(new HttpCallback2<RoomAnimalExchangeModel>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onData(RoomAnimalExchangeModel data) {
                        // A response that arrives after the dialog has closed is dropped, so no
                        // detached view is written.
                        if (!isAliveAndShowing()) {
                            return;
                        }
                        ToastUtils.showShort("购买成功");
                        // The balance drops by the server's getOnePeakInfo value. For example,
                        // 1000 minus 300 shows 700.
                        diamondBalance = diamondBalance - data.getOnePeakInfo();
                        if (diamondBalance == 0) {
                            diamondsNumTvBottom.setText("当前余额：0");
                        } else {
                            diamondsNumTvBottom.setText("当前余额：" + diamondBalance);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

}
