/*
 * Screen shown while youngsters mode is on. A click on open_mode_tv asks the host activity to show
 * the code check in style 2, and a correct code there turns the mode off.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

public class OpenYoungstersModeFragment extends BaseFragment {

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_open_youngsters_mode;
  }

  @Override
  protected void initView() {

  }

  public static OpenYoungstersModeFragment newInstance() {
    // No arguments are stored; the empty bundle only gives the fragment non-null arguments.
    Bundle args = new Bundle();
    OpenYoungstersModeFragment fragment = new OpenYoungstersModeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick({R.id.open_mode_tv})
  public void onViewClick(View view) {
    FragmentActivity activity = getActivity();
    // Does nothing if the host is not YoungstersModeActivity.
    if (activity instanceof YoungstersModeActivity) {
      ((YoungstersModeActivity) activity).showOpenFragment();
    }
  }


}
