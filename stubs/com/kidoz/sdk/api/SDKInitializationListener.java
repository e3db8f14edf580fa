// Stand-in for the KidOz SDK's initialisation listener.
package com.kidoz.sdk.api;

public interface SDKInitializationListener {
    void onInitError(String errorMessage);

    void onInitSuccess();
}
