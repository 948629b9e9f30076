/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api;

import android.content.Context;

/** There is no server to sign in to. */
public class OpenFeint {
	public static void initialize(final Context ctx, final OpenFeintSettings settings, final OpenFeintDelegate delegate) {
	}
}
