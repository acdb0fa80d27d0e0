/*
 * Connects each @BindView field of RoomPKWinnerDialog to its view in an inflated layout, and later
 * disconnects them. The constructor looks up every id in the source view and assigns it with the
 * declared type, so a layout missing one of these ids, or holding a view of another type, fails
 * when binding rather than later when the dialog uses the view. unbind clears the target reference
 * first and then nulls each field, so the dialog keeps no views after unbinding, and a second
 * unbind throws. The fields listed here must stay in step with the @BindView fields of the dialog.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class RoomPKWinnerDialog_ViewBinding implements Unbinder {
    private RoomPKWinnerDialog target;

    /**
     * source is the root view whose tree holds every bound id.
     */
    public RoomPKWinnerDialog_ViewBinding(RoomPKWinnerDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field from its
        // description text when the id is absent or the view has another type.
        target.dialogBgIm = Utils.findRequiredViewAsType(source, R.id.dialog_bg_im, "field 'dialogBgIm'", ImageView.class);
        target.maxScoreTv = Utils.findRequiredViewAsType(source, R.id.max_score_tv, "field 'maxScoreTv'", TextView.class);
        target.teamMaxScoreUserIm = Utils.findRequiredViewAsType(source, R.id.teamMaxScoreUserIm, "field 'teamMaxScoreUserIm'", CircleImageView.class);
        target.teamMaxScoreUserName = Utils.findRequiredViewAsType(source, R.id.teamMaxScoreUserName, "field 'teamMaxScoreUserName'", TextView.class);
        target.teamScoreTv = Utils.findRequiredViewAsType(source, R.id.teamScoreTv, "field 'teamScoreTv'", TextView.class);
        target.goodHelpTv = Utils.findRequiredViewAsType(source, R.id.good_help_tv, "field 'goodHelpTv'", TextView.class);
        target.tramGoodHelpHeadTwo = Utils.findRequiredViewAsType(source, R.id.tram_good_help_head_two, "field 'tramGoodHelpHeadTwo'", CircleImageView.class);
        target.tramGoodHelpNameTwo = Utils.findRequiredViewAsType(source, R.id.tram_good_help_name_two, "field 'tramGoodHelpNameTwo'", TextView.class);
        target.tramGoodHelpHeadOne = Utils.findRequiredViewAsType(source, R.id.tram_good_help_head_one, "field 'tramGoodHelpHeadOne'", CircleImageView.class);
        target.tramGoodHelpNameOne = Utils.findRequiredViewAsType(source, R.id.tram_good_help_name_one, "field 'tramGoodHelpNameOne'", TextView.class);
        target.tramGoodHelpHeadThree = Utils.findRequiredViewAsType(source, R.id.tram_good_help_head_three, "field 'tramGoodHelpHeadThree'", CircleImageView.class);
        target.tramGoodHelpNameThree = Utils.findRequiredViewAsType(source, R.id.tram_good_help_name_three, "field 'tramGoodHelpNameThree'", TextView.class);
        // Groups are bound like plain views; refreshViews switches their visibility.
        target.winnerGroup = Utils.findRequiredViewAsType(source, R.id.winner_group, "field 'winnerGroup'", Group.class);
        target.tieGroup = Utils.findRequiredViewAsType(source, R.id.tie_group, "field 'tieGroup'", Group.class);
        target.helpNumTwo = Utils.findRequiredViewAsType(source, R.id.help_num_two, "field 'helpNumTwo'", ImageView.class);
        target.helpNumOne = Utils.findRequiredViewAsType(source, R.id.help_num_one, "field 'helpNumOne'", ImageView.class);
        target.helpNumThree = Utils.findRequiredViewAsType(source, R.id.help_num_three, "field 'helpNumThree'", ImageView.class);
        // Red and blue column views, which only the tie layout fills.
        target.redMaxHeadImg = Utils.findRequiredViewAsType(source, R.id.redMaxHeadImg, "field 'redMaxHeadImg'", CircleImageView.class);
        target.redMaxNameTv = Utils.findRequiredViewAsType(source, R.id.redMaxNameTv, "field 'redMaxNameTv'", TextView.class);
        target.redMaxScoreTv = Utils.findRequiredViewAsType(source, R.id.redMaxScoreTv, "field 'redMaxScoreTv'", TextView.class);
        target.redHelpHeadOne = Utils.findRequiredViewAsType(source, R.id.redHelpHeadOne, "field 'redHelpHeadOne'", CircleImageView.class);
        target.redHelpNameOne = Utils.findRequiredViewAsType(source, R.id.redHelpNameOne, "field 'redHelpNameOne'", TextView.class);
        target.redHelpHeadTwo = Utils.findRequiredViewAsType(source, R.id.redHelpHeadTwo, "field 'redHelpHeadTwo'", CircleImageView.class);
        target.redHelpNameTwo = Utils.findRequiredViewAsType(source, R.id.redHelpNameTwo, "field 'redHelpNameTwo'", TextView.class);
        target.redHelpHeadThree = Utils.findRequiredViewAsType(source, R.id.redHelpHeadThree, "field 'redHelpHeadThree'", CircleImageView.class);
        target.redHelpNameThree = Utils.findRequiredViewAsType(source, R.id.redHelpNameThree, "field 'redHelpNameThree'", TextView.class);
        target.blueMaxHeadImg = Utils.findRequiredViewAsType(source, R.id.blueMaxHeadImg, "field 'blueMaxHeadImg'", CircleImageView.class);
        target.blueMaxNameTv = Utils.findRequiredViewAsType(source, R.id.blueMaxNameTv, "field 'blueMaxNameTv'", TextView.class);
        target.blueMaxScoreTv = Utils.findRequiredViewAsType(source, R.id.blueMaxScoreTv, "field 'blueMaxScoreTv'", TextView.class);
        target.blueHelpHeadOne = Utils.findRequiredViewAsType(source, R.id.blueHelpHeadOne, "field 'blueHelpHeadOne'", CircleImageView.class);
        target.blueHelpNameOne = Utils.findRequiredViewAsType(source, R.id.blueHelpNameOne, "field 'blueHelpNameOne'", TextView.class);
        target.blueHelpHeadTwo = Utils.findRequiredViewAsType(source, R.id.blueHelpHeadTwo, "field 'blueHelpHeadTwo'", CircleImageView.class);
        target.blueHelpNameTwo = Utils.findRequiredViewAsType(source, R.id.blueHelpNameTwo, "field 'blueHelpNameTwo'", TextView.class);
        target.blueHelpHeadThree = Utils.findRequiredViewAsType(source, R.id.blueHelpHeadThree, "field 'blueHelpHeadThree'", CircleImageView.class);
        target.blueHelpNameThree = Utils.findRequiredViewAsType(source, R.id.blueHelpNameThree, "field 'blueHelpNameThree'", TextView.class);
    }

    /**
     * One-shot: the first call clears everything and any later call throws.
     */
    @Override
    public void unbind() {
        RoomPKWinnerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        // Any use of these fields after unbinding gives a NullPointerException, so the dialog must
        // not refresh its views once they are unbound.
        target.dialogBgIm = null;
        target.maxScoreTv = null;
        target.teamMaxScoreUserIm = null;
        target.teamMaxScoreUserName = null;
        target.teamScoreTv = null;
        target.goodHelpTv = null;
        target.tramGoodHelpHeadTwo = null;
        target.tramGoodHelpNameTwo = null;
        target.tramGoodHelpHeadOne = null;
        target.tramGoodHelpNameOne = null;
        target.tramGoodHelpHeadThree = null;
        target.tramGoodHelpNameThree = null;
        target.winnerGroup = null;
        target.tieGroup = null;
        target.helpNumTwo = null;
        target.helpNumOne = null;
        target.helpNumThree = null;
        target.redMaxHeadImg = null;
        target.redMaxNameTv = null;
        target.redMaxScoreTv = null;
        target.redHelpHeadOne = null;
        target.redHelpNameOne = null;
        target.redHelpHeadTwo = null;
        target.redHelpNameTwo = null;
        target.redHelpHeadThree = null;
        target.redHelpNameThree = null;
        target.blueMaxHeadImg = null;
        target.blueMaxNameTv = null;
        target.blueMaxScoreTv = null;
        target.blueHelpHeadOne = null;
        target.blueHelpNameOne = null;
        target.blueHelpHeadTwo = null;
        target.blueHelpNameTwo = null;
        target.blueHelpHeadThree = null;
        target.blueHelpNameThree = null;
    }
}
