/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.resource.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** It has no screens: it writes each leaderboard that has scores, best first, to the log. */
public class Dashboard {
	public static void openLeaderboards() {
		for (final Map.Entry<String, List<Long>> leaderboard : Score.SUBMITTED.entrySet()) {
			final List<Long> scores = new ArrayList<Long>(leaderboard.getValue());
			Collections.sort(scores, Collections.reverseOrder());
			Log.i("OpenFeint", "Leaderboard " + leaderboard.getKey() + ": " + scores);
		}
	}
}
