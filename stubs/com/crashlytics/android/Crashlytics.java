/*
 * Stand-in for the Crashlytics kit, written from this app's calls: a plain kit handed to
 * Fabric.with. Nothing is reported.
 */
package com.crashlytics.android;

/**
 * No members, unlike the real Crashlytics kit, which has logging methods.
 */
public class Crashlytics {
}
