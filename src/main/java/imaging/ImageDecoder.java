/*
 * Holds the fields one pinned notification is built from and converts stored picture text to
 * bitmaps and back. Text starting with "file:" and plain file paths are read through decodeFile
 * into decodeStream, which reads all bytes, samples and scales the picture to at most 512 px on
 * its longer side and turns it upright. Base64 text is decoded directly by BitmapFactory, with no
 * scaling or turning. encode writes a bitmap as PNG base64, which decode turns back into a bitmap.
 * Each public constructor fills one shape of item and leaves the other fields null.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Base64;

import app.map.tile.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

/**
 * The data a pinned notification is built from (an item's id, title, text, picture, link, type,
 * checklist or apps), and the helpers that turn the stored image text (base64 or a file: uri) into bitmaps and back.
 */
public final class ImageDecoder {
    public final int id;
    public final String title;
    public final String text;
    public final Bitmap image;
    /**
     * Set only by the checklist constructor; null for every other item.
     */
    public final List listItems;
    /**
     * Set only by the app list constructor; null for every other item.
     */
    public final List apps;
    /**
     * These five fields are never set by a constructor, so they start as null or 0 until a caller
     * assigns them.
     */
    public String link;
    public String extra;
    public int type;
    public int kind;
    public int mode;

    /** A checklist item. */
    public ImageDecoder(int id, String title, List listItems) {
        this(id, title, null, null, listItems, null);
    }

    /** An app list item. */
    public ImageDecoder(int id, List apps) {
        this(id, null, null, null, null, apps);
    }

    /** Any other item: picture, title, text. */
    public ImageDecoder(Bitmap image, String title, String text, int id) {
        this(id, title, text, image, null, null);
    }

    /**
     * Every public constructor ends here, passing null for the content it does not carry.
     */
    private ImageDecoder(int id, String title, String text, Bitmap image, List listItems, List apps) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.image = image;
        this.listItems = listItems;
        this.apps = apps;
    }

    /** Bitmap from stored base64 text or an item's own file (a file: uri); null for none or unreadable data. */
    public static Bitmap decode(String data) {
        if (data == null || data.isEmpty()) return null;
        if (data.startsWith("file:")) return decodeFile(Uri.parse(data).getPath());
        try {
            // Malformed base64 throws IllegalArgumentException, caught below; bytes that are no
            // image make decodeByteArray return null, so both failures give null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Same result as decode; loadItem in the create screen reads stored images through this name.
     */
    public static Bitmap decodeBitmap(String data) {
        return decode(data);
    }

    /** Bitmap from a file path, or from base64 text when no such file exists. */
    public static Bitmap decodeImage(String pathOrData) {
        // Text of 1024 characters or more is never tried as a path, so long base64 goes to decode
        // without a file-system check; null, empty or non-existent paths also fall through to
        // decode, which handles them.
        if (pathOrData != null && !pathOrData.isEmpty() && pathOrData.length() < 1024 && new File(pathOrData).isFile()) {
            return decodeFile(pathOrData);
        }
        return decode(pathOrData);
    }

    /** The picture in the file at path, as decodeStream gives it; null for none or unreadable data. */
    private static Bitmap decodeFile(String path) {
        // The stream is closed on every exit; a missing file raises FileNotFoundException, an
        // IOException, and gives null.
        try (InputStream in = new FileInputStream(path)) {
            return decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The picture in the stream as the rows, the editor and the notification show it: turned
     * upright by its EXIF orientation and no more than 512 px on its longer side.
     */
    public static Bitmap decodeStream(InputStream in) throws IOException {
        // The bytes are buffered because they are decoded twice and then read again for
        // orientation, and an InputStream can be read only once. The loop ends when read returns
        // -1 at the end of the stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        byte[] bytes = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // The largest power-of-two sample that keeps the longer side at 512 px or more.
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= 512) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Null when the bytes are not a picture BitmapFactory can decode.
        if (bitmap == null) return null;
        // Continuing the example, 512/750 is about 0.683, so 750 px becomes 512 px; pictures
        // already at 512 px or less give a factor of 1 or more and are not enlarged.
        float factor = 512f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (factor < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * factor), Math.round(bitmap.getHeight() * factor), true);
        }
        // Orientation is read from a fresh stream over the buffered bytes because in has already
        // been read to its end.
        return ImageUtils.upright(bitmap, new f0.f_2(new ByteArrayInputStream(bytes)));
    }

    /** Base64 text (PNG) of a bitmap; null for none. */
    public static String encode(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Same result as encode, under the name other callers use.
     */
    public static String convert(Bitmap bitmap) {
        return encode(bitmap);
    }

    /** A time of day and date in the device's format, e.g. for reminder menu labels. */
    public static String formatLabel(long time, Context context) {
        Date date = new Date(time);
        // Time first, then date, separated by one space; both follow the device's locale and 12-
        // or 24-hour setting.
        return DateFormat.getTimeFormat(context).format(date) + " " + DateFormat.getDateFormat(context).format(date);
    }
}
