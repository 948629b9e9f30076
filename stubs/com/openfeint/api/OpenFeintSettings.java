/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api;

public class OpenFeintSettings {
	public OpenFeintSettings(final String name, final String key, final String secret, final String id) {
	}
}
