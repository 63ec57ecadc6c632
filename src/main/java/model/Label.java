package model;

/** A row of table WellelixLabel. */
public class Label {
    private int id;
    private String labelText;
    private int labelColor;
    private int labelIcon;

    public int getId() { return id; }
    public void setId(int v) { id = v; }
    public String getLabelText() { return labelText; }
    public void setLabelText(String v) { labelText = v; }
    public int getLabelColor() { return labelColor; }
    public void setLabelColor(int v) { labelColor = v; }
    public int getLabelIcon() { return labelIcon; }
    public void setLabelIcon(int v) { labelIcon = v; }
}
