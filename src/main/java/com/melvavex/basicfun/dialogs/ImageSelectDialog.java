/*
 * Image picking helper with no Android lifecycle of its own. show needs the host Activity, and the
 * same instance must receive the result through onActivityResult, because cameraUri and the
 * settings live in its fields. Its two request codes separate its results from the host's own
 * requests. Each picked Uri goes through toLocalFile and then, optionally, tailor and compress;
 * all of them write into an image_select folder in the cache, and decode bounds the bitmap size
 * for both later steps.
 */
package com.melvavex.basicfun.dialogs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvavex.basicfun.beans.SelectImageProperties;
import com.melvavex.core.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择(拍照/从相册选择)
 * show opens a panel at the bottom of the screen; the picture is taken or picked by the system's
 * camera or gallery, whose result the host forwards to onActivityResult. The picked images are
 * copied to local files (cropped to a centred square when tailoring, re-compressed when larger
 * than the maximum file size) and handed to onSelectCompleted, which subclasses override.
 * Results of other requests are ignored.
 */
public class ImageSelectDialog {
    /**
     * The host must not use these request codes for its own startActivityForResult calls, or its
     * results would be taken as image picks.
     */
    private static final int ALBUM_REQUEST_CODE = 10901;
    private static final int CAMERA_REQUEST_CODE = 10902;

    /**
     * In KB; 0 means no limit.
     */
    private int maxFileSize = 0;
    /**
     * A value of 0 or below removes the cap in onActivityResult; a value above 1 also asks the
     * gallery to allow several picks.
     */
    private int maxSelectNumber = 1;
    private boolean showTakingPictures = true;
    private boolean tailoring = false;
    /**
     * Only one panel exists at a time, and dismiss sets this back to null.
     */
    private PopupWindow popupWindow = null;
    /**
     * Where the camera writes the picture it takes.
     */
    private Uri cameraUri = null;

    public ImageSelectDialog() {

    }

    /**
     * 最大文件大小(KB)
     */
    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    /**
     * 同时选择的图片个数
     */
    public void setMaxSelectNumber(int maxSelectNumber) {
        this.maxSelectNumber = maxSelectNumber;
    }

    /**
     * 是否显示拍照
     */
    public void setShowTakingPictures(boolean showTakingPictures) {
        this.showTakingPictures = showTakingPictures;
    }

    /**
     * 是否裁剪(居中裁剪为正方形)
     */
    public void setTailoring(boolean tailoring) {
        this.tailoring = tailoring;
    }

