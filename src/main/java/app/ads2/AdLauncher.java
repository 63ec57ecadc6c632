package app.ads2;

public class AdLauncher {
}
