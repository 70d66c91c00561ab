package anda.travel.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedQrCodeDecodesBackToTheText() throws Exception {
        File file = new File(tmp.getRoot(), "qr.jpg");
        String url = "http://127.0.0.1/invite?drvUuid=d1&t=1";

        assertTrue(QRCodeUtil.saveQRCodeToFile(url, 400, 400, null, file.getPath()));

        BufferedImage image = ImageIO.read(file);
        int[] argb = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), argb)));
        assertEquals(url, new QRCodeReader().decode(bitmap).getText());
    }

    @Test
    public void emptyContentWritesNothing() {
        File file = new File(tmp.getRoot(), "none.jpg");
        assertFalse(QRCodeUtil.saveQRCodeToFile("", 400, 400, null, file.getPath()));
        assertFalse(file.exists());
    }
}
