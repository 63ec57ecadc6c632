/*
 * One checklist line with its text and checked flag under fixed JSON names; a new line starts
 * unchecked.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** One line of a checklist item. */
public class ReminderLine {
    @SerializedName("text") private String text;
    @SerializedName("checked") private boolean checked;

    public ReminderLine(String text) { this.text = text; }

    public String getText() { return text; }
    /**
     * getLabel returns the same text as getText.
     */
    public String getLabel() { return text; }
    public void setText(String v) { text = v; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean v) { checked = v; }
}
