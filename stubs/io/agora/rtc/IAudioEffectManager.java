// Stand-in for the Agora RTC SDK's IAudioEffectManager (io.agora.rtc, not usable here): sound effects.
// No audio can be played here: playEffect fails (-1) and reports the effect finished at once.
package io.agora.rtc;

public class IAudioEffectManager {
    private final RtcEngine engine;

    IAudioEffectManager(RtcEngine engine) {
        this.engine = engine;
    }

    public int playEffect(final int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        engine.report(new Runnable() {
            @Override
            public void run() {
                engine.handler().onAudioEffectFinished(soundId);
            }
        });
        return -1;
    }

    public int stopEffect(int soundId) {
        return 0;
    }
}
