/*
 * Uses a Drive client built from the signed-in Google account to store and fetch one encrypted
 * text backup, and to upload, share and delete single files. Each public method hands a lambda and
 * the error callback to a k_2 task, and the private workers make the blocking Drive calls. Most
 * workers first list every Drive file through getAllFilesGoogleDrive. As a side effect, that
 * listing grants anyone-reader access to each file that is neither a folder nor text/plain. The
 * workers then pick the backup text file by its exact name and take the first folder listed,
 * creating a folder named after the app when there is none.
 */
package it.wellelix.core.drive;

import com.google.api.client.http.FileContent;

import http.AndroidHttpTransport;

import model.Ruppu;

import callback.ErrorCallback;

import util.ColorUtils;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import app.wellelix.dispatch.TaskDispatcher;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.auth.k_2;
import com.google.api.client.util.x_2;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.Permission;
import com.google.api.services.drive.model.PermissionList;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import auth.CredentialBuilder;

import api.DriveResponseException;

import app.crypto.CryptoHelper;
import it.wellelix.R;

import json.JsonFactories;

import reflect.TypeHolder;

public class DriveHelper {

    private static final String TAG = "DriveHelper";
    /**
     * Null when no account was given; getAllFilesGoogleDrive and updateToFolder check for that,
     * while the other workers use it directly.
     */
    private final Drive service;
    private final Context context;
    private final GoogleSignInAccount googleSignInAccount;

    public DriveHelper(Context context, GoogleSignInAccount googleSignInAccount) {
        this.context = context;
        this.googleSignInAccount = googleSignInAccount;
        // Built last because getDriveService reads context and googleSignInAccount, which must
        // already be set.
        this.service = getDriveService();
    }

