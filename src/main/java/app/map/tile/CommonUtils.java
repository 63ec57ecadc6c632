/*
 * Static helpers for text, storage, intents, phone numbers, coroutines and jsoup parsing, plus two
 * empty overrides. longToText and decodeUtf8 build strings by hand, and longToText relies on
 * reverseChars to put its digits in order. getBestStorage gathers candidate volumes from
 * collectExternalVolumes and collectAppVolumes, probes each with isWritable, which writes and
 * deletes a real file, and returns the writable non-emulated one with the highest index.
 * startCoroutine chains createCoroutine, intercepted and resumeCancellableWith.
 * isValidNumberForLocale fills the static PhoneNumberUtil.instance on first use and shares it with
 * every later call.
 */
package app.map.tile;

import Q.h0_2;

import android.content.Context;
import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import it.wellelix.core.services.ActionIntentService;
import it.wellelix.core.utils.PermissionActivity;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.logging.Level;

import model.ItemTag;
import model.Ruppu;

import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

import storage.StorageInfo;
import androidx.core.content.ContextCompat;
import phonenumbers.PhoneNumberUtil;
import phonenumbers.NumberParseException;
import phonenumbers.PhoneMetadata;
import phonenumbers.PhoneNumber;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.UninterceptedCoroutine;
import coroutines.UninterceptedCoroutineWithContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class CommonUtils implements h0_2 {

    // Digits are written least significant first and reversed at the end.
    public static String longToText(long j) {
        // Handled up front because negating this value overflows back to itself, so the
        // sign-and-loop path below cannot produce it.
        if (j == Long.MIN_VALUE) {
            return "-9223372036854775808";
        }
        // Without this case the digit loops would write nothing and an empty string would come
        // back.
        if (j == 0) {
            return "0";
        }
        // This value fits in an int, so it would take the int path, where -i2 overflows; its text
        // is returned directly.
        if (j == -2147483648L) {
            return "-2147483648";
        }
        int i = j < 0 ? 1 : 0;
        // i2 == j after truncation tests whether the value fits in an int, and if so the cheaper
        // int division path is used.
        int i2 = (int) j;
        char[] cArr;
        int i3;
        if (i2 == j) {
            // Twelve slots hold a sign plus the ten digits of the largest int.
            cArr = new char[12];
            if (i != 0) {
                cArr[0] = '-';
                i2 = -i2;
                i3 = 1;
            } else {
                i3 = 0;
            }
            // Each pass stores the last digit, taken as i2 minus the quotient times ten, and drops
            // it. For -305 the buffer becomes '-','5','0','3' with i3 = 4.
            while (i2 != 0) {
                int i4 = i2 / 10;
                cArr[i3] = "0123456789ABCDEF".charAt(i2 - (i4 * 10));
                i3++;
                i2 = i4;
            }
        } else {
            // Twenty-four slots cover a sign plus the nineteen digits of the largest long.
            cArr = new char[24];
            if (i != 0) {
                cArr[0] = '-';
                j = -j;
                i3 = 1;
            } else {
                i3 = 0;
            }
            while (j != 0) {
                long j2 = j / 10;
                cArr[i3] = "0123456789ABCDEF".charAt((int) (j - (j2 * 10)));
                i3++;
                j = j2;
            }
        }
        // Only the digits are reversed, so the sign stays in slot 0: for -305, reverseChars(cArr,
        // 1, 3) swaps slots 1 and 3, giving "-305".
        if (i != 0) {
            reverseChars(cArr, 1, i3 - 1);
        } else {
            reverseChars(cArr, 0, i3);
        }
        return new String(cArr, 0, i3);
    }

    // Returns 0 on success, -1 on malformed input and -2 if the stream ended
    // before the requested number of bytes (a negative count reads to the end).
    public static int decodeUtf8(InputStream inputStream, int i, StringBuilder sb) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException("stream");
        }
        // i2 and i3 bound the next continuation byte, normally 0x80..0xBF. i4 counts bytes
        // consumed against the limit i, and i5 is how many continuation bytes the current sequence
        // needs, 0 between characters.
        int i2 = 128;
        int i3 = 191;
        int i4 = 0;
        int i5 = 0;
        while (true) {
            // i6 counts continuation bytes seen so far and i7 accumulates the code point; both
            // restart for every character because the inner loop is re-entered after each
            // multi-byte sequence.
            int i6 = 0;
            int i7 = 0;
            while (true) {
                // A limit of 0 skips reading and reports success at once; a negative limit keeps
                // reading until the stream ends.
                if (i4 < i || i < 0) {
                    int read = inputStream.read();
                    if (read >= 0) {
                        // The counter advances only for a positive limit, so with a negative limit
                        // it stays 0.
                        if (i > 0) {
                            i4++;
                        }
                        if (i5 == 0) {
                            // A byte with the top bit clear is ASCII and maps straight to one
                            // char.
                            if ((read & 127) == read) {
                                sb.append((char) read);
                                continue;
                            }
                            // Two-byte leads start at 194 because 192 and 193 could only encode
                            // values below 128, which are overlong.
                            if (read >= 194 && read <= 223) {
                                i7 = (read - 192) << 6;
                                i5 = 1;
                                continue;
                            }
                            // For lead 224 the next byte must be at least 160 to reject overlong
                            // forms. For lead 237 it must be at most 159, so the surrogate range
                            // U+D800..U+DFFF is never decoded.
                            if (read >= 224 && read <= 239) {
                                i2 = read == 224 ? 160 : 128;
                                i3 = read == 237 ? 159 : 191;
                                i7 = (read - 224) << 12;
                                i5 = 2;
                                continue;
                            }
                            // Lead 240 needs a second byte of at least 144 to reject overlong
                            // forms. Lead 244 needs a second byte of at most 143, so the result
                            // stays at or below U+10FFFF.
                            if (read >= 240 && read <= 244) {
                                i2 = read == 240 ? 144 : 128;
                                i3 = read == 244 ? 143 : 191;
                                i7 = (read - 240) << 18;
                                i5 = 3;
                                continue;
                            }
                            // Stray continuation bytes (128..193) and leads above 244 are
                            // malformed.
                            return -1;
                        }
                        if (read < i2 || read > i3) {
                            return -1;
                        }
                        i6++;
                        // Each continuation byte adds six bits, shifted by the number of bytes
                        // still to come. For E2 82 AC the lead gives 0x2000, 0x82 adds 0x80 and
                        // 0xAC adds 0x2C, ending at 0x20AC.
                        i7 += (read - 128) << ((i5 - i6) * 6);
                        if (i6 != i5) {
                            // Only the byte right after the lead has narrowed bounds, so later
                            // bytes go back to 0x80..0xBF.
                            i2 = 128;
                            i3 = 191;
                            continue;
                        }
                        // Code points above 0xFFFF become a surrogate pair: for U+1F600, i8 =
                        // 0xF600 gives high 0xD83D and low 0xDE00.
                        if (i7 <= 65535) {
                            sb.append((char) i7);
                        } else {
                            int i8 = i7 - 65536;
                            sb.append((char) ((i8 >> 10) + 55296));
                            sb.append((char) ((i8 & 1023) + 56320));
                        }
                        // Bounds and the pending count are reset before leaving the inner loop, so
                        // the next lead byte starts clean.
                        i2 = 128;
                        i3 = 191;
                        i5 = 0;
                        break;
                    }
                    // The stream ended inside a multi-byte sequence.
                    if (i5 != 0) {
                        return -1;
                    }
                    // A non-negative limit that was not reached is reported as -2. With a negative
                    // limit, end of stream is normal and falls through to success.
                    if (i >= 0) {
                        return -2;
                    }
                }
                // Also reached when the limit is hit; stopping in the middle of a sequence counts
                // as malformed.
                if (i5 != 0) {
                    return -1;
                }
                return 0;
            }
        }
    }

    /**
     * Reverses i2 chars starting at index i, in place, by swapping i2 / 2 pairs from the outside
     * in; with an odd length the middle char stays put. For start 1 and length 3, only slots 1 and
     * 3 swap.
     */
    public static void reverseChars(char[] cArr, int i, int i2) {
        int i3 = i2 >> 1;
        int i4 = (i + i2) - 1;
        for (int i5 = 0; i5 < i3; i5++) {
            int i6 = i + i5;
            char c = cArr[i6];
            cArr[i6] = cArr[i4];
            cArr[i4] = c;
            i4--;
        }
    }

    /**
     * A non-null function1 decides the text for every value, null included. Without it,
     * CharSequences and null are appended as they are (StringBuilder writes null as "null"), a
     * Character as a single char, and anything else through String.valueOf.
     */
    public static void appendValue(StringBuilder sb, Object obj, Function1 function1) throws IOException {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
        } else if (obj == null || (obj instanceof CharSequence)) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * With no pending throwable, a failure from close is rethrown unchecked. With one, the close
     * failure is passed to ExceptionsKt.addSuppressed together with th instead of being thrown here.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws by itself; the throw keyword here only lets the method
            // compile, and it lets a checked IOException from close escape without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A BaseContinuationImpl builds the result with its own create. Otherwise the wrapper class depends on
     * whether the continuation's context is EmptyCoroutineContext.INSTANCE.
     */
    public static Continuation createCoroutine(Object obj, Continuation continuation, Function2 biFunction2) {
        if (biFunction2 instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) biFunction2).create(obj, continuation);
        }
        // obj is the receiver handed to the coroutine body; the two wrapper constructors take it
        // in different argument positions.
        CoroutineContext context = continuation.getContext();
        return context == EmptyCoroutineContext.INSTANCE ? new UninterceptedCoroutine(obj, continuation, biFunction2) : new UninterceptedCoroutineWithContext(continuation, context, biFunction2, obj);
    }

    public static String serializeLabels(List<ItemTag> list) {
        // A null list gives an empty string, which deserializeLabels turns back into an empty
        // list.
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ItemTag labelFull = list.get(i);
            // Each tag is written as label, kind and flags joined by "#lol##lol#"; a label
            // containing either separator would not split back into the same fields.
            sb.append(labelFull.getLabel() + "#lol##lol#" + labelFull.getKind() + "#lol##lol#" + labelFull.getFlags());
            // i is always below size inside the loop, so every entry, the last one too, is
            // followed by the list separator. One tag with label a, kind 2 and flags 0 gives
            // "a#lol##lol#2#lol##lol#0#lol#list#lol#".
            if (i < list.size()) {
                sb.append("#lol#list#lol#");
            }
        }
        return sb.toString();
    }

    public static ArrayList<ItemTag> deserializeLabels(String s) {
        if (s == null || s.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<ItemTag> arrayList = new ArrayList<>();
        // String.split drops trailing empty pieces, so the separator after the last entry adds no
        // extra item. The separators hold no regex metacharacters and match literally.
        for (String labelOneItem : s.split("#lol#list#lol#")) {
            String label = labelOneItem.split("#lol##lol#")[0];
            // Each piece needs three fields, with integer kind and flags; otherwise array indexing
            // or parseInt throws and the whole call fails.
            int kind = Integer.parseInt(labelOneItem.split("#lol##lol#")[1]);
            int flags = Integer.parseInt(labelOneItem.split("#lol##lol#")[2]);
            ItemTag labelFull = new ItemTag(label, kind);
            labelFull.setFlags(flags);
            arrayList.add(labelFull);
        }
        return arrayList;
    }

    public static StorageInfo getBestStorage(Context context) {
        StorageInfo storageInfo;
        List<StorageInfo> arrayList;
        StorageInfo storageInfo2 = null;
        // Below API 29, the mount and environment scan is combined with the app's own directories.
        // App entries equal to an already listed one are removed first to avoid duplicates. From
        // 29 on, only app directories are used when a context is given.
        if (Build.VERSION.SDK_INT < 29) {
            arrayList = collectExternalVolumes();
            if (context != null) {
                ArrayList<StorageInfo> collectAppVolumes = collectAppVolumes(context);
                collectAppVolumes.removeAll(arrayList);
                arrayList.addAll(collectAppVolumes);
            }
        } else if (context != null) {
            arrayList = collectAppVolumes(context);
        } else {
            // With no context on newer releases, the mount scan is the only source.
            arrayList = collectExternalVolumes();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            StorageInfo storageInfo3 = arrayList.get(i);
            // A candidate must not be emulated and must pass a real write test. Among those, a
            // strictly higher index wins, so on ties the earlier entry stays. Mount entries
            // numbered 1 and 2 that are both writable yield entry 2; app directories all carry -1.
            // Null comes back if nothing qualifies.
            if (!storageInfo3.emulated && isWritable(new File(storageInfo3.path)) && ((storageInfo = storageInfo2) == null || storageInfo.index < storageInfo3.index)) {
                storageInfo2 = storageInfo3;
            }
        }
        return storageInfo2;
    }

    /**
     * Returns null for any type without a case, and for type 9 when no launch intent exists.
     */
    public static Intent buildIntent(Context context, Ruppu reminder) {
        Intent intent = null;
        switch (reminder.getType()) {
            case 0:
                // 0 is PackageManager.PERMISSION_GRANTED; with the permission the number is dialed
                // directly.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") == 0) {
                    intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + reminder.getNumber()));
                    break;
                }
                // Without the permission, the number goes to PermissionActivity in extra_number
                // together with the request action.
                intent = new Intent(context, PermissionActivity.class);
                // NEW_TASK is required when starting an activity
                // from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("action_req_permission_call");
                intent.putExtra("extra_number", reminder.getNumber());
                break;
            case 1:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(reminder.getUrl()));
                break;
            case 2:
                // Targets ActionIntentService and passes only the reminder id, not the text
                // itself.
                intent = new Intent(context, ActionIntentService.class);
                intent.setAction("action_copy_text_notification");
                intent.putExtra("change_extra_id", reminder.getId());
                break;
            case 5:
                // The suffix starts with &, so the stored URL is expected to already carry a query
                // string. setPackage restricts resolution to the one package named.
                intent = new Intent("android.intent.action.VIEW", Uri.parse(reminder.getUrl() + "&mode=w"));
                intent.setPackage("com.google.android.apps.maps");
                break;
            case 4:
            case 6:
            case 7:
            case 8:
                // For these types getNumber holds a URI rather than a phone number, and read
                // permission on it is granted to the receiving app; setFlags replaces any earlier
                // flags.
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(reminder.getNumber()));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                break;
            case 9:
                // getLaunchIntentForPackage returns null when the package named by getNumber is
                // not installed or has no launcher activity.
                intent = context.getPackageManager().getLaunchIntentForPackage(reminder.getNumber());
                break;
            case 10:
                Uri parse = Uri.parse(reminder.getNumber());
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(parse, "audio/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                break;
        }
        return intent;
    }

    public static ArrayList<StorageInfo> collectAppVolumes(Context context) {
        String str = "mounted";
        ArrayList<StorageInfo> arrayList = new ArrayList<>();
        // The internal files directory is always the first entry.
        arrayList.add(new StorageInfo(context.getFilesDir().getAbsolutePath(), true, false, -1));
        ArrayList<File> arrayList2 = new ArrayList<>();
        // getExternalFilesDirs may hold null for an unavailable volume. Those are skipped, and so
        // is any volume whose state is not exactly mounted, read-only included.
        for (File file : context.getExternalFilesDirs((String) null)) {
            if (file != null && str.equals(Environment.getStorageState(file))) {
                arrayList2.add(file);
            }
        }
        for (File file : arrayList2) {
            // Every entry gets index -1, so in getBestStorage these never beat a numbered mount
            // entry.
            arrayList.add(new StorageInfo(file.getAbsolutePath(), false, false, -1));
        }
        return arrayList;
    }

    /**
     * Candidates come from four sources, in this order: the primary external storage, vold entries
     * in /proc/mounts, the EXTERNAL_STORAGE and SECONDARY_STORAGE variables, and mount points
     * listed in both /proc/mounts and /system/etc/vold.fstab. Each source is read inside its own
     * try, so a failure in one leaves the others in effect.
     */
    public static ArrayList<StorageInfo> collectExternalVolumes() {
        String str = "";
        ArrayList<StorageInfo> arrayList = new ArrayList<>();
        String path;
        try {
            // Each Environment query is guarded on its own; a failure falls back to an empty path
            // or a false flag.
            path = Environment.getExternalStorageDirectory() != null ? Environment.getExternalStorageDirectory().getPath() : "";
        } catch (Throwable th) {
            th.printStackTrace();
            path = "";
        }
        boolean z;
        try {
            z = !Environment.isExternalStorageRemovable();
        } catch (Throwable th) {
            th.printStackTrace();
            z = false;
        }
        boolean z3;
        try {
            String externalStorageState = Environment.getExternalStorageState();
            z3 = "mounted".equals(externalStorageState) || "mounted_ro".equals(externalStorageState);
        } catch (Throwable th) {
            th.printStackTrace();
            z3 = false;
        }
        boolean equals;
        try {
            equals = Environment.getExternalStorageState().equals("mounted_ro");
        } catch (Throwable th) {
            th.printStackTrace();
            // If the state cannot be read, the primary volume is treated as read-only.
            equals = true;
        }
        StorageInfo storageInfo2 = null;
        // The primary volume is listed only when its state is mounted or mounted_ro.
        if (z3) {
            storageInfo2 = new StorageInfo(path, z, equals, -1);
        }
        if (storageInfo2 != null) {
            arrayList.add(storageInfo2);
        }
        if (storageInfo2 != null) {
            str = storageInfo2.path;
        }
        ArrayList<StorageInfo> arrayList2 = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            HashSet<String> hashSet = new HashSet<>();
            bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
            Log.d("StorageUtils", "/proc/mounts");
            int i2 = 1;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                Log.d("StorageUtils", readLine);
                // Only lines mentioning vfat or /mnt are examined. Fields are split on spaces as
                // device, mount point, filesystem type and options.
                if (!readLine.contains("vfat") && !readLine.contains("/mnt")) {
                    continue;
                }
                StringTokenizer stringTokenizer = new StringTokenizer(readLine, " ");
                stringTokenizer.nextToken();
                String nextToken = stringTokenizer.nextToken();
                // Mount points already handled are skipped, so a path mounted twice is listed
                // once.
                if (hashSet.contains(nextToken)) {
                    continue;
                }
                stringTokenizer.nextToken();
                boolean contains = Arrays.asList(stringTokenizer.nextToken().split(",")).contains("ro");
                // The primary volume is already in the list, so its mount point is only recorded
                // as seen.
                if (nextToken.equals(str)) {
                    hashSet.add(str);
                    continue;
                }
                // Only vold block devices count, excluding secure, asec, obb, device-mapper and
                // tmpfs mounts. Each one whose path exists gets the next index, starting at 1.
                if (readLine.contains("/dev/block/vold") && !readLine.contains("/mnt/secure") && !readLine.contains("/mnt/asec") && !readLine.contains("/mnt/obb") && !readLine.contains("/dev/mapper") && !readLine.contains("tmpfs")) {
                    hashSet.add(nextToken);
                    if (new File(nextToken + File.separator).exists()) {
                        arrayList2.add(new StorageInfo(nextToken, false, contains, i2));
                        i2++;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                }
            }
        }
        arrayList.addAll(arrayList2);
        HashSet<File> hashSet2 = new HashSet<>();
        HashSet<File> hashSet3 = new HashSet<>();
        // The environment paths get a trailing separator before becoming File objects, and only
        // those that pass the write test are kept.
        String externalStorage = System.getenv("EXTERNAL_STORAGE");
        if (externalStorage != null) {
            hashSet3.add(new File(new StringBuilder(externalStorage + File.separator).toString()));
        }
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        if (secondaryStorage != null) {
            String[] split = secondaryStorage.split(File.pathSeparator);
            int length = split.length;
            for (int i3 = 0; i3 < length; i3++) {
                hashSet3.add(new File(new StringBuilder(split[i3] + File.separator).toString()));
            }
        }
        for (File file : hashSet3) {
            if (isWritable(file)) {
                hashSet2.add(file);
            }
        }
        // The primary directory also joins the writable set here; it is dropped at the end if its
        // path is already listed.
        if (Environment.getExternalStorageDirectory() != null) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (isWritable(externalStorageDirectory)) {
                hashSet2.add(externalStorageDirectory);
            }
        }
        HashMap<String, File> hashMap = new HashMap<>();
        ArrayList<String> arrayList3 = new ArrayList<>(10);
        ArrayList<String> arrayList4 = new ArrayList<>(10);
        // Both lists start with /mnt/sdcard and the checks below keep it from being added twice,
        // so it always survives the intersection.
        arrayList3.add("/mnt/sdcard");
        arrayList4.add("/mnt/sdcard");
        Scanner scanner = null;
        try {
            File file2 = new File("/proc/mounts");
            if (file2.exists()) {
                scanner = new Scanner(file2);
                while (scanner.hasNext()) {
                    String nextLine = scanner.nextLine();
                    if (nextLine.startsWith("/dev/block/vold/")) {
                        // The second space-separated field of a vold line is its mount point.
                        String str8 = nextLine.split(" ")[1];
                        if (!str8.equals("/mnt/sdcard")) {
                            arrayList3.add(str8);
                        }
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e) {
                }
            }
        }
        Scanner scanner2 = null;
        try {
            File file3 = new File("/system/etc/vold.fstab");
            if (file3.exists()) {
                scanner2 = new Scanner(file3);
                while (scanner2.hasNext()) {
                    String nextLine2 = scanner2.nextLine();
                    if (nextLine2.startsWith("dev_mount")) {
                        // The third field of a dev_mount line is the mount point; anything from a
                        // colon on is cut off.
                        String str9 = nextLine2.split(" ")[2];
                        if (str9.contains(":")) {
                            str9 = str9.substring(0, str9.indexOf(":"));
                        }
                        if (!str9.equals("/mnt/sdcard")) {
                            arrayList4.add(str9);
                        }
                    }
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            if (scanner2 != null) {
                try {
                    scanner2.close();
                } catch (Exception e) {
                }
            }
        }
        // Keeps only mount points found in both files. After a removal the index steps back, so
        // the element shifted into this slot is not skipped.
        for (int i6 = 0; i6 < arrayList3.size(); i6++) {
            if (!arrayList4.contains(arrayList3.get(i6))) {
                arrayList3.remove(i6);
                i6--;
            }
        }
        arrayList4.clear();
        ArrayList<String> arrayList5 = new ArrayList<>(10);
        for (String str10 : arrayList3) {
            File file4 = new File(str10);
            if (file4.exists() && file4.isDirectory() && file4.canWrite()) {
                File[] listFiles = file4.listFiles();
                // The fingerprint lists each entry's name hash and size. Two paths showing the
                // same directory contents produce the same string, and only the first is kept.
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[");
                if (listFiles != null) {
                    int length2 = listFiles.length;
                    for (int i7 = 0; i7 < length2; i7++) {
                        File file5 = listFiles[i7];
                        sb2.append(file5.getName().hashCode());
                        sb2.append(":");
                        sb2.append(file5.length());
                        sb2.append(", ");
                    }
                }
                sb2.append("]");
                if (!arrayList5.contains(sb2.toString())) {
                    // The first unique directory is keyed sdCard, the second externalSdCard, and
                    // later ones sdCard_2, sdCard_3 and so on; only the values are used
                    // afterwards.
                    String str11 = "sdCard_" + hashMap.size();
                    if (hashMap.size() == 0) {
                        str11 = "sdCard";
                    } else if (hashMap.size() == 1) {
                        str11 = "externalSdCard";
                    }
                    arrayList5.add(sb2.toString());
                    hashMap.put(str11, file4);
                }
            }
        }
        // HashMap and HashSet iteration order is unspecified, so the order of entries added from
        // here on is not fixed.
        for (File file6 : hashMap.values()) {
            if (isWritable(file6)) {
                hashSet2.add(file6);
            }
        }
        // A writable directory is appended with index -1 unless an entry with the same absolute
        // path is already present.
        outer:
        for (File file7 : hashSet2) {
            for (StorageInfo storageInfo : arrayList) {
                if (storageInfo.path.equals(file7.getAbsolutePath())) {
                    continue outer;
                }
            }
            arrayList.add(new StorageInfo(file7.getAbsolutePath(), false, false, -1));
        }
        return arrayList;
    }

    /**
     * A handler found under CoroutineExceptionHandler.Key receives the throwable. If none is found, or the lookup or
     * handler throws, the throwable goes to CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl instead.
     */
    public static final void handleUncaught(CoroutineContext coroutineContext, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                ((AndroidExceptionPreHandler) coroutineExceptionHandler).handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable th2) {
            // If the handler rethrew the very throwable it was given, that one is passed on as is.
            // Otherwise it is wrapped so both failures are kept, with the original as suppressed.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(coroutineContext, th);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(coroutineContext, th);
    }

    /**
     * Returns the continuation itself when it is not a ContinuationImpl or its intercepted() returns null.
     */
    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            Continuation intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * A number counts as valid when it parses against the default locale's country and its calling
     * code maps to a region or to the non-geographic 001 entry. That region's own calling code
     * must agree, and the national number must match a number type there.
     */
    public static boolean isValidNumberForLocale(String s) {
        String regionCode;
        PhoneNumberUtil util;
        boolean valid;
        // The shared PhoneNumberUtil instance is created once under the class lock. The inner block
        // re-enters the same monitor.
        synchronized (PhoneNumberUtil.class) {
            PhoneNumberUtil current = PhoneNumberUtil.instance;
            regionCode = null;
            // The instance is built on first use from the metadata source and the built-in
            // calling-code-to-region map, then reused by every later call.
            if (current == null) {
                it.wellelix.core.db.label.b_2 metadataSource = new it.wellelix.core.db.label.b_2((Object) null);
                PhoneNumberUtil instance = new PhoneNumberUtil(metadataSource, CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap());
                synchronized (PhoneNumberUtil.class) {
                    PhoneNumberUtil.instance = instance;
                }
            }
            util = PhoneNumberUtil.instance;
            valid = false;
        }
        PhoneNumber number;
        try {
            // The default locale's country is the region assumed for numbers written without an
            // international prefix; any parse failure returns false.
            number = util.parse(s, Locale.getDefault().getCountry());
        } catch (NumberParseException e) {
            return valid;
        }
        int countryCode = number.countryCode;
        // Several regions can share one calling code, so a region has to be chosen.
        List list = (List) util.countryCallingCodeToRegionCodeMap.get(Integer.valueOf(countryCode));
        if (list == null) {
            // An unknown calling code leaves regionCode null and is only logged.
            String nationalNumber = PhoneNumberUtil.getNationalSignificantNumber(number);
            PhoneNumberUtil.logger.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ") for number " + nationalNumber);
        } else if (list.size() != 1) {
            String nationalNumber = PhoneNumberUtil.getNationalSignificantNumber(number);
            // The first region wins whose leading-digit pattern matches the start of the national
            // number. A region with no such pattern wins if its number type check does not return
            // 12.
            for (String region : (List<String>) list) {
                PhoneMetadata regionMetadata = util.getMetadataForRegion(region);
                if (regionMetadata.hasLeadingDigits) {
                    if (!util.regexCache.getPatternForRegex(regionMetadata.leadingDigits).matcher(nationalNumber).lookingAt()) {
                        continue;
                    }
                } else if (util.getNumberTypeHelper(nationalNumber, regionMetadata) == 12) {
                    continue;
                }
                regionCode = region;
                break;
            }
        } else {
            regionCode = (String) list.get(0);
        }
        int numberCountryCode = number.countryCode;
        // With no metadata found, the result stays false.
        PhoneMetadata metadata = util.getMetadataForRegionOrCallingCode(numberCountryCode, regionCode);
        if (metadata != null) {
            // The non-geographic region 001 has no region entry to compare calling codes against,
            // so that check is skipped.
            if (!"001".equals(regionCode)) {
                PhoneMetadata regionMetadata = util.getMetadataForRegion(regionCode);
                if (regionMetadata == null) {
                    throw new IllegalArgumentException("Invalid region code: " + regionCode);
                }
                if (numberCountryCode != regionMetadata.countryCode) {
                    return valid;
                }
            }
            // A result of 12 from getNumberTypeHelper counts as no match.
            if (util.getNumberTypeHelper(PhoneNumberUtil.getNationalSignificantNumber(number), metadata) != 12) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Tests the directory by creating a file with a random UUID name, writing two bytes to it and
     * deleting it in finally. Any Throwable from that, such as a missing directory, yields false,
     * and both outcomes are logged under StorageUtils.
     */
    public static boolean isWritable(File file) {
        try {
            File file2 = new File(file.getAbsolutePath() + File.separator + UUID.randomUUID().toString());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                fileOutputStream.write("hi".getBytes());
            } finally {
                // The delete runs even when the write fails; its result is not checked.
                file2.delete();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(file.getAbsolutePath());
            sb.append(" is writable");
            Log.i("StorageUtils", sb.toString());
            return true;
        } catch (Throwable th) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(file.getAbsolutePath());
            sb2.append(" is NOT writable");
            Log.i("StorageUtils", sb2.toString());
            return false;
        }
    }

    /**
     * The cache is reused only when the root is a Document with a parser set. Otherwise a new Parser is
     * returned without being stored, so each such call gets a fresh one.
     */
    public static Parser findOrCreateCache(Node node) {
        Document document;
        // root() climbs to the topmost ancestor; a node that is not inside a Document has no
        // stored parser to reuse.
        Node root = node.root();
        if (root instanceof Document) {
            document = (Document) root;
        } else {
            document = null;
        }
        if (document != null) {
            Parser existing = document.parser();
            if (existing != null) {
                return existing;
            }
        }
        return new Parser(new HtmlTreeBuilder());
    }

    public static void startCoroutine(Function2 biFunction2, AbstractCoroutine receiver, AbstractCoroutine completion) {
        try {
            // The coroutine is created with receiver as its receiver and completion as the
            // continuation to notify. It is then intercepted, so it runs on the dispatcher of
            // completion's context, and resumed with Unit to start the body.
            DispatchedContinuationKt.resumeCancellableWith(intercepted(createCoroutine(receiver, completion, biFunction2)), Unit.INSTANCE, null);
        } catch (Throwable throwable) {
            // A failure while starting is reported to completion as a failed Result and is also
            // rethrown to the caller.
            completion.resumeWith(ResultKt.createFailure(throwable));
            throw throwable;
        }
    }

    /**
     * Left empty, so calls have no effect unless a subclass overrides it.
     */
    @Override
    public void b(View view) {
    }

    /**
     * Also left empty.
     */
    @Override
    public void c() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime, and the original throwable,
        // checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
