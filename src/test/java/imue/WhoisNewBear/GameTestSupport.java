package imue.WhoisNewBear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;

/** Drives the activities as a user does: taps on the game view and time on the main looper. */
final class GameTestSupport {
	private GameTestSupport() {
	}

	@SuppressWarnings("unchecked")
	static <T> T field(final Object owner, final String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				final Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (final NoSuchFieldException e) {
				// look in the superclass
			} catch (final IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static void setField(final Object owner, final String name, final Object value) throws Exception {
		final Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	static void idle(final long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** A touch down on the game view at the view point that maps to this camera point. */
	static void tap(final Activity activity, final float cameraX, final float cameraY) {
		final View view = field(activity, "mRenderSurfaceView");
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				cameraX * view.getWidth() / 720f, cameraY * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Lets the bears land, then taps the newest one. */
	static void playToCorrect(final Activity game) {
		idle(3000);
		final int newest = (Integer) field(game, "bearcount") - 1;
		final Sprite[] heads = field(game, "mBearhead");
		tapOn(game, heads[newest], othersThan(game, newest));
	}

	/** The heads and bodies of all bears but this one. */
	static Shape[] othersThan(final Activity game, final int bear) {
		final Sprite[] heads = field(game, "mBearhead");
		final Sprite[] bodies = field(game, "mBearbody");
		final List<Shape> others = new ArrayList<Shape>();
		for (int i = 0; i < heads.length; i++) {
			if (i != bear) {
				others.add(heads[i]);
				others.add(bodies[i]);
			}
		}
		return others.toArray(new Shape[0]);
	}

	/** Taps a point of the shape that none of the other shapes covers. */
	static void tapOn(final Activity activity, final Shape shape, final Shape... others) {
		for (float fy = 0.5f; fy > 0.05f; fy -= 0.1f) {
			for (final float y : new float[] { shape.getY() + shape.getHeight() * fy, shape.getY() + shape.getHeight() * (1 - fy) }) {
				for (float fx = 0.1f; fx < 0.95f; fx += 0.1f) {
					final float x = shape.getX() + shape.getWidth() * fx;
					if (shape.contains(x, y) && !coveredBy(x, y, others)) {
						tap(activity, x, y);
						return;
					}
				}
			}
		}
		throw new AssertionError("no free point on the shape");
	}

	private static boolean coveredBy(final float x, final float y, final Shape... others) {
		for (final Shape other : others) {
			if (other != null && other.contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the entity is on the scene's first layer, where the game attaches everything. */
	static boolean shown(final Activity activity, final Entity entity) {
		final Scene scene = field(activity, "scene");
		final List<Entity> children = field(scene.getFirstChild(), "mChildren");
		return children.contains(entity);
	}

	static Class<?> nextStarted(final Activity activity) {
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (final ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
