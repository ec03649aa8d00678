package com.calvenia.vpn.ui.invite;

import app.core.TaskRunner;

import reactive.ChainedTask;
import reactive.ResultTask;
import reactive.ScheduledTask;
import reactive.TransformedTask;

import store.ConfigManager;

import utilcode.AppContext;
import com.blankj.utilcode.util.FileUtils;

import app.auth.InstanceCreator;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.R;

import functions.EndLoadingAction;
import common.TextStyler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import locator.ServiceLocator;

import core.DensityUtils;
import reactive.Observable;

import app.AppConfig;
import report.ToastReporter;

import scheduling.Schedulers;

import api.ApiResult;

import layout.LayoutUtils;

import functions.ValueConsumer;
import functions.ValueMapper;

public final class ShareHelper implements ValueConsumer, ValueMapper {
    /**
     * Supplies the context, bean, cached qrBitmap and snapshot, and posterContainer; apply also
     * writes qrBitmap back into it.
     */
    public final InviteContent holder;

    public ShareHelper(InviteContent content) {
        this.holder = content;
    }

    @Override
    public void accept(Object o) {
        Uri uri = (Uri) o;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri data = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            data = uri;
        } else {
            // getUriForFile throws IllegalArgumentException unless a FileProvider is registered
            // under this authority (package name plus .provider) and covers the file's directory.
            String authority = holder.context.getPackageName() + ".provider";
            File file = uriToFile(uri);
            if (file == null) {
                file = copyUriToCache(uri);
            }
            data = FileProvider.getUriForFile(holder.context, authority, file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, data);
        shareIntent.setType("image/*");
        // Grants the chosen target read access to the content URI for this share.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = Intent.createChooser(shareIntent, holder.context.getString(R.string.share_image));
        // A null result from resolveActivity means no app can handle the chooser, so a toast is
        // shown instead of starting it.
        if (intent.resolveActivity(holder.context.getPackageManager()) != null) {
            AppConfig.getInstance().startActivity(intent);
        } else {
            ServiceLocator.get(ToastReporter.class).showToast(R.string.no_share_app);
        }
    }

