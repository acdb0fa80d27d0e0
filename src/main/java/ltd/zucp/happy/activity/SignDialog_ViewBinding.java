/*
 * Looks up SignDialog's ten views by id and assigns them to its fields, failing with an error that
 * names the field when a view is missing or of the wrong type. No listeners are attached here.
 * unbind nulls every field once and throws IllegalStateException if called again.
 */
package ltd.zucp.happy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SignDialog_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by the first unbind; a null value here marks the bindings
	 * as already cleared.
	 */
	private SignDialog target;

	public SignDialog_ViewBinding(SignDialog target, View source) {
		this.target = target;

		target.imgSignState = Utils.findRequiredViewAsType(source, R.id.imgSignState, "field 'imgSignState'", ImageView.class);
		target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tvSignDesc, "field 'tvSignDesc'", TextView.class);
		target.recySign = Utils.findRequiredViewAsType(source, R.id.recySign, "field 'recySign'", RecyclerView.class);
		target.lySignFinish = Utils.findRequiredViewAsType(source, R.id.lySignFinish, "field 'lySignFinish'", LinearLayout.class);
		target.imgGiftBg = Utils.findRequiredViewAsType(source, R.id.imgGiftBg, "field 'imgGiftBg'", ImageView.class);
		target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.imgGiftIcon, "field 'imgGiftIcon'", ImageView.class);
		target.tvGiftMsg = Utils.findRequiredViewAsType(source, R.id.tvGiftMsg, "field 'tvGiftMsg'", TextView.class);
		target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tvGiftDesc, "field 'tvGiftDesc'", TextView.class);
		// The button and close icon are bound as plain fields because SignDialog attaches its own
		// click listener to both in initPresenterAndViews.
		target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
		target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
	}

	@Override
	public void unbind() {
		SignDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target before the fields makes any later unbind throw instead of running
		// twice.
		this.target = null;

		target.imgSignState = null;
		target.tvSignDesc = null;
		target.recySign = null;
		target.lySignFinish = null;
		target.imgGiftBg = null;
		target.imgGiftIcon = null;
		target.tvGiftMsg = null;
		target.tvGiftDesc = null;
		target.btn_commit = null;
		target.imgClose = null;
	}
}
