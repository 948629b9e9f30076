/* Stand-in for the OpenFeint sign-in and leaderboard service (not rebuilt): only the members the game calls. */
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps each leaderboard's submitted scores in memory for the process. */
public class Score {
	public interface SubmitToCB {
		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);
	}

	public static final Map<String, List<Long>> SUBMITTED = new LinkedHashMap<String, List<Long>>();

	public final long score;
	public final String displayText;

	public Score(final long score, final String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	/** Answers onSuccess, true when the score beats the leaderboard's best so far. */
	public void submitTo(final Leaderboard leaderboard, final SubmitToCB cb) {
		List<Long> scores = SUBMITTED.get(leaderboard.resourceID);
		if (scores == null) {
			scores = new ArrayList<Long>();
			SUBMITTED.put(leaderboard.resourceID, scores);
		}
		final boolean newHighScore = scores.isEmpty() || this.score > Collections.max(scores);
		scores.add(this.score);
		cb.onSuccess(newHighScore);
	}
}
