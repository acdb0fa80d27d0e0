// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer, not served here): the images
// and texts a caller puts into an animation's named slots; kept, not drawn.
package com.opensource.svgaplayer;

import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, String> dynamicImages = new HashMap<>();
    final Map<String, String> dynamicTexts = new HashMap<>();
    final Map<String, TextPaint> dynamicTextPaints = new HashMap<>();
    final Map<String, StaticLayout> dynamicStaticLayouts = new HashMap<>();

    public void setDynamicImage(String url, String forKey) {
        dynamicImages.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicTexts.put(forKey, text);
        dynamicTextPaints.put(forKey, textPaint);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayouts.put(forKey, layoutText);
    }
}
