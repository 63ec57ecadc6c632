package app.data.cursor;

import static numeric.Numbers.toIntChecked;
import static app.data.ReminderStore.readUByte;
import static app.data.ReminderStore.readUInt;
import static app.data.ReminderStore.readUShort;
import static app.data.ReminderStore.seek;

import chunk.Chunk;
import chunk.UserSession;

import resource.EmptyChunk;
import resource.LibraryChunk;
import resource.PackageChunk;
import resource.ResourceConfig;
import resource.TableChunk;
import resource.TypeChunk;
import resource.TypeSpecChunk;

import listener.ResultsListener;

import android.accounts.Account;
import android.content.ComponentName;

import crash.CauseReport;
import crash.ExceptionReport;
import crash.FrameReport;

import format.FormatException;

import app.tasks.CodeUtils;

import app.player.tasks.PlayerTask;

import app.store.TypedHolder;

import app.list.SimpleItemListAdapter;

import lock.SourceLock;

import signin.DefaultSignInOptions;

import account.AccountInfo;

import cache.MemoryCache;

import collection.ValueSet;

import encoding.Encodings;

import model.AppListEntry;
import model.Ruppu;
import model.ReminderLine;

import app.data.ReminderStore;

import service.SessionService;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import adapter.ItemListAdapter;

public final class ResourceHolder
{
    public final int kind;
    public Object primary;
    public Object extra;
    public Object items;
    public Object source;
    public Object filter;

    public ResourceHolder(int kind) {
        this.kind = kind;
        if (kind != 3) {
            return;
        }
        this.extra = DefaultSignInOptions.DEFAULT;
    }

    public ResourceHolder(SimpleItemListAdapter adapter, List allItems) {
        this.kind = 8;
        this.filter = "";
        this.primary = adapter;
        this.items = allItems;
        this.source = allItems;
    }

    public ResourceHolder(ByteBuffer byteBuffer) {
        this.kind = 9;
        ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
        this.primary = littleEndian;
        byteBuffer = byteBuffer.duplicate();
        this.source = byteBuffer;
        byteBuffer.order(littleEndian);
        this.extra = new HashSet();
    }

    public ResourceHolder(MemoryCache cache) {
        this.kind = 11;
        this.primary = new ArrayList();
        this.items = new SourceLock();
        this.extra = new TypedHolder(new PlayerTask(9, this));
        this.filter = cache;
    }


    public static void addIfMatches(ArrayList entries, String query, Ruppu item, String content) {
        if (content.toLowerCase().contains(query.toLowerCase()) && !entries.contains(item)) {
            entries.add(item);
        }

        for (String token : content.split(" ")) {
            if (token.toLowerCase().startsWith(query.toLowerCase()) && !entries.contains(item)) {
                entries.add(item);
            }
        }
    }

    public ResourceHolder(SessionService data, SessionCallback textSource,
                          ComponentName identifier) {
        this.kind = 0;
        primary = new Object();
        items = data;
        source = textSource;
        filter = identifier;
        extra = null;
    }

