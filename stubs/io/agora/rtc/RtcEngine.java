// Stand-in for the Agora RTC SDK's RtcEngine (io.agora.rtc; the served SDK needs Android native
// libraries that a JVM can't load): a voice engine with no audio. It keeps the channel, role and
// mute state it is given and reports joins, leaves, role (mic) changes and remote-user joins and
// leaves to the app's event handler on the main thread; music mixing and effects can't play here,
// so mixing reports the error state and effects report finished at once.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds one engine, created with the first handler given, and sends every event through report(),
 * which posts it to the main looper and drops it when that handler is null. The mute, volume and
 * in-ear setters only store their values, whereas the library applies them to the captured and
 * played audio.
 */
public class RtcEngine {
    /** Mixing states as the app reads them (710 playing, 711 paused, 713 stopped, 714 failed). */
    private static final int MIXING_STATE_FAILED = 714;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IAudioEffectManager effectManager = new IAudioEffectManager(this);
    private String channel;
    private int uid;
    private int role = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int mixingVolume = 100;
    private int mixingPlayoutVolume = 100;
    private int inEarMonitoringVolume = 100;
    private boolean inEarMonitoring;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.channel = null;
        }
        instance = null;
    }

    IRtcEngineEventHandler handler() {
        return handler;
    }

    void report(Runnable event) {
        if (handler != null) {
            mainHandler.post(event);
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    /**
     * Returns 0, but no onAudioVolumeIndication ever follows here, whereas the library then
     * reports speaker volumes at the given interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        uid = optionalUid;
        final int joinedUid = optionalUid;
        report(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, joinedUid, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        report(new Runnable() {
            @Override
            public void run() {
                // The stats passed here are all zero; in the library they carry the figures of the
                // session just left.
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    public int setClientRole(final int newRole) {
        final int oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole) {
            report(new Runnable() {
                @Override
                public void run() {
                    handler.onClientRoleChanged(oldRole, newRole);
                }
            });
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        inEarMonitoringVolume = volume;
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        report(new Runnable() {
            @Override
            public void run() {
                handler.onAudioMixingStateChanged(MIXING_STATE_FAILED, 0);
            }
        });
        return -1;
    }

    public int pauseAudioMixing() {
        return 0;
    }

    public int resumeAudioMixing() {
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        mixingPlayoutVolume = volume;
        return 0;
    }

    /**
     * Always 0 here, unlike the library, which gives the length of the mixed file in milliseconds.
     */
    public int getAudioMixingDuration() {
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return effectManager;
    }
}
