// Stand-in for the Play services auth client (generated name auth.H0_2).
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.BaseGmsClient;

public class H0_2 extends BaseGmsClient {
}
