package com.cydarex.gamespirit.module.base;

/**
 * Lets a screen consume key presses: BaseActivity.onKeyDown asks interceptBack when an interceptor
 * is set.
 */
public abstract interface BackInterceptor
{
  public abstract boolean interceptBack();
}
