/*
 * Connects VoiceResultActivity to its layout. The constructor looks up each required view by ID,
 * stores it in the activity's fields, and attaches debounced click listeners to the play icon and
 * three more views. The play icon calls the no-argument onViewClicked, while the other three call
 * the overload that receives the clicked view. unbind reverses this once, nulling the fields and
 * detaching the listeners.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.BorderView;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VoiceResultProgressView;

public class VoiceResultActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null on unbind, and that null state is how a repeated unbind is detected.
	 */
	private VoiceResultActivity target;
	/**
	 * The four clickable views are kept only so unbind can remove their listeners.
	 */
	private View playIconView;
	private View firstClickView;
	private View secondClickView;
	private View thirdClickView;

	/**
	 * source is the root searched for every ID. Construction stops at the first missing or wrongly
	 * typed view, so fields later in the list are left unset.
	 */
	public VoiceResultActivity_ViewBinding(VoiceResultActivity target, View source) {
		this.target = target;

		target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
		target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
		target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
		// The play icon is fetched as a plain View first so one reference can both be cast into
		// palyIcon and receive the click listener.
		View view = Utils.findRequiredView(source, R.id.play_icon, "field 'palyIcon' and method 'onViewClicked'");
		target.palyIcon = Utils.castView(view, R.id.play_icon, "field 'palyIcon'", ImageView.class);
		playIconView = view;
		// The debouncing listener drops rapid repeated taps, so one quick double tap does not run
		// the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.voiceTypeTv = Utils.findRequiredViewAsType(source, R.id.voice_type_tv, "field 'voiceTypeTv'", TextView.class);
		// The four progress bars and their labels are bound in matched pairs, one bar and one text
		// view per slot.
		target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", VoiceResultProgressView.class);
		target.progress1Tv = Utils.findRequiredViewAsType(source, R.id.progress1_tv, "field 'progress1Tv'", TextView.class);
		target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", VoiceResultProgressView.class);
		target.progress2Tv = Utils.findRequiredViewAsType(source, R.id.progress2_tv, "field 'progress2Tv'", TextView.class);
		target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", VoiceResultProgressView.class);
		target.progress3Tv = Utils.findRequiredViewAsType(source, R.id.progress3_tv, "field 'progress3Tv'", TextView.class);
		target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", VoiceResultProgressView.class);
		target.progress4Tv = Utils.findRequiredViewAsType(source, R.id.progress4_tv, "field 'progress4Tv'", TextView.class);
		target.systemVoiceTv = Utils.findRequiredViewAsType(source, R.id.system_voice_tv, "field 'systemVoiceTv'", TextView.class);
		target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", ConstraintLayout.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
		target.contentBgView = Utils.findRequiredViewAsType(source, R.id.content_bg_view, "field 'contentBgView'", ConstraintLayout.class);
		target.voiceTypeViewB = Utils.findRequiredViewAsType(source, R.id.voice_type_view_b, "field 'voiceTypeViewB'", BorderView.class);
		target.voiceTypeViewT = Utils.findRequiredViewAsType(source, R.id.voice_type_view_t, "field 'voiceTypeViewT'", TextView.class);
		target.voiceAbortViewB = Utils.findRequiredViewAsType(source, R.id.voice_abort_view_b, "field 'voiceAbortViewB'", BorderView.class);
		target.voiceAbortViewT = Utils.findRequiredViewAsType(source, R.id.voice_abort_view_t, "field 'voiceAbortViewT'", TextView.class);
		target.voicePointViewB = Utils.findRequiredViewAsType(source, R.id.voice_point_view_b, "field 'voicePointViewB'", BorderView.class);
		target.voicePointViewT = Utils.findRequiredViewAsType(source, R.id.voice_point_view_t, "field 'voicePointViewT'", TextView.class);
		// This is the last plain field; the lookups below exist only to attach click handlers.
		target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
		// The back, share and save buttons share one handler that receives the clicked view, so
		// that handler must tell them apart by ID.
		view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
		firstClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
		secondClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.click_view, "method 'onViewClicked'");
		thirdClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		VoiceResultActivity target = this.target;
		// Unbinding twice throws rather than being ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields below, so the guard above trips on any later
		// call.
		this.target = null;

		target.titleView = null;
		target.userImage = null;
		target.userName = null;
		target.palyIcon = null;
		target.voiceTypeTv = null;
		target.progress1 = null;
		target.progress1Tv = null;
		target.progress2 = null;
		target.progress2Tv = null;
		target.progress3 = null;
		target.progress3Tv = null;
		target.progress4 = null;
		target.progress4Tv = null;
		target.systemVoiceTv = null;
		target.resultView = null;
		target.scrollView = null;
		target.contentBgView = null;
		target.voiceTypeViewB = null;
		target.voiceTypeViewT = null;
		target.voiceAbortViewB = null;
		target.voiceAbortViewT = null;
		target.voicePointViewB = null;
		target.voicePointViewT = null;
		target.bottomView = null;

		// The anonymous listeners hold the activity as their target, so removing them means these
		// views no longer reference the activity after unbind.
		playIconView.setOnClickListener(null);
		playIconView = null;
		firstClickView.setOnClickListener(null);
		firstClickView = null;
		secondClickView.setOnClickListener(null);
		secondClickView = null;
		thirdClickView.setOnClickListener(null);
		thirdClickView = null;
	}
}
