// Stands in for zxing's Reader interface under the name the barcode code uses.
package barcode;

import app.store.Presenter;

import java.util.Map;

public interface Reader {
    Result decode(Presenter image, Map hints) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