    /**
     * Creates a top-level folder named after the app and asks only for its id back; returns null
     * when the create call fails, and callers pass that value on unchanged as the parent id.
     */
    private String createBackupFolder() {
        File folderMetaData = new File();
        folderMetaData.setName(context.getString(R.string.app_name));
        folderMetaData.setMimeType("application/vnd.google-apps.folder");
        try {
            File file = service.files().
                    create(folderMetaData).
                    setFields("id").execute();
            System.out.println("Folder ID: " + file.getId());
            return file.getId();
        } catch (DriveResponseException e) {
            System.err.println("Unable to create folder: " + e.details);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every file the client can see; an empty list when there is no service, and null only
     * when an IOException message starts with "Unable to resolve host", which callers turn into
     * "No connection". Any other IOException leaves whatever was gathered so far.
     */
    private List<File> getAllFilesGoogleDrive() {
        List<File> mResultList = new ArrayList<>();
        if (service == null) {
            return mResultList;
        }
        Drive.Files.List request;
        try {
            request = service.files().list();
            // Each page's next token is copied onto the same request, e.g. pages answering with
            // token "abc" and then null stop after the second execute.
            do {
                FileList files = request.execute();
                mResultList.addAll(files.getFiles());
                request.setPageToken(files.getNextPageToken());
            } while (request.getPageToken() != null &&
                    request.getPageToken().length() > 0);
            // Make every uploaded file readable by anyone with the link
            for (File f : mResultList) {
                // Folders and text/plain files, which include the backup text, keep their existing
                // permissions.
                if (f.getMimeType().equals("application/vnd.google-apps.folder")) {
                    continue;
                }
                if (f.getMimeType().equals("text/plain")) {
                    continue;
                }
                // This costs one extra list call per remaining file; the scan stops at the first
                // permission whose id is anyoneWithLink.
                PermissionList permissionList = service.permissions().list(f.getId()).execute();
                boolean needPermission = true;
                for (Permission permission : permissionList.getPermissions()) {
                    Log.e(TAG, "permissionDrive: " + permission.getId());
                    if (permission.getId().equals("anyoneWithLink")) {
                        needPermission = false;
                        break;
                    }
                }
                // Only files without that permission get a new anyone/reader grant, so a file that
                // already has it is not granted again on later listings.
                if (needPermission) {
                    Log.e(TAG, "permissionDrive: " + f.getId() + " need permission");
                    Permission permission = new Permission();
                    permission.setRole("reader");
                    permission.setType("anyone");
                    service.permissions().create(f.getId(), permission).execute();
                }
                Log.e(TAG, "list drive file = " + f);
            }
        } catch (IOException e) {
            Log.e(TAG, "getAllFilesGoogleDrive: " + e.getLocalizedMessage());
            if (e.getLocalizedMessage() != null && e.getLocalizedMessage().startsWith("Unable to resolve host")) {
                Log.e(TAG, "getAllFilesGoogleDrive: no connection");
                return null;
            }
        }
        return mResultList;
    }

    /**
     * Builds the Drive client with a credential limited to the DRIVE_FILE scope, which covers only
     * files the app creates or opens; returns null without an account.
     */
    private Drive getDriveService() {
        if (googleSignInAccount == null) {
            return null;
        }
        Context context = this.context;
        Set<String> scopes = Collections.singleton(DriveScopes.DRIVE_FILE);
        ColorUtils.check(scopes != null && scopes.iterator().hasNext());
        String separator = String.valueOf(' ');
        separator.getClass();
        Iterator<String> it = scopes.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            // Join the scopes with a space
            if (it.hasNext()) {
                ((Appendable) sb).append(Objects.requireNonNull(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append(separator);
                    ((Appendable) sb).append(Objects.requireNonNull(it.next()));
                }
            }
            // With the single DRIVE_FILE scope no separator is added, so the value is "oauth2: "
            // followed by that one scope string.
            String value = "oauth2: " + sb.toString();
            CredentialBuilder credentialBuilder = new CredentialBuilder();
            credentialBuilder.clock = x_2.t;
            credentialBuilder.handler = new TaskDispatcher(context, 6);
            credentialBuilder.context = context;
            credentialBuilder.scope = value;
            // When the string in x is not null it becomes an Account of type "com.google", and
            // accountName is copied from it; otherwise both stay null.
            String str = this.googleSignInAccount.x;
            credentialBuilder.account = str == null ? null : new Account(str, "com.google");
            Account account = credentialBuilder.account;
            credentialBuilder.accountName = account != null ? account.name : null;
            return new Drive
                    .Builder(new AndroidHttpTransport(), JsonFactories.FACTORY, credentialBuilder)
                    .setApplicationName(context.getString(R.string.app_name)).build();
        } catch (IOException e) {
            // An IOException is rethrown as an AssertionError, so the failure escapes the
            // constructor.
            throw new AssertionError(e);
        }
    }

    /**
     * Looks for a text/plain file named wellelix_backup.txt and downloads it only if the listing
     * contains at least one folder, then returns the decrypted text. Returns null when nothing
     * matches, and reports "No connection" through the callback when either listing is null.
     */
    private String getBackupFile(ErrorCallback errorCallback) throws Exception {
        String backupFile = null;
        List<File> mList;
        mList = getAllFilesGoogleDrive();
        if (mList == null) {
            errorCallback.onError("No connection");
            return null;
        }
        for (File f : mList) {
            Log.e(TAG, "list drive f: " + f);
            if (f.getMimeType().equals("text/plain")) {
                if (f.getName().equals("wellelix_backup.txt")) {
                    backupFile = f.getId();
                    break;
                }
            }
        }
        // The list is fetched again before the folder check, so one call makes two full listings,
        // each with its permission pass.
        mList = getAllFilesGoogleDrive();
        if (mList == null) {
            errorCallback.onError("No connection");
            return null;
        }
        for (File f : mList) {
            if (!f.getMimeType().equals("application/vnd.google-apps.folder")) {
                continue;
            }
            // Only the first folder is examined, and its id is not used: the download depends only
            // on whether a backup id was found.
            if (backupFile != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                service.files().get(backupFile).executeMediaAndDownloadTo(outputStream);
                byte[] array = outputStream.toByteArray();
                // readBackup adds "\n" after every line, so the text given to CryptoHelper.decrypt
                // always ends with a newline.
                String text = readBackup(new ByteArrayInputStream(array));
                return CryptoHelper.decrypt(text);
            }
            break;
        }
        Log.e(TAG, "getBackupFileFromDrive: no backup file");
        return null;
    }

    /**
     * Writes the string to a local file and sends it to Drive. An existing wellelix_backup.txt is
     * overwritten by id; otherwise a new file is created in the first folder found, or in a newly
     * created app folder.
     */
    private File uploadBackupFile(ErrorCallback errorCallback, String backupWellelixString) throws Exception {
        String backupFile = null;
        File mFile = null;
        List<File> mList;
        mList = getAllFilesGoogleDrive();
        if (mList == null) {
            errorCallback.onError("No connection");
            return null;
        }
        for (File f : mList) {
            Log.e(TAG, "list drive f: " + f);
            if (f.getMimeType().equals("text/plain")) {
                if (f.getName().equals("wellelix_backup.txt")) {
                    backupFile = f.getId();
                    break;
                }
            }
        }
        boolean uploadFileInFolder = false;
        String backupFolderId = null;
        mList = getAllFilesGoogleDrive();
        if (mList == null) {
            errorCallback.onError("No connection");
            return null;
        }
        // The first folder in listing order becomes the target, whatever its name.
        for (File f : mList) {
            if (!f.getMimeType().equals("application/vnd.google-apps.folder")) {
                continue;
            }
            uploadFileInFolder = true;
            backupFolderId = f.getId();
            break;
        }
        if (!uploadFileInFolder) {
            backupFolderId = createBackupFolder();
        }
        java.io.File file = save(context, backupWellelixString);
        // When backupFile is set, updateToFolder sends content only, so the folder id has no
        // effect.
        mFile = updateToFolder(file, backupFolderId, backupFile);
        return mFile;
    }

    /**
     * Creates a new Drive copy of the file in the first folder or a new app folder, stores the new
     * Drive id on the Ruppu and grants anyone reader access. Returns that same Ruppu, or null
     * after reporting "No connection".
     */
    private Ruppu uploadFile(ErrorCallback errorCallback, java.io.File file, Ruppu wellelix) throws Exception {
        File mFile;
        List<File> mList = getAllFilesGoogleDrive();
        if (mList == null) {
            errorCallback.onError("No connection");
            return null;
        }
        boolean uploadFileInFolder = false;
        String backupFolderId = null;
        for (File f : mList) {
            if (!f.getMimeType().equals("application/vnd.google-apps.folder")) {
                continue;
            }
            uploadFileInFolder = true;
            backupFolderId = f.getId();
            break;
        }
        if (!uploadFileInFolder) {
            backupFolderId = createBackupFolder();
        }
        mFile = uploadToFolder(file, backupFolderId);
        // The id is stored before the permission call, so the Ruppu keeps it even if granting
        // access throws.
        wellelix.setDriveFileId(mFile.getId());
        Permission permission = new Permission();
        permission.setRole("reader");
        permission.setType("anyone");
        service.permissions().create(mFile.getId(), permission).execute();
        return wellelix;
    }

    /**
     * Reads with the platform default charset and rejoins lines with "\n", e.g. "a\r\nb" becomes
     * "a\nb\n"; the finally block closes the stream even when reading fails.
     */
    private String readBackup(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            if (in != null) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return sb.toString();
    }

    /**
     * Overwrites wellelix_backup.txt in the app's external files directory. The name matters
     * because updateToFolder names the Drive file after it, and the lookups match that exact name.
     */
    private java.io.File save(Context context, String backupWellelixString) throws IOException {
        java.io.File root = context.getExternalFilesDir(null);
        java.io.File mFile2 = new java.io.File(root, "wellelix_backup.txt");
        try (FileWriter writer = new FileWriter(mFile2)) {
            writer.write(backupWellelixString);
        }
        return mFile2;
    }

    /**
     * When id is null, creates a file under folderID, taking its name and MIME type from the local
     * file; otherwise replaces the content of file id. A DriveResponseException is logged and
     * yields null, while other IOExceptions propagate.
     */
    private File updateToFolder(java.io.File mfile, String folderID, String id) throws IOException {
        if (service == null) {
            return null;
        }
        File metadata = new File();
        metadata.setName(mfile.getName());
        metadata.setParents(Collections.singletonList(folderID));
        // The MIME type comes from the extension, e.g. wellelix_backup.txt gives "txt" and then
        // text/plain, which is the type the lookups filter on.
        String extension = MimeTypeMap.getFileExtensionFromUrl(mfile.getName());
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        FileContent content = new FileContent(mimeType, mfile);
        File file = null;
        try {
            if (id == null) {
                file = service.files().create(metadata, content).setFields("id, parents").execute();
            } else {
                // Metadata is null here, so the existing file keeps its name and parents.
                file = service.files().update(id, null, content).execute();
            }
            Log.e(TAG, "uploadToFolder: success = " + file.getId());
        } catch (DriveResponseException e) {
            Log.e(TAG, "Unable to upload file: " + e.details);
        }
        return file;
    }

    /**
     * Follows the create path of updateToFolder but has no service null check, and it rethrows a
     * DriveResponseException after printing it, so failures reach uploadFile instead of returning
     * null.
     */
    private File uploadToFolder(java.io.File mfile, String folderID) throws IOException {
        File metadata = new File();
        metadata.setName(mfile.getName());
        metadata.setParents(Collections.singletonList(folderID));
        String extension = MimeTypeMap.getFileExtensionFromUrl(mfile.getName());
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        FileContent content = new FileContent(mimeType, mfile);
        File file = null;
        try {
            file = service.files().create(metadata, content).setFields("id, parents").execute();
            Log.e(TAG, "uploadToFolder: success = " + file.getId());
        } catch (DriveResponseException e) {
            System.err.println("Unable to upload file: " + e.details);
            throw e;
        }
        return file;
    }

    /**
     * The k_2 task receives a lambda that deletes the file and returns its id, along with the
     * callback.
     */
    public void deleteFileFromDrive(String fileId, ErrorCallback errorCallback) {
        k_2 task = new k_2(21);
        task.j(() -> deleteFile(fileId), errorCallback);
    }

    /**
     * Throws if service is null or the delete fails; the id is read back from the request both for
     * the log and as the return value.
     */
    private String deleteFile(String fileId) throws Exception {
        Drive.Files.Delete delete;
        delete = service.files().delete(fileId);
        Log.e(TAG, "deleteFileFromDrive: " + delete.getFileId());
        delete.execute();
        return delete.getFileId();
    }

    /**
     * Gson fills the final fields directly; a missing list stays null and is only logged, and a
     * missing timestamp reads as 0, which formats as the epoch.
     */
    public BackupWellelix getBackup(String backup) {
        Log.e(TAG, "getBackup: " + backup);
        BackupWellelix backupWellelix = new Gson().fromJson(backup, BackupWellelix.class);
        List<Ruppu> mList = backupWellelix.getWellelixList();
        if (mList == null) {
            Log.e(TAG, "getBackup: list is null");
        } else {
            for (Ruppu r : mList) {
                Log.e(TAG, "getBackupFileFromDrive: wellelix = " + r.describe());
            }
        }
        Log.e(TAG, "getBackupFileFromDrive: when = " + DateFormat.getDateTimeInstance().format(new Date(backupWellelix.getTimestamp())));
        return backupWellelix;
    }

    /**
     * The lambda yields the decrypted backup text or null, and a missing connection is reported
     * through errorCallback.
     */
    public void getBackupFileFromDrive(ErrorCallback errorCallback) {
        k_2 task = new k_2(21);
        task.j(() -> getBackupFile(errorCallback), errorCallback);
    }

    /**
     * The type given to Gson pairs List with clazz as its only type argument, so a JSON array such
     * as [{...}] with clazz Ruppu yields Ruppu elements.
     */
    public <T> List<T> getList(String json, Class<T> clazz) {
        List<T> list = null;
        Type[] types = {clazz};
        TypeHolder<List<T>> typeHolder = new TypeHolder<>(
                new com.google.gson.internal.b_2(null, List.class, types));
        list = new Gson().fromJson(json, typeHolder.type);
        return list;
    }

    /**
     * The whole backup string is logged before the upload task starts.
     */
    public void uploadBackupFileToDrive(String string, ErrorCallback errorCallback) {
        Log.e(TAG, "uploadBackupFileToDrive: " + string);
        k_2 task = new k_2(21);
        task.j(() -> uploadBackupFile(errorCallback, string), errorCallback);
    }

    /**
     * uploadFile creates a new Drive copy each time and tags r with that copy's id.
     */
    public void uploadFileToDrive(Ruppu r, java.io.File file, ErrorCallback errorCallback) {
        k_2 task = new k_2(21);
        task.j(() -> uploadFile(errorCallback, file, r), errorCallback);
    }
}
