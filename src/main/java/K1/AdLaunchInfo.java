package K1;

public class AdLaunchInfo {
}
