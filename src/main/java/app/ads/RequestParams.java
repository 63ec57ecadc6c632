/*
 * A plain mutable holder; the fields are untyped and are set by whoever builds the request.
 */
package app.ads;

import java.util.Map;

/** Query parameters of an ad-signal page request. */
public final class RequestParams {
    public Object query;
    public Object pubId;
    public Object mappver;
    public Map extras;
}
