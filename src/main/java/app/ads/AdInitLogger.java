/*
 * Logs each mediation adapter in an initialization status as one error-level line under one tag,
 * with its name, description, latency and readable state. AdManager either queues an instance on
 * the initializer's listener list or calls the static method directly once initialization has
 * finished.
 */
package app.ads;

import adinit.AdapterState;
import adinit.InitStatus;

import android.util.Log;

import app.debug.DebugLog;

import java.util.Iterator;
import java.util.Map;

public final class AdInitLogger {
	public static void logInitializationStatus(InitStatus initializationStatus) {
		Log.e("AdMobHelper", "onInitializationComplete: ");
		Map statusMap = initializationStatus.getAdapterStatusMap();
		for (Iterator it = statusMap.keySet().iterator();it.hasNext();) {
			String adapterName = (String) it.next();
			AdapterState status = (AdapterState) statusMap.get(adapterName);
			Log.e("AdMobHelper", String.format("Adapter name: %s, Description: %s, Latency: %d, State: %s", new Object[]{
				 adapterName, status.getDescription(), status.getLatency(), DebugLog.describeState(status.getState())}));
		}
	}
}
