/*
 * Builds system intents for taking photos, recording video, picking media and cropping, and turns
 * the chosen images into rotated, downsampled bitmaps, compressed JPEG files, Base64 text or
 * gallery entries. The camera methods first check the camera permission, then create an output
 * File under the external cache "Pictures" folder, wrap it in a FileProvider Uri and launch the
 * camera; the caller keeps the returned File and reads it once the result arrives. Picking goes
 * through the storage permission check and then ACTION_PICK, or through PickContract, which uses
 * the system photo picker on API 33 and later. Decoding always measures bounds first, then decodes
 * with a sample size, applies the EXIF rotation and writes a new file. Several paths share the
 * MainApplication.mainApplication context for the content resolver and cache directory.
 */
package com.base.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.base.library.application.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Declared abstract and holds only static methods and nested classes, so callers use it through
 * the class name.
 */
public abstract class PhotoUtil {

    /**
     * 启动拍照，结果通过launcher返回
     *
     * @param isSelfie 是否使用前置摄像头
     * @return 拍照输出文件，无相机权限时为null
     */
    public static File takePhotoWithLauncher(Activity activity, ActivityResultLauncher launcher, boolean isSelfie) {
        // A denied permission only starts an asynchronous request and returns false right away, so
        // the caller gets null and must call again after the user grants access.
        boolean permission = checkCameraPermission(activity);
        if (!permission) {
            return null;
        }
        // With isTemp false, only the path is chosen and nothing is created on disk; the camera
        // app writes the file.
        File file = createImageFile(false);

        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest whose paths cover the cache Pictures folder, or getUriForFile
        // throws IllegalArgumentException.
        Uri mOutPutFileUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity
                .getApplicationContext().getPackageName() + ".provider", file);

        try {
            Intent intent = createCameraIntent(isSelfie);
            // EXTRA_OUTPUT is passed in a Bundle, which has the same effect as putExtra, so the
            // camera writes the full image to the provider Uri.
            Bundle bundle = new Bundle();
            bundle.putParcelable(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
            intent.putExtras(bundle);
            // The result reaches the launcher's callback, and the image is read from the returned
            // File, not from the result intent.
            launcher.launch(intent);

        } catch (ActivityNotFoundException e) {
            // When no app handles the capture intent, a toast is shown, but the File is still
            // returned even though nothing will be written to it. Callers should check that it
            // exists and is not empty.
            Toast.makeText(activity, "拍照失败", Toast.LENGTH_LONG).show();
        }
        return file;
    }

    /**
     * 启动拍照，结果在onActivityResult中返回
     *
     * @param isSelfie 是否使用前置摄像头
     */
    public static File takePhoto(Activity activity, boolean isSelfie) {
        boolean permission = checkCameraPermission(activity);
        if (!permission) {
            return null;
        }
        File file = createImageFile(false);
        Uri mOutPutFileUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity
                .getApplicationContext().getPackageName() + ".provider", file);

