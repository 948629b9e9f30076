/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api.resource;

public class Leaderboard {
	public final String resourceID;

	public Leaderboard(final String resourceID) {
		this.resourceID = resourceID;
	}
}