    private static File uriToFile(Uri uri) {
        Log.d("UriUtils", uri.toString());
        String authority = uri.getAuthority();
        String scheme = uri.getScheme();
        String path = uri.getPath();
        // On API 24+ a path may start with a FileProvider-style root segment. Each root is swapped
        // for its real directory and the file is used only if it exists, e.g.
        // /cache_path/img/a.jpg becomes <cacheDir>/img/a.jpg.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && path != null) {
            String[] externals = {"/external/", "/external_path/"};
            // Both external roots map to external storage, and the first match whose file exists
            // wins; otherwise the app-directory roots are tried.
            for (String external : externals) {
                if (path.startsWith(external)) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + path.replace(external, "/"));
                    if (file.exists()) {
                        Log.d("UriUtils", uri.toString() + " -> " + external);
                        return file;
                    }
                }
            }
            File file;
            if (path.startsWith("/files_path/")) {
                file = new File(AppContext.getApp().getFilesDir().getAbsolutePath()
                        + path.replace("/files_path/", "/"));
            } else if (path.startsWith("/cache_path/")) {
                file = new File(AppContext.getApp().getCacheDir().getAbsolutePath()
                        + path.replace("/cache_path/", "/"));
            } else if (path.startsWith("/external_files_path/")) {
                file = new File(AppContext.getApp().getExternalFilesDir(null).getAbsolutePath()
                        + path.replace("/external_files_path/", "/"));
            } else if (path.startsWith("/external_cache_path/")) {
                file = new File(AppContext.getApp().getExternalCacheDir().getAbsolutePath()
                        + path.replace("/external_cache_path/", "/"));
            } else {
                file = null;
            }
            // A mapped file that does not exist falls through to the scheme and authority checks
            // below instead of ending the lookup here.
            if (file != null && file.exists()) {
                Log.d("UriUtils", uri.toString() + " -> " + path);
                return file;
            }
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            if (path != null) {
                return new File(path);
            }
            Log.d("UriUtils", uri.toString() + " parse failed. -> 0");
            return null;
        }
        if (!DocumentsContract.isDocumentUri(AppContext.getApp(), uri)) {
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                return AppContext.getFileFromUri(uri, null, null, "2");
            }
            Log.d("UriUtils", uri.toString() + " parse failed. -> 3");
            return null;
        }
        if ("com.android.externalstorage.documents".equals(authority)) {
            // Document ids look like volume:relativePath, e.g. primary:DCIM/x.jpg becomes
            // <external storage>/DCIM/x.jpg. An id without a colon makes split[1] throw
            // ArrayIndexOutOfBoundsException on the primary branch.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String type = split[0];
            if ("primary".equalsIgnoreCase(type)) {
                return new File(Environment.getExternalStorageDirectory() + "/" + split[1]);
            }
            // For a non-primary id, split[0] is a volume UUID, e.g. ABCD-1234 in
            // ABCD-1234:Pictures/p.png.
            StorageManager storageManager = (StorageManager) AppContext.getApp().getSystemService(Context.STORAGE_SERVICE);
            // look up the mounted secondary volume whose uuid matches the document id
            try {
                // StorageVolume methods are reached by reflection, and any lookup or invoke
                // failure is caught below, after which the method returns null.
                Class<?> storageVolumeClass = Class.forName("android.os.storage.StorageVolume");
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                Method getUuid = storageVolumeClass.getMethod("getUuid");
                Method getState = storageVolumeClass.getMethod("getState");
                Method getPath = storageVolumeClass.getMethod("getPath");
                Method isPrimary = storageVolumeClass.getMethod("isPrimary");
                Method isEmulated = storageVolumeClass.getMethod("isEmulated");
                Object volumes = getVolumeList.invoke(storageManager);
                int length = Array.getLength(volumes);
                for (int i = 0; i < length; i++) {
                    Object volume = Array.get(volumes, i);
                    // Only volumes in state mounted or mounted_ro qualify, and a volume that is
                    // both primary and emulated is skipped. The first remaining volume with a
                    // matching UUID gives <volume path>/<relative path>.
                    if (("mounted".equals(getState.invoke(volume))
                            || "mounted_ro".equals(getState.invoke(volume)))
                            && (!(Boolean) isPrimary.invoke(volume)
                            || !(Boolean) isEmulated.invoke(volume))) {
                        String uuid = (String) getUuid.invoke(volume);
                        if (uuid != null && uuid.equals(type)) {
                            return new File(getPath.invoke(volume) + "/" + split[1]);
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("UriUtils", uri.toString() + " parse failed. " + e.toString() + " -> 1_0");
            }
            Log.d("UriUtils", uri.toString() + " parse failed. -> 1_0");
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            // Download ids come in three forms: raw:<absolute path>, msf:<number>, or a bare
            // number.
            String documentId = DocumentsContract.getDocumentId(uri);
            if (TextUtils.isEmpty(documentId)) {
                Log.d("UriUtils", uri.toString() + " parse failed(id is null). -> 1_1");
                return null;
            }
            if (documentId.startsWith("raw:")) {
                // substring(4) drops the raw: prefix, e.g. raw:/storage/emulated/0/Download/a.jpg
                // gives /storage/emulated/0/Download/a.jpg.
                return new File(documentId.substring(4));
            }
            // msf:123 and 123 both give 123. A non-numeric id makes parseLong throw, and the
            // method returns null.
            String id = documentId.startsWith("msf:") ? documentId.split(":")[1] : documentId;
            long availableId;
            try {
                availableId = Long.parseLong(id);
            } catch (Exception e) {
                return null;
            }
            String[] contentUriPrefixes = {"content://downloads/public_downloads",
                    "content://downloads/all_downloads",
                    "content://downloads/my_downloads"};
            for (String contentUriPrefix : contentUriPrefixes) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), availableId);
                try {
                    File file = AppContext.getFileFromUri(contentUri, null, null, "1_1");
                    if (file != null) {
                        return file;
                    }
                } catch (Exception e) {
                    // try the next downloads provider
                }
            }
            Log.d("UriUtils", uri.toString() + " parse failed. -> 1_1");
            return null;
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // Media ids have the form type:rowId, e.g. image:42 queries the external images table
            // with _id=42. Types other than image, video and audio give null.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            String type = split[0];
            Uri contentUri;
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return AppContext.getFileFromUri(contentUri, "_id=?", new String[]{split[1]}, "1_2");
            }
            if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                return AppContext.getFileFromUri(contentUri, "_id=?", new String[]{split[1]}, "1_2");
            }
            if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return AppContext.getFileFromUri(contentUri, "_id=?", new String[]{split[1]}, "1_2");
            }
            Log.d("UriUtils", uri.toString() + " parse failed. -> 1_2");
            return null;
        }
        // Document URIs from any other authority still resolve if they use the content scheme.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return AppContext.getFileFromUri(uri, null, null, "1_3");
        }
        Log.d("UriUtils", uri.toString() + " parse failed. -> 1_4");
        return null;
    }

    private static File copyUriToCache(Uri uri) {
        Log.d("UriUtils", "copyUri2Cache() called");
        InputStream inputStream = null;
        try {
            // This is the fallback when no file path can be derived: the content is copied into
            // the cache directory under a name made from the current time in milliseconds.
            inputStream = AppContext.getApp().getContentResolver().openInputStream(uri);
            File file = new File(AppContext.getApp().getCacheDir(), "" + System.currentTimeMillis());
            AppContext.writeFromStream(FileUtils.getFileByPath(file.getAbsolutePath()), inputStream);
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 生成海报
     */
    @Override
    public Object apply(Object o) {
        ApiResult result = (ApiResult) o;
        Observable poster;
        // A poster already captured in holder.snapshot is reused, which skips layout inflation
        // entirely.
        if (holder.snapshot != null) {
            poster = Observable.just(holder.snapshot);
        } else {
            Context context = holder.context;
            // The poster layout is inflated into posterContainer, and its root view is the one
            // handed to the TaskRunner below.
            View v = LayoutInflater.from(context).inflate(R.layout.view_share_invite_poster, holder.posterContainer)
                    .findViewById(R.id.root);
            ImageView ivQRCode = v.findViewById(R.id.ivPosterQrCode);
            // Shares the qrBitmap cache with the header view, so the bitmap is computed here only
            // if the header has not already stored it.
            if (holder.qrBitmap == null) {
                holder.qrBitmap = com.bumptech.glide.d.j(holder.getQrContent());
            }
            ivQRCode.setImageBitmap(holder.qrBitmap);
            TextView tvLimitTimeTitle = v.findViewById(R.id.tvLimitTimeTitle);
            TextView tvRewardTitle = v.findViewById(R.id.tvRewardTitle);
            ConfigBean config = (ConfigBean) ConfigManager.getInstance().data;
            // Without loaded config, both reward lines are hidden.
            if (config == null) {
                tvLimitTimeTitle.setVisibility(View.GONE);
                tvRewardTitle.setVisibility(View.GONE);
            } else {
                // One 10dp-square icon instance is reused for every image span in both lines.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_next);
                drawable.setBounds(0, 0, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
                if (config.getRegister_reward_time() > 0) {
                    tvLimitTimeTitle.setVisibility(View.VISIBLE);
                    // Reward time is handled as seconds. Under 3600 it shows whole minutes,
                    // otherwise whole hours: 1800 gives 30 minutes, 7200 gives 2 hours, and 5400
                    // truncates to 1 hour.
                    String rewardTime = config.getRegister_reward_time() < 3600 ? config.getRegister_reward_time() / 60 + context.getString(R.string.r_minutes) : config.getRegister_reward_time() / 60 / 60 + context.getString(R.string.r_hour);
                    TextStyler styler = TextStyler.with(tvLimitTimeTitle);
                    styler.append(context.getString(R.string.r_first_reward_time_limit));
                    styler.textSize = DensityUtils.dp2px(13.0F);
                    styler.bold = false;
                    styler.color = Color.WHITE;
                    styler.appendImage(drawable);
                    styler.appendImage(drawable);
                    styler.append(rewardTime);
                    styler.textSize = DensityUtils.dp2px(13.0F);
                    styler.bold = false;
                    styler.color = Color.WHITE;
                    styler.underline = true;
                    styler.appendImage(drawable);
                    styler.appendImage(drawable);
                    styler.build();
                } else {
                    tvLimitTimeTitle.setVisibility(View.GONE);
                }

                // The invite line is composed like the first one, with the invite code and the
                // friends text placed before the duration, which uses the same minutes-or-hours
                // rule.
                if (config.getInvite_reward_time() > 0) {
                    tvRewardTitle.setVisibility(View.VISIBLE);
                    String rewardTime = config.getInvite_reward_time() < 3600 ? config.getInvite_reward_time() / 60 + context.getString(R.string.r_minutes) : config.getInvite_reward_time() / 60 / 60 + context.getString(R.string.r_hour);
                    TextStyler styler = TextStyler.with(tvRewardTitle);
                    styler.append(context.getString(R.string.invite));
                    styler.textSize = DensityUtils.dp2px(13.0F);
                    styler.bold = false;
                    styler.color = Color.WHITE;
                    styler.append(holder.bean.getInvite_code());
                    styler.textSize = DensityUtils.dp2px(13.0F);
                    styler.bold = false;
                    styler.color = Color.WHITE;
                    styler.underline = true;
                    styler.append(context.getString(R.string.friends));
                    styler.textSize = DensityUtils.dp2px(13.0F);
                    styler.bold = false;
                    styler.color = Color.WHITE;
                    styler.appendImage(drawable);
                    styler.appendImage(drawable);
                    styler.append(rewardTime);
                    styler.textSize = DensityUtils.dp2px(13.0F);
                    styler.bold = false;
                    styler.color = Color.WHITE;
                    styler.underline = true;
                    styler.appendImage(drawable);
                    styler.appendImage(drawable);
                    styler.build();
                } else {
                    tvRewardTitle.setVisibility(View.GONE);
                }
            }
            // The limit-time line gets a top margin of 47 when the invite line is hidden and 6
            // when it is shown.
            LayoutUtils.setMarginTop(tvLimitTimeTitle, tvRewardTitle.getVisibility() == View.GONE ? 47.0F : 6.0F);
            // The following step runs on the main thread after a 1 ms timer, rather than
            // synchronously inside apply.
            ScheduledTask delayed = Observable.timer(1L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread());
            poster = new ChainedTask(delayed, new TaskRunner(26, holder, v), 1);
        }
        // Both branches feed the same tail: an ActionDispatcher, whose apply compresses a Bitmap
        // to JPEG on Threads.IO, with the result observed back on the main thread.
        ScheduledTask compressed = new ChainedTask(poster, new ActionDispatcher(1), 0)
                .observeOn(Schedulers.mainThread());
        TransformedTask transformed = new TransformedTask(compressed, new InstanceCreator(17), 1);
        // The ApiResult argument is only cast and never read, so the poster depends only on holder
        // and config. The chain ends in a ResultTask that carries an EndLoadingAction.
        return new ResultTask(0, transformed, new EndLoadingAction(0));
    }
}
