/*
 * Connects NeedUpdateActivity's text view and two buttons to the inflated layout, failing with an
 * error that names the field if an id is missing or has the wrong type. Clicks on both buttons go
 * to onViewClicked, which tells them apart by view id. unbind clears the fields and listeners and
 * works once; a second call throws IllegalStateException.
 */
package ltd.zucp.happy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class NeedUpdateActivity_ViewBinding implements Unbinder {
	private NeedUpdateActivity target;

	/**
	 * The button views are kept so unbind can remove their listeners later.
	 */
	private View cancelBtnView;

	private View sureBtnView;

	public NeedUpdateActivity_ViewBinding(final NeedUpdateActivity target, View source) {
		this.target = target;

		View view;
		target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tipsContent, "field 'tipsContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
		target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
		cancelBtnView = view;
		// DebouncingOnClickListener guards against rapid repeated clicks reaching onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
		target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
		sureBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		NeedUpdateActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tipsContent = null;
		target.cancelBtn = null;
		target.sureBtn = null;

		// Removing the listeners stops clicks from reaching the activity after unbinding.
		cancelBtnView.setOnClickListener(null);
		cancelBtnView = null;
		sureBtnView.setOnClickListener(null);
		sureBtnView = null;
	}
}
