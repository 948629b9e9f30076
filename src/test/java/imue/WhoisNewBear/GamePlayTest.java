/*
 * Runs each of the three game modes under Robolectric and plays it the way a user would: taps at
 * camera points, with time advanced on the main looper. Private game state is read and written by
 * reflection through GameTestSupport. Each parameter row gives the mode's leaderboard, its number
 * of flower kinds, the bearcount at which Next leaves the mode, and the activity Next then opens.
 * Scores are checked through the Dashboard stub, which writes each leaderboard's kept scores to
 * the log under the tag OpenFeint.
 */
package imue.WhoisNewBear;

import static imue.WhoisNewBear.GameTestSupport.field;
import static imue.WhoisNewBear.GameTestSupport.idle;
import static imue.WhoisNewBear.GameTestSupport.nextStarted;
import static imue.WhoisNewBear.GameTestSupport.othersThan;
import static imue.WhoisNewBear.GameTestSupport.playToCorrect;
import static imue.WhoisNewBear.GameTestSupport.setField;
import static imue.WhoisNewBear.GameTestSupport.shown;
import static imue.WhoisNewBear.GameTestSupport.tap;
import static imue.WhoisNewBear.GameTestSupport.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.openfeint.api.ui.Dashboard;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The three game modes, each played through taps on its game view. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GamePlayTest {
	@Parameters(name = "{0}")
	public static List<Object[]> modes() {
		// Each lastBear equals flowers squared (3·3=9, 5·5=25, 12·12=144), which is the number of
		// pairs the last test expects. Hard mode names itself as the mode that follows it.
		return Arrays.asList(new Object[][] {
				{ easygame.class, "706746", 3, 9, normalgame.class },
				{ normalgame.class, "706756", 5, 25, hardgame.class },
				{ hardgame.class, "706766", 12, 144, hardgame.class } });
	}

	private final Class<? extends Activity> mode;
	private final String leaderboard;
	/**
	 * Number of flower kinds; both values in every flower pair must be below it.
	 */
	private final int flowers;
	/**
	 * The value put into bearcount so that the next Next leaves the mode.
	 */
	private final int lastBear;
	private final Class<? extends Activity> after;

	public GamePlayTest(final Class<? extends Activity> mode, final String leaderboard, final int flowers, final int lastBear,
			final Class<? extends Activity> after) {
		this.mode = mode;
		this.leaderboard = leaderboard;
		this.flowers = flowers;
		this.lastBear = lastBear;
		this.after = after;
	}

	@Test
	public void correctNextWrongTimeoutAndGameOver() {
		// setup() runs the activity up to resumed, so the engine's frame loop is already posted
		// before the first idle.
		final Activity game = Robolectric.buildActivity(mode).setup().get();
		playToCorrect(game);
		final int points = field(game, "pptime");
		final int total = field(game, "totalpoint");
		// This is the first round, so the total must equal the round's points, which only need to
		// fall strictly between 1000 and 2000.
		assertTrue(points > 1000 && points < 2000);
		assertEquals(points, total);
		assertTrue(shown(game, field(game, "mCorrect")));
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		// The stub logs only when asked, so the call is needed before the log can hold this
		// leaderboard's line.
		Dashboard.openLeaderboards();
		assertTrue(ShadowLog.getLogsForTag("OpenFeint").stream()
				.anyMatch(log -> log.msg.contains(leaderboard) && log.msg.contains(String.valueOf(total))));

		// (552, 212) is in 720×480 camera pixels. The same point is Home on the wrong screen
		// further down.
		tap(game, 552, 212); // Next
		idle(200);
		assertTrue(shown(game, field(game, "mUfo")));
		// The UFO is on the scene 200 ms after Next and is gone by 5.2 s.
		idle(5000);
		assertFalse(shown(game, field(game, "mUfo")));
		// Four parts a bear: the rebuild leaves no connector on a destroyed body.
		assertEquals(8, ((PhysicsWorld) field(game, "mPhysicsWorld")).getPhysicsConnectorManager().size());
		final Sprite[] heads = field(game, "mBearhead");
		// A y above 240 puts both heads in the lower half of the 480-pixel camera.
		assertTrue(heads[0].getY() > 240 && heads[1].getY() > 240);

		// The older bear costs a life once while its balloon shows, and the balloon goes after 1 s.
		tapOn(game, heads[0], othersThan(game, 0));
		// Two wrong taps while the balloon shows cost only one life, so bearlife ends at 1.
		tapOn(game, heads[0], othersThan(game, 0));
		final Sprite[] hints = field(game, "mHint");
		final Sprite[] balloons = field(game, "mBaloon");
		assertEquals(1, (int) field(game, "bearlife"));
		assertFalse(shown(game, hints[1]));
		assertTrue(shown(game, balloons[0]));
		idle(1100);
		assertFalse(shown(game, balloons[0]));

		// Another 20 s with no answer takes the last life.
		idle(20000);
		assertEquals(0, (int) field(game, "bearlife"));
		assertFalse(shown(game, hints[0]));
		idle(20000);
		assertTrue(shown(game, field(game, "mWrong")));

		// (168, 212) restarts the same mode; the earlier Next point now goes Home.
		tap(game, 168, 212); // Restart
		assertEquals(mode, nextStarted(game));
		tap(game, 552, 212); // Home
		assertEquals(main.class, nextStarted(game));
	}

	@Test
	public void aSlowFramePastTheDeadlineStillCostsALife() {
		final Activity game = Robolectric.buildActivity(mode).setup().get();
		// 19900 ms plus a single 200 ms clock jump makes 20100 ms. The engine stub measures the
		// due frame from the last frame's clock, so that one frame crosses the 20 s deadline.
		idle(19900);
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, (int) field(game, "bearlife"));
	}

	@Test
	public void nextAfterTheLastBearOpensTheNextMode() throws Exception {
		final Activity game = Robolectric.buildActivity(mode).setup().get();
		playToCorrect(game);
		// With bearcount set to the mode's last bear, Next must finish the activity and start the
		// following mode.
		setField(game, "bearcount", lastBear);
		tap(game, 552, 212); // Next
		assertTrue(game.isFinishing());
		assertEquals(after, nextStarted(game));
	}

	@Test
	public void everyBearGetsItsOwnPairOfTheModesFlowers() {
		final Activity game = Robolectric.buildActivity(mode).setup().get();
		final int[][] pairs = field(game, "flowersetting");
		final Set<Integer> seen = new HashSet<Integer>();
		for (final int[] pair : pairs) {
			assertTrue(pair[0] < flowers && pair[1] < flowers);
			// pair[0]·flowers + pair[1] is unique when both are below flowers. For example, with 3
			// flowers, (2, 1) gives 7.
			seen.add(pair[0] * flowers + pair[1]);
		}
		assertEquals(flowers * flowers, pairs.length);
		// If the set is as large as the array, no pair repeats.
		assertEquals(pairs.length, seen.size());
	}
}
