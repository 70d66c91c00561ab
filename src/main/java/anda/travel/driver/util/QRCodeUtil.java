/*
 * Encodes text as a QR code bitmap, can stamp a logo in its centre, and writes the result as a
 * JPEG file. saveQRCodeToFile does the encoding and the file writing. It hands the logo step to
 * overlayLogo, which returns a new bitmap or null. Encoding and file errors become a false return
 * instead of propagating.
 */
package anda.travel.driver.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * 生成二维码图片并以JPEG格式保存到文件
     * @param content 要编码的内容
     * @param width 宽度
     * @param height 高度
     * @param logo 叠加在中间的logo，可为null
     * @param filePath 保存路径
     * @return 是否保存成功
     */
    public static boolean saveQRCodeToFile(String content, int width, int height, Bitmap logo, String filePath) {
        // Null or empty content is rejected before any encoding or file access.
        if (content == null || "".equals(content)) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H is the highest correction level and tolerates the most covered modules, such as
            // those under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are filled row by row at index y*width+x; set modules become opaque black and
            // the rest opaque white, so the bitmap has no transparency.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }

            // bitmap is null only when overlayLogo failed; then nothing is written and false is
            // returned.
            if (bitmap != null) {
                // try-with-resources closes the stream even if compress throws; a path that cannot
                // be opened raises IOException, caught below.
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }

            return false;
        } catch (IOException | WriterException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 向二维码图片叠加logo
     * @param qrCode 二维码图片
     * @param logo logo
     * @return 叠加logo后的二维码图片
     */
    private static Bitmap overlayLogo(Bitmap qrCode, Bitmap logo) {
        Bitmap qrCodeTemp = null;

        if (qrCode == null) {
            return null;
        }
        if (logo == null) {
            return qrCode;
        }

        int qrCodeWidth = qrCode.getWidth();
        int qrCodeHeight = qrCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero-size QR gives null, so the caller writes nothing; a zero-size logo leaves the QR
        // unchanged.
        if (qrCodeWidth == 0 || qrCodeHeight == 0) {
            return null;
        } else if (logoWidth == 0 || logoHeight == 0) {
            return qrCode;
        } else {
            // The ratio makes the logo one fifth of the QR width and keeps its aspect ratio.
            // Example: a 500px QR and a 200px logo give 0.5, so the logo is drawn 100px wide.
            float scaleRatio = qrCodeWidth * 1.0f / 5f / logoWidth;

            // Drawing goes into a fresh bitmap, so the qrCode argument itself is never changed.
            qrCodeTemp = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(qrCodeTemp);
                canvas.drawBitmap(qrCode, 0, 0, null);
                // Scaling about the centre and then drawing the logo centred in unscaled
                // coordinates keeps it centred: with the numbers above it spans 150 to 350, which
                // maps to 200 to 300.
                canvas.scale(scaleRatio,scaleRatio, qrCodeWidth/2, qrCodeHeight/2);
                canvas.drawBitmap(logo, (qrCodeWidth - logoWidth) / 2, (qrCodeHeight - logoHeight) / 2, null);
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                // Any drawing failure gives a null result, which makes saveQRCodeToFile return
                // false.
                qrCodeTemp = null;
                e.getStackTrace();
            }
        }
        return qrCodeTemp;
    }
}
