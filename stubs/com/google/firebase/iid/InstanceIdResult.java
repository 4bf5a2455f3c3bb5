// Stand-in for Firebase's InstanceIdResult (Firebase's push service is not rebuilt here).
package com.google.firebase.iid;

/**
 * Firebase's interface also declares getId(), while this stub has only getToken().
 */
public interface InstanceIdResult {
    String getToken();
}
