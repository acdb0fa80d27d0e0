/*
 * Static helpers that turn numbers and strings into display text: zero padding, compact score and
 * hot-value formats, phone masking and length checks, the piece after the last dot, and a
 * letter-and-digit check. The colored or clickable span builders work either from segment lengths
 * over one string or from parallel lists. Methods that wrap their work in try catch the exception,
 * log it and return what they have. That is null for the two number formats, and for the span
 * builders it is the text with whatever spans were set before the failure.
 */
package ltd.zucp.happy.utils;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import java.util.List;

import ltd.zucp.happy.view.UserClickableSpan;

public class TextFormatUtils {

    public static String padTwoDigits(int value) {
        // Pads only single digits, so 7 gives "07" and 12 gives "12".
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatScore(long score) {
        String scoreValue = null;
        try {
            // Below 10000 the plain number is returned. From 10000 up it shows thousands with two
            // decimals, so 25000 gives "25.00k". The format uses the default locale, so the
            // decimal mark follows the device.
            scoreValue = score < 10000 ? String.valueOf(score):String.format("%.2fk", score / 1000.0);
        } catch (Exception e) {
            Log.e("getScoreValue", "getScoreValue failed:" + e.getMessage()+" score = "+score);
        }
        return scoreValue;
    }

    /**
     * 手机号脱敏
     */
    public static String maskPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "*";
        }
        char[] phoneChanges = phone.toCharArray();
        for (int i = 0; i < phoneChanges.length; i++) {
            // Indexes 3 to 6 become '*', so "12345678901" gives "+86  123****8901", with two
            // spaces after the code. Strings of three chars or fewer are not masked.
            if (i > 2 && i < 7) {
                char c = '*';
                phoneChanges[i] = c;
            }
        }

