// Stand-in for the support library's FileProvider: content: URIs for files under the app's
// external files folder, and the provider that serves those files to other apps.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    private String authority;

    /** The mapping between files and URIs for authority, rooted at the external files folder. */
    public static SimplePathStrategy getPathStrategy(Context context, String authority) {
        // A fixed root, unlike the library, which reads its roots from the provider's XML
        // meta-data.
        return new SimplePathStrategy(authority, context.getExternalFilesDir(null));
    }

    /** content://authority/<path relative to the root, encoded>, both ways. */
    public static final class SimplePathStrategy {
        private final String authority;
        private final File root;

        SimplePathStrategy(String authority, File root) {
            this.authority = authority;
            this.root = root;
        }

        /** The content: Uri naming file, a file inside the root. */
        public Uri getUriForFile(File file) {
            // No root-name segment and no inside-root check; the library throws
            // IllegalArgumentException for files outside its roots.
            String relative = file.getAbsolutePath().substring(root.getPath().length() + 1);
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath("/" + Uri.encode(relative, "/")).build();
        }

        /** The file a Uri made by getUriForFile() names. */
        public File getFileForUri(Uri uri) {
            return new File(root, uri.getPath());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        authority = info.authority;
    }

    private SimplePathStrategy paths() {
        return getPathStrategy(getContext(), authority);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = paths().getFileForUri(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        File file = paths().getFileForUri(uri);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Null here; the library returns a cursor with display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws here; the library deletes the file and returns 1 or 0.
        throw new UnsupportedOperationException("No external deletes");
    }
}
