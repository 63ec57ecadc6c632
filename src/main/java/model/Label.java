/*
 * A stored label row that adds a database id to ItemTag and writes the inherited fields through
 * its own setters; the label text stays null until setLabelText.
 */
package model;

/**
 * A row of table WellelixLabel: the stored label, which the screens read as the ItemTag it is (text = label,
 * color = flags, icon = kind) plus its row id (not part of an item's label JSON).
 */
public class Label extends ItemTag {
    /**
     * Being transient keeps the id out of the JSON, and the inherited writeToParcel does not carry
     * it either.
     */
    private transient int id;

    public Label() { super(null); }

    public int getId() { return id; }
    public void setId(int v) { id = v; }
    public void setLabelText(String v) { label = v; }
    public void setLabelColor(int v) { flags = v; }
    public void setLabelIcon(int v) { kind = v; }
}
