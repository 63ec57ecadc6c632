package app.labels;

/** The label helpers (app.util.ItemTools) under the name the list adapter uses. */
public class LabelUtils extends app.util.ItemTools {
}
