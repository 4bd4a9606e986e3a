/*
 * Detects optional libraries once, at class load: each flag is true only if Class.forName finds
 * the named class on the classpath.
 */
package com.company.basesdk.base;

public class Platform {
    public static final boolean DEPENDENCY_SUPPORT_DESIGN = findClassByClassName("android.support.design.widget.Snackbar");
    public static final boolean DEPENDENCY_GLIDE = findClassByClassName("com.bumptech.glide.Glide");

    private static boolean findClassByClassName(String className){
        try {
            Class.forName(className);
            return true;
        }catch (ClassNotFoundException e){
            return false;
        }
    }
}
