/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc.video.BeautyOptions), a real-time video service
 * that cannot be reached here. A plain holder of the beauty-filter values; nothing is filtered.
 */
package io.agora.rtc.video;

/** Beauty-filter settings: contrast level, lightness, smoothness and redness. */
public class BeautyOptions {

    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        this.lighteningContrastLevel = contrastLevel;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
    }
}
