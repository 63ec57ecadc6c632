package app.sort;

public class SectionComparator {
}
