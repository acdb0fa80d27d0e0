/*
 * Records press-and-hold voice messages as MP3 and hands them to the parent chat fragment. Once
 * permissions are granted, a touch listener on the idle mic image starts an Mp3Recorder on press.
 * Release, an upward drag past a measured threshold, or a time limit each set
 * RecordCallback.shouldSend and then stop the recorder; RecordCallback.onStop then sends the file
 * or deletes it. timerHandler drives the UI: message 0 ticks the elapsed-time label, 1 resets to
 * the idle look, and 2 forces a stop-and-send. Recordings live in a voice directory that is wiped
 * when the view is created and destroyed.
 */
package ltd.zucp.happy.message.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.buihha.audiorecorder.Mp3Recorder;

import ltd.zucp.happy.R;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ThreadUtils;

public class ChatBottomVoiceFragment extends BaseFragment {

    @BindView(R.id.voice_press_sign_tv)
    TextView voice_press_sign_tv;
    @BindView(R.id.voice_un_press_sign_im)
    ImageView voice_un_press_sign_im;
    @BindView(R.id.voice_press_sign_im)
    ImageView voice_press_sign_im;

    /**
     * True while a release should send the recording; set on press and release, cleared by a
     * cancelling drag.
     */
    private boolean sendOnRelease;
    /**
     * Upward drag distance in pixels that cancels a recording. It is measured in initView after
     * layout and stays -1 until then.
     */
    private float cancelThreshold = -1;
    /**
     * Press time in ms, used for the on-screen timer and the one-second minimum length.
     */
    private long recordStartTime;

    private File voiceDir;
    private Mp3Recorder recorder;
    private RecordCallback recordCallback;

