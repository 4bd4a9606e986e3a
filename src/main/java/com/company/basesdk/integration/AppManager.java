package com.company.basesdk.integration;

/**
 * App-wide singleton handed to the presenters. No presenter calls it yet; the top activity is
 * looked up with blankj's ActivityUtils instead.
 */
public final class AppManager {
}
