// Stand-in for zxing's BitMatrix as the image a PDF417 bounding box spans (timepicker.j_2.e), under the name
// TypedHolder (kind 20) casts it to; the bounding box only carries it along.
package app.picker;

public class ValueFormat {
}
