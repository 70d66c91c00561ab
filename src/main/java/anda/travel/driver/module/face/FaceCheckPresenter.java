/*
 * Turns a captured camera frame into an upright JPEG, Base64-encodes it and sends it with the
 * force flag through DutyRepository.reqOnDuty. A loading view is shown while the request runs. On
 * success a sound plays and the activity closes; on failure the preview restarts and the error is
 * shown through showNetworkError.
 */
package anda.travel.driver.module.face;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class FaceCheckPresenter extends BasePresenter implements FaceCheckContract.Presenter {
    FaceCheckContract.View view;
    UserRepository userRepository;
    private DutyRepository dutyRepository;

    @Inject
    public FaceCheckPresenter(FaceCheckContract.View view, UserRepository userRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    /**
     * Reads width and height from the camera's current preview size, so the bytes must have been
     * captured at that size in NV21, as FaceCheckActivity sets up.
     */
    @Override
    public void submitFace(boolean isForce, byte[] data, Camera camera) {
        // 获取程序传来的原始nv21数据
        Camera.Size size = camera.getParameters().getPreviewSize();
        // 生成YUVImage对象
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        // 用于存储压缩后的图像数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 压缩图像数据
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, baos);
        // 获得图像数据
        byte[] jpegBytes = baos.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
        // 偏转角度270
        Matrix matrix = new Matrix();
        // The frame keeps the camera's landscape layout, so it is decoded to a bitmap and turned
        // 270 degrees. With the activity's 640 by 480 preview, the result is 480 wide and 640
        // tall.
        matrix.preRotate(270);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        ByteArrayOutputStream rotatedStream = new ByteArrayOutputStream();//初始化一个流对象
        // Re-encodes at quality 100, so the upload is this second JPEG, not the quality 80 one
        // made above.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, rotatedStream);//把bitmap100%高质量压缩 到 output对象里
        byte[] rotatedJpegBytes = rotatedStream.toByteArray();//转换成byte数组
        Log.d("d", "压缩后的大小=" + rotatedJpegBytes.length);

        // The request is added to subscriptions. The loading view shows on subscribe and hides
        // once the request ends, whether it succeeds or fails.
        subscriptions.add(dutyRepository.reqOnDuty(isForce, Base64.encodeToString(rotatedJpegBytes, Base64.DEFAULT))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(s -> onDutyOnSuccess(s), e -> onDutyOnError(e))
        );
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Casting the view context to FaceCheckActivity assumes the view is that activity; any other
     * view would throw ClassCastException.
     */
    private void onDutyOnSuccess(String response) {
        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
        ((FaceCheckActivity) view.getViewContext()).finish();
    }

    /**
     * Restarts the preview first so that another capture can be made. For RequestError codes 20002
     * and 20003 the activity closes, and in every case showNetworkError still runs afterwards.
     */
    private void onDutyOnError(Throwable throwable) {
        view.startPreview();
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            if (requestError.getReturnCode() == 20002) {
                ((FaceCheckActivity) view.getViewContext()).finish();
            } else if (requestError.getReturnCode() == 20003) {
                ((FaceCheckActivity) view.getViewContext()).finish();
            }
        }
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    public void start() {

    }

    public void destroy() {

    }
}
