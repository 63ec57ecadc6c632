package l2;

public class DocumentFiles {
}
