/*
 * Plain mutable holder; every field stays null or 0 until a reader assigns it.
 */
package resource;

/** The part of a type chunk's configuration that is read: language, country and density. */
public class ResourceConfig {
    public String language;
    public String country;
    public short density;
}
