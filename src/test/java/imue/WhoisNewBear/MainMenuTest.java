/*
 * Taps each menu button at its camera point and checks which activity it starts, and that the
 * first tap vibrates for 100 ms. A tap away from the buttons must start nothing.
 */
package imue.WhoisNewBear;

import static imue.WhoisNewBear.GameTestSupport.nextStarted;
import static imue.WhoisNewBear.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void eachButtonOpensItsScreenAndVibrates() {
		final main menu = Robolectric.buildActivity(main.class).setup().get();
		final Vibrator vibrator = menu.getSystemService(Vibrator.class);

		tap(menu, 196, 220);
		assertEquals(easygame.class, nextStarted(menu));
		// Only the first button's vibration is checked.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		tap(menu, 264, 286);
		assertEquals(normalgame.class, nextStarted(menu));
		tap(menu, 196, 352);
		assertEquals(hardgame.class, nextStarted(menu));
		tap(menu, 261, 417);
		assertEquals(wranking.class, nextStarted(menu));

		// (50, 100) lies on no button, so getNextStartedActivity gives null.
		tap(menu, 50, 100);
		assertNull(nextStarted(menu));
	}
}
