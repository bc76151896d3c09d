package com.cydarex.gamespirit.module.base;

/**
 * Reports whether a task is running; BaseLineTitleActivity.finishIfIdle keeps the activity open
 * while it returns true.
 */
public abstract interface TaskMonitor
{
  public abstract boolean isActive();
}
