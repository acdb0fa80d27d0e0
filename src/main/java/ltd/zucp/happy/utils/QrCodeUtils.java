/*
 * Renders text as a black-and-white QR code bitmap, optionally with a logo at its centre.
 * createQrCode encodes the text with ZXing at the requested pixel size and copies the module
 * matrix into an ARGB_8888 bitmap. When a logo is given, it passes the result to overlayBitmap. It
 * returns null for empty text, an encoding failure or any other exception.
 */
package ltd.zucp.happy.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    public static Bitmap createQrCode(String url, int width, int height, Bitmap logoBmp) {
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // High error correction lets the code still scan when part of it is covered by the
            // logo. A margin of 1 keeps a one-module quiet zone.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            BitMatrix bitMatrix = null;
            try {
                bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            if (bitMatrix == null) {
                return null;
            }

            int[] pixels = new int[width * height];

            // 下面这里按照二维码的算法，逐个生成二维码的图片
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // get takes (x, y), so j is the column. The pixel array is row-major: with
                    // width 300, row 2 column 5 lands at index 2*300+5 = 605.
                    if (bitMatrix.get(j, i)) {
                        pixels[i * width + j] = Color.BLACK;
                    } else {
                        pixels[i * width + j] = Color.WHITE;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBmp != null) {
                bitmap = overlayBitmap(bitmap, logoBmp);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap overlayBitmap(final Bitmap backBitmap, final Bitmap frontBitmap) {
        if (backBitmap == null) {
            return null;
        }

        if (frontBitmap == null) {
            return backBitmap;
        }

        int bbW = backBitmap.getWidth();
        int bbH = backBitmap.getHeight();
        int fbW = frontBitmap.getWidth();
        int fbH = frontBitmap.getHeight();
        if (bbW == 0 || bbH == 0) {
            return null;
        }
        if (fbW == 0 || fbH == 0) {
            return backBitmap;
        }
        // Scales the logo to one fifth of the code's width: a 500-pixel code and a 200-pixel logo
        // give 500/5/200 = 0.5, so the logo is drawn 100 pixels wide. Scaling about the centre
        // while drawing the logo centred in unscaled coordinates keeps it centred after scaling.
        float scaleSize = 1.0f * bbW / 5 / fbW;
        Bitmap bmp = Bitmap.createBitmap(bbW, bbH, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(backBitmap, 0, 0, null);
            canvas.scale(scaleSize, scaleSize, bbW / 2f, bbH / 2f);
            canvas.drawBitmap(frontBitmap, (bbW - fbW) / 2f, (bbH - fbH) / 2f, null);
        } catch (Exception e) {
            // On a drawing failure the result is null, so createQrCode returns null instead of the
            // code without its logo.
            bmp = null;
            e.getStackTrace();
        }
        return bmp;
    }
}
