/*
 * A single callback that receives a filter's rows as a raw List.
 */
package listener;

import java.util.List;

/** Told the rows a search filter produced. */
public interface ResultsListener {
    void onResults(List results);
}
