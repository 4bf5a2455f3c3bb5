// Stand-in for LiquidSwipe's clip-path provider (not served by Maven Central): the
// onboarding slides take one each; the app calls nothing on it.
package com.jem.liquidswipe.clippathprovider;

/**
 * Empty in this stub, whereas the library's provider builds the liquid-swipe clip path.
 */
public class LiquidSwipeClipPathProvider {
}
