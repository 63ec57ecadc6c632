/*
 * Multi-role holder: each constructor picks a role in kind and stores that role's state in the
 * shared primary, secondary, count and extra fields. Every method casts those fields back to the
 * types its role stored, so a method called on a holder of another kind generally fails on those
 * casts. Roles include a 128-slot frame pair cache (kind 10), a cell column grid (8), a tagged
 * logger (4), resource chunk output (5 and 6), an error status with cause chain (1), a shared
 * looper holder (the int constructor's default) and a request-queueing client (0). getInstance
 * builds one shared kind 0 client backed by a single-thread scheduler.
 */
package ipc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import barcode.Cell;

import checks.Preconditions;

import com.google.android.gms.internal.ads.Ue;
import com.google.android.gms.internal.ads.kx;
import com.google.android.material.timepicker.j_2;

import debug.DebugLogger;

import entries.SegmentEntry;

import frames.Frame;

import geometry.Bound;

import grid.CellGrid;

import app.player.tasks.LoadedFrom;
import app.player.tasks.Util;

import io.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import json.JsonBuilder;
import json.JsonException;

import logging.TaggedLogger;

import overlay.OverlayException;

import resources.ByteWriter;
import resources.Defaults;
import resources.Entry;
import resources.Header2;
import resources.Key;
import resources.NameTable;
import resources.Record;

import status.StatusError;

import app.store.TypedHolder;

import table.TableBuilder;

import tasks.Task;

import threads.NamedThreadFactory;

/**
 * Holder whose role is selected by {@link #kind}; the generic fields are reused by each role.
 */
public class MessengerIpcClient {
    /**
     * Single shared kind 0 client, created lazily by getInstance.
     */
    public static MessengerIpcClient instance;
    /**
     * Set by each constructor; the int constructor takes any value and turns every value except 7
     * and 10 into a looper holder.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    /**
     * Role-specific integer, such as the error code (kind 1), the lowest loggable level (kind 4),
     * the number of stored pairs (kind 10) or the looper user count.
     */
    public int count;
    public Object extra;

    public MessengerIpcClient(int code, String message, String domain) {
        // Kind 1 error with no cause.
        this(code, message, domain, null);
    }

    /**
     * Error-status role. Cause is another kind 1 holder or null, and toStatusError and toErrorJson
     * read it back from extra.
     */
    public MessengerIpcClient(int code, String message, String domain, MessengerIpcClient cause) {
        this.kind = 1;
        this.count = code;
        this.primary = message;
        this.secondary = domain;
        this.extra = cause;
    }

    /**
     * Kind 10 gets three parallel 128-slot arrays for the frame cache with count 0, and kind 7
     * takes the Defaults values. Any other kind becomes a looper holder whose extra is a fresh
     * Object, used only as the lock in acquireLooper.
     */
    public MessengerIpcClient(int type) {
        this.kind = type;
        if (type != 7) {
            if (type != 10) {
                this.primary = null;
                this.secondary = null;
                this.count = 0;
                this.extra = new Object();
                return;
            }

            this.primary = new Frame[128];
            this.secondary = new Frame[128];
            this.extra = new int[128];
        } else {
            this.primary = Defaults.DEFAULT_PRIMARY;
            this.secondary = Defaults.DEFAULT_SECONDARY;
        }
    }

    /**
     * Prefixes are joined into a leading tag: for example {"a","b"} gives "[a,b] ", and no
     * prefixes give the empty string. An empty first prefix keeps the length at 1, so no comma
     * follows it.
     */
    public MessengerIpcClient(String tag, String[] prefixes) {
        this.kind = 4;
        int length = prefixes.length;
        String string = "";
        if (length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            int index = 0;
            while (index < length) {
                String prefix = prefixes[index];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(prefix);

                index++;
            }
            sb.append("] ");
            string = sb.toString();
        }
        this.secondary = string;
        this.primary = tag;
        this.extra = new TaggedLogger(1, tag);
        // lowest log level enabled for the tag, or 8 when none is
        int level = 2;
        while (true) {
            if (level > 7) {
                break;
            }
            if (Log.isLoggable((String) this.primary, level)) {
                break;
            }
            level++;
        }
        // Levels 2 to 7 are Log.VERBOSE to Log.ASSERT, so debug only logs when the first enabled
        // level is DEBUG (3) or lower.
        this.count = level;
    }

