/*
 * Plays one correct easy round, then opens the ranking screen with the intent the menu's Rank
 * button starts. It checks that the screen finishes at once and that the OpenFeint stub logged
 * easy's leaderboard with the round's total.
 */
package imue.WhoisNewBear;

import static imue.WhoisNewBear.GameTestSupport.field;
import static imue.WhoisNewBear.GameTestSupport.playToCorrect;
import static imue.WhoisNewBear.GameTestSupport.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
	@Test
	public void rankButtonOpensTheLeaderboardsWithTheSubmittedScores() {
		final easygame game = Robolectric.buildActivity(easygame.class).setup().get();
		playToCorrect(game);
		final int total = field(game, "totalpoint");

		final main menu = Robolectric.buildActivity(main.class).setup().get();
		tap(menu, 261, 417);
		final Intent rank = shadowOf(menu).getNextStartedActivity();
		// Building wranking from the menu's own intent starts it as the menu would.
		final wranking ranking = Robolectric.buildActivity(wranking.class, rank).setup().get();

		assertTrue(ranking.isFinishing());
		// "706746" is easy mode's leaderboard, as in GamePlayTest's parameters.
		assertTrue(ShadowLog.getLogsForTag("OpenFeint").stream()
				.anyMatch(log -> log.msg.contains("706746") && log.msg.contains(String.valueOf(total))));
	}
}
