/*
 * A single key, URL, used to name the page address to load.
 */
package com.dalvotix.android.ui.fragment.web.route;

public enum  RouteKeys {
    URL //加载网页URL
}
