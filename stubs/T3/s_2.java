// Stand-in for Firebase Qualified (generated name T3.s_2): a component key by class.
package T3;

public final class s_2 {
    public final Class type;

    private s_2(Class type) {
        this.type = type;
    }

    public static s_2 a(Class type) {
        return new s_2(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s_2 && ((s_2) o).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
