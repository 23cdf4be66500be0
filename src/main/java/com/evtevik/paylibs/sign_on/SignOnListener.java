/*
 * Callbacks for the network-management exchanges: success, a non-success response code, or network
 * error text.
 */
package com.evtevik.paylibs.sign_on;

public interface SignOnListener {

    void onSuccessSignOn();
    void onFailureSignOn(Integer err);
    void onNetworkFailSignOn(String msg);
}
