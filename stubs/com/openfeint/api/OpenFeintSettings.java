/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api;

public class OpenFeintSettings {
	public final String name;
	public final String key;
	public final String secret;
	public final String id;

	public OpenFeintSettings(final String name, final String key, final String secret, final String id) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.id = id;
	}
}