    public final ExceptionReport buildFrameSet() {
        String missingFields = "";
        if (this.primary == null) {
            missingFields = " type";
        }
        if (this.source == null) {
            missingFields = missingFields.concat(" frames");
        }
        if (this.extra == null) {
            missingFields = CodeUtils.concat(missingFields, " overflowCount");
        }
        if (missingFields.isEmpty()) {
            return new ExceptionReport((String) this.primary, (String) this.items, (List) this.source, (CauseReport) this.filter, (Integer) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(missingFields));
    }

    public final FrameReport buildSymbol() {
        String missingProperties = "";
        if (this.primary == null) {
            missingProperties = " pc";
        }
        if (this.items == null) {
            missingProperties = missingProperties.concat(" symbol");
        }
        if (this.filter == null) {
            missingProperties = CodeUtils.concat(missingProperties, " offset");
        }
        if (this.extra == null) {
            missingProperties = CodeUtils.concat(missingProperties, " importance");
        }
        if (missingProperties.isEmpty()) {
            return new FrameReport((Long) this.primary, (String) this.items, (String) this.source, (Long) this.filter, (Integer) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(missingProperties));
    }

    public final AccountInfo buildAccountInfo() {
        return new AccountInfo((Account) this.primary, (ValueSet) this.items, (String) this.source, (String) this.filter, (DefaultSignInOptions) this.extra);
    }




    public final void applyFilter(String query) {
        this.filter = query;
        if (query.isEmpty()) {
            ((ItemListAdapter) this.primary).submitList((List) this.items);
            ResultsListener resultsListener = (ResultsListener) this.extra;
            if (resultsListener != null) {
                resultsListener.onResults((List) this.items);
                return;
            }
            return;
        }
        ArrayList entries = new ArrayList();
        for (Ruppu item : (List<Ruppu>) this.items) {
            if (item.getType() == 11) {
                String appLabels;
                if (item.getAppEntries() == null) {
                    appLabels = "";
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < item.getAppEntries().size(); j++) {
                        sb.append(((AppListEntry) item.getAppEntries().get(j)).getLabel());
                        if (j < item.getAppEntries().size() - 1) {
                            sb.append(" ");
                        }
                    }
                    appLabels = sb.toString();
                }
                addIfMatches(entries, query, item, appLabels);
            }
            if (item.getType() == 3) {
                addIfMatches(entries, query, item, item.getTitle());
                StringBuilder reminderLineString = new StringBuilder();

                List<ReminderLine> list = item.getReminderLines();


                if (list == null) {
                    reminderLineString = new StringBuilder();
                } else {
                    for (int k = 0; k < list.size(); k++) {
                        reminderLineString.append(((ReminderLine) list.get(k)).getText());
                        if (k < list.size() - 1) {
                            reminderLineString.append(" ");
                        }
                    }
                    reminderLineString = new StringBuilder(reminderLineString.toString());
                }
                addIfMatches(entries, query, item, reminderLineString.toString());
            }
            if (item.getType() == 10 || item.getType() == 4 || item.getType() == 7 || item.getType() == 9 || item.getType() == 6 || item.getType() == 8) {
                addIfMatches(entries, query, item, item.getTitle());
            }
            if (item.getType() == 2 || item.getType() == 5 || item.getType() == 1 || item.getType() == 0) {
                addIfMatches(entries, query, item, item.getTitle());
                addIfMatches(entries, query, item, item.getNotificationText());
            }
        }
        ((ItemListAdapter) this.primary).submitList(entries);
        ResultsListener resultsListener = (ResultsListener) this.extra;
        if (resultsListener != null) {
            resultsListener.onResults(entries);
        }
    }


    public final void filterByType(int type) {
        if (type == -1) {
            this.items = (List) this.source;
        } else {
            ArrayList entries = new ArrayList();
            for (Ruppu item : (List<Ruppu>) this.source) {
                if (type == 11) {
                    if (item.getType() == 11 || item.getType() == 9) {
                        entries.add(item);
                    }
                } else if (item.getType() == type) {
                    entries.add(item);
                }
            }
            this.items = entries;
        }
        applyFilter((String) this.filter);
    }

    /**
     * Reads the chunk header at the current position and the fields known for its type,
     * then moves the buffer to the end of the header.
     */
    public final Chunk readChunk() {
        long position = ((ByteBuffer) this.source).position();
        int type = ReminderStore.readUShort((ByteBuffer) this.source);
        int headerSize = ReminderStore.readUShort((ByteBuffer) this.source);
        int chunkSize = (int) ReminderStore.readUInt((ByteBuffer) this.source);
        if (type != 0) {
            if (type == 1) {
                UserSession session = new UserSession(1, headerSize, chunkSize);
                session.stringCount = toIntChecked(readUInt((ByteBuffer) this.source));
                toIntChecked(readUInt((ByteBuffer) this.source));
                session.flags = readUInt((ByteBuffer) this.source);
                session.stringsStart = readUInt((ByteBuffer) this.source);
                readUInt((ByteBuffer) this.source);
                seek((ByteBuffer) this.source, position + headerSize);
                return session;
            }
            if (type == 2) {
                TableChunk tableChunk = new TableChunk(2, headerSize, chunkSize);
                tableChunk.packageCount = (int) readUInt((ByteBuffer) this.source);
                seek((ByteBuffer) this.source, position + headerSize);
                return tableChunk;
            }
            if (type == 512) {
                PackageChunk packageChunk = new PackageChunk(512, headerSize, chunkSize);
                packageChunk.id = (int) readUInt((ByteBuffer) this.source);
                ByteBuffer buffer = (ByteBuffer) this.source;
                Charset charset = Encodings.CHARSET;
                StringBuilder sb = new StringBuilder(128);
                for (int i = 0; i < 128; i++) {
                    sb.append(buffer.getChar());
                }
                String name = sb.toString();
                int i2 = 0;
                while (true) {
                    if (i2 >= name.length()) {
                        break;
                    } else if (name.charAt(i2) == 0) {
                        name = name.substring(0, i2);
                        break;
                    } else {
                        i2++;
                    }
                }
                packageChunk.typeStrings = toIntChecked(readUInt((ByteBuffer) this.source));
                toIntChecked(readUInt((ByteBuffer) this.source));
                packageChunk.keyStrings = toIntChecked(readUInt((ByteBuffer) this.source));
                toIntChecked(readUInt((ByteBuffer) this.source));
                seek((ByteBuffer) this.source, position + headerSize);
                return packageChunk;
            } else if (type == 513) {
                TypeChunk typeChunk = new TypeChunk(513, headerSize, chunkSize);
                typeChunk.id = (byte) readUByte((ByteBuffer) this.source);
                readUByte((ByteBuffer) this.source);
                readUShort((ByteBuffer) this.source);
                typeChunk.entryCount = toIntChecked(readUInt((ByteBuffer) this.source));
                typeChunk.entriesStart = toIntChecked(readUInt((ByteBuffer) this.source));
                long configStart = ((ByteBuffer) this.source).position();
                ResourceConfig config = new ResourceConfig();
                long configSize = readUInt((ByteBuffer) this.source);
                ((ByteBuffer) this.source).getShort();
                ((ByteBuffer) this.source).getShort();
                ByteBuffer buffer2 = (ByteBuffer) this.source;
                byte[] languageBytes = new byte[2];
                buffer2.get(languageBytes);
                config.language = new String(languageBytes).replace("\u0000", "");
                ByteBuffer buffer3 = (ByteBuffer) this.source;
                byte[] countryBytes = new byte[2];
                buffer3.get(countryBytes);
                config.country = new String(countryBytes).replace("\u0000", "");
                readUByte((ByteBuffer) this.source);
                readUByte((ByteBuffer) this.source);
                config.density = (short) readUShort((ByteBuffer) this.source);
                long configEnd = ((ByteBuffer) this.source).position();
                // skip the rest of the config block
                Buffer buffer4 = (ByteBuffer) this.source;
                buffer4.position(buffer4.position() + ((int) (configSize - (configEnd - configStart))));
                typeChunk.config = config;
                seek((ByteBuffer) this.source, position + headerSize);
                return typeChunk;
            } else if (type == 514) {
                TypeSpecChunk typeSpecChunk = new TypeSpecChunk(514, headerSize, chunkSize);
                typeSpecChunk.id = (byte) readUByte((ByteBuffer) this.source);
                readUByte((ByteBuffer) this.source);
                readUShort((ByteBuffer) this.source);
                typeSpecChunk.entryCount = toIntChecked(readUInt((ByteBuffer) this.source));
                seek((ByteBuffer) this.source, position + headerSize);
                return typeSpecChunk;
            } else if (type == 515) {
                LibraryChunk libraryChunk = new LibraryChunk(515, headerSize, chunkSize);
                libraryChunk.count = toIntChecked(readUInt((ByteBuffer) this.source));
                seek((ByteBuffer) this.source, position + headerSize);
                return libraryChunk;
            } else {
                if (type != 516) {
                    throw new FormatException("Unexpected chunk Type: 0x".concat(Integer.toHexString(type)));
                }
                seek((ByteBuffer) this.source, position + headerSize);
                return new EmptyChunk(0, headerSize, chunkSize);
            }
        } else {
            seek((ByteBuffer) this.source, position + headerSize);
            return new EmptyChunk(0, headerSize, chunkSize);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                StringBuilder sb = new StringBuilder("Attribute{name='");
                sb.append((String) this.items);
                sb.append("', namespace='");
                return CodeUtils.appendTwo(sb, (String) this.primary, "'}");
            default:
                return super.toString();
        }
    }
}
