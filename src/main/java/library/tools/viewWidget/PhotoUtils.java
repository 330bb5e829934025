/*
 * Builds and starts the camera, gallery and crop intents, each under the caller's request code so
 * the result comes back to that activity. getPath turns a returned Uri into a file path in one of
 * three ways. Storage Access Framework document Uris are resolved by their provider authority.
 * Other content Uris are queried for their _data column through getDataColumn. File Uris give
 * their path directly.
 */
package library.tools.viewWidget;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Camera, gallery and crop requests for the avatar, and turning a picked image's Uri into a file
 * path.
 */
public class PhotoUtils {

    /** Asks the camera app to take a picture into imageUri. */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The read and write grants let the camera app reach imageUri when it is a content Uri
        // served by this app's provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With EXTRA_OUTPUT the full-size picture is written to imageUri, so the caller reads it
        // from there rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Asks the gallery for one image. */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type is accepted; other file types are not offered.
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Asks a crop app to cut orgUri to the given aspect and size and write it to desUri. */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android N a file Uri can't be handed to another app, so orgUri is a content Uri
        // there and the crop app needs read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // The cropped image is written to desUri instead of coming back as a Bitmap in the result
        // extras.
        intent.putExtra("return-data", false);
        // The format is passed as its name string, "JPEG".
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path behind a picked image's Uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        // Document Uris come from the system picker, and their document id encodes where the file
        // lives.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // An id such as "primary:DCIM/a.jpg" splits into the volume part and the relative path
            // "DCIM/a.jpg". Only the second part is used.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The volume part is ignored, so the path is always under the primary external
                // storage directory. An id with no colon gives just that directory plus "/".
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                long id;
                try {
                    // A downloads document id is expected to be numeric, and any other id makes
                    // getPath return null.
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                // The part before the colon picks the MediaStore table. For example, "image:35"
                // queries the Images table with _id=35. Any other prefix leaves contentUri null,
                // and getDataColumn then returns null.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri, such as one from a gallery app, is queried directly for its
            // _data column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Reached for a document Uri from an unknown provider and for any scheme other than
        // content or file.
        return null;
    }

    /**
     * Reads only the _data column and returns the first row's value. It returns null for a null
     * uri, a null cursor or an empty result. If the provider has no _data column,
     * getColumnIndexOrThrow's IllegalArgumentException propagates out of getPath.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return and
            // any exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
