/* Stand-in for AndEngine (no registry serves it): only the members the game calls; it draws nothing. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
