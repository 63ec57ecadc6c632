package entries;

public class SegmentEntry {
}
