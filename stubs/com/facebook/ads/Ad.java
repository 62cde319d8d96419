/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

/** An ad of any kind. */
public interface Ad {
}
