/*
 * Runs 500 ms after an activity pause unless cancelled, marks the owner as awaiting a resume, then
 * reports the pause to the owner's listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

 final class DelayedPauseTask extends SafeTask {
  private ActivityResumeMonitor owner;
  private Activity activity;

  DelayedPauseTask(ActivityResumeMonitor owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    this.owner.pendingResume = true;
    if (this.owner.listener != null) {
      this.owner.listener.onActivityPaused(this.activity);
    }
  }
}
