/*
 * Plays hard mode for 26 rounds. In each round it waits 200 ms, marks the stage correct by calling
 * the private correctbear through reflection, taps Next, and waits 3.5 s. It then counts the first
 * 27 heads still on the scene's first layer: one bear at the start plus one for each Next. It
 * expects 25 of them and expects head 1 to be gone.
 */
package imue.WhoisNewBear;

import static imue.WhoisNewBear.GameTestSupport.field;
import static imue.WhoisNewBear.GameTestSupport.idle;
import static imue.WhoisNewBear.GameTestSupport.shown;
import static imue.WhoisNewBear.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Method;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HardGameTest {
	@Test
	public void onlyTheNewestTwentyFiveBearsStayInPlay() throws Exception {
		final hardgame game = Robolectric.buildActivity(hardgame.class).setup().get();
		final Method correctbear = hardgame.class.getDeclaredMethod("correctbear", int.class);
		correctbear.setAccessible(true);
		for (int stage = 1; stage <= 26; stage++) {
			idle(200);
			// Calling correctbear directly skips finding a free point on the newest head among
			// many bears.
			correctbear.invoke(game, stage);
			tap(game, 552, 212); // Next
			idle(3500);
		}
		final Sprite[] heads = field(game, "mBearhead");
		int inPlay = 0;
		for (int i = 0; i < 27; i++) {
			inPlay += shown(game, heads[i]) ? 1 : 0;
		}
		assertFalse(shown(game, heads[1]));
		assertEquals(25, inPlay);
	}
}
