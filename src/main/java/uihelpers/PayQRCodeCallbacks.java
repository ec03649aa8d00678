package uihelpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.calvenia.vpn.ui.common.CommonNavView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.OutputStream;
import java.util.concurrent.Callable;

import report.ToastReporter;

/**
 * The payment QR screen's callbacks; kind picks the role: 0 saves the shown QR image to the
 * gallery (after the storage permission), 1 reports the save, 2 is the top bar's back, 3 loads
 * the QR image of the pay session (background thread), 4 shows the loaded image.
 */
public class PayQRCodeCallbacks implements Function<Object, Boolean>, Consumer<Object>, CommonNavView.Listener, Callable<Bitmap> {
    public final PayQRCodeActivity activity;
    public final int kind;

    public PayQRCodeCallbacks(PayQRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Shows the QR image and the button that saves it. */
    public static void showQrCode(PayQRCodeActivity activity, Bitmap bitmap) {
        activity.qrImage.setImageBitmap(bitmap);
        activity.payButton.setVisibility(View.VISIBLE);
    }

    @Override
    public Boolean apply(Object permissionResult) throws Exception {
        Drawable drawable = activity.qrImage.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return Boolean.FALSE;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pay_qr_code_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return Boolean.FALSE;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return Boolean.FALSE;
            }
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public void accept(Object value) {
        if (kind == 4) {
            showQrCode(activity, (Bitmap) value);
        } else if (Boolean.TRUE.equals(value)) {
            ToastReporter.showMessage(R.string.qr_code_saved);
        }
    }

    @Override
    public void onBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** The pay session is the address of the QR image the payment service made. */
    @Override
    public Bitmap call() throws Exception {
        return Glide.with(activity).asBitmap().load(activity.paySession).submit().get();
    }
}