        try {
            Intent intent = createCameraIntent(isSelfie);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
            // Request code 168 identifies the result in onActivityResult. Video capture without a
            // launcher uses the same code, so a caller that handles both must tell them apart
            // another way.
            activity.startActivityForResult(intent, 168);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "拍照失败", Toast.LENGTH_LONG).show();
        }
        return file;
    }

    /**
     * 拍视频
     */
    public static File captureVideo(Activity activity) {
        // A null launcher selects the startActivityForResult branch of captureVideoWithLauncher.
        return captureVideoWithLauncher(activity, null);
    }

    /**
     * 拍视频，launcher为null时通过onActivityResult返回
     */
    public static File captureVideoWithLauncher(Activity activity, ActivityResultLauncher launcher) {
        boolean permission = checkCameraPermission(activity);
        if (!permission) {
            return null;
        }
        // Gives a random name with an "mp4" extension in the cache Pictures folder; the file is
        // not created until the recorder writes it.
        File file = createFileInDir(false, null, "mp4", null);

        Uri mOutPutFileUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity
                .getApplicationContext().getPackageName() + ".provider", file);

        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
            intent.putExtra("camerasensortype", 2);
            // Grants the receiving app read access to the output Uri in addition to the
            // EXTRA_OUTPUT target.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 168 is shared with photo capture when no launcher is given.
            if (launcher == null) {
                activity.startActivityForResult(intent, 168);
            } else {
                launcher.launch(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "拍照失败", Toast.LENGTH_LONG).show();
        }
        return file;
    }

    public static Bitmap decodeUriToBitmap(Uri uri, int reqWidth, int reqHeight) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    MainApplication.mainApplication.getContentResolver().
                            openFileDescriptor(uri, "r");
            if (parcelFileDescriptor == null)
                return null;
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap bitmap = decodeSampledBitmap(fileDescriptor, null, reqWidth, reqHeight);
            parcelFileDescriptor.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns true only when CAMERA is already granted. Otherwise it starts an explained request
     * and returns false at once without waiting; the answer goes to onCameraPermissionResult.
     */
    public static boolean checkCameraPermission(Activity activity) {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper permissionHelper = new PermissionHelper(activity);
            permissionHelper.requestWithExplain(activity,
                    "相机权限说明\n拍摄图片，用于用户的头像或者用户反馈等功能图片上传",
                    new String[]{Manifest.permission.CAMERA})
                    .subscribe(r -> {
                        onCameraPermissionResult(r);
                    });
            return false;
        }
        return true;
    }

    /**
     * An empty hook, so the grant result has no effect here; the camera flow is not resumed
     * automatically after the user grants access.
     */
    public static void onCameraPermissionResult(Boolean r) {
    }


    /**
     * 从uri裁剪
     *
     * @param uri            待裁剪图片
     * @param mOutPutFileUri 裁剪结果保存位置
     * @param outputX        输出宽度，小于等于0时不限制
     * @param outputY        输出高度，小于等于0时不限制
     * @return 裁剪意图，出错时为null
     */
    public static Intent createCropIntent(Uri uri, Uri mOutPutFileUri,
                                          int outputX, int outputY) {
        // Builds an implicit crop intent; whether any installed app handles this action decides if
        // launching it works.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The read grant lets the crop app open the input Uri, and the write grant lets it
            // write the output Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(uri, "image/*");
            // 设置裁剪
            intent.putExtra("crop", true);
            // aspectX , aspectY :宽高的比例
            intent.putExtra("aspectX", 1);
            // aspectX and aspectY of 1 ask for a square crop.
            intent.putExtra("aspectY", 1);
            // outputX , outputY : 裁剪图片宽高
            if (outputX > 0 && outputY > 0) {
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
            }
            // Asks the crop app to scale the selection to the output size, scaling up small
            // selections too.
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);

            // 裁剪后是否返回数据，false : 不返回， true 返回
            intent.putExtra("return-data", false);
            // 裁剪后保存到本地路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
            // 裁剪后的图片格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (Exception e) {
            LogUtils.errorWithTag("PhotoUtil", "?\u00fc?:" + e.toString());
            // Any exception while building the intent yields null, so callers must check for it
            // before launching.
            return null;
        }
    }


    /**
     * @param version 0返回_data列的路径，其他值返回uri字符串
     */
    public static String getDataPath(Activity activity, Uri uri, int version) {
        // DATA holds the file system path column of the MediaStore row, and _ID holds its row id.
        String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID};
        // managedQuery ties the cursor to the activity's lifecycle, so the activity handles
        // closing it. If the query fails, the exception is caught in getPathFromIntent.
        Cursor cursor = activity.managedQuery(uri, filePathColumn, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException when the provider does not expose
        // the column.
        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int idIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);

        // Stays empty when the query returns no rows.
        String picturePath = "";
        if (cursor.moveToFirst()) {
            // Version 0 returns the DATA path, for example a path under external storage. Any
            // other value returns the input Uri as a string, not a file path.
            if (version == 0) {
                picturePath = cursor.getString(dataIndex);
            } else {
                long imageId = cursor.getLong(idIndex);
                Uri imageContentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                picturePath = uri.toString();
            }
        }
        return picturePath;
    }

    public static String getPathFromContentUri(Activity activity, Uri uri) {
        String fileName = "";
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.MediaColumns.DATA};
            ContentResolver contentResolver = activity.getContentResolver();
            Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            fileName = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            fileName = uri.getPath();
        }
        return fileName;
    }

    /**
     * 从返回的意图中获取图片路径
     */
    public static String getPathFromIntent(Activity activity, Intent intent) {
        // Returns null for a null intent, and also, through the catch below, for any failure
        // during resolution.
        if (intent == null)
            return null;
        try {
            Uri data = intent.getData();
            // Some pickers return the Uri in the action string instead of the data field, so that
            // string is parsed as a Uri.
            if (data == null) {
                String action = intent.getAction();
                if (action == null) {
                    return null;
                }
                data = Uri.parse(action);
            }
            // On API 29 and later, version 1 makes getDataPath return the Uri string instead of a
            // DATA path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return getDataPath(activity, data, 1);
            }
            // On MIUI before API 29, the scheme-based lookup is used instead of the managed query.
            if (MiuiUtils.isMiui()) {
                return getPathFromContentUri(activity, data);
            }
            return getDataPath(activity, data, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从返回的意图中获取Uri
     */
    public static Uri getUriFromIntent(Intent intent) {
        // Uses the same data-then-action fallback as getPathFromIntent but returns the Uri itself,
        // and catches nothing.
        if (intent == null)
            return null;
        Uri data = intent.getData();
        if (data == null) {
            String action = intent.getAction();
            if (action == null) {
                return null;
            }
            data = Uri.parse(action);
        }
        return data;
    }

    /**
     * Both the camera output files and the compressed files go to the external cache "Pictures"
     * folder of the application context.
     */
    public static File getPicturesCacheDir() {
        return new File(MainApplication.mainApplication.getExternalCacheDir().getPath() + "/Pictures/");
    }


    /**
     * 相册选择意图
     *
     * @param type 0图片，1视频，2图片和视频
     */
    public static Intent createPickIntent(int type) {
        String fileMime = "image/*";
        switch (type) {
            case 0://image
                fileMime = "image/*";
                break;
            case 1://video
                fileMime = "video/*";
                break;
            case 2://image and video
                fileMime = "*/*";
                break;
        }
        // ACTION_PICK on the external Files collection lets the picker show both images and
        // videos, filtered by the MIME type.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Files.getContentUri("external"), fileMime);
        if (type == 2) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }

        return intent;
    }

    public static boolean checkStoragePermission(Activity activity) {
        // Splits by API level into three cases: 33 only, 34 and above, and below 33. Each case
        // decides both which permissions to check and which ones to request.
        int SDK_INT = Build.VERSION.SDK_INT;
        int cameraPermissionCheck;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // On API 33, both READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES must be granted. Either
        // missing counts as denied.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU && SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
            boolean oldCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean imageCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            // -1 and 0 match the platform values of PERMISSION_DENIED and PERMISSION_GRANTED, so
            // the shared check below works for every branch. Either permission missing counts as
            // denied.
            cameraPermissionCheck = !(oldCheck && imageCheck) ? -1 : 0;
        } else if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {//android14
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
            boolean oldCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean imageCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED;
            boolean sectionCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    == PackageManager.PERMISSION_GRANTED;
            cameraPermissionCheck = !(oldCheck && imageCheck && sectionCheck) ? -1 : 0;
        } else {
            // Below API 33, the raw result for READ_EXTERNAL_STORAGE is used directly.
            cameraPermissionCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper permissionHelper = new PermissionHelper(activity);
            // Copied to a new local variable because permissions is reassigned above, and a lambda
            // or argument chain that captures it needs an effectively final variable.
            String[] finalPermissions = permissions;
            permissionHelper.requestWithExplain(activity,
                            "存储权限说明\n获取用户相册图片，用于用户的头像或者用户反馈等功能图片上传",
                            finalPermissions)
                    .subscribe(r -> {
                        onStoragePermissionResult(r);
                    });
            // Returns false without waiting for the user; the pick is not resumed when the grant
            // arrives later.
            return false;
        }
        return true;
    }

    /**
     * An empty hook, so a grant from the dialog does not start a pick by itself.
     */
    public static void onStoragePermissionResult(Boolean r) {

    }

    /**
     * 摄像头意图
     *
     * @param isSelfie 是否使用前置摄像头
     */
    public static Intent createCameraIntent(boolean isSelfie) {
        // Without isSelfie, no facing extra is added and the camera app uses its default camera.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动系统的拍照功能
        if (isSelfie) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        // Grants read access on the Uri the caller later adds as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Reads the rotation from a descriptor; below API 24 this always yields 0.
     */
    public static int getExifRotationFromDescriptor(FileDescriptor fd) {
        return getExifRotation(null, fd);
    }

    public static int getExifRotationFromPath(String filePath) {
        return getExifRotation(filePath, null);
    }

    /**
     * A non-null path takes priority over the descriptor. If both are null, or the descriptor is
     * given below API 24, no EXIF is read and the result is 0.
     */
    public static int getExifRotation(String filePath, FileDescriptor fd) {
        int degree = 0;
        try {
            ExifInterface exifInterface = null;
            if (filePath != null) {
                exifInterface = new ExifInterface(filePath);
            } else if (fd != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    exifInterface = ExifUtils.readExif(fd);
                }
            }
            if (exifInterface == null) {
                return 0;
            }
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped. Normal, undefined and flipped or
            // transposed orientations all give 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns null for a null bitmap, which lets decode failures pass through the pipelines as
     * null.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        if (bitmap == null) {
            return null;
        }
        // Rotates the whole bitmap with filtering. For 90 or 270 degrees the width and height
        // swap, for example 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // Passes a null display name, so the default timestamped PNG name is used; returns true
        // when a MediaStore row was created and written.
        Uri value = insertBitmapToGallery(context, null, bitmap);
        //添加到相册
        return value != null;
    }

    /**
     * A null displayName becomes image_<millis>.png. On Android 10 and later the file lands in
     * DCIM/Camera through RELATIVE_PATH.
     */
    public static Uri insertBitmapToGallery(Context context, String displayName, Bitmap bitmap) {
        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        // Resolves through the caller's context, not the application-wide one used elsewhere in
        // the class.
        ContentResolver resolver = context.getContentResolver();
        //设置文件名
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName == null ? "image_" + System.currentTimeMillis() + ".png" : displayName);
        //设置文件类型
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        //RELATIVE_PATH是相对路径不是绝对路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from API 29, so older versions leave the folder choice to
            // MediaStore.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        }

        //EXTERNAL_CONTENT_URI代表外部存储器
        Uri localUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        // A null result means MediaStore refused the insert, and nothing is written.
        if (localUri == null) {
            return null;
        }

        //设置文件操作流，用于将图片信息写入文件
        try (OutputStream fos = resolver.openOutputStream(localUri)) {
            if (fos == null) {
                return null;
            }
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return localUri;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes to roughly 300x300, applies the EXIF rotation, compresses to JPEG at quality 80 and
     * returns Base64.DEFAULT text, which contains line breaks. The activity argument is not read.
     */
    public static String encodeFileToBase64(File file, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize needs those sizes.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, 300, 300);
        options.inJustDecodeBounds = false;
        Bitmap getImg = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int exifRotation = getExifRotationFromPath(file.getAbsolutePath());
        Bitmap bitmap = rotateBitmap(exifRotation, getImg);
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // When decoding fails, bitmap is null and this line throws. The catch of Exception
            // then makes the method return null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();
            // ByteArrayOutputStream keeps its bytes after close, so toByteArray still returns the
            // whole JPEG.
            String encode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            bitmap.recycle();
            return encode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建文件
     *
     * @param isTemp 为true时文件不存在则立即创建
     */
    public static synchronized File createImageFile(boolean isTemp) {
        // Uses the cache Pictures folder, a random name and the "jpg" extension.
        return createImageFileNamed(isTemp, null);
    }

    /**
     * 创建文件
     *
     * @param isTemp 为true时文件不存在则立即创建
     * @param cacheDir 文件夹
     * @param extName 文件扩展
     * @param filename 指定文件名
     */
    public static synchronized File createFileInDir(boolean isTemp, File cacheDir, String extName, String filename) {
        // A null folder selects the external cache Pictures folder.
        if (cacheDir == null) {
            cacheDir = getPicturesCacheDir();
        }
        if (!cacheDir.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked.
            cacheDir.mkdirs();
        }
        // A given filename is used exactly as passed, with no extension added, so extName only
        // affects generated names.
        String imageFileName = filename;
        if (extName == null) {
            extName = "jpg";
        }
        if (imageFileName == null) {
            // The generated name combines the current millis, a fixed word and a random value from
            // 0 to 99999998, passed through codec.StringEncoder.encode, then the extension.
            Random random = new Random();
            String fileStr = new Date().getTime() + "sampleapp" + random.nextInt(99999999);
            imageFileName = codec.StringEncoder.encode(fileStr) + "." + extName;
        }
        File imageFile = new File(cacheDir, imageFileName);
        // With isTemp true, an empty file is created when none exists. With false, only the File
        // object is returned.
        if (!imageFile.exists() && isTemp) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageFile;
    }

    /**
     * 创建文件
     *
     * @param isTemp 为true时文件不存在则立即创建
     * @param filename 指定文件名
     */
    public static synchronized File createImageFileNamed(boolean isTemp, String filename) {
        return createFileInDir(isTemp, null, null, filename);
    }

    /**
     * 将base64字符转换为bitmap
     */
    public static Bitmap decodeBase64ToBitmap(String picBase64) {
        try {
            byte[] bitmapArray;
            // Malformed Base64 throws IllegalArgumentException, which is caught and gives null.
            // Bytes that are not an image make decodeByteArray return null.
            bitmapArray = Base64.decode(picBase64, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存bitmap到本地缓存目录
     *
     * @return 保存的文件路径，失败时为null
     */
    public static String saveBitmapToCache(Context ctx, Bitmap image, Bitmap.CompressFormat format) {
        // Uses the "cacheImage" folder under the external cache, created with mkdir, which makes
        // only the last folder level.
        String savePath = ctx.getExternalCacheDir().getPath() + "/cacheImage/";
        File filePic;
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Only PNG and WEBP get their own suffix; every other format, JPEG included, is saved as
        // ".jpg".
        String suffix = ".jpg";
        if (format == Bitmap.CompressFormat.PNG) {
            suffix = ".png";
        } else if (format == Bitmap.CompressFormat.WEBP) {
            suffix = ".webp";
        } else {
            suffix = ".jpg";
        }
        // The name is only the current millis plus the suffix, so two saves in the same
        // millisecond with the same format map to one file, and the later write replaces the
        // earlier.
        String filename = System.currentTimeMillis() + suffix;
        filePic = new File(file, filename);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            boolean result = image.compress(format, 100, fos);
            fos.flush();
            fos.close();
            // compress returning false gives null even though a file may have been created.
            if (result) {
                return filePic.getPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects options filled by a bounds-only decode. If that decode failed, the sizes are -1, the
     * check below is skipped, and the result is 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqW, int reqH) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        System.out.println("宽度" + height);
        System.out.println("高度" + width);
        int inSampleSize = 1;

        // Downsampling happens only when a side is over the request. For example, a 4000x3000
        // image with a 1000x1000 request gives widthRatio 4 and heightRatio 3. The smaller value,
        // 3, is chosen so neither side drops far below the request, and the decoder then rounds it
        // down to the power of two 2.
        if (height > reqH || width > reqW) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqH);
            final int widthRatio = Math.round((float) width / (float) reqW);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static File compressUriToFile(Uri uri) {
        // Defaults to JPEG quality 80, about 1000x1000, and a generated name in the cache Pictures
        // folder.
        return compressUriToFileFull(uri, null, 80, 1000, 1000);
    }

    public static File compressUriToFileWithSize(Uri uri, int inQualityNumber, int inWidth, int inHeight) {
        return compressUriToFileFull(uri, null, inQualityNumber, inWidth, inHeight);
    }

    /**
     * Opens the Uri through the application resolver, decodes it twice (bounds, then sampled),
     * applies the EXIF rotation from the same descriptor and writes a JPEG. It returns null on
     * decode failure or I/O errors.
     */
    public static File compressUriToFileFull(Uri uri, String filename, int inQualityNumber, int inWidth, int inHeight) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = MainApplication.mainApplication.getContentResolver().
                    openFileDescriptor(uri, "r");
            FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            // inWidth and inHeight are targets for sampling only; the output is not resized
            // exactly to them.
            options.inSampleSize = calculateInSampleSize(options, inWidth, inHeight);
            options.inJustDecodeBounds = false;

            Bitmap getImg = BitmapFactory.decodeFileDescriptor(fd, null, options);

            int exifRotation = getExifRotationFromDescriptor(fd);
            Bitmap bitmap = rotateBitmap(exifRotation, getImg);
            // A null bitmap means decoding failed, and no output file is created.
            if (bitmap == null) {
                return null;
            }
            File file = createImageFileNamed(false, filename);
            FileOutputStream fos = new FileOutputStream(file.getAbsolutePath());
            // inQualityNumber is the JPEG quality passed to compress, from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, inQualityNumber, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled after writing, so it must not be used once the file exists.
            bitmap.recycle();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same defaults as compressUriToFile, but it reads from a file path.
     */
    public static File compressFileToFile(File file) {
        return compressFileFull(file, null, 80, 1000, 1000);
    }

    public static File compressFileWithSize(File file, int inQualityNumber, int inWidth, int inHeight) {
        return compressFileFull(file, null, inQualityNumber, inWidth, inHeight);
    }

    /**
     * The given filename is used as is, so it needs its own extension.
     */
    public static File compressFileNamed(File file, String filename) {
        return compressFileFull(file, filename, 80, 1000, 1000);
    }

    /**
     * Same pipeline as compressUriToFileFull but reads by path, and the rotation comes from the
     * path's EXIF. An undecodable file makes image null, and the catch of Exception returns null.
     */
    public static File compressFileFull(File file, String filename, int inQualityNumber, int inWidth, int inHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, inWidth, inHeight);
        options.inJustDecodeBounds = false;
        Bitmap getImg = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int exifRotation = getExifRotationFromPath(file.getAbsolutePath());
        Bitmap image = rotateBitmap(exifRotation, getImg);
        // The output goes to the cache Pictures folder, not next to the input, so the input file
        // is left unchanged.
        File newfileFile = createImageFileNamed(false, filename);

        try {
            FileOutputStream fos = new FileOutputStream(newfileFile.getAbsolutePath());
            image.compress(Bitmap.CompressFormat.JPEG, inQualityNumber, fos);
            fos.flush();
            fos.close();
            image.recycle();
            return newfileFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注册媒体选择，结果为Uri列表
     */
    public static ActivityResultLauncher registerPickLauncher(ComponentActivity activity, ActivityResultCallback<List<Uri>> callback) {
        // Launchers from these methods take a PickRequest as input, as in pickVisualMedia, and
        // return a list of Uris. Registration must happen before the activity is started.
        return activity.registerForActivityResult(new PickContract(), callback);
    }

    /**
     * 在Fragment中注册媒体选择，结果为Uri列表
     */
    public static ActivityResultLauncher registerPickLauncherForFragment(Fragment fragment, ActivityResultCallback callback) {

        // The callback is untyped here but receives a List of Uris, or null when nothing was
        // picked.
        return fragment.registerForActivityResult(new PickContract(), callback);

    }

    /**
     * Uses the descriptor when one is given; filePath is read only when fd is null. The result is
     * downsampled toward reqW by reqH and rotated by EXIF.
     */
    public static Bitmap decodeSampledBitmap(FileDescriptor fd, String filePath, int reqW, int reqH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (fd != null) {
            BitmapFactory.decodeFileDescriptor(fd, null, options);
        } else {
            BitmapFactory.decodeFile(filePath, options);
        }
        options.inSampleSize = calculateInSampleSize(options, reqW, reqH);
        options.inJustDecodeBounds = false;
        Bitmap getImg = null;
        if (fd != null) {
            getImg = BitmapFactory.decodeFileDescriptor(fd, null, options);
        } else {
            getImg = BitmapFactory.decodeFile(filePath, options);
        }

        int exifRotation = 0;
        if (fd != null) {
            exifRotation = getExifRotationFromDescriptor(fd);
        } else {
            exifRotation = getExifRotationFromPath(filePath);
        }
        return rotateBitmap(exifRotation, getImg);
    }

    /**
     * 裁剪图片，结果写入公共图片目录
     *
     * @return 裁剪结果的Uri
     */
    public static Uri cropImage(Activity mActivity, Uri uri, ActivityResultLauncher launcher) {
        try {
            // The Uri's path is wrapped as a File through the FileProvider, so it must point to a
            // file under a declared provider path. Otherwise getUriForFile throws
            // IllegalArgumentException, which is not caught here.
            Uri intentInputUri = FileProvider.getUriForFile(mActivity.getApplicationContext(), mActivity.getApplicationContext().getPackageName() + ".provider", new File(uri.getPath()));

            // Generates a name in the public Pictures folder; the file itself is left to the crop
            // app.
            File cropFileName = createFileInDir(false, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), null, null);
            ContentValues values = new ContentValues();
            // Setting DATA gives the new MediaStore row that exact path, so the crop output lands
            // at the generated file.
            values.put(MediaStore.Images.Media.DATA, cropFileName.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, cropFileName.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            Uri outputUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // Asks for a 400x400 square crop written to the new MediaStore row.
            Intent intent = createCropIntent(intentInputUri, outputUri, 400, 400);
            launcher.launch(intent);
            // The caller reads the cropped image from this Uri once the launcher's callback
            // reports completion.
            return outputUri;
        } catch (
                ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 选择图片
     */
    public static void pickImage(Activity activity) {
        // Returns silently without permission; the caller must call again after a grant.
        boolean result = checkStoragePermission(activity);
        if (!result) {
            return;
        }
        try {
            // Request code 169 identifies the pick in onActivityResult.
            activity.startActivityForResult(createPickIntent(0), 169);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片
     *
     * @param launcher RegisterForActivityResult
     */
    public static void pickImageWithLauncher(Activity activity, ActivityResultLauncher launcher) {
        pickMediaWithLauncher(activity, launcher, 0);
    }

    /**
     * 选择影音
     *
     * @param type     0图片，1视频，2全部
     */
    public static void pickMediaWithLauncher(Activity activity, ActivityResultLauncher launcher, int type) {
        boolean result = checkStoragePermission(activity);
        if (!result) {
            return;
        }
        try {
            // The launcher here is given an Intent, so it must come from a contract that takes
            // Intents, not from PickContract.
            launcher.launch(createPickIntent(type));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片
     *
     * @param maxCount 最多选择数量
     */
    public static void pickVisualImages(ActivityResultLauncher launcher, int maxCount) {
        // Images only, with up to maxCount selected.
        pickVisualMedia(launcher, maxCount, ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
    }

    /**
     * 本地多媒体
     *
     * @param maxCount 最多选择数量
     */
    public static void pickVisualMedia(ActivityResultLauncher launcher,
                                       int maxCount,
                                       ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        // The launcher must be registered with PickContract, since it is given a PickRequest.
        launcher.launch(new PickRequest(maxCount, mediaType));
    }

    /**
     * 本地多媒体，单选
     */
    public static void pickSingleVisualMedia(ActivityResultLauncher launcher,
                                             ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        // A maxCount of 1 makes PickContract use the single-select picker and wrap its Uri in a
        // list.
        pickVisualMedia(launcher, 1, mediaType);
    }

    /**
     * Holds the pick settings for PickContract. A maxCount of 1 selects single-select; on API 33
     * and later, any other value goes to PickMultipleVisualMedia, which requires more than 1.
     */
    public static class PickRequest {
        public final int maxCount;
        public final ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;

        public PickRequest(int maxCount, ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
            this.maxCount = maxCount;
            this.mediaType = mediaType;
        }

    }

    /**
     * Stores the last request in createIntent so that parseResult can choose the matching parser.
     * One instance is created per registration.
     */
    public static class PickContract extends ActivityResultContract<PickRequest, List<Uri>> {
        /**
         * Set in createIntent and read in parseResult. When it is unset, parseResult reads every
         * returned Uri from the intent.
         */
        public PickRequest request;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, PickRequest pickRequest) {
            // Saved here because parseResult gets no input and must know whether single or
            // multiple select was used.
            request = pickRequest;
            // On API 33 and later, the system photo picker is used through the androidx contracts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PickVisualMediaRequest mediaRequest = new PickVisualMediaRequest.Builder().setMediaType(pickRequest.mediaType).build();
                if (pickRequest.maxCount == 1) {//单选
                    ActivityResultContracts.PickVisualMedia pickContract = new ActivityResultContracts.PickVisualMedia();
                    pickContract.createIntent(context, mediaRequest);
                    return pickContract.createIntent(context, mediaRequest);
                } else {//多选
                    ActivityResultContract<PickVisualMediaRequest, List<Uri>> pickContract = new ActivityResultContracts.PickMultipleVisualMedia(pickRequest.maxCount);
                    Intent intent = pickContract.createIntent(context, mediaRequest);
                    // The multi-select extras are also set directly on the intent, with maxCount
                    // as the limit.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", pickRequest.maxCount);
                    return intent;
                }
            }
            // Below API 33, the request maps to ACTION_PICK: VideoOnly gives 1, ImageAndVideo
            // gives 2, and every other type gives 0. maxCount is not passed on, so one item comes
            // back.
            int mediaType = 0;
            if (pickRequest.mediaType == ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE) {
                mediaType = 1;
            } else if (pickRequest.mediaType == ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE) {
                mediaType = 2;
            }
            return createPickIntent(mediaType);
        }

        @Override
        public List<Uri> parseResult(int resultCode, @Nullable Intent intent) {
            // Below API 33, the result is read as one Uri from the data or action field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // With no stored request, GetMultipleContents collects both the data Uri and any
                // clip data Uris, and gives an empty list when not OK or with no intent.
                if (request == null) {
                    return new ActivityResultContracts.GetMultipleContents().parseResult(resultCode, intent);
                }
                if (request.maxCount == 1) {//单选
                    ActivityResultContracts.PickVisualMedia pickContract = new ActivityResultContracts.PickVisualMedia();
                    // A canceled single pick gives a null Uri, so this branch returns null, while
                    // the multi-select parser returns an empty list. The callback must handle
                    // both.
                    Uri uri = pickContract.parseResult(resultCode, intent);
                    if (uri != null) {
                        List<Uri> list = new ArrayList<>();
                        list.add(uri);
                        return list;
                    }
                    return null;
                } else {//多选
                    ActivityResultContract<PickVisualMediaRequest, List<Uri>> pickContract = new ActivityResultContracts.PickMultipleVisualMedia(request.maxCount);
                    return pickContract.parseResult(resultCode, intent);
                }
            }
            // The result code is not checked; a canceled pick with a null intent gives null.
            Uri uri = getUriFromIntent(intent);
            if (uri != null) {
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                return list;
            }
            return null;
        }
    }

    /**
     * Uses the default camera, and the result arrives in onActivityResult under request code 168.
     */
    public static File takePhotoSimple(Activity activity) {
        return takePhoto(activity, false);
    }
}