        return "+86  " + String.valueOf(phoneChanges);
    }

    /**
     * 手机号校验
     */
    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Only the length is checked, so any 11-character string passes, digits or not.
        return phone.length() == 11;
    }

    public static String padTwoDigitsLong(long value) {
        // Long version of padTwoDigits, with the same single-digit rule.
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    public static String getLastDotSegment(String text) {
        // text must not be null. split drops trailing empty pieces, so " a.b.png " gives "png" and
        // ".png" gives "png", while "file" or "name." gives an empty string.
        text = text.trim();
        String[] segments = text.split("\\.");
        if (segments.length >= 2) {
            return segments[segments.length - 1];
        }else {
            return "";
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatHotValue(double score) {
        String scoreValue = null;
        try {
            // Below 10000 the value is cut down to whole thousands, so 8765 gives "8000" and 999
            // gives "0". From 10000 up it is shown in ten-thousands with one decimal, so 25000
            // gives "2.5W".
            scoreValue = score < 10000 ? String.valueOf((int)(score/1000)*1000):String.format("%.1fW", score / 10000);
        } catch (Exception e) {
            Log.e("getHotValue", "getHotValue failed:" + e.getMessage()+" score = "+score);
        }
        return scoreValue;
    }


    public static SpannableString createTwoColorText(String text1, String text2, int color1, int color2) {
        SpannableString spannableString = new SpannableString(text1 + text2);
        try {
            ForegroundColorSpan spanColor1 = new ForegroundColorSpan(color1);
            // text1's length is the split point, so "Lv" and "12" get color1 on [0,2) and color2
            // on [2,4).
            int rightIndex = text1.length();
            spannableString.setSpan(spanColor1, 0, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spanColor2 = new ForegroundColorSpan(color2);
            spannableString.setSpan(spanColor2, rightIndex, rightIndex + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("getUserTitle", "getUserTitle failed:" + e.getMessage());
        }
        return spannableString;
    }

    /**
     * 通用的富文本构建方法，支持动态个数的颜色和文本
     * @param textList 文本列表
     * @param colorOrClickList 颜色值或 UserClickableSpan 列表
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder buildStyledText(List<String> textList, List<Object> colorOrClickList) {
        if (textList == null || colorOrClickList == null) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            int start = 0;
            // Pairs are taken up to the length of the shorter list, and extra entries in the
            // longer one are dropped.
            int count = Math.min(textList.size(), colorOrClickList.size());
            for (int i = 0; i < count; i++) {
                String text = textList.get(i);
                spannableStringBuilder.append(text);

                Object styleObj = colorOrClickList.get(i);
                CharacterStyle span;
                // A UserClickableSpan is used as the span itself. Any other entry must be an
                // Integer color, or the cast throws and the result keeps only the spans set before
                // it.
                if (styleObj instanceof UserClickableSpan) {
                    span = (CharacterStyle) styleObj;
                } else {
                    span = new ForegroundColorSpan((int) colorOrClickList.get(i));
                }

                // start is the running length, so "ab" then "cde" get [0,2) and [2,5).
                int end = start + text.length();
                spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                start = end;
            }
        } catch (Exception e) {
            Log.e("getColorText", "getColorText failed:" + e.getMessage());
        } finally {
            // Both lists are cleared even after a failure, so the caller's lists are empty once
            // this returns and cannot be reused.
            textList.clear();
            colorOrClickList.clear();
        }
        return spannableStringBuilder;
    }

    public static SpannableString createTwoColorSpan(String text, int color1, int color2, int length1, int length2) {
        SpannableString spannableString = new SpannableString(text);
        try {
            ForegroundColorSpan spanColor1 = new ForegroundColorSpan(color1);
            // Span bounds come from the lengths, not the text. With text "abcde" and lengths 2 and
            // 3, the spans cover [0,2) and [2,5). Lengths past the end of the text make setSpan
            // throw, which is logged, leaving only the spans set before it.
            int rightIndex = length1;
            spannableString.setSpan(spanColor1, 0, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spanColor2 = new ForegroundColorSpan(color2);
            spannableString.setSpan(spanColor2, rightIndex, rightIndex + length2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("getUserTitle", "getUserTitle failed:" + e.getMessage());
        }
        return spannableString;
    }

    public static SpannableString createThreeColorSpan(String text, int color1, int color2, int color3, int length1, int length2, int length3) {
        SpannableString spannableString = new SpannableString(text);
        try {
            ForegroundColorSpan spanColor1 = new ForegroundColorSpan(color1);
            // Ranges sit back to back from index 0, so lengths 2, 3 and 1 give [0,2), [2,5) and
            // [5,6).
            int rightIndex = length1;
            spannableString.setSpan(spanColor1, 0, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spanColor2 = new ForegroundColorSpan(color2);
            rightIndex += length2;
            spannableString.setSpan(spanColor2, length1, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(color3);
            spannableString.setSpan(span, rightIndex, rightIndex + length3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("getThreeText", "getThreeText failed:" + e.getMessage());
        }
        return spannableString;
    }

    public static SpannableString createFourColorSpan(String text, int color1, int color2,int color3,int color4,int length1, int length2, int length3, int length4) {
        SpannableString spannableString = new SpannableString(text);
        try {
            ForegroundColorSpan spanColor1 = new ForegroundColorSpan(color1);
            // rightIndex ends each range in turn, so lengths 1, 2, 3 and 4 give [0,1), [1,3),
            // [3,6) and [6,10).
            int rightIndex = length1;
            spannableString.setSpan(spanColor1, 0, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spanColor2 = new ForegroundColorSpan(color2);
            rightIndex += length2;
            spannableString.setSpan(spanColor2, length1, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(color3);
            rightIndex += length3;
            spannableString.setSpan(span, rightIndex - length3, rightIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color4);
            spannableString.setSpan(span2, rightIndex, rightIndex + length4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("getFourText", "getFourText failed:" + e.getMessage());
        }
        return spannableString;
    }

    public static SpannableStringBuilder buildColorText(List<String> sText, List<Integer> listColor) {
        if (sText == null || listColor == null) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            int start = 0;
            // Uses the same pairing as buildStyledText but with colors only. A null list returns
            // null, and both lists are cleared afterwards.
            int count = Math.min(sText.size(), listColor.size());
            ForegroundColorSpan span;
            for (int i = 0; i < count; i++) {
                String text = sText.get(i);
                spannableStringBuilder.append(text);
                int end = start + text.length();
                span = new ForegroundColorSpan(listColor.get(i));
                spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            }
        } catch (Exception e) {
            Log.e("getColorText", "getColorText failed:" + e.getMessage());
        } finally {
            sText.clear();
            listColor.clear();
        }
        return spannableStringBuilder;
    }

    /**
     * 判断是否是字母和数字的组合
     */
    public static boolean isLetterDigitMix(String str) {
        // True only for a string made solely of letters and digits, with at least one of each. The
        // first other char, such as a space or '_', ends the scan with false. Character.isLetter
        // and isDigit also accept non-ASCII letters and digits, so "ab中1" passes.
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        boolean isLetter = false;
        boolean isDigit = false;

        boolean isOther = false;


        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }else {
                isOther = true;
                break;
            }
        }

        return !isOther && isDigit && isLetter;
    }
}
