/*
 * Holds one color entry; the constructor splits a 32-bit resource id using shifts and narrowing
 * casts.
 */
package resources;

/** A color resource to put in a table: its id split into package, type and entry, name and ARGB value. */
public final class Entry {
    public final byte packageId;
    public final byte typeId;
    public final short entryId;
    public final String name;
    public final int value;

    /**
     * For id 0x7F06002A this gives packageId 0x7F, typeId 0x06 and entryId 0x002A; the casts drop
     * all higher bits.
     */
    public Entry(int id, String name, int value) {
        this.packageId = (byte) (id >> 24);
        this.typeId = (byte) (id >> 16);
        this.entryId = (short) id;
        this.name = name;
        this.value = value;
    }
}
