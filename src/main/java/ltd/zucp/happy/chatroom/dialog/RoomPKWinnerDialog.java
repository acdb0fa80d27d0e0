/*
 * Shows the result of a room PK contest as a dialog, using an int win state and a list of result
 * items passed in through fragment arguments. newInstance stores both under the keys "win" and
 * "list", and onViewCreated reads them back before calling refreshViews. refreshViews shows either
 * the tie group or the winner group, then picks labels, background and badge images for state 0, 1
 * or 2. A tie fills both red and blue columns from the first two items through showTieResult; a
 * win fills one team panel from the first item through bindTramTeam, tinted red or blue. Any other
 * state, or a tie list without exactly two items, dismisses the dialog.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.RoomPKResultItemModel;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound fields are assigned by RoomPKWinnerDialog_ViewBinding and must be set before
 * refreshViews touches them; the red* and blue* fields are filled only by showTieResult, the
 * others by refreshViews and bindTramTeam.
 */
public class RoomPKWinnerDialog extends BindingDialogFragment {

    @BindView(R.id.dialog_bg_im)
    ImageView dialogBgIm;
    @BindView(R.id.max_score_tv)
    TextView maxScoreTv;
    @BindView(R.id.teamMaxScoreUserIm)
    CircleImageView teamMaxScoreUserIm;
    @BindView(R.id.teamMaxScoreUserName)
    TextView teamMaxScoreUserName;
    @BindView(R.id.teamScoreTv)
    TextView teamScoreTv;
    @BindView(R.id.good_help_tv)
    TextView goodHelpTv;
    @BindView(R.id.tram_good_help_head_two)
    CircleImageView tramGoodHelpHeadTwo;
    @BindView(R.id.tram_good_help_name_two)
    TextView tramGoodHelpNameTwo;
    @BindView(R.id.tram_good_help_head_one)
    CircleImageView tramGoodHelpHeadOne;
    @BindView(R.id.tram_good_help_name_one)
    TextView tramGoodHelpNameOne;
    @BindView(R.id.tram_good_help_head_three)
    CircleImageView tramGoodHelpHeadThree;
    @BindView(R.id.tram_good_help_name_three)
    TextView tramGoodHelpNameThree;
    /**
     * Made visible for any non-zero winState and hidden for a tie.
     */
    @BindView(R.id.winner_group)
    Group winnerGroup;
    /**
     * Made visible only when winState is 0.
     */
    @BindView(R.id.tie_group)
    Group tieGroup;
    /**
     * Rank badge images, swapped to red or blue variants for states 1 and 2 and left as inflated
     * for a tie.
     */
    @BindView(R.id.help_num_two)
    ImageView helpNumTwo;
    @BindView(R.id.help_num_one)
    ImageView helpNumOne;
    @BindView(R.id.help_num_three)
    ImageView helpNumThree;


    //PK 中数据
    @BindView(R.id.redMaxHeadImg)
    CircleImageView redMaxHeadImg;
    @BindView(R.id.redMaxNameTv)
    TextView redMaxNameTv;
    @BindView(R.id.redMaxScoreTv)
    TextView redMaxScoreTv;

    @BindView(R.id.redHelpHeadOne)
    CircleImageView redHelpHeadOne;
    @BindView(R.id.redHelpNameOne)
    TextView redHelpNameOne;
    @BindView(R.id.redHelpHeadTwo)
    CircleImageView redHelpHeadTwo;
    @BindView(R.id.redHelpNameTwo)
    TextView redHelpNameTwo;
    @BindView(R.id.redHelpHeadThree)
    CircleImageView redHelpHeadThree;
    @BindView(R.id.redHelpNameThree)
    TextView redHelpNameThree;


    @BindView(R.id.blueMaxHeadImg)
    CircleImageView blueMaxHeadImg;
    @BindView(R.id.blueMaxNameTv)
    TextView blueMaxNameTv;
    @BindView(R.id.blueMaxScoreTv)
    TextView blueMaxScoreTv;

    @BindView(R.id.blueHelpHeadOne)
    CircleImageView blueHelpHeadOne;
    @BindView(R.id.blueHelpNameOne)
    TextView blueHelpNameOne;

    @BindView(R.id.blueHelpHeadTwo)
    CircleImageView blueHelpHeadTwo;
    @BindView(R.id.blueHelpNameTwo)
    TextView blueHelpNameTwo;

    @BindView(R.id.blueHelpHeadThree)
    CircleImageView blueHelpHeadThree;
    @BindView(R.id.blueHelpNameThree)
    TextView blueHelpNameThree;

    /**
     * 0 is a tie, 1 a red win and 2 a blue win, matching the labels set in refreshViews; any other
     * value makes refreshViews dismiss.
     */
    private int winState;
    /**
     * For a tie, index 0 is the red team and index 1 the blue team; for a win only index 0 is
     * read, so it must be the winning team's entry.
     */
    private ArrayList<RoomPKResultItemModel> resultItems;


