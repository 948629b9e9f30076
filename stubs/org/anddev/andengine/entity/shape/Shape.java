/* Stand-in for AndEngine (no registry serves it): only the members the game calls; it draws nothing. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

/** A rectangle at x, y (its top left) that rotates about its centre. */
public class Shape extends Entity implements Scene.ITouchArea {
	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private float mRotation;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getHeightScaled() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/** The point turned back by the rotation about the centre, relative to the top left. */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final double angle = Math.toRadians(-this.mRotation);
		final float dx = pX - this.mX - this.mWidth / 2;
		final float dy = pY - this.mY - this.mHeight / 2;
		return new float[] {
				(float) (dx * Math.cos(angle) - dy * Math.sin(angle)) + this.mWidth / 2,
				(float) (dx * Math.sin(angle) + dy * Math.cos(angle)) + this.mHeight / 2 };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}
}
