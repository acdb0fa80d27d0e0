/*
 * Fills the voice holder's three view fields from its item view, and nulls them again on unbind.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.CircularProgressView;

public class VoiceItemAdapter$VoiceItemHolder_ViewBinding implements Unbinder {
	private VoiceItemAdapter.VoiceItemHolder target;

	public VoiceItemAdapter$VoiceItemHolder_ViewBinding(VoiceItemAdapter.VoiceItemHolder target, View source) {
		this.target = target;

		// Each lookup throws if the ID is missing or the view has the wrong type, naming the field
		// in the message.
		target.user_head_image = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'user_head_image'", ImageView.class);
		target.voice_cp_on = Utils.findRequiredViewAsType(source, R.id.voice_cp_on, "field 'voice_cp_on'", ImageView.class);
		target.voiceCircleProgress = Utils.findRequiredViewAsType(source, R.id.voice_circle_progress, "field 'voiceCircleProgress'", CircularProgressView.class);
	}

	@Override
	public void unbind() {
		VoiceItemAdapter.VoiceItemHolder target = this.target;
		// A second unbind is treated as an error rather than a no-op; target is cleared first so
		// any later call hits this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.user_head_image = null;
		target.voice_cp_on = null;
		target.voiceCircleProgress = null;
	}
}