    /**
     * Keeps the application context rather than the context passed in, plus the scheduler and a
     * fresh RequestQueue bound to this client.
     */
    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.extra = new RequestQueue(this);
        this.count = 1;
        this.secondary = scheduledExecutorService;
        this.primary = context.getApplicationContext();
    }

    /**
     * Removes ue.F() from the ViewGroup parent of ue, recording the layout params, the parent and
     * the child's index. The index is read before removeView, because after removal indexOfChild
     * would return -1. Throws OverlayException when the parent is null or not a ViewGroup.
     */
    public MessengerIpcClient(Ue ue) throws OverlayException {
        this.kind = 2;
        this.secondary = ue.getLayoutParams();
        ViewParent parent = ue.getParent();
        this.primary = ue.l0();
        if (parent != null && (parent instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) parent;
            this.extra = viewGroup;
            this.count = viewGroup.indexOfChild(ue.F());
            ((ViewGroup) this.extra).removeView(ue.F());
            ue.x0(true);
            return;
        }
        throw new OverlayException("Could not get the parent of the WebView for an overlay.");
    }

    /**
     * Secondary has columnCount + 2 slots: slot 0, one per data column, and slot columnCount + 1.
     * toString falls back on that last slot when slot 0 is empty.
     */
    public MessengerIpcClient(Cell metadata, j_2 bounds) {
        this.kind = 8;
        this.primary = metadata;
        int columnCount = metadata.columnCount;
        this.count = columnCount;
        this.extra = bounds;
        this.secondary = new TypedHolder[columnCount + 2];
    }

    /**
     * An empty list throws on list.get(-1). Count is the last entry's id plus one, so any entry
     * whose id is above the last one gets no flag. Example: ids 0, 2, 5 give count 6 and flags at
     * slots 0, 2 and 5 only.
     */
    public MessengerIpcClient(List<Entry> list) {
        this.kind = 6;
        this.count = list.get(list.size() - 1).entryId + 1;
        HashSet hashSet = new HashSet();
        for (Entry entry : list) {
            hashSet.add(Short.valueOf(entry.entryId));
        }
        this.secondary = new int[count];
        // flag every entry id that is present in the list
        for (int index = 0; index < count; index = (short) (index + 1)) {
            if (hashSet.contains(Short.valueOf((short) index))) {
                ((int[]) this.secondary)[index] = 1073741824;
            }
        }
        // Size is 16 bytes plus four per flag, so count 6 gives 40.
        this.primary = new Header2((short) 514, (short) 16, (count * 4) + 16);
        this.extra = new TableBuilder(list, hashSet, count);
    }

    /**
     * Each map value list is sorted in place with ByteWriter.ENTRY_ORDER, which reorders the
     * caller's lists. Each list becomes one Record keyed by its map key.
     */
    public MessengerIpcClient(HashMap map) {
        this.kind = 5;
        this.extra = new ArrayList();
        this.count = map.size();
        this.secondary = new NameTable(false, new String[0]);
        // Record order follows HashMap iteration order, which the map does not fix.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            List<Entry> values = (List) entry.getValue();
            Collections.sort(values, ByteWriter.ENTRY_ORDER);
            ((List) this.extra).add(new Record((Key) entry.getKey(), values));
        }
        int size = 0;
        for (Record record : (List<Record>) this.extra) {
            size += record.getSize();
        }
        // Size is 12, plus the empty name table's size, plus every record's size.
        this.primary = new Header2((short) 2, (short) 12, ((NameTable) this.secondary).size + 12 + size);
    }

    public MessengerIpcClient(DataSource glideSource, LoadedFrom from) {
        // requireNonNull runs before delegation, so a null source fails with "source == null"
        // rather than the AssertionError. Rotation is 0.
        this(null, Objects.requireNonNull(glideSource, "source == null"), from, 0);
        this.kind = 9;

        StringBuilder builder = Util.BUILDER;
    }

    public MessengerIpcClient(Bitmap bitmap) {
        // Bitmap result, marked as loaded from DISK with rotation 0.
        this(Objects.requireNonNull(bitmap, "bitmap == null"), null, LoadedFrom.DISK, 0);
        this.kind = 9;

        StringBuilder builder = Util.BUILDER;
    }

    public MessengerIpcClient(Bitmap bitmap, DataSource source, LoadedFrom loadedFrom, int exifRotation) {
        this.kind = 9;
        // exactly one of bitmap and source must be given
        if ((bitmap != null) == (source != null)) {
            throw new AssertionError();
        }

        // Bitmap goes in secondary, source in extra, origin in primary and rotation in count.
        this.secondary = bitmap;
        this.extra = source;
        StringBuilder builder = Util.BUILDER;
        this.primary = loadedFrom;
        this.count = exifRotation;
    }

    /**
     * The synchronized method and the inner block both lock the class monitor, which is reentrant.
     * The first caller's context fixes the application context, and later context arguments are
     * ignored.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // The unconfigurable wrapper stops callers from casting the scheduler back and
                // resizing its single named thread.
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    /**
     * Pushes a pair to slot 0 and shifts older pairs back one slot. frame0 is the key in
     * secondary, with its index cached in extra (-1 when it has none); frame1 is the value in
     * primary. When 128 pairs are stored, the last pair is overwritten and count stays at 128.
     */
    public final void insert(Frame frame0, Frame frame1) {
        // All cache methods lock the primary array, so shifts and scans over the three parallel
        // arrays never interleave.
        synchronized (((Frame[]) this.primary)) {
            int size = this.count;
            if (size < 128) {
                for (int index = size; index > 0; index--) {
                    ((Frame[]) this.secondary)[index] = ((Frame[]) this.secondary)[index - 1];
                    ((int[]) this.extra)[index] = ((int[]) this.extra)[index - 1];
                    ((Frame[]) this.primary)[index] = ((Frame[]) this.primary)[index - 1];
                }
                ((Frame[]) this.secondary)[0] = frame0;
                ((int[]) this.extra)[0] = frame0.hasIndex() ? frame0.getIndex() : -1;
                ((Frame[]) this.primary)[0] = frame1;
                this.count++;
            } else {
                // full: the oldest pair falls off the end
                for (int index = 127; index > 0; index--) {
                    ((Frame[]) this.secondary)[index] = ((Frame[]) this.secondary)[index - 1];
                    ((int[]) this.extra)[index] = ((int[]) this.extra)[index - 1];
                    ((Frame[]) this.primary)[index] = ((Frame[]) this.primary)[index - 1];
                }
                ((Frame[]) this.secondary)[0] = frame0;
                ((int[]) this.extra)[0] = frame0.hasIndex() ? frame0.getIndex() : -1;
                ((Frame[]) this.primary)[0] = frame1;
            }
        }
    }

    /**
     * Returns {key, value} for the largest cached index not above limit, skipping keys with no
     * index, or null when none qualifies. Because of >=, ties go to the later slot, which holds
     * the older pair. Example: indices [7, 3, 5] with limit 6 pick slot 2.
     */
    public final Frame[] findBelow(int limit) {
        synchronized (((Frame[]) this.primary)) {
            int best = -1;
            Frame[] result = null;
            for (int index = 0; index < this.count; index++) {
                if (((int[]) this.extra)[index] >= 0 && ((int[]) this.extra)[index] <= limit && (best == -1 || ((int[]) this.extra)[index] >= best)) {
                    result = new Frame[]{((Frame[]) this.secondary)[index], ((Frame[]) this.primary)[index]};
                    best = ((int[]) this.extra)[index];
                }
            }
            return result;
        }
    }

    /**
     * A frame with an index is matched through findBelow. Otherwise this picks the highest stored
     * key by compareWith among those at or below frame, again letting the older pair win ties.
     */
    public final Frame[] findPairFor(Frame frame) {
        if (frame.hasIndex()) {
            return findBelow(frame.getIndex());
        }
        synchronized (((Frame[]) this.primary)) {
            Frame[] result = null;
            Frame best = null;
            for (int index = 0; index < this.count; index++) {
                if (((Frame[]) this.secondary)[index].compareWith(frame) <= 0 && (best == null || ((Frame[]) this.secondary)[index].compareWith(best) >= 0)) {
                    result = new Frame[]{((Frame[]) this.secondary)[index], ((Frame[]) this.primary)[index]};
                    best = ((Frame[]) this.secondary)[index];
                }
            }
            return result;
        }
    }

    /**
     * Finds the first pair whose cached index equals target, swaps it into slot 0, then moves the
     * former front pair into slot 1. Example: [A,B,C,D,E] with a hit on E gives [E,A,C,D,B].
     * Returns the value frame, or null when nothing matches; a negative target never matches.
     */
    public final Frame moveToFront(int target) {
        synchronized (((Frame[]) this.primary)) {
            for (int index = 0; index < this.count; index++) {
                if (((int[]) this.extra)[index] >= 0 && ((int[]) this.extra)[index] == target) {
                    if (index != 0) {
                        Frame[] keys = (Frame[]) this.secondary;
                        Frame key = keys[index];
                        keys[index] = ((Frame[]) this.secondary)[0];
                        ((Frame[]) this.secondary)[0] = key;
                        int[] indices = (int[]) this.extra;
                        int found = indices[index];
                        indices[index] = ((int[]) this.extra)[0];
                        ((int[]) this.extra)[0] = found;
                        Frame[] values = (Frame[]) this.primary;
                        Frame value = values[index];
                        values[index] = ((Frame[]) this.primary)[0];
                        ((Frame[]) this.primary)[0] = value;
                        if (index != 1) {
                            Frame[] keys2 = (Frame[]) this.secondary;
                            Frame key2 = keys2[index];
                            keys2[index] = ((Frame[]) this.secondary)[1];
                            ((Frame[]) this.secondary)[1] = key2;
                            int[] indices2 = (int[]) this.extra;
                            int found2 = indices2[index];
                            indices2[index] = ((int[]) this.extra)[1];
                            ((int[]) this.extra)[1] = found2;
                            Frame[] values2 = (Frame[]) this.primary;
                            Frame value2 = values2[index];
                            values2[index] = ((Frame[]) this.primary)[1];
                            ((Frame[]) this.primary)[1] = value2;
                        }
                    }
                    return ((Frame[]) this.primary)[0];
                }
            }
            return null;
        }
    }

    /**
     * Refreshes each cell's row and filters the column against the metadata cell. It then walks
     * the cells between the start and end bounds and nulls every cell whose row does not fit the
     * accepted sequence. Which pair of bounds is read depends on cellGrid.left. Does nothing for
     * null.
     */
    public final void trimColumn(TypedHolder typedHolder) {
        if (typedHolder != null) {
            CellGrid cellGrid = (CellGrid) typedHolder;
            Cell metadata = (Cell) this.primary;
            Cell[] cellArr = (Cell[]) cellGrid.cells;
            for (Cell cell : cellArr) {
                if (cell != null) {
                    cell.updateRow();
                }
            }
            cellGrid.filterCells(cellArr, metadata);

            j_2 bounds = (j_2) cellGrid.bounds;
            Bound topBound = cellGrid.left ? bounds.f : bounds.h;
            Bound bottomBound = cellGrid.left ? bounds.g : bounds.i;

            int startFrame = cellGrid.toIndex((int) topBound.position);
            int endFrame = cellGrid.toIndex((int) bottomBound.position);

            // lastRow starts at -1, so a first cell on row 0 is a normal one-row step.
            int lastRow = -1;
            int maxRowHeight = 1;
            int rowHeight = 0;
            for (int index = startFrame; index < endFrame; index++) {
                Cell cell = cellArr[index];
                if (cell != null) {
                    int rowGap = cell.row - lastRow;
                    // A repeated row extends the current run; rowHeight counts its cells.
                    if (rowGap == 0) {
                        rowHeight++;
                    } else {
                        if (rowGap != 1) {
                            // Drops rows going backwards, rows at or past metadata.row, and gaps
                            // larger than the cell's position.
                            if (rowGap < 0 || cell.row >= metadata.row || rowGap > index) {
                                cellArr[index] = null;
                            } else {
                                // Widens the back-check using the tallest run seen so far.
                                // Example: gap 3 with maxRowHeight 4 becomes 6 cells to check.
                                if (maxRowHeight > 2) {
                                    rowGap *= maxRowHeight - 2;
                                }
                                // a jump in rows is only accepted when the cells before it are empty
                                int occupied = rowGap >= index ? 1 : 0;
                                // Example: at index 10 with gap 3, cells 9, 8 and 7 must all be
                                // null. A gap reaching index counts as occupied, which keeps index
                                // - back at 1 or above.
                                for (int back = 1; back <= rowGap && occupied == 0; back++) {
                                    occupied = cellArr[index - back] != null ? 1 : 0;
                                }
                                if (occupied != 0) {
                                    cellArr[index] = null;
                                } else {
                                    lastRow = cell.row;
                                    rowHeight = 1;
                                }
                            }
                        } else {
                            // maxRowHeight only takes in a run once the next row starts, so the
                            // final run never counts.
                            maxRowHeight = Math.max(maxRowHeight, rowHeight);
                            lastRow = cell.row;
                            rowHeight = 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Count is the lowest enabled level, so this logs only when the tag is loggable at DEBUG.
     */
    public final void debug(String format, Object... multiArgs) {
        if (this.count <= 3) {
            Log.d((String) this.primary, formatMessage(format, multiArgs));
        }
    }

    /**
     * Formats only when arguments are given, so a message with a literal % and no arguments passes
     * unchanged. Locale.US keeps number formatting independent of the device locale. The
     * constructor's prefix is prepended.
     */
    public final String formatMessage(String str, Object... objArr) {
        if (objArr.length > 0) {
            str = String.format(Locale.US, str, objArr);
        }
        return ((String) this.secondary).concat(str);
    }

    public final void warn(String format, Object... multiArgs) {
        // Unlike debug, this logs whatever level was computed.
        Log.w((String) this.primary, formatMessage(format, multiArgs));
    }

    /**
     * Kind 5 writes its header, count, name table, then each record. Every other kind is written
     * as a kind 6 chunk: header, type id with three zero bytes, count and flags, then the
     * TableBuilder's header, counts, config, offsets and entries.
     */
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        int type = this.kind;
        int index = 0;
        if (type != 5) {
            ((Header2) this.primary).writeTo(byteArrayOutputStream);
            byteArrayOutputStream.write(new byte[]{ByteWriter.TYPE_ID, 0, 0, 0});
            byteArrayOutputStream.write(ByteWriter.intToBytes(this.count));
            for (int flags : (int[]) this.secondary) {
                byteArrayOutputStream.write(ByteWriter.intToBytes(flags));
            }
            TableBuilder tableBuilder = (TableBuilder) this.extra;
            ((Header2) tableBuilder.header).writeTo(byteArrayOutputStream);
            byte typeId = ByteWriter.TYPE_ID;
            byteArrayOutputStream.write(new byte[]{typeId, 0, 0, 0});
            byteArrayOutputStream.write(ByteWriter.intToBytes(tableBuilder.entryCount));
            byteArrayOutputStream.write(ByteWriter.intToBytes((((int[]) tableBuilder.offsets).length * 4) + 84));
            byteArrayOutputStream.write((byte[]) tableBuilder.config);
            for (int offset : (int[]) tableBuilder.offsets) {
                byteArrayOutputStream.write(ByteWriter.intToBytes(offset));
            }
            SegmentEntry[] entries = (SegmentEntry[]) tableBuilder.entries;
            int length = entries.length;
            while (index < length) {
                SegmentEntry entry = entries[index];

                // Each entry takes 16 bytes: two shorts, the key index, a short, two literal bytes
                // and the value.
                byteArrayOutputStream.write(ByteWriter.shortToBytes((short) 8));
                byteArrayOutputStream.write(ByteWriter.shortToBytes((short) 2));
                byteArrayOutputStream.write(ByteWriter.intToBytes(entry.keyIndex));
                byteArrayOutputStream.write(ByteWriter.shortToBytes((short) 8));
                byteArrayOutputStream.write(new byte[]{0, 28});
                byteArrayOutputStream.write(ByteWriter.intToBytes(entry.value));
                index++;
            }

            return;
        }
        ((Header2) this.primary).writeTo(byteArrayOutputStream);
        byteArrayOutputStream.write(ByteWriter.intToBytes(this.count));
        ((NameTable) this.secondary).writeTo(byteArrayOutputStream);
        for (Record record : (List<Record>) this.extra) {
            record.header.writeTo(byteArrayOutputStream);
            Key key = record.key;
            byteArrayOutputStream.write(ByteWriter.intToBytes(key.id));
            // the name is written as 128 chars, padded with zeros
            char[] charArray = key.name.toCharArray();
            // Names longer than 128 chars are cut to 128.
            for (int charIndex = 0; charIndex < 128; charIndex++) {
                if (charIndex < charArray.length) {
                    byteArrayOutputStream.write(ByteWriter.charToBytes(charArray[charIndex]));
                } else {
                    byteArrayOutputStream.write(ByteWriter.charToBytes((char) 0));
                }
            }

            byteArrayOutputStream.write(ByteWriter.intToBytes(288));
            byteArrayOutputStream.write(ByteWriter.intToBytes(0));
            NameTable nameTable = record.nameTable;
            // This value depends on the name table written right after these fields, followed by
            // the key table, so that order must hold. Example: a 100-byte name table gives 388.
            int keyTableOffset = nameTable.size + 288;
            byteArrayOutputStream.write(ByteWriter.intToBytes(keyTableOffset));
            byteArrayOutputStream.write(ByteWriter.intToBytes(0));
            byteArrayOutputStream.write(ByteWriter.intToBytes(0));
            nameTable.writeTo(byteArrayOutputStream);
            record.keyTable.writeTo(byteArrayOutputStream);
            record.spec.writeTo(byteArrayOutputStream);
        }
    }

    /**
     * Converts only one level of cause and drops the cause's own cause, while toErrorJson follows
     * the whole chain.
     */
    public final StatusError toStatusError() {
        MessengerIpcClient cause = (MessengerIpcClient) this.extra;
        StatusError causeError;
        if (cause == null) {
            causeError = null;
        } else {
            causeError = new StatusError(cause.count, (String) cause.primary, (String) cause.secondary, null, null);
        }
        return new StatusError(this.count, (String) this.primary, (String) this.secondary, causeError, null);
    }

    /**
     * Recurses through extra and writes the string "null" as Cause at the end of the chain.
     */
    public JsonBuilder toErrorJson() {
        JsonBuilder json = new JsonBuilder();
        json.put(this.count, "Code");
        json.put((String) this.primary, "Message");
        json.put((String) this.secondary, "Domain");
        if (extra == null) {
            json.put("null", "Cause");
        } else {
            json.put(((MessengerIpcClient) this.extra).toErrorJson(), "Cause");
        }
        return json;
    }

    /**
     * Counts users of one looper thread. The first caller starts a HandlerThread named
     * LooperProvider and wraps its looper. When count is 0 but the thread already exists, threads
     * waiting on the lock are notified instead of a new thread starting. Every call increments
     * count.
     */
    public final Looper acquireLooper() {
        Looper looper;
        synchronized (this.extra) {
            if (this.count == 0) {
                if (((HandlerThread) this.primary) == null) {
                    DebugLogger.log("Starting the looper thread.");
                    Thread handlerThread = new HandlerThread("LooperProvider");
                    this.primary = handlerThread;
                    ((HandlerThread) handlerThread).start();
                    this.secondary = new kx(((HandlerThread) this.primary).getLooper(), 0);
                    DebugLogger.log("Looper thread started.");
                } else {
                    DebugLogger.log("Resuming the looper thread");
                    this.extra.notifyAll();
                }
            } else {
                // With count above 0 the thread must already exist, or checkNotNull fails.
                Preconditions.checkNotNull((HandlerThread) this.primary, "Invalid state: handlerThread should already been initialized.");
            }
            this.count++;
            looper = ((HandlerThread) this.primary).getLooper();
        }
        return looper;
    }

    /**
     * Synchronized on this client. If the current queue refuses the request, a fresh RequestQueue
     * replaces it and takes the request. Returns the request's completion task.
     */
    public final synchronized Task enqueue(QueuedRequest queuedRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(queuedRequest);
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ");
            sb.append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        if (!((RequestQueue) this.extra).offer(queuedRequest)) {
            RequestQueue requestQueue = new RequestQueue(this);
            this.extra = requestQueue;
            requestQueue.offer(queuedRequest);
        }
        return queuedRequest.completion.task;
    }

    /**
     * Kind 1 prints the indented error JSON, kind 8 prints a table of every column, and any other
     * kind prints the default Object string.
     */
    @Override
    public String toString() {
        String str;
        int type = this.kind;
        if (type != 1) {
            if (type != 8) {
                return super.toString();
            }
            // Row count comes from slot 0's cell array, or from the last slot when slot 0 is
            // empty.
            TypedHolder firstColumn = ((TypedHolder[]) secondary)[0];
            if (firstColumn == null) {
                firstColumn = ((TypedHolder[]) this.secondary)[this.count + 1];
            }
            Formatter formatter = new Formatter();
            try {
                for (int row = 0; row < ((Cell[]) firstColumn.source).length; row++) {
                    formatter.format("CW %3d:", row);
                    for (int column = 0; column < this.count + 2; column++) {
                        TypedHolder holder = ((TypedHolder[]) this.secondary)[column];
                        if (holder == null) {
                            formatter.format("    |   ");
                        } else {
                            Cell cell = ((Cell[]) holder.source)[row];
                            if (cell == null) {
                                formatter.format("    |   ");
                            } else {
                                // Each row prints its index, then each column's cell row and value
                                // as 3-wide numbers, or blanks for a missing column or cell.
                                formatter.format(" %3d|%3d", cell.row, cell.value);
                            }
                        }
                    }
                    formatter.format("%n");
                }
                str = formatter.toString();
                formatter.close();
            } catch (Throwable th) {
                try {
                    formatter.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } else {
            try {
                return toErrorJson().toIndentedString(2);
            } catch (JsonException ignored) {
                return "Error forming toString output.";
            }
        }
        return str;
    }
}
