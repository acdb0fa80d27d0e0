package ltd.zucp.happy.activity;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.SignGiftResponse;
import ltd.zucp.happy.data.response.SignUserResponse;

/**
 * Fragment-side view contract for the sign screen, covering the user, today's sign state, a message and
 * the gift list.
 */
public interface SignView extends FragmentProvider {

    void showSignUser(SignUserResponse signUserResponse);

    void showTodaySignState(int status);

    void showSignMessage(String message);

    void showSignGifts(List<SignGiftResponse> list);
}
