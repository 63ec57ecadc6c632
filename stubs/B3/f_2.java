// Stand-in name for google-http-client's FileContent (file upload content with its type).
package B3;

import com.google.api.client.http.AbstractInputStreamContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class f_2 extends AbstractInputStreamContent {
    private final File file;

    public f_2(File file, String type) {
        super(type);
        this.file = file;
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    public boolean retrySupported() {
        return true;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public f_2 setType(String type) {
        return (f_2) super.setType(type);
    }
}
