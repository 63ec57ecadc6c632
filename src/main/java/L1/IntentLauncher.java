package L1;

public class IntentLauncher {
}
