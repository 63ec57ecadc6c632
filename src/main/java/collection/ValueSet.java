package collection;

import java.util.LinkedHashSet;

/** An insertion-ordered set of values (e.g. an account's requested scopes). */
public class ValueSet extends LinkedHashSet<Object> {
}