    /**
     * 显示选择面板
     * @param activity  receives the camera or gallery result; it must pass it to onActivityResult
     * @param view      any view of the activity's window
     */
    public void show(final Activity activity, View view) {
        try {
            // Closes any panel left open by an earlier call, so two panels never stack.
            dismiss();
            LinearLayout contentLl = new LinearLayout(activity);
            contentLl.setOrientation(LinearLayout.VERTICAL);
            contentLl.setBackgroundColor(Color.WHITE);
            // With showTakingPictures false, the panel has only the album and cancel rows.
            if (showTakingPictures) {
                addItem(contentLl, "拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row closes the panel before launching, so the popup is already gone
                        // when the other screen returns.
                        dismiss();
                        takePicture(activity);
                    }
                });
            }
            addItem(contentLl, "从相册选择", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    pickFromAlbum(activity);
                }
            });
            addItem(contentLl, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The last argument makes the popup focusable, so the back key and touches outside
            // close it instead of reaching the activity.
            popupWindow = new PopupWindow(contentLl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
            // The view only supplies the window; the panel always spans the full width at the
            // bottom of the screen.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception ex) {
            Logger.L.error("show image select panel error:", ex);
        }
    }

    private void addItem(LinearLayout contentLl, String text, View.OnClickListener listener) {
        TextView itemTv = new TextView(contentLl.getContext());
        itemTv.setText(text);
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        itemTv.setTextColor(Color.DKGRAY);
        itemTv.setGravity(Gravity.CENTER);
        // 48 dp converted to pixels for the current density, for example 144 px at a density of
        // 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, contentLl.getResources().getDisplayMetrics());
        itemTv.setOnClickListener(listener);
        contentLl.addView(itemTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the popup was already hidden, so a later dismiss does nothing.
        popupWindow = null;
    }

    private void pickFromAlbum(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is only a request to the picker app; onActivityResult enforces
            // the count again.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNumber > 1);
            activity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
        } catch (Exception ex) {
            Logger.L.error("open album error:", ex);
        }
    }

    /**
     * The camera writes into a new MediaStore entry, so no file Uri leaves the app.
     */
    private void takePicture(Activity activity) {
        try {
            ContentValues values = new ContentValues();
            // The current time in milliseconds keeps display names distinct between shots.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert can return null; in that case the result is later ignored, because
            // onActivityResult adds nothing when cameraUri is null.
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception ex) {
            Logger.L.error("open camera error:", ex);
        }
    }

    /**
     * 处理拍照或相册返回的结果(宿主页面的onActivityResult中调用)
     * Only this dialog's own requests are handled, and only when they succeeded.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Returns before touching cameraUri, so unrelated results for the host never clear a
        // pending capture.
        if (requestCode != ALBUM_REQUEST_CODE && requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        try {
            List<Uri> uris = new ArrayList<Uri>();
            if (requestCode == CAMERA_REQUEST_CODE) {
                // A cancelled or failed capture deletes the MediaStore row created by takePicture,
                // so no empty entry is left behind.
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    uris.add(cameraUri);
                } else if (cameraUri != null) {
                    activity.getContentResolver().delete(cameraUri, null, null);
                }
                // Reset after every camera result, so a stale Uri is never reused by the next
                // result.
                cameraUri = null;
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                // Multiple picks arrive in ClipData, while a single pick may only set getData, so
                // both are checked.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            // When nothing was picked or the pick was cancelled, onSelectCompleted is not called
            // at all, rather than being called with an empty list.
            if (uris.isEmpty()) {
                return;
            }

            List<SelectImageProperties> selectImageProperties = new ArrayList<SelectImageProperties>();
            for (Uri uri : uris) {
                // Uris beyond the cap are dropped in the order the picker returned them; for
                // example, five picks with a limit of 3 keep the first three.
                if (maxSelectNumber > 0 && selectImageProperties.size() >= maxSelectNumber) {
                    break;
                }
                File file = toLocalFile(activity, uri);
                // Cropping comes before the size check, so the limit is tested on the cropped
                // file.
                if (tailoring) {
                    file = tailor(activity, file);
                }
                // The 1024L makes the product a long; for example, maxFileSize 500 gives a limit
                // of 512000 bytes. Files already within the limit keep their original bytes.
                if (maxFileSize > 0 && file.length() > maxFileSize * 1024L) {
                    file = compress(activity, file);
                }
                SelectImageProperties properties = new SelectImageProperties();
                properties.setImagePath(file.getAbsolutePath());
                properties.setImageFileName(file.getName());
                selectImageProperties.add(properties);
            }
            // Runs synchronously inside onActivityResult once every file is written; an exception
            // on any one image abandons the whole batch and is only logged.
            onSelectCompleted(selectImageProperties, null);
        } catch (Exception ex) {
            Logger.L.error("image select result error:", ex);
        }
    }

    /**
     * A readable file behind the Uri is used as it is; otherwise the content is copied into the
     * app's cache.
     */
    private File toLocalFile(Activity activity, Uri uri) throws Exception {
        // A file Uri already names a path, so nothing is queried or copied.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String fileName = null;
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Some providers expose a real path in the DATA column; it is used only when that
                // file can be read, and otherwise the content is copied.
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                        return new File(path);
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    fileName = cursor.getString(nameIndex);
                    if (fileName != null) {
                        // Only the last path segment is kept, so a display name containing
                        // separators cannot place the copy outside the work folder.
                        fileName = new File(fileName).getName();
                    }
                }
            }
        } finally {
            // Closed in finally, which also covers the early return with the DATA path.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        // A copy with the same display name as an earlier one overwrites it in the work folder.
        File file = new File(getWorkDir(activity), fileName);
        InputStream in = activity.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private File tailor(Activity activity, File file) throws Exception {
        // A file that cannot be decoded as an image is returned uncropped.
        Bitmap bitmap = decode(file);
        if (bitmap == null) {
            return file;
        }
        // Centre crop: for example, a 2000x1500 bitmap gives side 1500, an x offset of
        // (2000-1500)/2 = 250 and a y offset of 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // Always written as JPEG at quality 90 under a crop_ name, whatever the source format.
        File out = new File(getWorkDir(activity), "crop_" + baseName(file) + ".jpg");
        write(square, 90, out);
        return out;
    }

    /**
     * Lowers the JPEG quality, then the size, until the file fits maxFileSize.
     */
    private File compress(Activity activity, File file) throws Exception {
        Bitmap bitmap = decode(file);
        if (bitmap == null) {
            return file;
        }
        // Example: maxFileSize 200 gives a limit of 204800 bytes.
        long limit = maxFileSize * 1024L;
        byte[] bytes = null;
        // Each round tries qualities 90 down to 30 in steps of 10, seven encodings, and stops at
        // the first that fits. If none fits, the bitmap is scaled to three quarters for the next
        // round, up to six rounds.
        for (int round = 0; round < 6; round++) {
            for (int quality = 90; quality >= 30; quality -= 10) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                bytes = stream.toByteArray();
                if (bytes.length <= limit) {
                    break;
                }
            }
            // bytes holds the last encoding tried, so it is never null here. Scaling stops once a
            // side is under 2 pixels, because three quarters of 1 would be 0.
            if (bytes.length <= limit || bitmap.getWidth() < 2 || bitmap.getHeight() < 2) {
                break;
            }
            // Example: 2000x1500 becomes 1500x1125, then 1125x843 with integer division.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
        }
        // If no encoding fit within six rounds, the last one tried, at quality 30, is still
        // written.
        File out = new File(getWorkDir(activity), "compress_" + baseName(file) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            stream.write(bytes);
        } finally {
            stream.close();
        }
        return out;
    }

    /**
     * Decodes at most about 2048 pixels on the longer side.
     */
    private Bitmap decode(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        InputStream in = new FileInputStream(file);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits within 2048. For example, 4000x3000
        // needs sampleSize 2 (4000/2 = 2000), while a width of 5000 needs 4 (5000/2 = 2500, 5000/4
        // = 1250).
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 2048) {
            sampleSize *= 2;
        }
        // New options turn inJustDecodeBounds off for the real decode, and a new stream is opened
        // because the first one was consumed.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = new FileInputStream(file);
        try {
            // Returns null for a file that is not a decodable image, and tailor and compress then
            // leave the file as it is.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private void write(Bitmap bitmap, int quality, File out) throws Exception {
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            stream.close();
        }
    }

    private String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that start with a dot whole: a.b.jpg gives a.b, while .jpg stays
        // .jpg.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private File getWorkDir(Activity activity) {
        File dir = new File(activity.getCacheDir(), "image_select");
        // Created on each call, because the system may clear the cache folder at any time.
        dir.mkdirs();
        return dir;
    }

    /**
     * 选择完成回调
     * @param selectImageProperties  选中的图片(本地路径和文件名)
     * @param extra                  附加数据(此处为null)
     */
    protected void onSelectCompleted(List<SelectImageProperties> selectImageProperties, Object extra) {

    }
}
