package app.apk;

public class ApkReader {
}
