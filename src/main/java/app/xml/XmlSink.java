/*
 * Four event callbacks, each taking its own event type; element starts arrive as a ConfigTask.
 */
package app.xml;

import app.events.ElementEnd;
import app.events.PrefixEnd;
import app.prefix.PrefixStart;
import task.ConfigTask;

/** Receives the events of an XML document being written, in document order. */
public interface XmlSink {
    void startPrefixMapping(PrefixStart event);

    void startElement(ConfigTask element);

    void endElement(ElementEnd event);

    void endPrefixMapping(PrefixEnd event);
}
