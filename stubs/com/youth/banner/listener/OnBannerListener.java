// Replaces com.youth.banner.listener.OnBannerListener (youth5201314 banner, not served): told which image of
// a Banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
