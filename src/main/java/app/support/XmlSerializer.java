/*
 * Holds several unrelated behaviours chosen by the constructor, which fixes mode and reuses the
 * generic fields context, output, depth and tagOpen for that behaviour. In the XML mode it writes
 * text into a StringBuilder: startPrefixMapping queues namespace declarations, startElement emits
 * them on the next start tag along with attributes, and endElement closes elements, so calls must
 * arrive in document order. The sheet modes keep a behaviour and a runnable and post the runnable
 * to its view at most once while a post is outstanding. Other modes build an EligibilityCheck, or
 * copy builder fields into a new instance.
 */
package app.support;

import viewcompat.ViewTagStore;
import viewcompat.ViewUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.tasks.Key;

import app.data.cursor.ResourceHolder;
import app.wellelix.dispatch.TaskDispatcher;
import app.store.PrefixStore;

import app.xml.PrefixMapping;
import app.xml.XmlSink;

import task.ConfigTask;

import app.events.ElementEnd;
import app.events.PrefixEnd;

import app.api.Attribute;

import app.deferred.DeferredAction;
import common.DelayedTask;

import app.request.Request;

import app.prefix.PrefixStart;

import app.text.CharEscaper;
import app.text.Escapers;

import checks.Preconditions;

import app.consent.EligibilityCheck;

