/*
 * Screen shown while youngsters mode is off. Its only action forwards a click on close_mode_tv to
 * the host activity, which moves to the code-entry step through showCloseFragment().
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

public class CloseYoungstersModeFragment extends BaseFragment {
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_close_youngsters_mode;
  }

  @Override
  protected void initView() {

  }

  public static CloseYoungstersModeFragment newInstance() {
    // No arguments are stored; the empty bundle only gives the fragment non-null arguments.
    Bundle args = new Bundle();
    CloseYoungstersModeFragment fragment = new CloseYoungstersModeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick({R.id.close_mode_tv})
  public void onViewClick(View view) {
    FragmentActivity activity = getActivity();
    // Does nothing if the host is not YoungstersModeActivity.
    if (activity instanceof YoungstersModeActivity) {
      ((YoungstersModeActivity) activity).showCloseFragment();
    }
  }
}
