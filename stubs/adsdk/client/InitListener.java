package adsdk.client;

/** Stand-in for OnInitializationCompleteListener. */
public interface InitListener {
    void onInitializationComplete(Object status);
}
