package app.provider;

public class VersionProvider {
}
