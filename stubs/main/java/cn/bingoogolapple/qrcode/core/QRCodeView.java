// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (served by no registry). A stand-in,
// not the library: there is no camera; onScanResult(String) hands a code to the delegate as a scan would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * The delay is ignored and spotting starts at once, whereas the library waits that many ms
     * before decoding.
     */
    public void startSpotDelay(int delay) {
        mSpotting = true;
    }

    public void stopCamera() {
        mSpotting = false;
    }

    /** Delivers code as a successful scan, while spotting. */
    public void onScanResult(String code) {
        if (mSpotting && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(code);
        }
    }
}
