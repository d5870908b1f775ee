package com.bt.tve.otg.navigation;

/**
 * Marks a screen that TVEApplication.getMainFragment treats as the main content screen (home and
 * the screens that open content from it).
 */
public interface ContentNavigator {
}
