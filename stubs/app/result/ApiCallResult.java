// Stand-in for Play services' BaseImplementation.ApiMethodImpl: a pending API call result.
package app.result;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class ApiCallResult extends BasePendingResult {
}
