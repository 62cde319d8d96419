/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

/** Why an ad failed to load. The stand-in never fails. */
public class AdError {
}