    /**
     * Needs exactly two items, each with a non-null max-score user; the three assist slots per
     * team may each be null.
     */
    private void showTieResult() {

        if (resultItems.size() == 2) {
            RoomPKResultItemModel redRes = resultItems.get(0);
            RoomPKResultItemModel blueRes = resultItems.get(1);
            GlideImageEngine.getInstance().loadImage(getContext(), redRes.getMaxScoreUser().getAvatarUrl(), redMaxHeadImg);
            redMaxNameTv.setText(redRes.getMaxScoreUser().getNickName());
            // The score is formatted by TextFormatUtils and shown after a fixed label prefix.
            redMaxScoreTv.setText("礼物值:" + TextFormatUtils.formatScore(redRes.getMaxScoreUser().getScore()));

            // A missing assist leaves the slot's name text as inflated and only swaps the avatar
            // for the red default placeholder.
            if (redRes.getAssistFirst() != null) {
                redHelpNameOne.setText(redRes.getAssistFirst().getNickName());
                GlideImageEngine.getInstance().loadImage(getContext(), redRes.getAssistFirst().getAvatarUrl(), redHelpHeadOne);
            } else {
                redHelpHeadOne.setImageResource(R.drawable.icon_default_round_header_red);
            }

            if (redRes.getAssistSecond() != null) {
                redHelpNameTwo.setText(redRes.getAssistSecond().getNickName());
                GlideImageEngine.getInstance().loadImage(getContext(), redRes.getAssistSecond().getAvatarUrl(), redHelpHeadTwo);
            } else {
                redHelpHeadTwo.setImageResource(R.drawable.icon_default_round_header_red);
            }

            if (redRes.getAssistThird() != null) {
                redHelpNameThree.setText(redRes.getAssistThird().getNickName());
                GlideImageEngine.getInstance().loadImage(getContext(), redRes.getAssistThird().getAvatarUrl(), redHelpHeadThree);
            } else {
                redHelpHeadThree.setImageResource(R.drawable.icon_default_round_header_red);
            }


            // The blue column mirrors the red one, with the blue default placeholder for empty
            // assist slots.
            GlideImageEngine.getInstance().loadImage(getContext(), blueRes.getMaxScoreUser().getAvatarUrl(), blueMaxHeadImg);
            blueMaxNameTv.setText(blueRes.getMaxScoreUser().getNickName());
            blueMaxScoreTv.setText("礼物值:" + TextFormatUtils.formatScore(blueRes.getMaxScoreUser().getScore()));

            if (blueRes.getAssistFirst() != null) {
                blueHelpNameOne.setText(blueRes.getAssistFirst().getNickName());
                GlideImageEngine.getInstance().loadImage(getContext(), blueRes.getAssistFirst().getAvatarUrl(), blueHelpHeadOne);
            } else {
                blueHelpHeadOne.setImageResource(R.drawable.icon_default_round_header_blue);
            }

            if (blueRes.getAssistSecond() != null) {
                blueHelpNameTwo.setText(blueRes.getAssistSecond().getNickName());
                GlideImageEngine.getInstance().loadImage(getContext(), blueRes.getAssistSecond().getAvatarUrl(), blueHelpHeadTwo);
            } else {
                blueHelpHeadTwo.setImageResource(R.drawable.icon_default_round_header_blue);
            }

            if (blueRes.getAssistThird() != null) {
                blueHelpNameThree.setText(blueRes.getAssistThird().getNickName());
                GlideImageEngine.getInstance().loadImage(getContext(), blueRes.getAssistThird().getAvatarUrl(), blueHelpHeadThree);
            } else {
                blueHelpHeadThree.setImageResource(R.drawable.icon_default_round_header_blue);
            }
        } else {
            // Any other size, such as one item or three, closes the dialog instead of filling the
            // columns.
            dismiss();
        }

    }

