/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
