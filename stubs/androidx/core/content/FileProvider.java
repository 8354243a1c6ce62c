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
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private String authority;

    /** The mapping between files and URIs for authority, rooted at the external files folder. */
    public static FilePaths a(Context context, String authority) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            throw new IllegalArgumentException("No external files folder");
        }
        return new FilePaths(authority, root);
    }

    /** content://authority/<path relative to the root, encoded>, both ways. */
    public static final class FilePaths {
        private final String authority;
        private final File root;

        FilePaths(String authority, File root) {
            this.authority = authority;
            try {
                this.root = root.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve root " + root, e);
            }
        }

        /** The content: Uri naming file; file must be inside the root. */
        public Uri b(File file) {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            String rootPath = root.getPath();
            String relative;
            if (path.equals(rootPath)) {
                relative = "";
            } else if (path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/")) {
                relative = path.substring(rootPath.endsWith("/") ? rootPath.length()
                        : rootPath.length() + 1);
            } else {
                throw new IllegalArgumentException(
                        "Failed to find configured root that contains " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath("/" + Uri.encode(relative, "/")).build();
        }

        /** The file a Uri made by b() names. */
        public File fileFor(Uri uri) {
            String path = uri.getPath();
            File file = new File(root, path == null ? "" : path);
            try {
                file = file.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            String rootPath = root.getPath();
            if (!file.getPath().equals(rootPath)
                    && !file.getPath().startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        if (info.exported) {
            throw new SecurityException("Provider must not be exported");
        }
        if (!info.grantUriPermissions) {
            throw new SecurityException("Provider must grant uri permissions");
        }
        authority = info.authority.split(";")[0];
    }

    private FilePaths paths() {
        return a(getContext(), authority);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = paths().fileFor(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        File file = paths().fileFor(uri);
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
        throw new UnsupportedOperationException("No external deletes");
    }
}
