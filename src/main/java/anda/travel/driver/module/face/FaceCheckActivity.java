/*
 * Shows a camera preview, lets the driver capture one frame and hands it to FaceCheckPresenter
 * together with the force flag from the launching intent. The surface callback opens the camera
 * once the surface exists and camera permission is held. onPause releases the camera, and onResume
 * reopens it if the surface survived. A capture click sets a flag; the next preview frame clears
 * the flag, stops the preview and submits the raw bytes, and after a failed request the presenter
 * calls startPreview back. A long press on the preview requests autofocus.
 */
package anda.travel.driver.module.face;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.face.dagger.DaggerFaceCheckComponent;
import anda.travel.driver.module.face.dagger.FaceCheckModule;
import anda.travel.utils.BrandUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class FaceCheckActivity extends BaseActivity implements FaceCheckContract.View, Camera.PreviewCallback {

    public static final String EXTRA_IS_FORCE = "IS_FORCE";

    /**
     * Starts the screen with isForce stored under EXTRA_IS_FORCE; onPreviewFrame reads it back and
     * defaults to false when it is absent.
     */
    public static void start(Context context, boolean isForce) {
        Intent starter = new Intent(context, FaceCheckActivity.class);
        starter.putExtra(EXTRA_IS_FORCE, isForce);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_head)
    TextView mTvHead;

    @Inject
    FaceCheckPresenter presenter;

    @BindView(R.id.img_mask)
    ImageView mImgMask;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_catch)
    TextView mTvCatch;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.sfv_preview)
    SurfaceView mPreviewSurface;

    private Camera camera;

    /**
     * Front camera by default; openCamera switches to the back camera when the device reports
     * exactly one camera.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * camera image width
     */
    private int previewWidth = 640;
    /**
     * camera image height
     */
    private int previewHeight = 480;

    /**
     * Time of the last ACTION_DOWN on the preview, compared on ACTION_UP to tell a long press from
     * a tap.
     */
    private long touchDownTime;
    /**
     * Set by the capture button and cleared by the first preview frame that sees it, so one click
     * submits one frame.
     */
    private boolean captureRequested;
    /**
     * True from surfaceCreated to surfaceDestroyed, so onResume can reopen a camera that onPause
     * released while the surface stayed.
     */
    private boolean hasSurface;

    /**
     * The surface lifecycle drives the camera: creation opens it once permission is held, and
     * destruction releases it.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            hasSurface = true;
            // Android 6.0 以上需要配置动态权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = checkSelfPermission(Manifest.permission.CAMERA);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult with request code 2000,
                    // which then calls openCamera.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                } else {
                    openCamera();
                }
            } else {
                openCamera();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            hasSurface = false;
            releaseCamera();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_check);

        // Injection must happen before presenter.start below; FaceCheckModule is built with this
        // activity as the view.
        DaggerFaceCheckComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new FaceCheckModule(this))
                .build().inject(this);
        // Binds the views that initTexts and setupPreview use, so it must stay before both of
        // them.
        ButterKnife.bind(this);

        initTexts();

        setupPreview();

        presenter.start();
    }

    @Override
    public void initTexts() {
        mTvHead.setText(R.string.face_check_title);
        mTvNotice.setText(R.string.face_check_notice);
        mTvIgnore.setText(R.string.face_catch_later);
    }

    @Override
    public void startPreview() {
        // Resumes after onPreviewFrame stopped the preview. While paused the camera is released,
        // and reopening it starts the preview again.
        if (camera == null) {
            return;
        }
        // The preview callback is attached again after starting, so the capture button works on
        // the next frame.
        camera.startPreview();
        camera.setPreviewCallback(this);
    }

    @OnClick({R.id.tv_catch, R.id.tv_ignore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_catch:
                // 请求抓拍
                captureRequested = true;
                break;
            case R.id.tv_ignore:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2000) {
            // 我们并不关系授权结果，直接重新执行一遍
            openCamera();
        }
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!captureRequested) {
            return;
        }
        // Cleared before submitting so that later frames are not sent as well; with the preview
        // stopped below, no more frames arrive until startPreview runs.
        captureRequested = false;
        // Stop preview while recognizing.
        this.camera.stopPreview();
        boolean isForce = getIntent().getBooleanExtra(EXTRA_IS_FORCE, false);
        // The camera argument is the one that delivered the frame, and the presenter reads the
        // preview size from it.
        presenter.submitFace(isForce, data, camera);
    }

    @Override
    public void setupPreview() {
        mPreviewSurface.getHolder().addCallback(surfaceCallback);
        mPreviewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mPreviewSurface.setOnTouchListener((v, event) -> onSurfaceTouch(v, event));

        adjustPreviewLayout();
    }

    private boolean onSurfaceTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A press held for more than 500 ms triggers autofocus and consumes the event;
                // shorter taps return false and pass on. autoFocus gets a null callback, so its
                // result is not observed.
                if (System.currentTimeMillis() - touchDownTime > 500) {
                    if (camera != null) {
                        camera.autoFocus(null);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void adjustPreviewLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int windowWidth = metrics.widthPixels;
        // According to landscape camera previewWidth : previewHeight
        float surfaceWidth = windowWidth;
        // With the display turned 90 degrees, the 640 by 480 landscape frame appears in portrait,
        // so the height is the width times 640 / 480. A 1080 pixel wide window gets a 1440 pixel
        // tall surface, centered in its parent.
        float surfaceHeight = surfaceWidth * previewWidth / previewHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) surfaceWidth, (int) surfaceHeight);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPreviewSurface.setLayoutParams(layoutParams);
    }

    @Override
    public void openCamera() {
        // Returns early when a camera is already open, so the surface callback, the permission
        // result and onResume can all call this without opening twice.
        if (camera != null) {
            return;
        }
        // Without permission it shows the settings dialog instead of opening. This also happens
        // after a denied request, because onRequestPermissionsResult calls here regardless of the
        // result.
        if (!hasCameraPermission()) {
            showPermissionDialog();
            return;
        }
        if (Camera.getNumberOfCameras() == 1) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
            // If Camera.open throws, camera stays null, so a later call tries again; meanwhile the
            // user is sent to the permission dialog.
            releaseCamera();
            showPermissionDialog();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // NV21 is the format FaceCheckPresenter.submitFace uses to decode the frame bytes.
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(parameters);
        // Rotates only the shown preview by 90 degrees; the frame bytes stay unrotated, so the
        // presenter rotates the decoded image itself.
        camera.setDisplayOrientation(90);

        try {
            camera.setPreviewDisplay(mPreviewSurface.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
    }

    @Override
    public void releaseCamera() {
        if (camera != null) {
            // Detaches the callback before stopping and releasing, so no frame arrives for a
            // released camera. Setting camera to null lets openCamera open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private boolean hasCameraPermission() {
        // Checks the permission for this process through checkPermission, which exists below API
        // 23, where checkSelfPermission does not.
        int permission = checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid());
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause that left the surface in place gets no surfaceCreated; a denied camera was
        // already answered by onRequestPermissionsResult.
        if (hasSurface && hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on pause; reopened in onResume, or in surfaceCreated when the surface went too.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void showPermissionDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("请允许应用访问相机")
                .setCancelText("取消")
                .setConfirmText("去开启")
                .showCancelButton(true).setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
        })

                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();

                    // When BrandUtils reports this system string, the vendor permission editor
                    // intent is tried first, but only if some activity resolves it. Otherwise, and
                    // on any other system, the standard app details settings screen for this
                    // package opens.
                    if (TextUtils.equals(BrandUtils.getInstance().getSystem(), "sys_miui")) {
                        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        i.putExtra("extra_pkgname", getPackageName());
                        PackageManager packageManager = getPackageManager();
                        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                        if (resolveInfoList.size() > 0) {
                            startActivityForResult(i, 0);
                            return;
                        }
                    }

                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                    startActivityForResult(localIntent, 0);
                }).show();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