    /**
     * Must run after the views are bound and the arguments are read; it switches groups first,
     * then fills content for the state.
     */
    private void refreshViews() {
        // An empty list returns before any group is switched, so the dialog stays open with the
        // layout as inflated.
        if (resultItems.size() == 0) return;
        // Visibility is set before the switch, so for an unknown state the winner group is made
        // visible before the default branch dismisses.
        if (winState == 0) {
            tieGroup.setVisibility(View.VISIBLE);
            winnerGroup.setVisibility(View.GONE);
        } else {
            tieGroup.setVisibility(View.GONE);
            winnerGroup.setVisibility(View.VISIBLE);
        }
        switch (winState) {
            case 0: {
                // Sets the header's top margin to 128 dp, converted to pixels for the current
                // screen by ScreenUtils.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) goodHelpTv.getLayoutParams();
                params.topMargin = ScreenUtils.dpToPx(128.0F);
                goodHelpTv.setLayoutParams(params);

                // In a tie the two header views become column titles: maxScoreTv titles the red
                // column and goodHelpTv the blue one.
                dialogBgIm.setImageResource(R.drawable.win_dialog_tie_bg);
                goodHelpTv.setText("蓝队战绩");
                maxScoreTv.setText("红队战绩");
                showTieResult();
                break;
            }

            // Red and blue wins differ only in labels, background, badge images and the tint
            // passed to bindTramTeam.
            case 1: {
                maxScoreTv.setText("红队最高得分");
                goodHelpTv.setText("红队最佳助攻");
                int color = getResources().getColor(R.color.red_color);
                dialogBgIm.setImageResource(R.drawable.win_red);
                helpNumOne.setImageResource(R.drawable.win_red_help_one);
                helpNumTwo.setImageResource(R.drawable.win_red_help_two);
                helpNumThree.setImageResource(R.drawable.win_red_help_three);
                bindTramTeam(color);
                break;
            }
            case 2: {
                maxScoreTv.setText("蓝队最高得分");
                goodHelpTv.setText("蓝队最佳助攻");
                int color = getResources().getColor(R.color.blue_color);
                dialogBgIm.setImageResource(R.drawable.win_blue);
                helpNumOne.setImageResource(R.drawable.win_blue_help_one);
                helpNumTwo.setImageResource(R.drawable.win_blue_help_two);
                helpNumThree.setImageResource(R.drawable.win_blue_help_three);
                bindTramTeam(color);
                break;
            }
            // Unknown states close the dialog without filling any view.
            default: {
                dismiss();
            }
        }

    }

    /**
     * Tints the four avatar borders with the given color and fills the single team panel from item
     * 0; an empty assist slot gets the red default avatar when winState is 1 and the blue one
     * otherwise.
     */
    @SuppressLint("SetTextI18n")
    private void bindTramTeam(int color) {
        tramGoodHelpHeadOne.setBorderColor(color);
        tramGoodHelpHeadThree.setBorderColor(color);
        tramGoodHelpHeadTwo.setBorderColor(color);
        teamMaxScoreUserIm.setBorderColor(color);

        // Item 0 is read whichever team won, so the caller must put the winner first.
        RoomPKResultItemModel resultItem = resultItems.get(0);
        GlideImageEngine.getInstance().loadImage(getContext(), resultItem.getMaxScoreUser().getAvatarUrl(), teamMaxScoreUserIm);
        teamMaxScoreUserName.setText(resultItem.getMaxScoreUser().getNickName());
        teamScoreTv.setText("礼物值:" + TextFormatUtils.formatScore(resultItem.getMaxScoreUser().getScore()));


        if (resultItem.getAssistFirst() != null) {
            tramGoodHelpNameOne.setText(resultItem.getAssistFirst().getNickName());
            GlideImageEngine.getInstance().loadImage(getContext(), resultItem.getAssistFirst().getAvatarUrl(), tramGoodHelpHeadOne);
        } else {
            // Only the avatar changes for an empty slot; the name text is not cleared.
            tramGoodHelpHeadOne.setImageResource(winState == 1 ? R.drawable.icon_default_round_header_red : R.drawable.icon_default_round_header_blue);
        }

        if (resultItem.getAssistSecond() != null) {
            tramGoodHelpNameTwo.setText(resultItem.getAssistSecond().getNickName());
            GlideImageEngine.getInstance().loadImage(getContext(), resultItem.getAssistSecond().getAvatarUrl(), tramGoodHelpHeadTwo);
        } else {
            tramGoodHelpHeadTwo.setImageResource(winState == 1 ? R.drawable.icon_default_round_header_red : R.drawable.icon_default_round_header_blue);
        }

        if (resultItem.getAssistThird() != null) {
            tramGoodHelpNameThree.setText(resultItem.getAssistThird().getNickName());
            GlideImageEngine.getInstance().loadImage(getContext(), resultItem.getAssistThird().getAvatarUrl(), tramGoodHelpHeadThree);
        } else {
            tramGoodHelpHeadThree.setImageResource(winState == 1 ? R.drawable.icon_default_round_header_red : R.drawable.icon_default_round_header_blue);
        }
    }

    /**
     * Keeps the inputs in the argument bundle so they are restored when the fragment is recreated;
     * the keys must match those read in onViewCreated.
     */
    public static RoomPKWinnerDialog newInstance(int win, ArrayList<RoomPKResultItemModel> resultItems) {
        Bundle args = new Bundle();
        args.putInt("win", win);
        // Storing a parcelable list requires RoomPKResultItemModel to be Parcelable.
        args.putParcelableArrayList("list", resultItems);
        RoomPKWinnerDialog fragment = new RoomPKWinnerDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The layout must contain every id bound by RoomPKWinnerDialog_ViewBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_room_pk_winner_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads back the values stored by newInstance; the list comes from the bundle through an
        // unchecked cast.
        if (getArguments() != null) {
            winState = getArguments().getInt("win");
            resultItems = new ArrayList<>();
            resultItems = (ArrayList<RoomPKResultItemModel>) getArguments().get("list");
        }
        setCancelOnTouchOutside(true);
        // Runs last so the state and list are in place before any view is filled; it may dismiss
        // the dialog at once.
        refreshViews();
    }
}
