package com.cydarex.gamespirit.module.base;

/**
 * Reports whether work is in progress; BaseLineTitleFragment.handleBack queries it when one is
 * set.
 */
public abstract interface ProgressTracker
{
  public abstract boolean isTracking();
}
