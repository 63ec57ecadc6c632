// Stand-in for the Google Mobile Ads SDK (InitializationStatus); no ad service here: loads answer "no fill".
package adinit;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitStatus {
    public Map getAdapterStatusMap() {
        return new LinkedHashMap();
    }
}