    private Handler timerHandler = new Handler(new Handler.Callback() {
        private SpannableStringBuilder timerText;
        private ForegroundColorSpan timerSpan;
        DecimalFormat timeFormat = new DecimalFormat("00");

        @Override
        public boolean handleMessage(Message message) {
            // Tick: while the pressed image shows, the label is redrawn every 200 ms. For example,
            // 1450 ms elapsed gives ceil(1.45) = 2, shown as 02″.
            if (message.what == 0) {
                if (voice_press_sign_im.getVisibility() == View.VISIBLE) {
                    int seconds = (int) Math.ceil((System.currentTimeMillis() - recordStartTime) / 1000f);
                    // The builder and span are created once and reused on every tick.
                    if (timerText == null) {
                        timerText = new SpannableStringBuilder("上滑取消");
                        timerSpan = new ForegroundColorSpan(Color.parseColor("#6236FF"));
                    }
                    timerText.clear();
                    timerText.append("上滑取消").append(timeFormat.format(seconds)).append("″");
                    // Index 4 is the length of the fixed prompt, so only the digits and the ″ mark
                    // get the colour span.
                    timerText.setSpan(timerSpan, 4, timerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    voice_press_sign_tv.setText(timerText);
                    // Past 59 s (e.g. 59001 ms, which rounds up to 60) the tick hands over to
                    // message 2 and stops rescheduling itself.
                    if (seconds > 59) {
                        timerHandler.sendEmptyMessage(2);
                        return false;
                    }
                }
                // Ticks keep rescheduling even while the pressed image is hidden, until message 1,
                // message 2 or a release removes them.
                timerHandler.sendEmptyMessageDelayed(0, 200);
            } else if (message.what == 1) {
                // Reset: show the idle image, stop ticking and restore the hold-to-talk prompt.
                voice_press_sign_im.setVisibility(View.GONE);
                voice_un_press_sign_im.setVisibility(View.VISIBLE);
                timerHandler.removeMessages(0);
                voice_press_sign_tv.setText("按住说话");
            } else if (message.what == 2) {
                // Time limit reached: stop the animation and the recording with shouldSend forced
                // true, so the clip is sent without waiting for the finger to lift.
                sendOnRelease = true;
                voice_press_sign_im.setVisibility(View.GONE);
                voice_un_press_sign_im.setVisibility(View.VISIBLE);
                timerHandler.removeMessages(0);
                timerHandler.sendEmptyMessage(1);
                {
                    Drawable drawable = voice_press_sign_im.getBackground();
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                }
                if (sendOnRelease) {
                    recordCallback.setShouldSend(true);
                    recorder.stopRecording();
                }
            }
            return false;
        }
    });

    public static ChatBottomVoiceFragment newInstance() {
        Bundle args = new Bundle();
        ChatBottomVoiceFragment fragment = new ChatBottomVoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestVoicePermissions() {
        final String appName = getString(R.string.app_name);
        // 请求权限
        PermissionHelper.INSTANCE.requestPermissions(getFragmentManager(), appName + "想要访问您的麦克风及存储卡读写权限", "为了您能正常使用语音消息相关功能，" +
                appName + "需要向您申请麦克风录音及文件存储权限", new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                startVoiceRecording();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A toast is shown if any permission was refused, whether permanently or only this
                // time.
                if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                    ToastUtils.showShort("请开启麦克风和存储权限");
                }
            }
        }, Manifest.permission_group.MICROPHONE, Manifest.permission_group.STORAGE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void startVoiceRecording() {
        // The views may already be unbound when a late grant arrives; nothing is set up then.
        if (voice_un_press_sign_im == null) {
            return;
        }
        // Each grant builds a fresh recorder and callback and replaces the touch listener, so
        // repeated grants from onHiddenChanged do not stack listeners.
        recorder = new Mp3Recorder();
        recordCallback = new RecordCallback();
        recorder.setRecordListener(recordCallback);
        voice_un_press_sign_im.setOnTouchListener(new View.OnTouchListener() {
            private boolean dragCancelled = false;

            @Override
            public boolean onTouch(View v, MotionEvent following) {
                if (getContext() == null) {
                    return true;
                }
                switch (following.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press while the previous clip is still recording is refused. Returning
                        // false on ACTION_DOWN means the rest of that gesture is not delivered to
                        // this listener.
                        if (recordCallback.recording) {
                            return false;
                        }
                        dragCancelled = false;
                        recordStartTime = System.currentTimeMillis();
                        sendOnRelease = true;
                        try {
                            if (recorder.isRecording()) {
                                recorder.stopRecording();
                            }
                            // The file name is the current time in ms followed by temp.mp3, so
                            // each press writes a new file in voiceDir.
                            recorder.startRecording(voiceDir.getAbsolutePath(), System.currentTimeMillis() + "temp.mp3");
                            voice_press_sign_im.setVisibility(View.VISIBLE);
                            voice_un_press_sign_im.setVisibility(View.INVISIBLE);
                            timerHandler.sendEmptyMessage(0);
                            {
                                Drawable drawable = voice_press_sign_im.getBackground();
                                if (drawable instanceof AnimationDrawable) {
                                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                                    if (!animationDrawable.isRunning()) {
                                        animationDrawable.start();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failed start is only logged. The UI stays idle because visibility
                            // and the tick are changed only after startRecording returns.
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // After a cancelling drag the recording has already been stopped and the
                        // UI reset, so the release does nothing.
                        if (!dragCancelled) {
                            sendOnRelease = true;
                            voice_press_sign_im.setVisibility(View.GONE);
                            voice_un_press_sign_im.setVisibility(View.VISIBLE);
                            {
                                Drawable drawable = voice_press_sign_im.getBackground();
                                if (drawable instanceof AnimationDrawable) {
                                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                                    if (animationDrawable.isRunning()) {
                                        animationDrawable.stop();
                                    }
                                }
                            }
                            if (sendOnRelease) {
                                // Clips held 1000 ms or less are discarded with a toast. For
                                // example, 800 ms sets shouldSend false, and onStop then deletes
                                // the file.
                                boolean shouldSend = System.currentTimeMillis() - recordStartTime > 1000;
                                if (!shouldSend) {
                                    ToastUtils.showShort("语音时间过短");
                                }
                                recordCallback.setShouldSend(shouldSend);
                                recorder.stopRecording();
                            }
                            timerHandler.removeMessages(0);
                            timerHandler.sendEmptyMessage(1);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragCancelled) {
                            break;
                        }
                        // Event Y is relative to the mic image, so its negation is how far the
                        // finger is above the image's top edge; Y = -250 gives 250.
                        float dragHeight = -following.getY();
                        HappyLog.logDebug("越界点：" + cancelThreshold + ",PointY:" + dragHeight + ",rawY:" + following.getRawY());
                        // Below the threshold the move is ignored; at or above it the recording is
                        // cancelled, once per gesture.
                        if (dragHeight < cancelThreshold) {
                            break;
                        }
                        dragCancelled = true;
                        sendOnRelease = false;
                        voice_press_sign_im.setVisibility(View.GONE);
                        voice_un_press_sign_im.setVisibility(View.VISIBLE);
                        timerHandler.removeMessages(0);
                        // Set before recorder.stopRecording(), so that when onStop runs the file is deleted
                        // rather than sent.
                        recordCallback.setShouldSend(false);
                        timerHandler.sendEmptyMessage(1);
                        {
                            Drawable drawable = voice_press_sign_im.getBackground();
                            if (drawable instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                                if (animationDrawable.isRunning()) {
                                    animationDrawable.stop();
                                }
                            }
                        }
                        recorder.stopRecording();
                }
                // Consuming the event keeps MOVE and UP coming to this listener for the rest of
                // the gesture.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_bottom_voice;
    }

    @Override
    protected void initView() {
        // 处理文件夹目录
        voiceDir = FileUtils.getChatVoiceDir(getActivity());

        // 清空遗留文件
        FileUtils.deleteDirectory(voiceDir);
        // Leftover clips are wiped before the directory is recreated, so voiceDir exists and is
        // empty before any recording starts.
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }

        // Recording is wired up only after permissions are granted, through startVoiceRecording.
        requestVoicePermissions();

        // 获取越界点的位置
        voice_press_sign_tv.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs after layout, so positions are set. It does nothing if the
                // fragment is detached or its views are unbound.
                if (getContext() != null && voice_press_sign_tv != null) {
                    float pressY = voice_press_sign_tv.getY();
                    int unPressY = voice_un_press_sign_im.getTop();
                    // Distance from the label's Y to the mic image's top: 100 and 300 give 200 px
                    // of upward drag to cancel.
                    cancelThreshold = unPressY - pressY;
                    HappyLog.logDebug("越界点：" + cancelThreshold);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks and resets are dropped, any recording in progress is stopped, and then the
        // voice directory is deleted.
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            timerHandler.removeMessages(1);
        }

        if (recorder != null) {
            recorder.stopRecording();
        }

        if (voiceDir != null) {
            FileUtils.deleteDirectory(voiceDir);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Permissions are requested again each time the fragment is shown, and each grant
        // re-installs the touch listener.
        if (!hidden) {
            requestVoicePermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Listener the recorder calls at start and stop. shouldSend is set by the touch and timer code
     * before stopRecording, and decides in onStop whether the clip is sent or deleted.
     */
    private class RecordCallback implements Mp3Recorder.OnRecordListener {

        boolean shouldSend;
        /**
         * True between onStart and onStop; it keeps ACTION_DOWN from starting a second clip.
         */
        boolean recording;
        long startTime;
        int durationSeconds;

        public void setShouldSend(boolean shouldSend) {
            this.shouldSend = shouldSend;
        }

        @Override
        public void onStart() {
            // shouldSend is reset at each start, so a value left from a previous clip cannot send
            // this one.
            shouldSend = false;
            recording = true;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onStop() {
            recording = false;
            // Duration is truncated to whole seconds; 2700 ms gives 2.
            durationSeconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (shouldSend) {
                // Sending is posted to the main thread's handler, so the parent fragment is called
                // there whatever thread runs onStop.
                ThreadUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        sendVoiceMessage(Uri.fromFile(recorder.mp3File), durationSeconds);
                    }
                });
            } else {
                recorder.mp3File.delete();
            }
        }

        @Override
        public void onRecording(int max, double volume) {

        }
    }

    /**
     * Routes the clip as an HQVoiceMessage to whichever chat fragment is the parent; with any
     * other parent it is not sent.
     */
    private void sendVoiceMessage(final Uri uri, final int duration) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof ChatFragment) {
            HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(uri, duration);
            ((ChatFragment) fragment).sendMessageDirect(voiceMessage);
        } else if (fragment instanceof ChatRoomFragment) {
            HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(uri, duration);
            ((ChatRoomFragment) fragment).sendRawContent(voiceMessage);
        }
    }
}
