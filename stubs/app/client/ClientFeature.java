// Stand-in for a Play services API client as the availability cache sees it (Api.Client.getMinApkVersion).
package app.client;

public interface ClientFeature {
    int getMinVersion();
}
