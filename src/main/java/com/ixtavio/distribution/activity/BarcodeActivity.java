/*
 * Scans a barcode with the camera and returns the decoded text to the caller under the extra
 * "data" with RESULT_OK, then finishes. Camera permission is requested in onCreate, and the
 * permission result goes to CameraPermissionHelper. The scanning flag becomes true only in
 * startScanning, so onResume restarts recognition only after scanning has begun once. onPause
 * always stops the camera.
 */
package com.ixtavio.distribution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ixtavio.distribution.R;

import app.baseui.BaseActivity;
import app.baseui.CameraPermissionHelper;

/**
 * 条码扫描页面
 */
public class BarcodeActivity extends BaseActivity implements QRCodeView.Delegate {
    public ZBarView zbarView;
    /**
     * Set by startScanning and never cleared, so that returning to the page resumes scanning.
     */
    private boolean scanning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("条形码扫描");
        zbarView = findViewById(R.id.zbarView);
        CameraPermissionHelper.requestCameraPermission(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanning) {
            startScanning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        zbarView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onCameraPermissionResult(this, requestCode, grantResults);
    }

    public void startScanning() {
        scanning = true;
        // Recognition starts after a 1000 ms delay; the delegate set next receives the success and
        // camera-error callbacks.
        zbarView.startSpotDelay(1000);
        zbarView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The first successful decode ends the page, so only one result is ever returned.
        Intent data = new Intent();
        data.putExtra("data", result);
        setResult(RESULT_OK, data);
        finish();
    }

    public void showNoCameraPermission() {
        Toast.makeText(this, "没有相机权限!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "扫描错误!", Toast.LENGTH_SHORT).show();
    }
}
