// Stand-in for Firebase Qualified: a component key by class.
package com.google.firebase.components;

/**
 * Keys are matched on the class alone. The real Qualified also carries a qualifier annotation and
 * compares it.
 */
public final class Qualified {
    public final Class type;

    private Qualified(Class type) {
        this.type = type;
    }

    public static Qualified unqualified(Class type) {
        return new Qualified(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified) o).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