import com.google.android.gms.internal.consent_sdk.zzcn;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class XmlSerializer implements XmlSink {

    /**
     * In XML mode, true while the last start tag still lacks its closing '>'; the builder modes
     * keep an enabled flag here and the sheet modes mark that a runnable is already posted.
     */
    public boolean tagOpen;
    public Object context;
    public Object output;
    /**
     * Element nesting depth in XML mode, used as the tab count; the sheet modes store the last
     * requested state here.
     */
    public int depth;
    // Selects which of the merged behaviours this instance carries
    public int mode;

    /**
     * Builder start: enabled by default at depth 0, with context and output left null until
     * assigned through the public fields.
     */
    public XmlSerializer(int unused) {
        mode = 0;
        this.tagOpen = true;
        this.depth = 0;
    }

    /**
     * Product of build: output keeps the originating builder, and tagOpen stays true only when
     * attributes were supplied and the builder was enabled; for example null attributes give false
     * whatever enabled was.
     */
    public XmlSerializer(XmlSerializer builder, Attribute[] attributes, boolean enabled, int depth) {
        mode = 1;
        this.output = builder;
        this.context = attributes;
        this.tagOpen = attributes != null && enabled;
        this.depth = depth;
    }

    /**
     * The int argument is ignored; construction is the same as the one-argument form.
     */
    public XmlSerializer(BottomSheetBehavior behavior, int unused) {
        this(behavior);
    }

    public XmlSerializer(BottomSheetBehavior behavior) {
        mode = 2;
        this.context = behavior;
        // The runnable is handed this instance and is posted later by postSettle.
        this.output = new DeferredAction(26, this);
    }

    public XmlSerializer(SideSheetBehavior behavior) {
        mode = 3;
        this.context = behavior;
        this.output = new DelayedTask(10, this);
    }

    /**
     * Keeps the application context rather than the wrapper itself, with an empty list in output
     * for createEligibilityCheck.
     */
    public XmlSerializer(ContextWrapper wrapper) {
        mode = 4;
        this.output = new ArrayList();
        depth = 0;
        this.context = wrapper.getApplicationContext();
    }

    public XmlSerializer(String authUserId, String authUserEmail) {
        mode = 5;
        this.output = authUserId;
        this.context = authUserEmail;
    }

    public XmlSerializer() {
        mode = 6;
        this.depth = 0;
        StringBuilder builder = new StringBuilder();
        this.output = builder;
        // The XML declaration is written once at creation, so every document produced starts with
        // it before any element.
        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        this.context = new PrefixStore(25);
    }

    /**
     * Requires output to be non-null, checked with Preconditions.check, then snapshots context,
     * tagOpen and depth into a new mode-1 instance that points back at this builder.
     */
    public final XmlSerializer build() {
        Preconditions.check("execute parameter required", ((MediaLoadListener) this.output) != null);
        return new XmlSerializer(this, (Attribute[]) this.context, this.tagOpen, this.depth);
    }

    public final EligibilityCheck createEligibilityCheck() {
        boolean z;
        Context context = (Context) this.context;
        List list = (List) this.output;
        // The result is true when zzcn.b() returns true or the list already contains
        // zzcn.a(context); only otherwise does the stored tagOpen flag decide.
        if (!zzcn.b() && !list.contains(zzcn.a(context))) {
            z = this.tagOpen;
        } else {
            z = true;
        }
        return new EligibilityCheck(z, this);
    }

    /**
     * Forwards to the listener held in the builder's output field, reached through this instance's
     * output, so it expects an instance made by build.
     */
    public final void execute(Request request, Key key) {
        ((MediaLoadListener) ((XmlSerializer) this.output).output).handle(request, key);
    }

    @Override
    public final void endElement(ElementEnd node) {
        String prefix;

        // Depth is decremented before indenting so the closing tag lines up with its start tag,
        // which was indented with the depth before its increment.
        int currentDepth = --this.depth;
        // tagOpen still true means no child started since this element's start tag, so the element
        // is closed as empty; for example start a, start b, end b, end a yields <a>, a
        // tab-indented <b />, then </a>, each on its own line.
        if (this.tagOpen == false) {
            // Write closing tag: indent + "</" + prefixedName + ">\n"
            int i = 0;
            while (i < currentDepth) {
                ((StringBuilder) this.output).append("\t");
                i++;
            }
            ((StringBuilder) this.output).append("</");
            if (node.prefix != null) {
                // The closing tag resolves the prefix the same way as the start tag, falling back
                // to the raw prefix when the store has no mapping.
                String mapped = ((PrefixStore) this.context).lookup(node.prefix);
                prefix = mapped != null ? mapped : node.prefix;
                ((StringBuilder) this.output).append(prefix).append(":");
            }
            ((StringBuilder) this.output).append(node.localName);
            ((StringBuilder) this.output).append(">\n");
        } else {
            // Self-closing: " />\n"
            ((StringBuilder) this.output).append(" />\n");
        }
        // Cleared so the enclosing element's end writes a full closing tag instead of a
        // self-closing one.
        this.tagOpen = false;
    }

    @Override
    public final void endPrefixMapping(PrefixEnd node) {
        // List.remove matches with equals, so the fresh PrefixMapping built here must compare
        // equal to the one added by startPrefixMapping for either list to change.
        PrefixStore prefixStore = (PrefixStore) this.context;
        PrefixMapping mapping = new PrefixMapping(node.prefix, node.uri);
        ((List) prefixStore.added).remove(mapping);
        ((List) prefixStore.pending).remove(mapping);
    }

    @Override
    public final void startElement(ConfigTask node) {
        List<PrefixMapping> mappingsToWrite;
        ResourceHolder attribute;
        String userPrefix;

        // A parent start tag is left open until its first child appears, so it is finished here
        // with '>' and a newline.
        if (this.tagOpen == true) {
            ((StringBuilder) this.output).append(">\n");
        }
        // The current depth sets this tag's indent, and the increment makes its children one tab
        // deeper.
        int currentDepth = this.depth;
        this.depth++;

        // Indentation
        int i = 0;
        while (true) {
            if (i < currentDepth) {
                ((StringBuilder) this.output).append("\t");
                i++;
            } else {
                break;
            }
        }

        ((StringBuilder) this.output).append('<');

        // Resolve prefix: look up user prefix for the node's prefix component
        String nodePrefix = (String) node.prefix;
        if (nodePrefix != null) {
            // A prefix registered in the store replaces the node's own prefix; unknown prefixes
            // are written as given.
            userPrefix = ((PrefixStore) this.context).lookup(nodePrefix);
            if (userPrefix != null) {
                ((StringBuilder) this.output).append(userPrefix).append(":");
            } else {
                ((StringBuilder) this.output).append((String) node.prefix).append(":");
            }
        }

        String name;
        switch (node.kind) {
            case 19:
                name = (String) node.prefix;
                break;
            default:
                name = (String) node.localName;
                break;
        }
        ((StringBuilder) this.output).append(name);

        // Write pending namespace mappings
        PrefixStore prefixStore = (PrefixStore) this.context;
        mappingsToWrite = Collections.emptyList();
        // Pending declarations are copied then cleared, so each startPrefixMapping yields one
        // xmlns attribute, on the next element started, while the added list keeps the mapping.
        if (!((List) prefixStore.pending).isEmpty()) {
            List<PrefixMapping> copy = new ArrayList<>();
            mappingsToWrite = copy;
            copy.addAll((List) prefixStore.pending);
            ((List) prefixStore.pending).clear();
        }

        boolean hasPendingMappings = !mappingsToWrite.isEmpty();
        if (hasPendingMappings) {
            Iterator iter = mappingsToWrite.iterator();
            while (true) {
                if (iter.hasNext()) {
                    PrefixMapping mapping = (PrefixMapping) iter.next();
                    // write " xmlns:PREFIX=\"URI\""
                    ((StringBuilder) this.output).append(" xmlns:").append(mapping.prefix).append("=\"").append(mapping.uri).append("\"");
                } else {
                    break;
                }
            }
        }

        // Set before attributes are written so the next startElement or endElement knows this tag
        // still needs '>' or ' />'.
        this.tagOpen = true;

        // Write attributes
        ResourceHolder[] attributes = (ResourceHolder[]) ((TaskDispatcher) node.attributes).target;
        int j = 0;
        while (true) {
            if (j < attributes.length) {
                attribute = attributes[j];

                ((StringBuilder) this.output).append(" ");

                // Resolve prefix for attribute name
                String prefix = ((PrefixStore) this.context).lookup((String) attribute.primary);
                // Attribute prefixes resolve like element prefixes, with the raw value as
                // fallback; a null or empty result writes no prefix and no colon.
                if (prefix == null) {
                    prefix = (String) attribute.primary;
                }

                // Write prefix if non-null and non-empty
                boolean prefixIsEmpty = true;
                if (prefix != null) {
                    prefixIsEmpty = prefix.isEmpty();
                }
                if (prefixIsEmpty == false) {
                    ((StringBuilder) this.output).append(prefix).append(':');
                }

                // XML-escape the value
                String value = (String) attribute.extra;
                CharEscaper escaper = Escapers.xml;
                String escapedValue;
                if (value == null) {
                    escapedValue = null;
                } else {
                    try {
                        // Sized at twice the input length to leave room for replacements.
                        StringWriter writer = new StringWriter(value.length() * 2);
                        int length = value.length();
                        int index = 0;
                        while (index < length) {
                            // translate returns how many code points it consumed after writing any
                            // replacement; zero means it left the character alone.
                            int consumed = escaper.translate(value, index, writer);
                            if (consumed == 0) {
                                // No replacement: copy the code point unchanged
                                char[] chars = Character.toChars(Character.codePointAt(value, index));
                                writer.write(chars);
                                index += chars.length;
                                continue;
                            }
                            // Skip the code points consumed by the escaper
                            for (int k = 0; k < consumed; k++) {
                                index += Character.charCount(Character.codePointAt(value, index));
                            }
                        }
                        escapedValue = writer.toString();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                ((StringBuilder) this.output).append((String) attribute.items).append('=').append('"').append(escapedValue).append('"');

                j++;
            } else {
                break;
            }
        }
    }

    @Override
    public final void startPrefixMapping(PrefixStart node) {
        // Each mapping is recorded in added and queued in pending; this call must come before the
        // startElement that should declare it.
        PrefixStore prefixStore = (PrefixStore) this.context;
        PrefixMapping mapping = new PrefixMapping(node.prefix, node.uri);
        ((List) prefixStore.added).add(mapping);
        ((List) prefixStore.pending).add(mapping);
    }

    public final void postSettle(int state) {
        // Mode 2 reads the bottom sheet behaviour; every other mode is handled as the side sheet
        // case.
        switch (mode) {
            case 2: {
                // Nothing happens unless the behaviour's reference U is set and still holds a
                // view; the state is stored even when a post is already outstanding, so repeated
                // calls update it but post only once.
                if (((BottomSheetBehavior) this.context).U != null) {
                    if (((BottomSheetBehavior) this.context).U.get() != null) {
                        this.depth = state;
                        boolean z = this.tagOpen;
                        // tagOpen marks an outstanding post, and this method never clears it, so
                        // further calls here only update depth.
                        if (!z) {
                            Reference viewRef = ((BottomSheetBehavior) this.context).U;
                            View targetView = (View) viewRef.get();
                            Runnable settleRunnable = (Runnable) this.output;
                            WeakHashMap tagMap = ViewTagStore.tags;
                            ViewUtils.post(targetView, settleRunnable);
                            this.tagOpen = true;
                        }
                    }
                }
                return;
            }
            default: {
                // Same sequence against the side sheet behaviour's reference o, posting the
                // DelayedTask runnable built in its constructor.
                if (((SideSheetBehavior) this.context).o != null) {
                    if (((SideSheetBehavior) this.context).o.get() != null) {
                        this.depth = state;
                        if (!this.tagOpen) {
                            Reference viewRef = ((SideSheetBehavior) this.context).o;
                            View targetView = (View) viewRef.get();
                            Runnable settleRunnable = (Runnable) this.output;
                            WeakHashMap tagMap = ViewTagStore.tags;
                            ViewUtils.post(targetView, settleRunnable);
                            this.tagOpen = true;
                        }
                    }
                }
                return;
            }
        }
    }
}
