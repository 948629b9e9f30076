/* Stand-in for AndEngine (no registry serves it): only the members the game calls; it draws nothing. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}

	/** Nothing is drawn. */
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}
}
