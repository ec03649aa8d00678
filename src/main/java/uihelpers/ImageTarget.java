/*
 * Acts as the Glide target for a bitmap load: once the bitmap is ready it goes to
 * PayQRCodeCallbacks.showQrCode, which puts it in the activity's QR image view and shows the pay
 * button.
 */
package uihelpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvenia.vpn.ui.PayQRCodeActivity;

/**
 * Receives the QR image loaded from the payment address and shows it.
 */
public class ImageTarget extends CustomTarget<Bitmap> {
    public final PayQRCodeActivity activity;

    public ImageTarget(PayQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        PayQRCodeCallbacks.showQrCode(activity, resource);
    }

    /**
     * Left empty, so clearing the load leaves the image view as it was.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
