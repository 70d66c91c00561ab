/*
 * Drives the QR share screen. createQrCode fills the user uuid and adcode into the entity URL and
 * stores it as the share URL. On a worker thread it then loads the avatar, writes a 400x400 QR
 * image with it to a file and hands the decoded file to the view. checkShare and loadDriverInfo
 * answer synchronously, while loadInviteCount fetches counts per actUuid found in the URL through
 * Rx subscriptions.
 */
package anda.travel.driver.module.main.mine.qrcode;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.QRCodeUtil;
import anda.travel.utils.GlideCircleTransform;
import anda.travel.utils.RxUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 二维码页面
 */
public class QRCodePresenter extends BasePresenter implements QRCodeContract.Presenter {

    QRCodeContract.View view;

    UserRepository userRepository;
    /**
     * Static, so it is shared by every presenter instance. It stays null until createQrCode has
     * reached the local-user path, and getShareUrl returns it as is.
     */
    private static String shareUrl;

    @Inject
    public QRCodePresenter(QRCodeContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }


    @Override
    public void checkShare(DrvCodeEntity entity) {
        // Only a needShare of exactly 1 shows the share controls; 0 or any other value hides them.
        if (entity.getNeedShare() == 1) {
            view.showShareControls(true);
        } else {
            view.showShareControls(false);
        }
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void createQrCode(Context context, String baseUrl, String avatarUrl) {
        StringBuffer adcodeBuffer = new StringBuffer();
        // With no cached user, the user is fetched remotely (and cached) first, and the code is made
        // once it arrives. Errors are ignored and no code is made.
        if (userRepository.getUserInfoFromLocal() == null) {
            subscriptions.add(userRepository.getUserInfoFromRemote()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(driver -> createQrCode(context, baseUrl, avatarUrl), QRCodePresenter::ignoreError)
            );
            return;
        } else {
            adcodeBuffer.append(userRepository.getUserInfoFromLocal().adcode);
        }

        // Example: with URL h?d={drvUuid}&a={adcode}, uuid U1 and adcode 110, shareUrl becomes
        // h?d=U1&a=110&t= followed by the current time in milliseconds.
        shareUrl = baseUrl.replace("{drvUuid}", userRepository.getUserUuid())
                .replace("{adcode}", adcodeBuffer.toString())
                + "&t=" + System.currentTimeMillis();
        // Each call gets a new file name from the current time, placed under the app's storage
        // directory.
        String filePath = getStoragePath(context) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";

        // Runs off the calling thread because saveQrCode blocks on the avatar download.
        new Thread(() -> saveQrCode(context, avatarUrl, filePath)).start();
    }

    private void saveQrCode(Context context, String avatarUrl, String filePath) {
        // Requests a 100x100 avatar bitmap transformed by GlideCircleTransform with 2 and white;
        // if the load fails, the app_logo drawable is used instead.
        Future<Bitmap> future = Glide
                .with(context)
                .load(avatarUrl)
                .asBitmap()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context, 2, Color.WHITE)})
                .error(R.drawable.app_logo)
                .into(100, 100);

        Bitmap bitmap = null;
        try {
            // Blocks until the bitmap is ready; if the wait is interrupted or the load fails,
            // bitmap stays null and is still passed on.
            bitmap = future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // The QR encodes shareUrl at 400x400 with the avatar. The view is updated from this worker
        // thread, and only when the file was written.
        if (QRCodeUtil.saveQRCodeToFile(shareUrl, 400, 400, bitmap, filePath)) {
            view.showQrCode(BitmapFactory.decodeFile(filePath));
        }
    }

    @Override
    public void loadDriverInfo() {
        // Reads the locally stored user, so it relies on one having been cached.
        String driverName = userRepository.getUserInfoFromLocal().name;
        String carNumber = userRepository.getUserInfoFromLocal().vehicleNo;
        view.showDriverInfo(driverName, carNumber);
    }

    private String getStoragePath(Context context) {
        // Prefers the app's external files directory when storage is mounted and that directory
        // exists; otherwise it uses the internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = context.getExternalFilesDir(null);
            if (path != null) {
                return path.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public void loadInviteCount(DrvCodeEntity entity) {
        String baseUrl = entity.getUrl();
        // Captures the actUuid value up to the next '&' or the end: "u?actUuid=A1&x=1" gives "A1".
        String regex = "actUuid=([^&]*)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(baseUrl);
        // Each match starts its own request; a URL without actUuid starts none, and the view is
        // never told a count.
        while (matcher.find()) {
            String activityUuid = matcher.group(1);
            subscriptions.add(userRepository.getInviteCount(activityUuid)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::handleInviteCount, this::handleError)
            );
        }
    }

    private void handleInviteCount(InviteCountEntity inviteCount) {
        view.showInviteCount(inviteCount);
    }

    private void handleError(Throwable throwable) {
        // A failed request shows both counts as "0", which the view reads as having no records to
        // open.
        String inviteCount = "0";
        String firstTripCount = "0";
        view.showInviteCount(new InviteCountEntity(inviteCount, firstTripCount, null, null));
    }

    private static void ignoreError(Throwable throwable) {
    }

}
