/*
 * First step of turning the mode on. When the code view reports a complete entry, the code is
 * saved under YOUNGSTER_KEY and the host activity moves on to the confirm step. Each completed
 * entry overwrites the previously stored code.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.view.VerificationCodeView;

public class SetPasswordFragment extends BaseFragment {
  @BindView(R.id.code_view)
  VerificationCodeView code_view;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_set_password;
  }

  @Override
  protected void initView() {
    code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
      @Override
      public void onCodeChanged(View view, String content) {

      }

      @Override
      public void onCodeComplete(View view, String content) {
        // The code is stored before onPasswordSet(), so the confirm step created next reads the
        // new value in its initView().
        PreferenceStore.getInstance().putString("YOUNGSTER_KEY", content);
        onPasswordSet();
      }
    });
  }

  private void onPasswordSet() {
    FragmentActivity activity = getActivity();
    // Only a YoungstersModeActivity host advances the flow; the code has already been saved either
    // way.
    if (activity instanceof YoungstersModeActivity) {
      ((YoungstersModeActivity) activity).onPasswordSet();
    }
  }

  public static SetPasswordFragment newInstance() {
    // No arguments are stored; the empty bundle only gives the fragment non-null arguments.
    Bundle args = new Bundle();
    SetPasswordFragment fragment = new SetPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
