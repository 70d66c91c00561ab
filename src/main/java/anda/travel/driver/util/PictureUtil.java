/*
 * Builds a screen-width image by stacking three bitmaps vertically, each centred horizontally, on
 * white with fixed dp gaps between them. composeBitmaps first resizes its inputs with
 * scaleBitmapToWidth, which keeps each aspect ratio. It then sums the heights and gaps and draws
 * into a new ARGB_8888 bitmap, which it returns.
 */
package anda.travel.driver.util;

import anda.travel.driver.R;
import anda.travel.utils.DisplayUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

/**
 * 图片处理工具
 */
public class PictureUtil {
    /**
     * composeBitmaps:合成位图，将三张图片自上而下绘制在白色背景上.
     */
    public static Bitmap composeBitmaps(Context context, Bitmap topBitmap, Bitmap bottomBitmap, Bitmap qrBitmap) {
        int outW = bottomBitmap.getWidth();

        // After this step outW always equals the screen width and bottomBitmap is exactly that
        // wide, so marginLeftBottom is always 0.
        if (outW != DisplayUtil.getScreenWidth(context)) {
            outW = DisplayUtil.getScreenWidth(context);
            bottomBitmap = scaleBitmapToWidth(bottomBitmap, outW);
        }

        //给出正确大小
        if (topBitmap.getWidth() > outW) {
            // An oversized top image is shrunk to 20dp less than outW, leaving about 10dp each
            // side after centring; narrower images are never enlarged.
            topBitmap = scaleBitmapToWidth(topBitmap, outW - DisplayUtil.dp2px(context, 20));
        }

        if (qrBitmap.getWidth() > outW) {
            qrBitmap = scaleBitmapToWidth(qrBitmap, outW);
        }

        int marginLeftTop = (outW - topBitmap.getWidth()) / 2;
        int marginLeftBottom = (outW - bottomBitmap.getWidth()) / 2;
        int marginLeftQr = (outW - qrBitmap.getWidth()) / 2;

        // Example: if dp2px gives 40 for 20dp and 80 for 40dp, a 300px top, 1000px bottom and
        // 400px QR give outH = 300+1000+400+40+40+80+80 = 1940.
        int marginAboveTop = DisplayUtil.dp2px(context, 20);
        int marginAboveBottom = DisplayUtil.dp2px(context, 20);
        int marginAroundQr = DisplayUtil.dp2px(context, 40);

        // The height is 20dp above the top image, 20dp before the bottom image, 40dp before the QR
        // image and 40dp after it. That is why marginAroundQr is added twice.
        int outH = topBitmap.getHeight() + bottomBitmap.getHeight() + qrBitmap.getHeight() + marginAboveTop + marginAboveBottom + marginAroundQr + marginAroundQr;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap mutableBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        canvas.drawColor(Color.WHITE);
        int sc = canvas.saveLayer(0, 0, outW, outH, null, Canvas.ALL_SAVE_FLAG);

        Xfermode SRC_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        canvas.drawColor(context.getResources().getColor(R.color.white));
        // SRC_ATOP keeps the opaque white layer's alpha, so transparent parts of each image show
        // white.
        paint.setXfermode(SRC_MODE);

        canvas.drawBitmap(topBitmap, marginLeftTop, marginAboveTop, paint);
        canvas.drawBitmap(bottomBitmap, marginLeftBottom, marginAboveTop + marginAboveBottom + topBitmap.getHeight(),
                paint);
        // The QR's y is everything above it: 20dp, the top height, 20dp, the bottom height and
        // 40dp; the last 40dp stays blank below it.
        canvas.drawBitmap(qrBitmap, marginLeftQr, marginAboveTop + marginAboveBottom + marginAroundQr +
                        topBitmap.getHeight() + bottomBitmap.getHeight(),
                paint);
        paint.setXfermode(null);
        // Restoring to sc composites the layer back onto mutableBitmap.
        canvas.restoreToCount(sc);
        return mutableBitmap;
    }

    private static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 高宽比
        float scale = height * 1.0f / width;
        // Example: a 1000x500 bitmap scaled to width 720 has ratio 0.5 and becomes 720x360; the
        // cast truncates the height toward zero.
        return Bitmap.createScaledBitmap(bitmap, targetWidth, (int) (scale * 1.0f * targetWidth), true);
    }
}
